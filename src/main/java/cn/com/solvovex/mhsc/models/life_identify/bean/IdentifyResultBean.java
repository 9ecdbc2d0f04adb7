/*
 * Carries one identify query result as five strings (title, year, state, dyff_state, time), filled
 * through the setters and read by IdentifyQueryAdapter for each list row.
 */
package cn.com.solvovex.mhsc.models.life_identify.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

/**
 * Description 认证查询返回结果
 */
public class IdentifyResultBean extends JsonBean {

    private String TAG = "Debug_" + IdentifyResultBean.class.getSimpleName();

    private String title;
    private String year;
    private String state;
    private String dyff_state;
    private String time;

    public String getDyff_state() {
        return dyff_state;
    }

    public String getState() {
        return state;
    }

    /**
     * Null or empty time becomes "", any other value is run through AppDateUtils.normalizeDate;
     * either way the result replaces the field, so the raw value is gone after the first call.
     */
    public String getTime() {
        if (StringUtils2.isEmptyOrNull(time)) {
            time = "";
        } else {
            // 格式化时间
            time = AppDateUtils.normalizeDate(time);
        }

        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public void setDyff_state(String dyff_state) {
        this.dyff_state = dyff_state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
