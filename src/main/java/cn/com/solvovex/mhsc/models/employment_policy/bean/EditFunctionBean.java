/*
 * Plain data holder for one editable function entry: ids, a display name, an image address,
 * several flags kept as text, and two ints, resource and sxh. Nothing here checks or converts
 * values, so each getter returns exactly what was last set, and until then strings are null, ints
 * are 0 and isAdd is false.
 */
package cn.com.solvovex.mhsc.models.employment_policy.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EditFunctionBean extends JsonBean {
    String editable;
    String fnid;
    String fnname;
    String imageurl;
    /**
     * Under JavaBeans naming, getIsAdd maps to a property isAdd and setAdd to a property add, so
     * these two accessors name different properties. Code that pairs getters with setters by name
     * will not treat them as one.
     */
    boolean isAdd;
    String islogin;
    String isweex;
    /**
     * resource and sxh are ints here, so an unset value reads as 0 rather than null.
     */
    int resource;
    String showandroid;
    String showios;
    int sxh;
    String weexurl;

    public String getEditable() {
        return editable;
    }

    public String getFnid() {
        return fnid;
    }

    public String getFnname() {
        return fnname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public boolean getIsAdd() {
        return isAdd;
    }

    public String getIslogin() {
        return islogin;
    }

    public String getIsweex() {
        return isweex;
    }

    public int getResource() {
        return resource;
    }

    public String getShowandroid() {
        return showandroid;
    }

    public String getShowios() {
        return showios;
    }

    public int getSxh() {
        return sxh;
    }

    public String getWeexurl() {
        return weexurl;
    }

    public void setAdd(boolean add) {
        this.isAdd = add;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public void setFnid(String fnid) {
        this.fnid = fnid;
    }

    public void setFnname(String fnname) {
        this.fnname = fnname;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public void setIsweex(String isweex) {
        this.isweex = isweex;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setShowandroid(String showandroid) {
        this.showandroid = showandroid;
    }

    public void setShowios(String showios) {
        this.showios = showios;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public void setWeexurl(String weexurl) {
        this.weexurl = weexurl;
    }
}
