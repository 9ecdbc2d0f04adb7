/*
 * Wraps the data list of records from a JSON response, and its items are what the record adapter
 * displays.
 */
package cn.com.solvovex.mhsc.models.new_social_card_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class NewCardRecordListBean extends JsonBean {
    private List<NewCardItemBean> data;

    public List<NewCardItemBean> getData() {
        return data;
    }

    public void setData(List<NewCardItemBean> data) {
        this.data = data;
    }
}
