/*
 * Holds one fee-detail record that is both a JsonBean and Parcelable, so it can travel in a Bundle
 * or Intent. Only the first six fields are written to and read from a Parcel. grjn, dyxsny, jfrq
 * and jfdcmc are never parceled, so after a parcel round trip they come back null. toString still
 * lists all ten fields.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 费用发放明细数据集bean
 */
public class FeeDetailBean extends JsonBean implements Parcelable {

    /**
     * These six fields start as empty strings and are the ones parceled; the four below start as
     * null.
     */
    String jflsid = "";
    String jfxmbh = "";
    String jfxmmc = "";
    String je = "";
    String xh = "";
    String zhid = "";
    String grjn;
    String dyxsny;
    String jfrq;
    String jfdcmc;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing either order alone
     * would shift values into the wrong fields.
     */
    protected FeeDetailBean(Parcel in) {
        jflsid = in.readString();
        jfxmbh = in.readString();
        jfxmmc = in.readString();
        je = in.readString();
        xh = in.readString();
        zhid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor above, field for field.
        dest.writeString(jflsid);
        dest.writeString(jfxmbh);
        dest.writeString(jfxmmc);
        dest.writeString(je);
        dest.writeString(xh);
        dest.writeString(zhid);
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel
     * and to allocate typed arrays.
     */
    public static final Creator<FeeDetailBean> CREATOR = new Creator<FeeDetailBean>() {
        @Override
        public FeeDetailBean createFromParcel(Parcel in) {
            return new FeeDetailBean(in);
        }

        @Override
        public FeeDetailBean[] newArray(int size) {
            return new FeeDetailBean[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance.
     */
    public static Parcelable.Creator<FeeDetailBean> getCREATOR() {
        return CREATOR;
    }

    public String getDyxsny() {
        return dyxsny;
    }

    public String getGrjn() {
        return grjn;
    }

    public String getJe() {
        return je;
    }

    public String getJfdcmc() {
        return jfdcmc;
    }

    public String getJflsid() {
        return jflsid;
    }

    public String getJfrq() {
        return jfrq;
    }

    public String getJfxmbh() {
        return jfxmbh;
    }

    public String getJfxmmc() {
        return jfxmmc;
    }

    public String getXh() {
        return xh;
    }

    public String getZhid() {
        return zhid;
    }

    public void setDyxsny(String dyxsny) {
        this.dyxsny = dyxsny;
    }

    public void setGrjn(String grjn) {
        this.grjn = grjn;
    }

    public void setJe(String je) {
        this.je = je;
    }

    public void setJfdcmc(String jfdcmc) {
        this.jfdcmc = jfdcmc;
    }

    public void setJflsid(String jflsid) {
        this.jflsid = jflsid;
    }

    public void setJfrq(String jfrq) {
        this.jfrq = jfrq;
    }

    public void setJfxmbh(String jfxmbh) {
        this.jfxmbh = jfxmbh;
    }

    public void setJfxmmc(String jfxmmc) {
        this.jfxmmc = jfxmmc;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setZhid(String zhid) {
        this.zhid = zhid;
    }

    @Override
    public String toString() {
        // Includes the four non-parceled fields, so logging a bean rebuilt from a Parcel shows
        // them as null.
        return "FeeDetailBean{" +
                "jflsid='" + jflsid + '\'' +
                ", jfxmbh='" + jfxmbh + '\'' +
                ", jfxmmc='" + jfxmmc + '\'' +
                ", je='" + je + '\'' +
                ", xh='" + xh + '\'' +
                ", zhid='" + zhid + '\'' +
                ", grjn='" + grjn + '\'' +
                ", dyxsny='" + dyxsny + '\'' +
                ", jfrq='" + jfrq + '\'' +
                ", jfdcmc='" + jfdcmc + '\'' +
                '}';
    }
}
