/*
 * Common reply body holding an error code and error text; it is parsed from JSON and can also
 * travel through an Android Parcel.
 */
package cn.com.solvovex.mhsc.socket.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WrapperBody extends JsonBean implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields in the order
     * writeToParcel wrote them.
     */
    public static final Creator<WrapperBody> CREATOR = new Creator<WrapperBody>() {
        @Override
        public WrapperBody createFromParcel(Parcel in) {
            return new WrapperBody(in);
        }

        @Override
        public WrapperBody[] newArray(int size) {
            return new WrapperBody[size];
        }
    };
    /**
     * SocketConnector.authenticate treats 0 as success and any other value as failure.
     */
    private int errorcode;

    private String errortext;

    public WrapperBody() {

    }

    public int getErrorcode() {

        return errorcode;
    }

    public String getErrortext() {

        return errortext;
    }

    public void setErrorcode(int errorcode) {

        this.errorcode = errorcode;
    }


    public void setErrortext(String errortext) {

        this.errortext = errortext;
    }

    /**
     * The field order must match the Parcel constructor: the int first, then the string; swapping
     * either side corrupts both fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorcode);
        dest.writeString(errortext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WrapperBody(int errorcode, String errortext) {

        this.errorcode = errorcode;
        this.errortext = errortext;
    }

    protected WrapperBody(Parcel in) {
        errorcode = in.readInt();
        errortext = in.readString();
    }
}
