/*
 * Describes one grid cell as a mutable JsonBean: text fields desc, name and objectId, an int
 * resource, a login flag and an int sxh. Getters and setters pass values straight through; only
 * setResource also writes a verbose log line.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.log.Logger2;

/**
 * 首页的GridBean
 */

public class HomeSegmentGridBean extends JsonBean {
    /**
     * 描述
     */
    String desc;
    /**
     * 资源
     */
    int resource;
    /**
     * 名称
     */
    String name;
    /**
     * 事件
     */
    String objectId;

    /**
     * 需要登录
     */
    boolean isLogin = false;

    /**
     * Defaults to Integer.MAX_VALUE, so a cell whose sxh is never set keeps that value.
     */
    int sxh = Integer.MAX_VALUE;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getResource() {
        return resource;
    }

    public int getSxh() {
        return sxh;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setResource(int resource) {
        // The log line includes the current name, so calling setName first makes it read e.g.
        // "name:X|5" instead of "name:null|5".
        Logger2.verbose("Debug_Resource", "name:" + name + "|" + resource);
        this.resource = resource;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    @Override
    public String toString() {
        // Leaves sxh out of the output.
        return "HomeSegmentGridBean{" +
                "desc='" + desc + '\'' +
                ", resource=" + resource +
                ", name='" + name + '\'' +
                ", objectId='" + objectId + '\'' +
                ", isLogin=" + isLogin +
                '}';
    }
}
