package cn.com.solvovex.mhsc.models.deposit.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Reply to the Laiwu base query: data holds the JSON text of an LWTypeItemBean.
 */
public class LWTypeBean extends JsonBean {
    private String data;

    public String getData() {
        return data;
    }
}
