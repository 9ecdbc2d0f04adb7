/*
 * A page of card transaction records whose list is the ds field; getList returns null when ds was
 * never set.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean;

import cn.com.solvovex.mhsc.base.view.baselistfragment.ListResponseBean;

import java.util.List;

public class SiCardRecordResponse extends ListResponseBean<SICardRecordBean>{
    private List<SICardRecordBean> ds;

    @Override
    public List<SICardRecordBean> getList() {
        return ds;
    }
}
