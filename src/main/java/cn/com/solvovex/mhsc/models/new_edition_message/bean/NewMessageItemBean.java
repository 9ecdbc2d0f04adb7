/*
 * Carries one message row as strings, all null until set. NewEditionMessageAdapter shows xxlbmc as
 * the title, zxxx as the content and zxxxgxsj as the time, and picks the icon from xxlb, where
 * "per" selects the person icon.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class NewMessageItemBean extends JsonBean {
    private String xh;
    private String xxlb;
    private String xxlbmc;
    private String zxxx;
    private String zxxxgxsj;

    public String getXh() {
        return xh;
    }

    public String getXxlb() {
        return xxlb;
    }

    public String getXxlbmc() {
        return xxlbmc;
    }

    public String getZxxx() {
        return zxxx;
    }

    public String getZxxxgxsj() {
        return zxxxgxsj;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXxlb(String xxlb) {
        this.xxlb = xxlb;
    }

    public void setXxlbmc(String xxlbmc) {
        this.xxlbmc = xxlbmc;
    }

    public void setZxxx(String zxxx) {
        this.zxxx = zxxx;
    }

    public void setZxxxgxsj(String zxxxgxsj) {
        this.zxxxgxsj = zxxxgxsj;
    }
}
