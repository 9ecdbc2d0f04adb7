/*
 * A JSON-mapped response carrying an error code, error text and a list of entries. Each entry
 * holds a code, display content and a number named xh, and can be offered as a picker item that
 * shows its content.
 */
package cn.com.solvovex.mhsc.models_gansu.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;

import java.util.List;

public class AgentBean extends JsonBean {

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

    public static class DsBean extends JsonBean implements SinglePickerHelper.ValueItem{

        public static final int TYPE_GSRS=0;
        public static final int TYPE_DJY=1;
        private String code;
        private String content;
        private int type;
        private int xh;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        /**
         * The result comes from code, not from the type field. "djy" gives TYPE_DJY; "gsrs" and
         * any other code, including null, give TYPE_GSRS.
         */
        public int getType(){
            if("djy".equals(code)){
                return TYPE_DJY;
            }else if("gsrs".equals(code)){
                return TYPE_GSRS;
            }
            return TYPE_GSRS;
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

        /**
         * The picker shows content as the item's text.
         */
        @Override
        public String getValue() {
            return content;
        }
    }
}
