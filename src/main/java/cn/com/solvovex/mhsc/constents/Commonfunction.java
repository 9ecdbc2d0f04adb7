/*
 * JSON bean for one function entry: name, id, image URL, a weex flag with its URL, and sxh, plus
 * an isLogin flag that defaults to false. AllFunction groups these, and ConstantRuningFunction
 * keeps a static list of them.
 */
package cn.com.solvovex.mhsc.constents;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Commonfunction extends JsonBean {
    String  name;
    String  id;
    String  imageurl;
    /**
     * isweex is a String, not a boolean, so code reading it must compare its text.
     */
    String  isweex;
    String  weexurl;
    String  sxh;
    boolean isLogin = false;   //是否需要登录的标志

    public String getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getIsweex() {
        return isweex;
    }

    public String getName() {
        return name;
    }

    public String getSxh() {
        return sxh;
    }

    public String getWeexurl() {
        return weexurl;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setIsweex(String isweex) {
        this.isweex = isweex;
    }

    /**
     * setLogin and isLogin both work on the isLogin field; the accessor names drop the prefix.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    public void setWeexurl(String weexurl) {
        this.weexurl = weexurl;
    }

    /**
     * Prints only id, name and sxh; the image URL, weex fields and login flag are left out.
     */
    @Override
    public String toString() {
        return "Commonfunction{" +
               "id='" + id + '\'' +
               ", name='" + name + '\'' +
               ", sxh='" + sxh + '\'' +
               '}';
    }
}
