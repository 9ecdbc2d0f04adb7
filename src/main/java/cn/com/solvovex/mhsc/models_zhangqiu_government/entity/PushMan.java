/*
 * Holds a pair of strings, xm and sfzhm, in a JsonBean that is also Parcelable, so it can be put
 * into an Intent or Bundle and rebuilt on the other side through CREATOR. The fields are written
 * to and read from the Parcel one after the other with no checks, so either may be null.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PushMan extends JsonBean implements Parcelable {

    private String xm;
    private String sfzhm;

    public PushMan(String xm, String sfzhm) {
        this.xm = xm;
        this.sfzhm = sfzhm;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is xm, then sfzhm, and the Parcel constructor reads them back in this same
        // order.
        dest.writeString(this.xm);
        dest.writeString(this.sfzhm);
    }

    public PushMan() {
    }

    protected PushMan(Parcel in) {
        this.xm = in.readString();
        this.sfzhm = in.readString();
    }

    public static final Parcelable.Creator<PushMan> CREATOR = new Parcelable.Creator<PushMan>() {
        @Override
        public PushMan createFromParcel(Parcel source) {
            return new PushMan(source);
        }

        @Override
        public PushMan[] newArray(int size) {
            return new PushMan[size];
        }
    };
}
