/*
 * Wraps a reply holding an error code, an error text and a list of PeopleMessage records, each a
 * JsonBean. The outer bean exposes all three values through getters and setters. The nested
 * records keep many string fields but expose only a few of them.
 */
package cn.com.solvovex.mhsc.models_jining.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class PeopleBean extends JsonBean {
    private String errorcode;
    /**
     * The field and its accessors share this exact spelling, so anything that maps values by name
     * must use errortexxt.
     */
    private String errortexxt;
    /**
     * The list reference is stored and returned as is, with no copy, so a caller that changes the
     * returned list changes this bean's list; it is null until set.
     */
    private List<PeopleMessage> ds;
    
    public List<PeopleMessage> getDs() {
        return ds;
    }
    
    public String getErrorcode() {
        return errorcode;
    }
    
    public String getErrortexxt() {
        return errortexxt;
    }
    
    public void setDs(List<PeopleMessage> ds) {
        this.ds = ds;
    }
    
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }
    
    public void setErrortexxt(String errortexxt) {
        this.errortexxt = errortexxt;
    }
    
    /**
     * Of the 25 package-private fields below, only xm, xb, sjhm and shbzhm have accessors; the
     * other fields can be read only from code in this package.
     */
    public static class PeopleMessage extends JsonBean {
         String jdbh;
         String rydjid;
         String ryid;
         String xm;
         String xb;
         String shbzhm;
         String sjhm;
         String yhzh;
         String csrg;
         String jgid;
         String cbgt;
         String zyrg;
         String jfdc;
         String zsfs;
         String zdsf;
         String jfrylb;
         String dfjgid;
         String dfjgmc;
         String dydjid;
         String jdmc;
         String dcid;
         String cbzt;
         String jmgrbh;
         String sgbh;
         String sgmc;
    
        public String getShbzhm() {
            return shbzhm;
        }
        
        public String getSjhm() {
            return sjhm;
        }
        
        public String getXb() {
            return xb;
        }
        
        public String getXm() {
            return xm;
        }
        
        
        public void setShbzhm(String shbzhm) {
            this.shbzhm = shbzhm;
        }
        
        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }
        
        public void setXb(String xb) {
            this.xb = xb;
        }
        
        public void setXm(String xm) {
            this.xm = xm;
        }
    }
}
