/*
 * Holds the parsed list for CitysBean.getData; the field is named data to match the key that
 * method wraps around the raw text.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class CitysList extends JsonBean {
    List<CitysData> data;

    public List<CitysData> getData() {
        return data;
    }

    public void setData(List<CitysData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CitysList{" +
                "data=" + data +
                '}';
    }
}
