/*
 * Data holder for one grid entry: an image address, a name, an object id, an int resource, a
 * string sxh and a login flag. It also has a toString for debugging output.
 */
package cn.com.solvovex.mhsc.models.employment_policy.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EmPolicyGridBean extends JsonBean {
    String imageurl;
    boolean isLogin = false;
    String name;
    String objectId;
    int resource;
    /**
     * Kept as a String here, while EditFunctionBean keeps sxh as an int, so the value needs
     * conversion to pass between the two beans.
     */
    String sxh;

    public String getImageurl() {
        return this.imageurl;
    }

    public String getName() {
        return this.name;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public int getResource() {
        return this.resource;
    }

    public String getSxh() {
        return this.sxh;
    }

    public boolean isLogin() {
        return this.isLogin;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    /**
     * Prints resource, name, objectId, isLogin and sxh, and leaves out imageurl. A null string
     * field shows as the text null inside the quotes.
     */
    public String toString() {
        return "EmPolicyGridBean{resource=" + this.resource + ", name='" + this.name + '\'' + ", objectId='" + this.objectId + '\'' + ", isLogin=" + this.isLogin + ", sxh=" + this.sxh + '}';
    }
}
