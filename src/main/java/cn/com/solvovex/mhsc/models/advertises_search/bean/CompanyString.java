/*
 * Gson target for the {data:...} text built in CompanyBean.getData; its single data field receives
 * one CompanyData object, not a list.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CompanyString extends JsonBean{
    CompanyData data;

    public CompanyData getData() {
        return data;
    }

    public void setData(CompanyData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CompanyString{" +
                "data=" + data +
                '}';
    }
}
