/*
 * Wraps the list ds of DetailItem beans and turns it into DetailListItem rows on demand through
 * SimpleRvItem.fromBeans.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailBean extends JsonBean {

    private List<DetailListItem.DetailItem> ds;

    /**
     * Builds a new list on each call, so a null ds yields an empty list rather than null.
     */
    public List<DetailListItem> getDs() {
        List<DetailListItem> list = new ArrayList<>();
        if (ds != null) {
            list.addAll(SimpleRvItem.fromBeans(ds, DetailListItem.class));
        }

        return list;
    }
}
