/*
 * Holds one education entry: the number jyxxbh, start and end time strings, a school and a major.
 * It fills the ExperienceBean contract from these, so the same calls yield school data here and
 * company data in WorkExperienceBean. getNo, getStartDate, getEndDate and the value getters return
 * the raw fields, while getDateRange builds a string from the two times. It is Parcelable over its
 * five strings plus a nested ds list of the same type, written and read in one fixed order.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EduExperienceBean  extends ExperienceBean implements Parcelable {
    private static final String TAG = "Debug_" + EduExperienceBean.class.getSimpleName();

    public static final Creator<EduExperienceBean> CREATOR = new Creator<EduExperienceBean>() {
        @Override
        public EduExperienceBean createFromParcel(Parcel source) {
            return new EduExperienceBean(source);
        }

        @Override
        public EduExperienceBean[] newArray(int size) {
            return new EduExperienceBean[size];
        }
    };
    private String jyxxbh;
    private String kssj;
    private String jssj;
    private String xxmc; // 学校
    private String zymc; // 专业
    private ArrayList<EduExperienceBean> ds;

    public EduExperienceBean() {
    }

    @Override
    public String getDateRange() {
        StringBuilder sb = new StringBuilder();
        sb.append((kssj == null || kssj.isEmpty()) ? "?" : kssj).append(" - ")
                .append((jssj == null || jssj.isEmpty()) ? "?" : jssj);
        return sb.toString();
    }

    public ArrayList<EduExperienceBean> getDs() {
        return ds;
    }

    @Override
    public String getEndDate() {
        return jssj;
    }

    @Override
    public String getFirstKey() {
        // This fixed label has no trailing colon, whereas the labels in WorkExperienceBean end
        // with a full-width colon.
        return "学校";
    }

    @Override
    public String getFirstValue() {
        return xxmc;
    }

    public String getJssj() {
        return jssj;
    }

    public String getJyxxbh() {
        return jyxxbh;
    }

    public String getKssj() {
        return kssj;
    }

    @Override
    public String getNo() {
        return jyxxbh;
    }

    @Override
    public String getSecondKey() {
        return "专业";
    }

    @Override
    public String getSecondValue() {
        return zymc;
    }

    @Override
    public String getStartDate() {
        return kssj;
    }

    public String getXxmc() {
        return xxmc;
    }

    public String getZymc() {
        return zymc;
    }

    public void setDs(ArrayList<EduExperienceBean> ds) {
        this.ds = ds;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setJyxxbh(String jyxxbh) {
        this.jyxxbh = jyxxbh;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is jyxxbh, kssj, jssj, xxmc, zymc, then the ds list; the Parcel
        // constructor must read in exactly this order.
        dest.writeString(this.jyxxbh);
        dest.writeString(this.kssj);
        dest.writeString(this.jssj);
        dest.writeString(this.xxmc);
        dest.writeString(this.zymc);
        dest.writeTypedList(this.ds);
    }

    /**
     * This constructor is public, unlike WorkExperienceBean's protected one. A null ds is read
     * back as null, and each child goes through CREATOR again.
     */
    public EduExperienceBean(Parcel in) {
        this.jyxxbh = in.readString();
        this.kssj = in.readString();
        this.jssj = in.readString();
        this.xxmc = in.readString();
        this.zymc = in.readString();
        this.ds = in.createTypedArrayList(EduExperienceBean.CREATOR);
    }
}
