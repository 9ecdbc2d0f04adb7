/*
 * Holds one hospital entry. yymc is the shown name, yybh selects a bundled icon, and logourl is
 * the image to load. bee_hosp_id, yymc and hosp_name_abbreviation are handed on when the entry is
 * opened, and xh is also carried.
 */
package cn.com.solvovex.mhsc.view.viewmodules.fixedhospital;

import cn.com.solvovex.mhsc.base.BaseBean;

public class FixedHospitalBean extends BaseBean{

    private String hosp_name_abbreviation;
    private String bee_hosp_id;
    private String xh;
    private String yymc;
    private String yybh;
    private String logourl;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public FixedHospitalBean() {
    }

    public void setHosp_name_abbreviation(String hosp_name_abbreviation) {
        this.hosp_name_abbreviation = hosp_name_abbreviation;
    }

    public String getBee_hosp_id() {
        return bee_hosp_id;
    }

    public String getHosp_name_abbreviation() {
        return hosp_name_abbreviation;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setBee_hosp_id(String bee_hosp_id) {
        this.bee_hosp_id = bee_hosp_id;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public String getYybh() {
        return yybh;
    }

    public void setYybh(String yybh) {
        this.yybh = yybh;
    }

    /**
     * Sets only xh, yymc and yybh. logourl, bee_hosp_id and hosp_name_abbreviation stay null, so a
     * tap on such an entry opens nothing, because the module requires a non-empty bee_hosp_id.
     */
    public FixedHospitalBean(String xh, String yymc, String yybh) {
        this.xh = xh;
        this.yymc = yymc;
        this.yybh = yybh;
    }
}
