/*
 * Models a response that carries an error code and text, several further String fields, and a list
 * of entries in baxxds, each a nested Parcelable bean of six String properties. The outer bean is
 * not Parcelable, so only the Data entries can pass through a Parcel. They do so through
 * writeToParcel and the Parcel constructor, which must handle the fields in the same order. No
 * getter or setter checks or converts its value.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class EmergencyRecord extends JsonBean {
    private List<Data> baxxds;
    /**
     * errorcode and errortext are plain Strings, and nothing here decides which code means
     * success, so that reading is left to the caller.
     */
    private String errorcode;
    private String errortext;
    private String jbjgid;
    private String sfzhm;
    private String xb;
    private String xjbz;
    private String xm;

    public String getErrorcode() {
        return errorcode;
    }

    public String getXm() {
        return xm;
    }

    public String getXb() {
        return xb;
    }

    public String getXjbz() {
        return xjbz;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers should check it
     * before iterating.
     */
    public List<Data> getBaxxds() {
        return baxxds;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getJbjgid() {
        return jbjgid;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setBaxxds(List<Data> baxxds) {
        this.baxxds = baxxds;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setJbjgid(String jbjgid) {
        this.jbjgid = jbjgid;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXjbz(String xjbz) {
        this.xjbz = xjbz;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public static class Data extends JsonBean implements Parcelable {
        private String ywid;
        private String shyj;
        private String shjg;
        private String tjsj;
        private String state;
        private String tsid;

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one.
         */
        public Data() {}

        /**
         * Reads six strings in the order writeToParcel writes them: ywid, shyj, shjg, tjsj, state,
         * tsid. The two lists must change together, or values land in the wrong fields.
         */
        protected Data(Parcel in) {
            ywid = in.readString();
            shyj = in.readString();
            shjg = in.readString();
            tjsj = in.readString();
            state = in.readString();
            tsid = in.readString();
        }

        /**
         * Android uses this to rebuild Data objects and arrays from a Parcel, and it has to stay
         * public, static and named CREATOR to be found.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getShjg() {
            return shjg;
        }

        public String getShyj() {
            return shyj;
        }

        public String getState() {
            return state;
        }

        public String getTjsj() {
            return tjsj;
        }

        public String getTsid() {
            return tsid;
        }

        public String getYwid() {
            return ywid;
        }

        public void setShjg(String shjg) {
            this.shjg = shjg;
        }

        public void setShyj(String shyj) {
            this.shyj = shyj;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTjsj(String tjsj) {
            this.tjsj = tjsj;
        }

        public void setTsid(String tsid) {
            this.tsid = tsid;
        }

        public void setYwid(String ywid) {
            this.ywid = ywid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ywid);
            dest.writeString(shyj);
            dest.writeString(shjg);
            dest.writeString(tjsj);
            dest.writeString(state);
            dest.writeString(tsid);
        }

    }

}
