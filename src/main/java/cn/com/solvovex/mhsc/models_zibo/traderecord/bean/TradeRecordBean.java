/*
 * Holds the trade list ds and the sbkye string from a trade record response, turning ds into
 * TradeListItem rows and formatting sbkye with a 元 suffix.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordBean extends JsonBean {

    private List<TradeListItem.TradeItem> ds;
    private String sbkye; //余额

    public List<TradeListItem> getDs() {
        List<TradeListItem> list = new ArrayList<>();
        if (ds != null) {
            list.addAll(SimpleRvItem.fromBeans(ds, TradeListItem.class));
        }

        return list;
    }

    public String getSbkye() {
        // Null, empty and exactly "0" all give "0.00元", and any other value is kept as is, so
        // "0.0" gives "0.0元" and "12.5" gives "12.5元".
        if (sbkye == null || sbkye.isEmpty() || sbkye.equals("0")) {
            return "0.00元";
        }
        return sbkye + "元";
    }

    public void setSbkye(String sbkye) {
        this.sbkye = sbkye;
    }
}
