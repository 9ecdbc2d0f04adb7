/*
 * Holds twenty-five string values, each with a plain getter and setter, and lets the object travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * fields in one fixed sequence, which differs from the declaration order. CREATOR is the entry
 * point Android uses to rebuild instances from a Parcel.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RetirementCalcResult extends JsonBean implements Parcelable {

    /**
     * Every field is a String and starts as null. Nothing in this class parses or checks the
     * values, so any conversion is left to callers.
     */
    private String dfxbt_new;
    private String dy;
    private String gdxtjj;
    private String gdxtjj_new;
    private String gdxylj_new;
    private String grzhgr;
    private String grzhze;
    private String jcxylj;
    private String jcxylj_new;
    private String jfnx;
    private String jfys;
    private String jfys_new;
    private String ltxlb;
    private String pjgz_new;
    private String pjzs;
    private String snypjgz;
    private String snypjgz_new;
    private String tsxx;
    private String ylj_new;
    private String zhqjfnx;
    private String zhylj;
    private String zhylj_new;
    private String zhyljgr;
    private String zshpjgz;
    private String zsqsny;

    /**
     * The public no-argument constructor leaves every field null. It is separate from the
     * protected Parcel constructor below, which fills all twenty-five fields.
     */
    public RetirementCalcResult() {
    }

    /**
     * The getters and setters below are plain field accessors with no validation. A setter accepts
     * null, and that null survives parceling because Parcel.writeString and readString carry null
     * values.
     */
    public String getDfxbt_new() {
        return dfxbt_new;
    }

    public String getDy() {
        return dy;
    }

    public String getGdxtjj() {
        return gdxtjj;
    }

    public String getGdxtjj_new() {
        return gdxtjj_new;
    }

    public String getGdxylj_new() {
        return gdxylj_new;
    }

    public String getGrzhgr() {
        return grzhgr;
    }

    public String getGrzhze() {
        return grzhze;
    }

    public String getJcxylj() {
        return jcxylj;
    }

    public String getJcxylj_new() {
        return jcxylj_new;
    }

    public String getJfnx() {
        return jfnx;
    }

    public String getJfys() {
        return jfys;
    }

    public String getJfys_new() {
        return jfys_new;
    }

    public String getLtxlb() {
        return ltxlb;
    }

    public String getPjgz_new() {
        return pjgz_new;
    }

    public String getPjzs() {
        return pjzs;
    }

    public String getSnypjgz() {
        return snypjgz;
    }

    public String getSnypjgz_new() {
        return snypjgz_new;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getYlj_new() {
        return ylj_new;
    }

    public String getZhqjfnx() {
        return zhqjfnx;
    }

    public String getZhylj() {
        return zhylj;
    }

    public String getZhylj_new() {
        return zhylj_new;
    }

    public String getZhyljgr() {
        return zhyljgr;
    }

    public String getZshpjgz() {
        return zshpjgz;
    }

    public String getZsqsny() {
        return zsqsny;
    }

    public void setDfxbt_new(String dfxbt_new) {
        this.dfxbt_new = dfxbt_new;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public void setGdxtjj(String gdxtjj) {
        this.gdxtjj = gdxtjj;
    }

    public void setGdxtjj_new(String gdxtjj_new) {
        this.gdxtjj_new = gdxtjj_new;
    }

    public void setGdxylj_new(String gdxylj_new) {
        this.gdxylj_new = gdxylj_new;
    }

    public void setGrzhgr(String grzhgr) {
        this.grzhgr = grzhgr;
    }

    public void setGrzhze(String grzhze) {
        this.grzhze = grzhze;
    }

    public void setJcxylj(String jcxylj) {
        this.jcxylj = jcxylj;
    }

    public void setJcxylj_new(String jcxylj_new) {
        this.jcxylj_new = jcxylj_new;
    }

    public void setJfnx(String jfnx) {
        this.jfnx = jfnx;
    }

    public void setJfys(String jfys) {
        this.jfys = jfys;
    }

    public void setJfys_new(String jfys_new) {
        this.jfys_new = jfys_new;
    }

    public void setLtxlb(String ltxlb) {
        this.ltxlb = ltxlb;
    }

    public void setPjgz_new(String pjgz_new) {
        this.pjgz_new = pjgz_new;
    }

    public void setPjzs(String pjzs) {
        this.pjzs = pjzs;
    }

    public void setSnypjgz(String snypjgz) {
        this.snypjgz = snypjgz;
    }

    public void setSnypjgz_new(String snypjgz_new) {
        this.snypjgz_new = snypjgz_new;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setYlj_new(String ylj_new) {
        this.ylj_new = ylj_new;
    }

    public void setZhqjfnx(String zhqjfnx) {
        this.zhqjfnx = zhqjfnx;
    }

    public void setZhylj(String zhylj) {
        this.zhylj = zhylj;
    }

    public void setZhylj_new(String zhylj_new) {
        this.zhylj_new = zhylj_new;
    }

    public void setZhyljgr(String zhyljgr) {
        this.zhyljgr = zhyljgr;
    }

    public void setZshpjgz(String zshpjgz) {
        this.zshpjgz = zshpjgz;
    }

    public void setZsqsny(String zsqsny) {
        this.zsqsny = zsqsny;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-five fields as strings in a fixed sequence that starts with ltxlb and ends
     * with tsxx. A Parcel carries no field names, so the Parcel constructor must read in exactly
     * this sequence. Adding, removing or reordering a field here without the same change there
     * shifts every later value into the wrong field. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ltxlb);
        dest.writeString(this.zsqsny);
        dest.writeString(this.jfnx);
        dest.writeString(this.zhqjfnx);
        dest.writeString(this.grzhze);
        dest.writeString(this.grzhgr);
        dest.writeString(this.pjzs);
        dest.writeString(this.dy);
        dest.writeString(this.snypjgz_new);
        dest.writeString(this.pjgz_new);
        dest.writeString(this.jcxylj_new);
        dest.writeString(this.jfys_new);
        dest.writeString(this.zhylj_new);
        dest.writeString(this.gdxylj_new);
        dest.writeString(this.gdxtjj_new);
        dest.writeString(this.dfxbt_new);
        dest.writeString(this.ylj_new);
        dest.writeString(this.snypjgz);
        dest.writeString(this.zshpjgz);
        dest.writeString(this.jcxylj);
        dest.writeString(this.jfys);
        dest.writeString(this.zhylj);
        dest.writeString(this.zhyljgr);
        dest.writeString(this.gdxtjj);
        dest.writeString(this.tsxx);
    }

    /**
     * Rebuilds an instance by reading strings in the same sequence writeToParcel wrote them. For
     * example, the first read goes to ltxlb and the ninth goes to snypjgz_new. The constructor is
     * protected, so outside code normally goes through CREATOR.
     */
    protected RetirementCalcResult(Parcel in) {
        this.ltxlb = in.readString();
        this.zsqsny = in.readString();
        this.jfnx = in.readString();
        this.zhqjfnx = in.readString();
        this.grzhze = in.readString();
        this.grzhgr = in.readString();
        this.pjzs = in.readString();
        this.dy = in.readString();
        this.snypjgz_new = in.readString();
        this.pjgz_new = in.readString();
        this.jcxylj_new = in.readString();
        this.jfys_new = in.readString();
        this.zhylj_new = in.readString();
        this.gdxylj_new = in.readString();
        this.gdxtjj_new = in.readString();
        this.dfxbt_new = in.readString();
        this.ylj_new = in.readString();
        this.snypjgz = in.readString();
        this.zshpjgz = in.readString();
        this.jcxylj = in.readString();
        this.jfys = in.readString();
        this.zhylj = in.readString();
        this.zhyljgr = in.readString();
        this.gdxtjj = in.readString();
        this.tsxx = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Parcelable.Creator<RetirementCalcResult> CREATOR = new Parcelable.Creator<RetirementCalcResult>() {
        @Override
        public RetirementCalcResult createFromParcel(Parcel source) {
            return new RetirementCalcResult(source);
        }

        @Override
        public RetirementCalcResult[] newArray(int size) {
            return new RetirementCalcResult[size];
        }
    };
}
