/*
 * Describes one item with an id, a display name and an rsjid string, and exposes it as a KeyedItem
 * whose key is the id. toString, getValue and getDisplayValue all return the name. Code that
 * prints the object or asks for its value therefore sees the name, while getKey gives the id.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;

public class JbjgBean extends JsonBean implements KeyedItem<String> {

    public String getJbjgid() {
        return jbjgid;
    }

    public void setJbjgid(String jbjgid) {
        this.jbjgid = jbjgid;
    }

    public String getJbjgmc() {
        return jbjgmc;
    }

    public void setJbjgmc(String jbjgmc) {
        this.jbjgmc = jbjgmc;
    }

    private String jbjgid;
    private String jbjgmc;
    private String rsjid;

    public String getRsjid() {
        return rsjid;
    }

    public void setRsjid(String rsjid) {
        this.rsjid = rsjid;
    }

    @Override
    public String toString() {
        return getJbjgmc();
    }

    @Override
    public String getKey() {
        return getJbjgid();
    }

    public Object getValue() {
        return getDisplayValue();
    }

    public String getDisplayValue() {
        return getJbjgmc();
    }
}
