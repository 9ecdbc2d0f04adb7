/*
 * One catalogue item with code, name, spec, unit, price and self-pay ratio. All six are kept as
 * strings and exposed only through getters, so values are shown as received, with no parsing.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 医保目录的一项：编码、名称、规格、单位、价格和自付比例
 */
public class MedicalTreatmentItemBean extends JsonBean {
    private String xmbm;
    private String xmmc;
    private String gg;
    private String dw;
    private String jg;
    private String zfbl;

    public String getXmbm() {
        return xmbm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getGg() {
        return gg;
    }

    public String getDw() {
        return dw;
    }

    public String getJg() {
        return jg;
    }

    public String getZfbl() {
        return zfbl;
    }
}
