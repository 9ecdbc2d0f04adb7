/*
 * Wraps a push message whose data field holds a JSON string of a PushBean.
 */
package cn.com.solvovex.mhsc.models.push.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import com.google.gson.Gson;

public class PushMessageBean extends JsonBean{
    String data;

    public PushBean getData() {
        Gson gson = new Gson();
        // Parses again on each call and returns a new PushBean, or null when data is null.
        PushBean pushBean = gson.fromJson(data,PushBean.class);
        return pushBean;
    }
    public void setData(String data) {
        this.data = data;
    }
}
