/*
 * Holds one branch entry with six string fields, filled from JSON through JsonBean and read by
 * SocialSecurityCardBankActivity. As a SinglePickerHelper.ValueItem it supplies wdmc through
 * getValue. After a pick, the activity keeps getWdbh in branchCode and later sends it as yhwdbh.
 */
package cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;

public class BankBean extends JsonBean implements SinglePickerHelper.ValueItem {

    private String bgdh;
    private String wdbh;
    private String wddz;
    private String wdmc;
    private String yhbh;
    private String yhmc;

    public String getBgdh() {
        return bgdh;
    }

    /**
     * The ValueItem hook used by SinglePickerHelper; it returns the same wdmc as getWdbmc's
     * sibling getter getWdmc.
     */
    @Override
    public String getValue(){
        return wdmc;
    }

    public String getWdbh() {
        return wdbh;
    }

    public String getWddz() {
        return wddz;
    }

    public String getWdmc() {
        return wdmc;
    }

    public String getYhbh() {
        return yhbh;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setBgdh(String bgdh) {
        this.bgdh = bgdh;
    }

    public void setWdbh(String wdbh) {
        this.wdbh = wdbh;
    }

    public void setWddz(String wddz) {
        this.wddz = wddz;
    }

    public void setWdmc(String wdmc) {
        this.wdmc = wdmc;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }
}
