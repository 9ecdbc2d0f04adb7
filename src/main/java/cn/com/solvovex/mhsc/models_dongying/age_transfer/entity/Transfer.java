/*
 * Parsed reply of the transfer-list query. AgeTransferActivity shows tsxx in the list header and
 * passes dsmoveinfo, one page of rows, to onDataLoaded.
 */
package cn.com.solvovex.mhsc.models_dongying.age_transfer.entity;

import cn.com.solvovex.mhsc.base.BaseBean;

import java.util.List;

public class Transfer extends BaseBean {
    private String tsxx;
    private List<TransferItem> dsmoveinfo;

    public List<TransferItem> getDsmoveinfo() {
        return dsmoveinfo;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setDsmoveinfo(List<TransferItem> dsmoveinfo) {
        this.dsmoveinfo = dsmoveinfo;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }
}
