/*
 * Carries one article class entry as a JsonBean: strings classid, classname, menu and xjzslb, an
 * int xh and a selected flag, with getters and setters only.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ArticleClassBean extends JsonBean {

    private String classid;
    private String classname;
    private String menu;
    /**
     * xh is a primitive int, so an entry whose xh is never set reports 0 rather than null.
     */
    private int xh;
    private String xjzslb;
    /**
     * selected always starts false and changes only through setSelected.
     */
    private boolean selected = false;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public String getMenu() {
        return menu;
    }

    public int getXh() {
        return xh;
    }

    public String getXjzslb() {
        return xjzslb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public void setXjzslb(String xjzslb) {
        this.xjzslb = xjzslb;
    }
}
