package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * A designated medical institution (or pharmacy) of the search list.
 */
public class FixedMedical extends JsonBean {
    private String name;

    public String getName() {
        return name;
    }
}
