/*
 * Holds a JSON response with an error message, an error code and a data payload, all as strings,
 * each exposed only through a getter. A nested bean holds a list of DynamicWorkMesBean with a
 * total count, and offers both getters and setters.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class DynamicWorkMesListData extends JsonBean {

    String errormsg;
    String errorcode;
    /**
     * Typed as String, so this class keeps the payload as raw text.
     */
    String data;

    public String getData() {
        return data;
    }


    public String getErrorcode() {
        return errorcode;
    }


    public String getErrormsg() {
        return errormsg;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing DynamicWorkMesListData.
     */
    class DynamicWorkMesListDataBean extends JsonBean {

        List<DynamicWorkMesBean> dynamiclist;
        /**
         * A primitive int, so it reads 0 when no value was set.
         */
        int total;

        public List<DynamicWorkMesBean> getDynamiclist() {
            return dynamiclist;
        }

        public void setDynamiclist(List<DynamicWorkMesBean> dynamiclist) {
            this.dynamiclist = dynamiclist;
        }


        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
