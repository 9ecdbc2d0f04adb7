/*
 * Pairs a list of summary rows of type SUMMARY with FeeDetail rows.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MixedHisDataBean<SUMMARY> extends JsonBean {
    public List<SUMMARY> ds_hz;
    public List<FeeDetail> ds_mx;
}
