/*
 * Holds one ds_gwlb option for RecruitAllConditionBean: a content string and an xh number, with
 * plain accessors.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WorkTypeBean extends JsonBean{
    private String content;
    private int xh;

    public String getContent() {
        return content;
    }

    public int getXh() {
        return xh;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    /**
     * Prints content in quotes and then xh, for logging.
     */
    @Override
    public String toString() {
        return "WorkTypeBean{" +
                "content='" + content + '\'' +
                ", xh=" + xh +
                '}';
    }
}
