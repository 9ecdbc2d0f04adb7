/*
 * Holds one step with a ztmc text and an int sxh, and can be passed between components through a
 * Parcel.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MakeCardVdsBean extends JsonBean implements Parcelable {

    private String ztmc;
    private int sxh;

    /**
     * Reads fields in the order writeToParcel writes them, string then int; changing either order
     * breaks the round trip.
     */
    protected MakeCardVdsBean(Parcel in) {
        ztmc = in.readString();
        sxh = in.readInt();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<MakeCardVdsBean> CREATOR = new Creator<MakeCardVdsBean>() {
        @Override
        public MakeCardVdsBean createFromParcel(Parcel in) {
            return new MakeCardVdsBean(in);
        }

        @Override
        public MakeCardVdsBean[] newArray(int size) {
            return new MakeCardVdsBean[size];
        }
    };

    public int getSxh() {

        return sxh;
    }

    public String getZtmc() {

        return ztmc;
    }

    public void setSxh(int sxh) {

        this.sxh = sxh;
    }

    public void setZtmc(String ztmc) {

        this.ztmc = ztmc;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ztmc);
        parcel.writeInt(sxh);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }
}
