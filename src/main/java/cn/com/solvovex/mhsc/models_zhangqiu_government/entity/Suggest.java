/*
 * Carries six String fields, time, sjhm, content, channel, id and anonymous, as a JsonBean that is
 * also Parcelable, so a Suggest can be passed between Android components and rebuilt through
 * CREATOR. Values cross the Parcel in one fixed sequence. No field is parsed or checked, so
 * anonymous and time stay plain text.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Suggest extends JsonBean implements Parcelable {
    private String time;
    private String sjhm;
    private String content;
    private String channel;
    private String id;
    private String anonymous;

    /**
     * Leaves every field null; the Parcel constructor below is the one CREATOR uses.
     */
    public Suggest() {
    }

    public String getAnonymous() {
        return anonymous;
    }

    public String getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getTime() {
        return time;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Writes time, sjhm, content, channel, id and anonymous in that order. The Parcel constructor
     * must read them in exactly the same order, or every value after the first mismatch lands in
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.sjhm);
        dest.writeString(this.content);
        dest.writeString(this.channel);
        dest.writeString(this.id);
        dest.writeString(this.anonymous);
    }

    protected Suggest(Parcel in) {
        this.time = in.readString();
        this.sjhm = in.readString();
        this.content = in.readString();
        this.channel = in.readString();
        this.id = in.readString();
        this.anonymous = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Suggest objects and
     * arrays from a Parcel.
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
