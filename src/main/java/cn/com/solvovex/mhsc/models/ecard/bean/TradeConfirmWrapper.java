/*
 * Wraps a trade-confirmation socket message whose body carries ddh, jyje, shmc, a tip text and a
 * reqtype, all as read-only strings. ConfirmPasswordFragment reads jyje, shmc, tip and reqtype
 * from this body to fill its dialog.
 */
package cn.com.solvovex.mhsc.models.ecard.bean;

import cn.com.solvovex.mhsc.socket.message.MessageBase;
import cn.com.solvovex.mhsc.socket.message.MessageWrapper;
import cn.com.solvovex.mhsc.socket.message.WrapperBody;

public class TradeConfirmWrapper extends MessageWrapper<TradeConfirmWrapper.TradeConfirmBody> {

    public TradeConfirmWrapper(MessageBase message){
        super(message);
    }

    @Override
    protected Class<TradeConfirmBody> classOfT() {
        return TradeConfirmBody.class;
    }

    public static class TradeConfirmBody extends WrapperBody{
        private String ddh;
        private String jyje;
        private String shmc;
        private String tip;
        private String reqtype;

        public String getDdh() {
            return ddh;
        }

        public String getJyje() {
            return jyje;
        }

        /**
         * ConfirmPasswordFragment compares this against the strings "0" and "1" to pick the tip
         * colour.
         */
        public String getReqtype() {
            return reqtype;
        }

        public String getShmc() {
            return shmc;
        }

        public String getTip() {
            return tip;
        }
    }
}
