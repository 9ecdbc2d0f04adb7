/*
 * Serves as the parse target for PersonInterestBean.getData: its single data field receives the
 * object under the data key of the wrapped text.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PersonInterestData extends JsonBean {
    PersionInterestBase data;

    public PersionInterestBase getData() {
        return data;
    }

    public void setData(PersionInterestBase data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PersonInterestData{" +
                "data=" + data +
                '}';
    }
}
