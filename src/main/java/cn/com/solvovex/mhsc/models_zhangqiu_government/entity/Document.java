/*
 * Holds eight text fields and can be sent through an Android Parcel as well as used as a JSON
 * bean. DocumentList holds these objects as its entries. The parcel format is the fields in a
 * fixed order, which writeToParcel and the protected constructor must share.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Document extends JsonBean implements Parcelable {
    /**
     * All eight fields are Strings and null by default, and no setter checks its input.
     */
    private String pushid;
    private String sfzhm;
    private String xm;
    private String pushsfzhm;
    private String pushxm;
    private String pushcontent;
    private String pushfile;
    private String pushtime;


    /**
     * The no-argument constructor leaves every field null.
     */
    public Document() {
    }


    public String getPushcontent() {
        return pushcontent;
    }

    public String getPushfile() {
        return pushfile;
    }

    public String getPushid() {
        return pushid;
    }

    public String getPushsfzhm() {
        return pushsfzhm;
    }

    public String getPushtime() {
        return pushtime;
    }

    public String getPushxm() {
        return pushxm;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public void setPushcontent(String pushcontent) {
        this.pushcontent = pushcontent;
    }

    public void setPushfile(String pushfile) {
        this.pushfile = pushfile;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public void setPushsfzhm(String pushsfzhm) {
        this.pushsfzhm = pushsfzhm;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public void setPushxm(String pushxm) {
        this.pushxm = pushxm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }


    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in declaration order: pushid, sfzhm, xm, pushsfzhm, pushxm, pushcontent,
        // pushfile, pushtime. A field added to the class must be added here and in the reading
        // constructor at the same position.
        dest.writeString(this.pushid);
        dest.writeString(this.sfzhm);
        dest.writeString(this.xm);
        dest.writeString(this.pushsfzhm);
        dest.writeString(this.pushxm);
        dest.writeString(this.pushcontent);
        dest.writeString(this.pushfile);
        dest.writeString(this.pushtime);
    }

    protected Document(Parcel in) {
        // Reads back in the same order as written, and null Strings survive the round trip.
        this.pushid = in.readString();
        this.sfzhm = in.readString();
        this.xm = in.readString();
        this.pushsfzhm = in.readString();
        this.pushxm = in.readString();
        this.pushcontent = in.readString();
        this.pushfile = in.readString();
        this.pushtime = in.readString();
    }

    /**
     * Lets the framework rebuild a Document from a parcel, or allocate an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}
