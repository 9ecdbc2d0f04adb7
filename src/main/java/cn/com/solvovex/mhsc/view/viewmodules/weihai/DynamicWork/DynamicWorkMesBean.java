/*
 * One entry of the work-dynamics list as a JsonBean. The adapter shows its msgbt shortened and its
 * post_time as a date, and the list screen passes its msgid and msgbt to the detail screen as
 * extras.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DynamicWorkMesBean extends JsonBean {

    String msgbt;
    String cityid;
    String post_time;
    String msgid;

    public String getMsgbt() {
        return msgbt;
    }

    public String getCityid() {
        return cityid;
    }

    public String getPost_time() {
        return post_time;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgbt(String msgbt) {
        this.msgbt = msgbt;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
