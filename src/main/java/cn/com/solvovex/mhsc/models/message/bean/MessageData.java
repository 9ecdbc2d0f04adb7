package cn.com.solvovex.mhsc.models.message.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * The personal message list, read as {"data":[...]}.
 */
public class MessageData extends JsonBean {

    private List<MessageBase> data;

    public List<MessageBase> getData() {
        return data;
    }
}
