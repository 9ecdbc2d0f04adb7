/*
 * Carries the sixteen string values of a retirement calculation result, with a getter and setter
 * per field, and implements Parcelable so an instance can travel inside an Android Parcel. The
 * Parcel constructor and writeToParcel form a pair: both walk the same fixed field order, which
 * differs from declaration order. CREATOR connects the reading side to the framework.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 退休计算响应数据
 */
public class HnRetirementCalcResult extends JsonBean implements Parcelable {

    /**
     * All values are kept as strings, so any numeric use must parse them and handle null for
     * fields never set.
     */
    private String gdxylj;
    private String grzhze;
    private String jcxylj;
    private String jfys;
    private String ljjfnx;
    private String pjzs;
    private String sjjfnx;
    private String sjjfys;
    private String sjjgnx;
    private String snypjgz;
    private String stjfnx;
    private String stjfys;
    private String tsgzzznx;
    private String tsgzzzys;
    private String zhyljgr;
    private String zshpjgz;

    /**
     * Lets callers build an empty instance and fill it through the setters; every field starts as
     * null.
     */
    public HnRetirementCalcResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with grzhze; a Parcel
     * carries no field names, so reordering either side alone shifts every later value into the
     * wrong field.
     */
    protected HnRetirementCalcResult(Parcel in) {
        grzhze = in.readString();
        ljjfnx = in.readString();
        pjzs = in.readString();
        sjjfnx = in.readString();
        stjfnx = in.readString();
        tsgzzznx = in.readString();
        zshpjgz = in.readString();
        gdxylj = in.readString();
        zhyljgr = in.readString();
        snypjgz = in.readString();
        stjfys = in.readString();
        sjjfys = in.readString();
        tsgzzzys = in.readString();
        jfys = in.readString();
        sjjgnx = in.readString();
        // jcxylj is the sixteenth and last slot; a new field must be added at the same position
        // here and in writeToParcel.
        jcxylj =in.readString();

    }



    public String getGdxylj() {
        return gdxylj;
    }

    public String getGrzhze() {
        return grzhze;
    }

    public String getJcxylj() {
        return jcxylj;
    }

    public String getJfys() {
        return jfys;
    }

    public String getLjjfnx() {
        return ljjfnx;
    }

    public String getPjzs() {
        return pjzs;
    }

    public String getSjjfnx() {
        return sjjfnx;
    }

    public String getSjjfys() {
        return sjjfys;
    }

    public String getSjjgnx() {
        return sjjgnx;
    }

    public String getSnypjgz() {
        return snypjgz;
    }

    public String getStjfnx() {
        return stjfnx;
    }

    public String getStjfys() {
        return stjfys;
    }

    public String getTsgzzznx() {
        return tsgzzznx;
    }

    public String getTsgzzzys() {
        return tsgzzzys;
    }

    public String getZhyljgr() {
        return zhyljgr;
    }

    public String getZshpjgz() {
        return zshpjgz;
    }

    public void setGdxylj(String gdxylj) {
        this.gdxylj = gdxylj;
    }

    public void setGrzhze(String grzhze) {
        this.grzhze = grzhze;
    }

    public void setJcxylj(String jcxylj) {
        this.jcxylj = jcxylj;
    }

    public void setJfys(String jfys) {
        this.jfys = jfys;
    }

    public void setLjjfnx(String ljjfnx) {
        this.ljjfnx = ljjfnx;
    }

    public void setPjzs(String pjzs) {
        this.pjzs = pjzs;
    }

    public void setSjjfnx(String sjjfnx) {
        this.sjjfnx = sjjfnx;
    }

    public void setSjjfys(String sjjfys) {
        this.sjjfys = sjjfys;
    }

    public void setSjjgnx(String sjjgnx) {
        this.sjjgnx = sjjgnx;
    }

    public void setSnypjgz(String snypjgz) {
        this.snypjgz = snypjgz;
    }

    public void setStjfnx(String stjfnx) {
        this.stjfnx = stjfnx;
    }

    public void setStjfys(String stjfys) {
        this.stjfys = stjfys;
    }

    public void setTsgzzznx(String tsgzzznx) {
        this.tsgzzznx = tsgzzznx;
    }

    public void setTsgzzzys(String tsgzzzys) {
        this.tsgzzzys = tsgzzzys;
    }

    public void setZhyljgr(String zhyljgr) {
        this.zhyljgr = zhyljgr;
    }

    public void setZshpjgz(String zshpjgz) {
        this.zshpjgz = zshpjgz;
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel, and it delegates to
     * the protected constructor.
     */
    public static final Creator<HnRetirementCalcResult> CREATOR = new Creator<HnRetirementCalcResult>() {
        @Override
        public HnRetirementCalcResult createFromParcel(Parcel in) {
            return new HnRetirementCalcResult(in);
        }

        @Override
        public HnRetirementCalcResult[] newArray(int size) {
            return new HnRetirementCalcResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's read order slot by slot; null strings are written as null and
        // read back as null.
        dest.writeString(grzhze);
        dest.writeString(ljjfnx);
        dest.writeString(pjzs);
        dest.writeString(sjjfnx);
        dest.writeString(stjfnx);
        dest.writeString(tsgzzznx);
        dest.writeString(zshpjgz);
        dest.writeString(gdxylj);
        dest.writeString(zhyljgr);
        dest.writeString(snypjgz);
        dest.writeString(stjfys);
        dest.writeString(sjjfys);
        dest.writeString(tsgzzzys);
        dest.writeString(jfys);
        dest.writeString(sjjgnx);
        dest.writeString(jcxylj);



    }
}
