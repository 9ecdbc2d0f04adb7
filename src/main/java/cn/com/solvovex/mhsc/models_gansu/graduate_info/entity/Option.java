package cn.com.solvovex.mhsc.models_gansu.graduate_info.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * One entry of a code list (code and its text); checked is the row's state in a multiple choice.
 */
public class Option extends JsonBean {
    private String code;
    private String content;
    private boolean checked;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
