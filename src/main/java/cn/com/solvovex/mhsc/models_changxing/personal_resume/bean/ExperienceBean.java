/*
 * An abstract contract for a resume entry: a number via getNo, start and end dates, a range
 * string, and two label-value pairs, so education and work entries can be handled alike.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public abstract class ExperienceBean extends JsonBean {

    private static final String TAG = "Debug_" + ExperienceBean.class.getSimpleName();

    public abstract String getDateRange();

    public abstract String getEndDate();

    public abstract String getFirstKey();

    public abstract String getFirstValue();

    public abstract String getNo();

    public abstract String getSecondKey();

    public abstract String getSecondValue();

    public abstract String getStartDate();
}
