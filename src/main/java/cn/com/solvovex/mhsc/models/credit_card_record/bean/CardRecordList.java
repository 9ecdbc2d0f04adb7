/*
 * Wraps the record list in a single data field so Gson can parse the object that
 * CardRecordBean.getData builds around its payload.
 */
package cn.com.solvovex.mhsc.models.credit_card_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class CardRecordList extends JsonBean {
    /**
     * Stays null if the parsed object has no data key.
     */
    List<CardRecordData> data;

    public List<CardRecordData> getData() {
        return data;
    }

    public void setData(List<CardRecordData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CardRecordList{" +
                "data=" + data +
                '}';
    }
}
