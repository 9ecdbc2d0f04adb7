/*
 * Wraps a list of records in the ds field, where each record is a nested bean of twelve String
 * properties that also implements Android's Parcelable. A Hospital is written by writeToParcel and
 * read back by the Parcel constructor, and the two must handle the fields in the same order. The
 * CREATOR field is what the platform uses to rebuild instances and arrays when a Parcel is
 * unpacked. The outer wrapper is not Parcelable itself, so only single Hospital items, or lists of
 * them, can travel in an Intent or Bundle.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class EmergencyHospital extends JsonBean {
    private List<Hospital> ds;

    /**
     * Returns the list object itself, so changes a caller makes to it show up in this bean.
     */
    public List<Hospital> getDs() {
        return ds;
    }

    public void setDs(List<Hospital> ds) {
        this.ds = ds;
    }

    public static class Hospital extends JsonBean implements Parcelable{
        private String dh;
        private String dz;
        private String jbjgid;
        private String jbjgmc;
        private String jtyybm;
        private String sd;
        private String yljglx;
        private String yybm;
        private String yydj;
        private String yyid;
        private String yyjb;
        private String yymc;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this
         * explicit constructor is what lets code create an empty Hospital and fill it through
         * setters.
         */
        public Hospital() {}

        /**
         * Reads twelve strings in exactly the order writeToParcel writes them. Inserting, removing
         * or reordering a field on only one side shifts every later value into the wrong property.
         */
        protected Hospital(Parcel in) {
            dh = in.readString();
            dz = in.readString();
            jbjgid = in.readString();
            jbjgmc = in.readString();
            jtyybm = in.readString();
            sd = in.readString();
            yljglx = in.readString();
            yybm = in.readString();
            yydj = in.readString();
            yyid = in.readString();
            yyjb = in.readString();
            yymc = in.readString();
        }

        /**
         * Android looks up this public static CREATOR by name when unparceling, and newArray only
         * allocates an array of nulls of the requested size.
         */
        public static final Creator<Hospital> CREATOR = new Creator<Hospital>() {
            @Override
            public Hospital createFromParcel(Parcel in) {
                return new Hospital(in);
            }

            @Override
            public Hospital[] newArray(int size) {
                return new Hospital[size];
            }
        };

        public String getDh() {
            return dh;
        }

        public String getDz() {
            return dz;
        }

        public String getJbjgid() {
            return jbjgid;
        }

        public String getJbjgmc() {
            return jbjgmc;
        }

        public String getJtyybm() {
            return jtyybm;
        }

        public String getSd() {
            return sd;
        }

        public String getYljglx() {
            return yljglx;
        }

        public String getYybm() {
            return yybm;
        }

        public String getYydj() {
            return yydj;
        }

        public String getYyid() {
            return yyid;
        }

        public String getYyjb() {
            return yyjb;
        }

        public String getYymc() {
            return yymc;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public void setJbjgid(String jbjgid) {
            this.jbjgid = jbjgid;
        }

        public void setJbjgmc(String jbjgmc) {
            this.jbjgmc = jbjgmc;
        }

        public void setJtyybm(String jtyybm) {
            this.jtyybm = jtyybm;
        }

        public void setSd(String sd) {
            this.sd = sd;
        }

        public void setYljglx(String yljglx) {
            this.yljglx = yljglx;
        }

        public void setYybm(String yybm) {
            this.yybm = yybm;
        }

        public void setYydj(String yydj) {
            this.yydj = yydj;
        }

        public void setYyid(String yyid) {
            this.yyid = yyid;
        }

        public void setYyjb(String yyjb) {
            this.yyjb = yyjb;
        }

        public void setYymc(String yymc) {
            this.yymc = yymc;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dh);
            dest.writeString(dz);
            dest.writeString(jbjgid);
            dest.writeString(jbjgmc);
            dest.writeString(jtyybm);
            dest.writeString(sd);
            dest.writeString(yljglx);
            dest.writeString(yybm);
            dest.writeString(yydj);
            dest.writeString(yyid);
            dest.writeString(yyjb);
            dest.writeString(yymc);
        }
    }
}
