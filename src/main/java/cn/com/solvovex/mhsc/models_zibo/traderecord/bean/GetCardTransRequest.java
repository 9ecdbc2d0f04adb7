/*
 * Carries qsrq, zzrq, page and count for a card transaction query; all four are set once in the
 * constructor and have no accessors.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class GetCardTransRequest extends JsonBean {

    private String qsrq;
    private String zzrq;
    private int page;
    private int count;

    public GetCardTransRequest(String qsrq, String zzrq, int page, int count) {
        this.qsrq = qsrq;
        this.zzrq = zzrq;
        this.page = page;
        this.count = count;
    }
}
