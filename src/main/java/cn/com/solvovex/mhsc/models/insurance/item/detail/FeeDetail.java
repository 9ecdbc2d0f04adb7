/*
 * Holds one fee entry of twenty string fields and can be passed through an Android Parcel:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. It also extends JsonBean and exposes a getter and
 * setter for each field. Nine of its fields share names with DetailDataBase6105.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class FeeDetail extends JsonBean implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    String jflsid;
    String jfxmbh;
    String jfxmmc;
    String je;
    String xh;
    String zhid;
    String grjn;
    String dyxsny;
    String jfrq;
    String jfdcmc;
    String amount;
    String bflxcode;
    String zfbz;
    String sfzhm;
    String bflx;
    String zfbzcode;
    String xm;
    String yldyhj;
    String dyfkssq;
    String bfqytxrybz;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; Parcel strings carry no
     * names, so reordering, adding or dropping on one side only shifts values. For example,
     * inserting a write before amount without a matching read would put that new value into
     * amount, amount's value into bflxcode, and so on down the list.
     */
    protected FeeDetail(Parcel in) {
        jflsid = in.readString();
        jfxmbh = in.readString();
        jfxmmc = in.readString();
        je = in.readString();
        xh = in.readString();
        zhid = in.readString();
        grjn = in.readString();
        dyxsny = in.readString();
        jfrq = in.readString();
        jfdcmc = in.readString();
        amount = in.readString();
        bflxcode = in.readString();
        zfbz = in.readString();
        sfzhm = in.readString();
        bflx = in.readString();
        zfbzcode = in.readString();
        xm = in.readString();
        yldyhj = in.readString();
        dyfkssq = in.readString();
        bfqytxrybz = in.readString();
    }

    /**
     * Used by Android to rebuild FeeDetail objects and arrays from a Parcel; it must stay a public
     * static field named CREATOR.
     */
    public static final Creator<FeeDetail> CREATOR = new Creator<FeeDetail>() {
        @Override
        public FeeDetail createFromParcel(Parcel in) {
            return new FeeDetail(in);
        }

        @Override
        public FeeDetail[] newArray(int size) {
            return new FeeDetail[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance.
     */
    public static Creator<FeeDetail> getCREATOR() {
        return CREATOR;
    }

    public String getAmount() {
        return amount;
    }

    public String getBflx() {
        return bflx;
    }

    public String getBflxcode() {
        return bflxcode;
    }

    public String getBfqytxrybz() {
        return bfqytxrybz;
    }

    public String getDyfkssq() {
        return dyfkssq;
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

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXh() {
        return xh;
    }

    public String getXm() {
        return xm;
    }

    public String getYldyhj() {
        return yldyhj;
    }

    public String getZfbz() {
        return zfbz;
    }

    public String getZfbzcode() {
        return zfbzcode;
    }

    public String getZhid() {
        return zhid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBflx(String bflx) {
        this.bflx = bflx;
    }

    public void setBflxcode(String bflxcode) {
        this.bflxcode = bflxcode;
    }

    public void setBfqytxrybz(String bfqytxrybz) {
        this.bfqytxrybz = bfqytxrybz;
    }

    public void setDyfkssq(String dyfkssq) {
        this.dyfkssq = dyfkssq;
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

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYldyhj(String yldyhj) {
        this.yldyhj = yldyhj;
    }

    public void setZfbz(String zfbz) {
        this.zfbz = zfbz;
    }

    public void setZfbzcode(String zfbzcode) {
        this.zfbzcode = zfbzcode;
    }

    public void setZhid(String zhid) {
        this.zhid = zhid;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields are allowed: Parcel.writeString records null and readString returns it, so null
     * survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; keep both lists of twenty in
        // step.
        dest.writeString(jflsid);
        dest.writeString(jfxmbh);
        dest.writeString(jfxmmc);
        dest.writeString(je);
        dest.writeString(xh);
        dest.writeString(zhid);
        dest.writeString(grjn);
        dest.writeString(dyxsny);
        dest.writeString(jfrq);
        dest.writeString(jfdcmc);
        dest.writeString(amount);
        dest.writeString(bflxcode);
        dest.writeString(zfbz);
        dest.writeString(sfzhm);
        dest.writeString(bflx);
        dest.writeString(zfbzcode);
        dest.writeString(xm);
        dest.writeString(yldyhj);
        dest.writeString(dyfkssq);
        dest.writeString(bfqytxrybz);
    }
}
