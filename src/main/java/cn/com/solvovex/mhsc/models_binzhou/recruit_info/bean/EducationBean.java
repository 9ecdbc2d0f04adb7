/*
 * Holds one education option, a code, a content text and an xh number, with plain getters and
 * setters. RecruitAllConditionBean keeps a list of these in ds_xlyq.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EducationBean extends JsonBean {
    private String code;
    private String content;
    private int xh;


    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getXh() {
        return xh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    /**
     * The text lists content, xh and code in that order, with both strings in quotes, so a null
     * field prints as null and does not throw.
     */
    @Override
    public String toString() {
        return "EducationBean{" +
                "content='" + content + '\'' +
                ", xh=" + xh +
                ", code='" + code + '\'' +
                '}';
    }
}
