/*
 * Describes one function entry by fnid, fnname and sxh, and can be passed between components as a
 * Parcelable; SocialPaymentActivity reads a list of these from its intent. The Parcel constructor
 * and writeToParcel must keep the same field order, fnid then fnname then sxh. Otherwise values
 * land in the wrong fields after unparceling, for example fnname ending up in fnid.
 */
package cn.com.solvovex.mhsc.models_binzhou.social_payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SocialPaymentListBean extends JsonBean implements Parcelable {

    private String fnid;
    private String fnname;
    private String sxh;

    public String getFnid() {
        return fnid;
    }

    public String getFnname() {
        return fnname;
    }

    public String getSxh() {
        return sxh;
    }

    public void setFnid(String fnid) {
        this.fnid = fnid;
    }

    public void setFnname(String fnname) {
        this.fnname = fnname;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    protected SocialPaymentListBean(Parcel in) {
        fnid = in.readString();
        fnname = in.readString();
        sxh = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays of this type from a Parcel, as when
     * the "list" extra is read back with getParcelableArrayListExtra.
     */
    public static final Creator<SocialPaymentListBean> CREATOR = new Creator<SocialPaymentListBean>() {
        @Override
        public SocialPaymentListBean createFromParcel(Parcel in) {
            return new SocialPaymentListBean(in);
        }

        @Override
        public SocialPaymentListBean[] newArray(int size) {
            return new SocialPaymentListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fnid);
        dest.writeString(fnname);
        dest.writeString(sxh);
    }
}
