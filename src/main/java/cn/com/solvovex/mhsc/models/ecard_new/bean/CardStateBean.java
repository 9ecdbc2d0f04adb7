/*
 * JSON status of the user's social security card. Each flag is true only when its code string
 * equals "0". needShowInfo combines two of them: the prompt text counts only when it is non-empty
 * and the card is locally signed.
 */
package cn.com.solvovex.mhsc.models.ecard_new.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

public class CardStateBean extends JsonBean {
    //社保卡状态，0为有社保卡
    private String sbkzt;
    //四要素认证状态，0为通过
    private String sysrzzt;
    //签发状态，0为本地签发
    private String bdqfzt;
    //银行卡号
    private String yhkh;
    //提示信息
    private String tsxx;

    private boolean havaInfo() {
        return !StringUtils2.isEmptyOrNull(tsxx);
    }

    public String getBdqfzt() {
        return bdqfzt;
    }

    public String getSbkzt() {
        return sbkzt;
    }

    public String getSysrzzt() {
        return sysrzzt;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getYhkh() {
        return yhkh;
    }

    /**
     * A null or absent sbkzt gives false, as with the other "0" checks, because the literal calls
     * equals.
     */
    public boolean haveNormalSiCard() {
        return "0".equals(sbkzt);
    }

    public boolean isFourElemsPassed() {
        return "0".equals(sysrzzt);
    }

    public boolean isLocalSign() {
        return "0".equals(bdqfzt);
    }

    /**
     * Example: bdqfzt "1" with a non-empty tsxx returns false, so the prompt is hidden outside
     * local signing.
     */
    public boolean needShowInfo() {
        return havaInfo() && isLocalSign();
    }

    public void setBdqfzt(String bdqfzt) {
        this.bdqfzt = bdqfzt;
    }

    public void setSbkzt(String sbkzt) {
        this.sbkzt = sbkzt;
    }

    public void setSysrzzt(String sysrzzt) {
        this.sysrzzt = sysrzzt;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setYhkh(String yhkh) {
        this.yhkh = yhkh;
    }
}
