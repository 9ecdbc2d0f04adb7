/*
 * Holds a person's info response: city, issue number, error code and text, card-holding flag, ID
 * number, phone number and name. It implements Parcelable so it can travel in an Intent or Bundle
 * between Android components. writeToParcel and the Parcel constructor must move the eight fields
 * in one order: cityname, errorcode, errortext, ishavemcard, sfzhm, sjhm, xm,
 * e_medi_card_issue_no.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 获取的individualinfo响应实体
 */

public class PerInfo extends JsonBean implements Parcelable {

    /**
     * 个人所属地市名称
     */
    private String cityname;
    /**
     * 电子凭证编号或标识
     */
    private String e_medi_card_issue_no;
    private String errorcode;
    private String errortext;
    /**
     * 就诊人是否已持有电子健康卡
     * 0：否 1：是
     */
    private String ishavemcard;
    /**
     * 身份证号码
     */
    private String sfzhm;

    /**
     * 手机号
     */
    private String sjhm;

    /**
     * 姓名
     */
    private String xm;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * public one keeps new PerInfo() available.
     */
    public PerInfo() {
    }

    public String getCityname() {
        return cityname;
    }

    public String getE_medi_card_issue_no() {
        return e_medi_card_issue_no;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * The flag is the string "0" or "1" per the field comment, so compare it as a string rather
     * than as a number.
     */
    public String getIshavemcard() {
        return ishavemcard;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getXm() {
        return xm;
    }

    public void setCityname(final String cityname) {
        this.cityname = cityname;
    }

    public void setE_medi_card_issue_no(final String e_medi_card_issue_no) {
        this.e_medi_card_issue_no = e_medi_card_issue_no;
    }

    public void setErrorcode(final String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(final String errortext) {
        this.errortext = errortext;
    }

    public void setIshavemcard(final String ishavemcard) {
        this.ishavemcard = ishavemcard;
    }

    public void setSfzhm(final String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjhm(final String sjhm) {
        this.sjhm = sjhm;
    }

    public void setXm(final String xm) {
        this.xm = xm;
    }

    /**
     * e_medi_card_issue_no is written last even though it is declared second. A Parcel is read by
     * position, so the reading constructor must keep this exact order or values land in the wrong
     * fields. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityname);
        dest.writeString(this.errorcode);
        dest.writeString(this.errortext);
        dest.writeString(this.ishavemcard);
        dest.writeString(this.sfzhm);
        dest.writeString(this.sjhm);
        dest.writeString(this.xm);
        dest.writeString(this.e_medi_card_issue_no);
    }


    /**
     * Android rebuilds the object through this CREATOR. newArray returns an array of the given
     * size with every slot null.
     */
    public static final Parcelable.Creator<PerInfo> CREATOR = new Parcelable.Creator<PerInfo>() {
        @Override
        public PerInfo createFromParcel(Parcel source) {
            return new PerInfo(source);
        }

        @Override
        public PerInfo[] newArray(int size) {
            return new PerInfo[size];
        }
    };

    /**
     * Reads the strings back in the same sequence writeToParcel wrote them. A new field must be
     * added at the same position in both methods.
     */
    protected PerInfo(Parcel in) {
        this.cityname = in.readString();
        this.errorcode = in.readString();
        this.errortext = in.readString();
        this.ishavemcard = in.readString();
        this.sfzhm = in.readString();
        this.sjhm = in.readString();
        this.xm = in.readString();
        this.e_medi_card_issue_no =  in.readString();
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
