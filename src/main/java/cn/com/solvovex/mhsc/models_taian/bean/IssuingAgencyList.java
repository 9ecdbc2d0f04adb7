/*
 * Holds a list of issuing agencies, dfjgds, plus errorcode and errortext. Each nested entry serves
 * as a value item for SinglePickerHelper and shows its name there. dfjgds has a getter but no
 * setter, so only code with field access fills it.
 */
package cn.com.solvovex.mhsc.models_taian.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;

import java.util.List;

public class IssuingAgencyList extends JsonBean {
    public List<IssuingAgencyListBean> getDfjgds() {
        return dfjgds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    List<IssuingAgencyListBean> dfjgds;
    String errorcode;
    String errortext;

    /**
     * Non-static inner class, so each instance needs an enclosing IssuingAgencyList.
     */
    public class IssuingAgencyListBean extends JsonBean implements SinglePickerHelper.ValueItem{
        String dfjgid;
        String dfjgmc;

        public String getDfjgid() {
            return dfjgid;
        }

        public String getDfjgmc() {
            return dfjgmc;
        }

        @Override
        public String getValue() {
            return dfjgmc;
        }
    }
}
