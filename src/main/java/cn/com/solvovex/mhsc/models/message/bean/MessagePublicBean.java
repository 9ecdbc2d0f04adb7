package cn.com.solvovex.mhsc.models.message.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * The public message list: its rows are in ds.
 */
public class MessagePublicBean extends JsonBean {

    private List<MessageBase> ds;

    public List<MessageBase> getDs() {
        return ds;
    }
}
