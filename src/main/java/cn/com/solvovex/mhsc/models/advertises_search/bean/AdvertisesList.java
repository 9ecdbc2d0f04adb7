/*
 * Gson target when AdvertisesBean.getData parses its wrapped {data:...} text; the one field is
 * named data to match that key.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AdvertisesList extends JsonBean {
    List<AdvertisesData> data;

    public List<AdvertisesData> getData() {
        return data;
    }

    public void setData(List<AdvertisesData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AdvertisesData{" +
                "data=" + data +
                '}';
    }
}
