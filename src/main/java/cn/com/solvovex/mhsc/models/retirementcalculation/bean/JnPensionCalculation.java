package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Carries twelve string values for a pension calculation, including an error code and text pair,
 * and implements Parcelable so it can pass between Android components. The only declared
 * constructor reads from a Parcel, so Java supplies no public no-argument one. CREATOR calls that
 * constructor, and writeToParcel writes the same fields in the same order, starting with sfzhm and
 * ending with maxjfmonth.
 */
public class JnPensionCalculation extends JsonBean implements Parcelable{

    /**
     * Every field is a string left null until it is set or read; year and month values such as
     * maxjfyear and maxjfmonth are not parsed here.
     */
    private String cjgzrq;
    private String dqnl;
    private String dylqlb;
    private String errorcode;
    private String errortext;
    private String ltxlb;
    private String ltxtj;
    private String maxjfmonth;
    private String maxjfyear;
    private String sfzhm;
    private String sjzlflag;
    private String xm;

    /**
     * Slot order is sfzhm, ltxtj, errortext and onward, as written by writeToParcel; changing one
     * side alone makes each later field take its neighbour's value, e.g. swapping the first two
     * writes would put ltxtj's text into sfzhm.
     */
    protected JnPensionCalculation(Parcel in) {
        sfzhm = in.readString();
        ltxtj = in.readString();
        errortext = in.readString();
        ltxlb = in.readString();
        cjgzrq = in.readString();
        dylqlb = in.readString();
        xm = in.readString();
        dqnl = in.readString();
        maxjfyear = in.readString();
        errorcode = in.readString();
        sjzlflag = in.readString();
        maxjfmonth = in.readString();

    }

    public String getCjgzrq() {
        return cjgzrq;
    }

    public String getDqnl() {
        return dqnl;
    }

    public String getDylqlb() {
        return dylqlb;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getLtxlb() {
        return ltxlb;
    }

    public String getLtxtj() {
        return ltxtj;
    }

    public String getMaxjfmonth() {
        return maxjfmonth;
    }

    public String getMaxjfyear() {
        return maxjfyear;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjzlflag() {
        return sjzlflag;
    }

    public String getXm() {
        return xm;
    }

    public void setCjgzrq(String cjgzrq) {
        this.cjgzrq = cjgzrq;
    }

    public void setDqnl(String dqnl) {
        this.dqnl = dqnl;
    }

    public void setDylqlb(String dylqlb) {
        this.dylqlb = dylqlb;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setLtxlb(String ltxlb) {
        this.ltxlb = ltxlb;
    }

    public void setLtxtj(String ltxtj) {
        this.ltxtj = ltxtj;
    }

    public void setMaxjfmonth(String maxjfmonth) {
        this.maxjfmonth = maxjfmonth;
    }

    public void setMaxjfyear(String maxjfyear) {
        this.maxjfyear = maxjfyear;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjzlflag(String sjzlflag) {
        this.sjzlflag = sjzlflag;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * Required static hook that Android uses to recreate instances and typed arrays from a Parcel.
     */
    public static final Creator<JnPensionCalculation> CREATOR = new Creator<JnPensionCalculation>() {
        @Override
        public JnPensionCalculation createFromParcel(Parcel in) {
            return new JnPensionCalculation(in);
        }

        @Override
        public JnPensionCalculation[] newArray(int size) {
            return new JnPensionCalculation[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only plain strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the protected constructor; a field added here needs a matching
        // read at the same position.
        dest.writeString(sfzhm);
        dest.writeString(ltxtj);
        dest.writeString(errortext);
        dest.writeString(ltxlb);
        dest.writeString(cjgzrq);
        dest.writeString(dylqlb);
        dest.writeString(xm);
        dest.writeString(dqnl);
        dest.writeString(maxjfyear);
        dest.writeString(errorcode);
        dest.writeString(sjzlflag);
        dest.writeString(maxjfmonth);
    }
}
