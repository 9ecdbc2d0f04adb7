/*
 * Holds one entry of the knowledge menu, the leaf level of the tree that KnowledgeMenuOriginBean,
 * KnowledgeMenuSegParentBean and KnowledgeMenuSegChildBean nest. It offers plain getters and
 * setters over its string fields and inherits its JSON handling from JsonBean.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class KnowledgeMenuElementBean extends JsonBean{
    private String itemid;
    private String itemimg;
    private String itemname;
    private String itemtype;
    private String itemurl;
    private String kcid;
    /**
     * Marked transient, so Java serialization leaves it out, and a value set through setLongName
     * does not survive a serialize and restore round trip.
     */
    private transient String longName;
    private String xh;

    public String getItemid() {
        return itemid;
    }

    public String getItemimg() {
        return itemimg;
    }

    public String getItemname() {
        return itemname;
    }

    public String getItemtype() {
        return itemtype;
    }

    public String getItemurl() {
        return itemurl;
    }

    public String getKcid() {
        return kcid;
    }

    public String getLongName() {
        return longName;
    }

    public String getXh() {
        return xh;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemimg(String itemimg) {
        this.itemimg = itemimg;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public void setItemurl(String itemurl) {
        this.itemurl = itemurl;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
}
