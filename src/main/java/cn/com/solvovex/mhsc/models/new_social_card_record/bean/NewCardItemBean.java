/*
 * Holds one transaction record as read from a JSON response, with a plain getter and setter for
 * each string field. The record list adapter reads four of these fields: jysj for the date, jylb
 * for the type, jydd for the location and jye for the amount. The shown code does not read the
 * other fields. Every field may be null when the response omits it.
 */
package cn.com.solvovex.mhsc.models.new_social_card_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class NewCardItemBean extends JsonBean {
    private String jshid;
    /**
     * Read by the adapter, which hides the location line when this value is null or empty.
     */
    private String jydd;
    /**
     * Read by the adapter as the amount, shown as "0.00" when null or empty and otherwise
     * formatted.
     */
    private String jye;
    private String jyjgbm;
    /**
     * Compared by the adapter with "支出" to choose a red or primary-coloured amount, and shown
     * after the type label.
     */
    private String jylb;
    /**
     * Read by the adapter as a timestamp in the compact yyyyMMddHHmmSS layout, which it converts
     * for display.
     */
    private String jysj;
    private String kh;
    private String sbjgbh;
    private String summary;
    private String sxh;
    private String xflsh;
    private String ye;

    public String getJshid(){
        return jshid;
    }

    public void setJshid(String jshid) {
        this.jshid = jshid;
    }

    public String getJydd(){

        return jydd;
    }

    public void setJydd(String jydd) {
        this.jydd = jydd;
    }

    public String getJye(){
        return jye;
    }

    public void setJye(String jye) {
        this.jye = jye;
    }

    public String getJyjgbm() {
        return jyjgbm;
    }

    public void setJyjgbm(String jyjgbm) {
        this.jyjgbm = jyjgbm;
    }

    public String getJylb() {
        return jylb;
    }

    public void setJylb(String jylb) {
        this.jylb = jylb;
    }

    public String getJysj() {
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getKh() {
        return kh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public String getSbjgbh() {
        return sbjgbh;
    }

    public void setSbjgbh(String sbjgbh) {
        this.sbjgbh = sbjgbh;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSxh() {
        return sxh;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    public String getXflsh() {
        return xflsh;
    }

    public void setXflsh(String xflsh) {
        this.xflsh = xflsh;
    }

    public String getYe() {
        return ye;
    }

    public void setYe(String ye) {
        this.ye = ye;
    }
}
