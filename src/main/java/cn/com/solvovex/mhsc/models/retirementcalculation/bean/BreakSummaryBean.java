/*
 * Keeps a JSON array as raw text in data and parses it only inside getData, where the text is
 * wrapped as the value of a list key so Gson can fill the nested holder's typed list.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 中断汇总实体类
 */
// { "list": [ {
// "qsrq" : "199012",
// "zzrq" : "199012",
// "zdsc" : "1"
// } ]
// }
public class BreakSummaryBean extends JsonBean {

    class BreakSummaryListBean extends JsonBean {

        List<BreakSummaryItemBean> list;

        public List<BreakSummaryItemBean> getList() {
            return list;
        }

        public void setList(List<BreakSummaryItemBean> list) {
            this.list = list;
        }
    }

    private String data;

    public List<BreakSummaryItemBean> getData() {
        // Each call parses the text again; a null data becomes {"list":null}, so the method
        // returns null.
        BreakSummaryListBean list = new Gson().fromJson(
                "{\"list\":" + this.data + "}", BreakSummaryListBean.class);
        return list.getList();
    }
}
