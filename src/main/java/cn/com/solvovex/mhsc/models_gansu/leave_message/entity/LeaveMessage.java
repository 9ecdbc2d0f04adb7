/*
 * Holds one leave-message record as ten string fields and tells a multi-item list adapter which
 * layout to use for it. getItemType maps rybz to one of three view-type constants, while
 * writeToParcel and the Parcel constructor let instances be passed between Android components.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LeaveMessage extends JsonBean implements MultiItemEntity, Parcelable {

    /**
     * View-type codes returned by getItemType; any rybz other than "0" or "1" yields OTHER.
     */
    public static final int SELF = 1;
    public static final int ADMIN = 2;
    public static final int OTHER = 3;

    private String piid;
    private String twrsfzhm;
    private String wtnr;
    private String rybz;
    private String tjsj;
    private String state;
    private String title;
    private String type;
    private String wtid;
    private String imgurl;

    public LeaveMessage() {

    }


    public String getImgurl() {
        return imgurl;
    }

    /**
     * Picks the view type from rybz: "0" gives ADMIN (2), "1" gives SELF (1), and anything else,
     * for example "5", gives OTHER (3). A Java switch on a String calls hashCode on it, so a null
     * rybz throws NullPointerException; rybz must be set before the adapter asks.
     */
    @Override
    public int getItemType() {

        switch (rybz) {

            case "0":
                return ADMIN;
            case "1":
                return SELF;
            default:
                return OTHER;
        }

    }

    public String getPiid() {
        return piid;
    }

    public String getRybz() {
        return rybz;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getTwrsfzhm() {
        return twrsfzhm;
    }

    public String getType() {
        return type;
    }

    public String getWtid() {
        return wtid;
    }

    public String getWtnr() {
        return wtnr;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void setRybz(String rybz) {
        this.rybz = rybz;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setTwrsfzhm(String twrsfzhm) {
        this.twrsfzhm = twrsfzhm;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }

    public void setWtnr(String wtnr) {
        this.wtnr = wtnr;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in a fixed order that the Parcel constructor reads back one by one;
     * changing a field here without the same change there shifts every later value into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.piid);
        dest.writeString(this.twrsfzhm);
        dest.writeString(this.wtnr);
        dest.writeString(this.rybz);
        dest.writeString(this.tjsj);
        dest.writeString(this.state);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.wtid);
        dest.writeString(this.imgurl);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; null strings come back as null.
     */
    protected LeaveMessage(Parcel in) {
        this.piid = in.readString();
        this.twrsfzhm = in.readString();
        this.wtnr = in.readString();
        this.rybz = in.readString();
        this.tjsj = in.readString();
        this.state = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.wtid = in.readString();
        this.imgurl = in.readString();
    }

    /**
     * Factory Android uses to rebuild single instances and arrays from a Parcel; it must remain a
     * public static field named CREATOR to be found.
     */
    public static final Parcelable.Creator<LeaveMessage> CREATOR = new Parcelable.Creator<LeaveMessage>() {
        @Override
        public LeaveMessage createFromParcel(Parcel source) {
            return new LeaveMessage(source);
        }

        @Override
        public LeaveMessage[] newArray(int size) {
            return new LeaveMessage[size];
        }
    };

    public static int getADMIN() {
        return ADMIN;
    }

    public static int getOTHER() {
        return OTHER;
    }

    public static int getSELF() {
        return SELF;
    }
}
