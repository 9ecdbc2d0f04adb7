/*
 * Wraps one list of Option entries as a JsonBean; the setter stores the given list reference and
 * the getter returns that same reference.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class CodeList extends JsonBean {
    private ArrayList<Option> codelist;

    public ArrayList<Option> getCodelist() {
        return codelist;
    }

    public void setCodelist(ArrayList<Option> codelist) {
        this.codelist = codelist;
    }
}
