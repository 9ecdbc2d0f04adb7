/*
 * Holds eight string values of a retirement calculation result and makes them Parcelable. The
 * Parcel constructor and writeToParcel both use the order xm, xbmc, dwmc, sfzhm, cjgzrq, jfnx, dy,
 * tsxx, and CREATOR connects the reading side to the framework.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 退休计算响应数据
 */

public class JnRetirementCalcResult extends JsonBean implements Parcelable {

    private String cjgzrq;
    private String dwmc;
    private String dy;
    private String jfnx;
    private String sfzhm;
    private String tsxx;
    private String xbmc;
    private String xm;

    /**
     * Builds an empty instance for filling through the setters; all fields start as null.
     */
    public JnRetirementCalcResult() {
    }

    /**
     * Reads by position only, so this order must match writeToParcel exactly; a null written for
     * any field is read back as null.
     */
    protected JnRetirementCalcResult(Parcel in) {
        xm = in.readString();
        xbmc = in.readString();
        dwmc = in.readString();
        sfzhm = in.readString();
        cjgzrq = in.readString();
        jfnx = in.readString();
        dy = in.readString();
        tsxx = in.readString();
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

    public String getSfzhm() {
        return sfzhm;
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

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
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

    /**
     * Android finds this static field to rebuild single instances and arrays.
     */
    public static final Creator<JnRetirementCalcResult> CREATOR = new Creator<JnRetirementCalcResult>() {
        @Override
        public JnRetirementCalcResult createFromParcel(Parcel in) {
            return new JnRetirementCalcResult(in);
        }

        @Override
        public JnRetirementCalcResult[] newArray(int size) {
            return new JnRetirementCalcResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are among the contents, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with the constructor: adding a field means one write here and one read at
        // the same slot there.
        dest.writeString(xm);
        dest.writeString(xbmc);
        dest.writeString(dwmc);
        dest.writeString(sfzhm);
        dest.writeString(cjgzrq);
        dest.writeString(jfnx);
        dest.writeString(dy);
        dest.writeString(tsxx);
    }
}
