/*
 * Holds the data of an electronic credential: the QR content in ewm, the readable text in ywm, and
 * the holder's name in xm.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 二维码
 */

public class EmedicalCode extends JsonBean {

    /**
     * 电子凭证二维码信息
     */
    private String ewm;

    /**
     * 姓名
     */
    private String xm;

    /**
     * 电子凭证明文信息
     */
    private String ywm;

    /**
     * Returns the stored QR content unchanged; nothing here renders or checks it.
     */
    public String getEwm() {
        return ewm;
    }

    public String getXm() {
        return xm;
    }

    public String getYwm() {
        return ywm;
    }

    public void setEwm(final String ewm) {
        this.ewm = ewm;
    }

    public void setXm(final String xm) {
        this.xm = xm;
    }

    public void setYwm(final String ywm) {
        this.ywm = ywm;
    }
}
