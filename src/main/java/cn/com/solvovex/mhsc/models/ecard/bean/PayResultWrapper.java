/*
 * Wraps a pay-result socket message whose body holds ddh, jyje and shmc strings. The body is
 * Parcelable so it can travel in an Intent or Bundle. The parcel constructor reads the WrapperBody
 * part first and then the three strings, in the same order writeToParcel writes them.
 */
package cn.com.solvovex.mhsc.models.ecard.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.socket.message.MessageBase;
import cn.com.solvovex.mhsc.socket.message.MessageWrapper;
import cn.com.solvovex.mhsc.socket.message.WrapperBody;

public class PayResultWrapper extends MessageWrapper<PayResultWrapper.PayResultBody> {

    @Override
    protected Class<PayResultBody> classOfT() {
        return PayResultBody.class;
    }

    public PayResultWrapper(MessageBase message){
        super(message);
    }

    public static class PayResultBody extends WrapperBody implements Parcelable{
        private String ddh;
        private String jyje;
        private String shmc;

        /**
         * Reading order must match writeToParcel exactly, base fields first; swapping any two
         * reads would put values into the wrong fields.
         */
        protected PayResultBody(Parcel in) {
            super(in);
            ddh = in.readString();
            jyje = in.readString();
            shmc = in.readString();
        }

        /**
         * Parcelable needs this static CREATOR so the framework can rebuild single bodies and
         * arrays of them from a parcel.
         */
        public static final Creator<PayResultBody> CREATOR = new Creator<PayResultBody>() {
            @Override
            public PayResultBody createFromParcel(Parcel in) {
                return new PayResultBody(in);
            }

            @Override
            public PayResultBody[] newArray(int size) {
                return new PayResultBody[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDdh() {
            return ddh;
        }

        public String getJyje() {
            return jyje;
        }

        public String getShmc() {
            return shmc;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(ddh);
            dest.writeString(jyje);
            dest.writeString(shmc);
        }
    }
}
