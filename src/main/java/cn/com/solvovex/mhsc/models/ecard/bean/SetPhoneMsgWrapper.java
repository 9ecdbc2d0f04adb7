/*
 * Wraps a socket message whose body adds no fields of its own to WrapperBody. The body is
 * Parcelable, but its constructor and writeToParcel only pass through to the base class's parcel
 * handling. Its parcel therefore holds just the base fields.
 */
package cn.com.solvovex.mhsc.models.ecard.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.socket.message.MessageBase;
import cn.com.solvovex.mhsc.socket.message.MessageWrapper;
import cn.com.solvovex.mhsc.socket.message.WrapperBody;

public class SetPhoneMsgWrapper extends MessageWrapper<SetPhoneMsgWrapper.SetPhoneMsgBody>{

    public SetPhoneMsgWrapper(MessageBase message) {
        super(message);
    }

    @Override
    protected Class<SetPhoneMsgBody> classOfT() {
        return SetPhoneMsgBody.class;
    }

    public static class SetPhoneMsgBody extends WrapperBody implements Parcelable {

        /**
         * Must stay in step with writeToParcel: any field added to this body has to be read after
         * super(in) and written after super.writeToParcel, in the same order.
         */
        protected SetPhoneMsgBody(Parcel in) {
            super(in);
        }

        public static final Creator<SetPhoneMsgBody> CREATOR = new Creator<SetPhoneMsgBody>() {
            @Override
            public SetPhoneMsgBody createFromParcel(Parcel in) {
                return new SetPhoneMsgBody(in);
            }

            @Override
            public SetPhoneMsgBody[] newArray(int size) {
                return new SetPhoneMsgBody[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

        }
    }
}
