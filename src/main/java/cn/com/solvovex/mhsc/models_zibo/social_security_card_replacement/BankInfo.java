/*
 * Parses the bank query response, which holds errorcode, errortext and a ds list of DsBean
 * entries. SocialSecurityCardBankActivity reads only ds. It shows that list in a single-value
 * picker and keeps the picked entry's code as bankCode, which is used for the branch query and the
 * final request.
 */
package cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;

import java.util.List;

public class BankInfo extends JsonBean {

    private String errorcode;
    private String errortext;
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    /**
     * One pickable bank entry: getValue returns content for the picker, code is what the activity
     * keeps after a pick, and xh is carried but not read there.
     */
    public static class DsBean extends JsonBean implements SinglePickerHelper.ValueItem {

        private int xh;
        private String code;
        private String content;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        @Override
        public String getValue(){
            return content;
        }

        public int getXh() {
            return xh;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setXh(int xh) {
            this.xh = xh;

        }
    }
}
