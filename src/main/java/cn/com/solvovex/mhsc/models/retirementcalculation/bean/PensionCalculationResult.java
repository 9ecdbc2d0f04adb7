/*
 * Carries a pension calculation result that mixes strings, two doubles and one int, with getters
 * and setters, and implements Parcelable. writeToParcel and the protected Parcel constructor share
 * one field order and one value type per slot. CREATOR, declared last, connects the constructor to
 * Android's unparceling.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PensionCalculationResult extends JsonBean implements Parcelable {

    /**
     * Primitive fields default to 0 and 0.0 rather than null when never set, so here a zero amount
     * cannot be told apart from a missing one.
     */
    private double myyjje;
    private String tsxx;
    private String sfzhm;
    private String cjgzrq;
    private String jfnx;
    private String dwmc;
    private String xm;
    private String dy;
    private String xbmc;
    private double syyjje;
    /**
     * Stored as an int, so it is written and read with writeInt and readInt rather than as a
     * string.
     */
    private int syyjmonth;
    private String njsyljsj;
    private String mntxnl;


    /**
     * Builds an empty result for filling through the setters.
     */
    public PensionCalculationResult() {
    }


    public String getCjgzrq() {
        return cjgzrq;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDy() {
        return dy;
    }

    public String getJfnx() {
        return jfnx;
    }

    public String getMntxnl() {
        return mntxnl;
    }

    public double getMyyjje() {
        return myyjje;
    }

    public String getNjsyljsj() {
        return njsyljsj;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public double getSyyjje() {
        return syyjje;
    }

    public int getSyyjmonth() {
        return syyjmonth;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXbmc() {
        return xbmc;
    }

    public String getXm() {
        return xm;
    }

    public void setCjgzrq(String cjgzrq) {
        this.cjgzrq = cjgzrq;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public void setJfnx(String jfnx) {
        this.jfnx = jfnx;
    }

    public void setMntxnl(String mntxnl) {
        this.mntxnl = mntxnl;
    }

    public void setMyyjje(double myyjje) {
        this.myyjje = myyjje;
    }

    public void setNjsyljsj(String njsyljsj) {
        this.njsyljsj = njsyljsj;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSyyjje(double syyjje) {
        this.syyjje = syyjje;
    }

    public void setSyyjmonth(int syyjmonth) {
        this.syyjmonth = syyjmonth;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }


    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen slots in a fixed order; because doubles, an int and strings are mixed, each
        // slot must use the same type on both sides, e.g. reading the first slot with readString
        // instead of readDouble would misalign every later value.
        dest.writeDouble(this.myyjje);
        dest.writeString(this.jfnx);
        dest.writeString(this.sfzhm);
        dest.writeString(this.dwmc);
        dest.writeString(this.tsxx);
        dest.writeDouble(this.syyjje);
        dest.writeString(this.cjgzrq);
        dest.writeString(this.dy);
        dest.writeInt(this.syyjmonth);
        dest.writeString(this.xm);
        dest.writeString(this.xbmc);
        dest.writeString(this.njsyljsj);
        dest.writeString(this.mntxnl);
    }

    /**
     * Mirrors writeToParcel slot by slot, reading myyjje first and mntxnl last; changing only one
     * side breaks every field after the change.
     */
    protected PensionCalculationResult(Parcel in) {
        this.myyjje = in.readDouble();
        this.jfnx = in.readString();
        this.sfzhm = in.readString();
        this.dwmc = in.readString();
        this.tsxx = in.readString();
        this.syyjje = in.readDouble();
        this.cjgzrq = in.readString();
        this.dy = in.readString();
        this.syyjmonth = in.readInt();
        this.xm = in.readString();
        this.xbmc = in.readString();
        this.njsyljsj = in.readString();
        this.mntxnl = in.readString();
    }

    /**
     * Android uses this static field to recreate instances and arrays from a Parcel.
     */
    public static final Creator<PensionCalculationResult> CREATOR = new Creator<PensionCalculationResult>() {
        @Override
        public PensionCalculationResult createFromParcel(Parcel source) {
            return new PensionCalculationResult(source);
        }

        @Override
        public PensionCalculationResult[] newArray(int size) {
            return new PensionCalculationResult[size];
        }
    };
}
