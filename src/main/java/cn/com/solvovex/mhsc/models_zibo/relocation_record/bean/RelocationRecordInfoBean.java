/*
 * One relocation record held as read-only strings, including its id baid and the status fields
 * ajzt, shzt and shsm. The class only holds these values and gives the status codes no meaning
 * itself.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 一条异地安置备案：起始日期、联系电话、现居住地址、籍贯、转移原因、就医类别，注销审核的状态(ajzt为0时)和说明
 */
public class RelocationRecordInfoBean extends JsonBean {
    /**
     * baid identifies the record. It has only a getter, so callers cannot change it.
     */
    private String baid;
    private String qsrq;
    private String lxdh;
    private String xjzdz;
    private String jg;
    private String zydyy;
    private String jylbmc;
    private String ajzt;
    private String shzt;
    private String shsm;

    public String getBaid() {
        return baid;
    }

    public String getQsrq() {
        return qsrq;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getXjzdz() {
        return xjzdz;
    }

    public String getJg() {
        return jg;
    }

    public String getZydyy() {
        return zydyy;
    }

    public String getJylbmc() {
        return jylbmc;
    }

    public String getAjzt() {
        return ajzt;
    }

    public String getShzt() {
        return shzt;
    }

    public String getShsm() {
        return shsm;
    }
}
