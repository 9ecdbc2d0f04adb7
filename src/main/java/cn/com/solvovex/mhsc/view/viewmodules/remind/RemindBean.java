/*
 * Holds one reminder row: title, content and icon URL for display, fnid naming the function
 * RemindModule runs on click, and tag, which the adapter fills with the clicked view.
 */
package cn.com.solvovex.mhsc.view.viewmodules.remind;

import android.view.View;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RemindBean extends JsonBean {

    private String  title;
    private String  content;
    private String  icon;
    private String  fnid;
    /**
     * Stored as Object but assignable only from a View through setTag, so RemindModule can cast it
     * back to View.
     */
    private Object tag;

    public String getContent() {
        return content;
    }

    public String getFnid() {
        return fnid;
    }

    public String getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFnid(String fnid) {
        this.fnid = fnid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTag(View tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
