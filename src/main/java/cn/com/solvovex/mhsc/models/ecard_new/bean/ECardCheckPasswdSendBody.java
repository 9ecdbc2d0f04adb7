/*
 * Outgoing socket body for a password check, carrying a business sequence and a scene type. It is
 * Parcelable, with matching write and read order.
 */
package cn.com.solvovex.mhsc.models.ecard_new.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.socket.message.WrapperBody;

public class ECardCheckPasswdSendBody extends WrapperBody {

    private String busiSeq;
    private String sceneType;

    /**
     * The only public constructor, so both values are fixed when the body is built; the class has
     * no getters or setters.
     */
    public ECardCheckPasswdSendBody(String busiSeq, String sceneType) {
        this.busiSeq = busiSeq;
        this.sceneType = sceneType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * busiSeq is written before sceneType, after the base fields, matching the reading order in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.busiSeq);
        dest.writeString(this.sceneType);
    }

    protected ECardCheckPasswdSendBody(Parcel in) {
        super(in);
        this.busiSeq = in.readString();
        this.sceneType = in.readString();
    }

    public static final Parcelable.Creator<ECardCheckPasswdSendBody> CREATOR = new Parcelable.Creator<ECardCheckPasswdSendBody>() {
        @Override
        public ECardCheckPasswdSendBody createFromParcel(Parcel source) {
            return new ECardCheckPasswdSendBody(source);
        }

        @Override
        public ECardCheckPasswdSendBody[] newArray(int size) {
            return new ECardCheckPasswdSendBody[size];
        }
    };
}
