/*
 * Envelope of the message detail reply: an error code and message, plus a data string holding more
 * JSON. The detail activity decodes that data string again as DynamicMesBean.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DynamicWorkMesDetailBean extends JsonBean{


    String errorcode;
    String data;
    String errormsg;

    public String getErrorcode() {
        return errorcode;
    }

    public String getData() {
        return data;
    }

    public String getErrormsg() {
        return errormsg;
    }


    /**
     * Decoded from the envelope's data string; the detail activity reads only getContent.
     */
    class DynamicMesBean extends JsonBean {
        String msgbt;
        String msgid;

        public String getContent() {
            return content;
        }

        String content;

        public String getMsgbt() {
            return msgbt;
        }

        public String getMsgid() {
            return msgid;
        }
    }
}
