/*
 * Pairs piid with a SelectedCategory list that is created with the object and refilled in place.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class SaveJfxztg extends JsonBean {
    String piid;
    List<SelectedCategory> jfxzs=new ArrayList<>();

    public List<SelectedCategory> getJfxzs() {
        return jfxzs;
    }

    public String getPiid() {
        return piid;
    }

    public void setJfxzs(List<SelectedCategory> jfxzs) {
        // A null argument is ignored and the current contents stay; otherwise the list is cleared
        // and refilled.
        if (jfxzs==null){
            return;
        }
        this.jfxzs.clear();
        this.jfxzs.addAll(jfxzs);
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }
}
