/*
 * Holds one work entry: the number gzjlbh, start and end times, a company and a job title. It
 * fills the ExperienceBean contract with these, so callers of that contract get company data here
 * and school data from EduExperienceBean. Besides the number, the dates and the range, it supplies
 * fixed labels for its two values. It is Parcelable over its five strings and a nested ds list of
 * the same type, written and read in one fixed order.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkExperienceBean extends ExperienceBean implements Parcelable {

    private static final String TAG = "Debug_" + WorkExperienceBean.class.getSimpleName();
    private String gzjlbh;
    private String kssj; // 开始时间
    private String jssj; // 结束时间
    private String gsmc; // 公司名称
    private String gzzw; // 工作职位
    private ArrayList<WorkExperienceBean> ds;

    public static final Creator<WorkExperienceBean> CREATOR = new Creator<WorkExperienceBean>() {
        @Override
        public WorkExperienceBean createFromParcel(Parcel source) {
            return new WorkExperienceBean(source);
        }

        @Override
        public WorkExperienceBean[] newArray(int size) {
            return new WorkExperienceBean[size];
        }
    };

    public WorkExperienceBean() {
    }

    @Override
    public String getDateRange() {
        StringBuilder sb = new StringBuilder();
        sb.append((kssj == null || kssj.isEmpty()) ? "?" : kssj).append(" - ")
                .append((jssj == null || jssj.isEmpty()) ? "?" : jssj);
        return sb.toString();
    }

    public ArrayList<WorkExperienceBean> getDs() {
        return ds;
    }

    @Override
    public String getEndDate() {
        return jssj;
    }

    @Override
    public String getFirstKey() {
        // The returned label includes a full-width colon, and getSecondKey follows the same
        // pattern.
        return "公司名称：";
    }

    @Override
    public String getFirstValue() {
        return gsmc;
    }

    public String getGsmc() {
        return gsmc;
    }

    public String getGzjlbh() {
        return gzjlbh;
    }

    public String getGzzw() {
        return gzzw;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    @Override
    public String getNo() {
        return gzjlbh;
    }

    @Override
    public String getSecondKey() {
        return "工作职位：";
    }

    @Override
    public String getSecondValue() {
        return gzzw;
    }

    @Override
    public String getStartDate() {
        return kssj;
    }

    public void setDs(ArrayList<WorkExperienceBean> ds) {
        this.ds = ds;
    }

    public void setGsmc(String gsmc) {
        this.gsmc = gsmc;
    }

    public void setGzjlbh(String gzjlbh) {
        this.gzjlbh = gzjlbh;
    }

    public void setGzzw(String gzzw) {
        this.gzzw = gzzw;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is gzjlbh, kssj, jssj, gsmc, gzzw, then ds. The Parcel constructor below
        // reads in the same order, so any new field must be added to both at the same position.
        dest.writeString(this.gzjlbh);
        dest.writeString(this.kssj);
        dest.writeString(this.jssj);
        dest.writeString(this.gsmc);
        dest.writeString(this.gzzw);
        dest.writeTypedList(this.ds);
    }

    /**
     * Protected, so outside code rebuilds instances only through CREATOR. Each nested ds entry is
     * rebuilt by this same constructor via CREATOR.
     */
    protected WorkExperienceBean(Parcel in) {
        this.gzjlbh = in.readString();
        this.kssj = in.readString();
        this.jssj = in.readString();
        this.gsmc = in.readString();
        this.gzzw = in.readString();
        this.ds = in.createTypedArrayList(WorkExperienceBean.CREATOR);
    }
}
