package cn.com.solvovex.mhsc.models_taian.apply_card.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 枚举项集合 bean 类
 * <p>
 * This class is be used for Apply Card functions.
 */
public class EnumListBean extends JsonBean {
    /**
     * Null until setDs is called. The setter keeps the list reference it is given.
     */
    private List<EnumBean> ds;

    public List<EnumBean> getDs() {
        return ds;
    }

    public void setDs(List<EnumBean> ds) {
        this.ds = ds;
    }
}
