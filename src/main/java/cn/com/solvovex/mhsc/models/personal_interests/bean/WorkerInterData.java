/*
 * Serves as the parse target for WorkerInterestBean.getData: Gson fills its single data field from
 * the object under the data key of the wrapped payload text.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WorkerInterData extends JsonBean {
    WorkerInterBase data;

    public WorkerInterBase getData() {
        return data;
    }

    public void setData(WorkerInterBase data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WorkerInterData{" +
                "data=" + data +
                '}';
    }
}
