/*
 * A JsonBean carrying a list of Option entries in its vds field, with no logic beyond the getter
 * and setter.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class OptionList extends JsonBean {
    private ArrayList<Option> vds;

    public ArrayList<Option> getVds() {
        return vds;
    }

    public void setVds(ArrayList<Option> vds) {
        this.vds = vds;
    }
}
