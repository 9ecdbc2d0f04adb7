/*
 * Wraps a list of MypastureBase items in one data field, the shape Gson fills when a JSON object
 * carries that array under the key data.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MypastureData extends JsonBean{
    List<MypastureBase> data;

    public List<MypastureBase> getData() {
        return data;
    }

    public void setData(List<MypastureBase> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MessageData{" +
                "data=" + data +
                '}';
    }
}
