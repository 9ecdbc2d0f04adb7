/*
 * Holds nine string fields for identity-card data and lets an instance be sent between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the
 * protected Parcel constructor reads them back in that same sequence. CREATOR is the entry point
 * Android uses to rebuild instances from a Parcel. The plain getters and setters store values
 * unchanged, with no validation of dates, numbers or sex values.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_add.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class IdCardInfo extends JsonBean implements Parcelable{

    private String ymAddress;
    private String ymAuthority;
    private String ymBirth;
    private String ymCardNo;
    private String ymEthnicity;
    private String ymMemo;
    private String ymName;
    private String ymPeriod;
    private String ymSex;

    /**
     * Leaves every field null; this constructor is kept alongside the Parcel constructor so the
     * object can also be built empty and filled with setters.
     */
    public IdCardInfo() {
    }

    public String getYmAddress() {
        return ymAddress;
    }

    public String getYmAuthority() {
        return ymAuthority;
    }

    public String getYmBirth() {
        return ymBirth;
    }

    public String getYmCardNo() {
        return ymCardNo;
    }

    public String getYmEthnicity() {
        return ymEthnicity;
    }

    public String getYmMemo() {
        return ymMemo;
    }

    public String getYmName() {
        return ymName;
    }

    public String getYmPeriod() {
        return ymPeriod;
    }

    public String getYmSex() {
        return ymSex;
    }

    public void setYmAddress(String ymAddress) {
        this.ymAddress = ymAddress;
    }

    public void setYmAuthority(String ymAuthority) {
        this.ymAuthority = ymAuthority;
    }

    public void setYmBirth(String ymBirth) {
        this.ymBirth = ymBirth;
    }

    public void setYmCardNo(String ymCardNo) {
        this.ymCardNo = ymCardNo;
    }

    public void setYmEthnicity(String ymEthnicity) {
        this.ymEthnicity = ymEthnicity;
    }

    public void setYmMemo(String ymMemo) {
        this.ymMemo = ymMemo;
    }

    public void setYmName(String ymName) {
        this.ymName = ymName;
    }

    public void setYmPeriod(String ymPeriod) {
        this.ymPeriod = ymPeriod;
    }

    public void setYmSex(String ymSex) {
        this.ymSex = ymSex;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object that Parcel must
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is address, authority, birth, card number, ethnicity, memo, name, period,
     * sex; adding, removing or reordering a field here requires the identical change in
     * IdCardInfo(Parcel), or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ymAddress);
        dest.writeString(this.ymAuthority);
        dest.writeString(this.ymBirth);
        dest.writeString(this.ymCardNo);
        dest.writeString(this.ymEthnicity);
        dest.writeString(this.ymMemo);
        dest.writeString(this.ymName);
        dest.writeString(this.ymPeriod);
        dest.writeString(this.ymSex);
    }

    /**
     * Reads strings strictly in the order writeToParcel wrote them, since a Parcel stores unnamed
     * values; null strings written on one side come back as null here.
     */
    protected IdCardInfo(Parcel in) {
        this.ymAddress = in.readString();
        this.ymAuthority = in.readString();
        this.ymBirth = in.readString();
        this.ymCardNo = in.readString();
        this.ymEthnicity = in.readString();
        this.ymMemo = in.readString();
        this.ymName = in.readString();
        this.ymPeriod = in.readString();
        this.ymSex = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unparcels an IdCardInfo, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<IdCardInfo> CREATOR = new Creator<IdCardInfo>() {
        @Override
        public IdCardInfo createFromParcel(Parcel source) {
            return new IdCardInfo(source);
        }

        @Override
        public IdCardInfo[] newArray(int size) {
            return new IdCardInfo[size];
        }
    };
}
