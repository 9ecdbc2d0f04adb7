/*
 * A page of transaction detail lines that exposes the ds field as its list; that list is null when
 * ds was never set.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean;

import cn.com.solvovex.mhsc.base.view.baselistfragment.ListResponseBean;

import java.util.List;

public class SiTradeDetailResponse extends ListResponseBean<SiTradeDetailBean>{
    private List<SiTradeDetailBean> ds;

    @Override
    public List<SiTradeDetailBean> getList() {
        return ds;
    }
}
