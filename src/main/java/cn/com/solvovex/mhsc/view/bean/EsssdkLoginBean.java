/*
 * Holds data, errorcode and errormsg strings as a JsonBean, and nests PersonBean, a separate
 * JsonBean of five strings: customerid, dzsbkdltsxx, sfzhm, smrzbz and xm.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EsssdkLoginBean extends JsonBean{

    /**
     * These outer fields have getters but no setters, and being package-private they can be
     * assigned directly only from this package.
     */
    String data;
    String errorcode;
    String errormsg;

    public String getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    /**
     * Static nested, so a PersonBean can be created through its public no-argument constructor
     * without any EsssdkLoginBean instance.
     */
    public static class PersonBean extends JsonBean {
        public PersonBean(){

        }

        String customerid;
        String dzsbkdltsxx;
        String sfzhm;
        String smrzbz;
        String xm;

        public String getCustomerid() {
            return customerid;
        }

        public String getDzsbkdltsxx() {
            return dzsbkdltsxx;
        }

        public String getSfzhm() {
            return sfzhm;
        }

        public String getSmrzbz() {
            return smrzbz;
        }

        public String getXm() {
            return xm;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public void setDzsbkdltsxx(String dzsbkdltsxx) {
            this.dzsbkdltsxx = dzsbkdltsxx;
        }

        public void setSfzhm(String sfzhm) {
            this.sfzhm = sfzhm;
        }

        public void setSmrzbz(String smrzbz) {
            this.smrzbz = smrzbz;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }
    }
}
