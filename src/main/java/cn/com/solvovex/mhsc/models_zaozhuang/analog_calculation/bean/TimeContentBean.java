/*
 * Describes a selectable contribution period by its display text plus the lower and upper
 * contribution base for it. content is set on the inherited field, while min and max are fixed at
 * construction.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean;

import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;

/**
 * 可选的缴费时间段，带该时间段缴费基数的下限和上限
 */
public class TimeContentBean extends NationEduBaseBean {
    private float min;
    private float max;

    public TimeContentBean(String content, float min, float max) {
        this.content = content;
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
