/*
 * Holds one suggestion as four strings, time, content, hfbz and id, and implements Parcelable so
 * it can be passed through an Android Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, and CREATOR is the hook the platform uses to rebuild instances.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Suggest extends JsonBean implements Parcelable{
    private String time;
    private String content;
    private String hfbz;
    private String id;

    public Suggest() {
    }

    public String getContent() {
        return content;
    }

    public String getHfbz() {
        return hfbz;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHfbz(String hfbz) {
        this.hfbz = hfbz;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors or other special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order time, content, hfbz, id; the Parcel constructor reads back in this
        // exact order, so adding or reordering a field means changing both places together or
        // values land in the wrong fields.
        dest.writeString(this.time);
        dest.writeString(this.content);
        dest.writeString(this.hfbz);
        dest.writeString(this.id);
    }

    protected Suggest(Parcel in) {
        this.time = in.readString();
        this.content = in.readString();
        this.hfbz = in.readString();
        this.id = in.readString();
    }

    /**
     * Must be a public static final field named CREATOR for the platform to find it; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Suggest> CREATOR = new Parcelable.Creator<Suggest>() {
        @Override
        public Suggest createFromParcel(Parcel source) {
            return new Suggest(source);
        }

        @Override
        public Suggest[] newArray(int size) {
            return new Suggest[size];
        }
    };
}
