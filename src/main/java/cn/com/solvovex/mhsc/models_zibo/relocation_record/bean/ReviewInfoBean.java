/*
 * Holds a relocation record's review details as read-only strings. The class has only getters,
 * with no setters and no constructor that assigns values. The fields therefore get their values
 * from outside the class, such as the JsonBean parsing used by the fragments. Any field that is
 * never filled stays null.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 备案审核信息：申请日期、联系方式、地址、籍贯、原因、医院、医疗统筹类别、是否异地联网就医、备案地区，审核状态(undo/success/fail)和说明
 */
public class ReviewInfoBean extends JsonBean {
    /**
     * Each getter returns its field as is, with no trimming and no default, so callers must allow
     * for null.
     */
    private String qsrq;
    private String lxdh;
    private String xjzdz;
    private String jg;
    private String zydyy;
    private String yymc;
    private String yltclbmc;
    private String ydlwjymc;
    private String dqmc;
    private String shzt;
    private String shsm;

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

    public String getYymc() {
        return yymc;
    }

    public String getYltclbmc() {
        return yltclbmc;
    }

    public String getYdlwjymc() {
        return ydlwjymc;
    }

    public String getDqmc() {
        return dqmc;
    }

    public String getShzt() {
        return shzt;
    }

    public String getShsm() {
        return shsm;
    }
}
