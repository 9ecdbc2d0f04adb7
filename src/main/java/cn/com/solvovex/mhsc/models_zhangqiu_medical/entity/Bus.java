/*
 * Parcelable bus line with a title and content, written to a Parcel in a fixed order so it can
 * travel inside an Intent.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * A bus line: its title (line name) and content (route and times), passed to the detail screen.
 */
public class Bus extends JsonBean implements Parcelable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title then content. createFromParcel must read them in this same order, or the two
     * strings swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Creator<Bus> CREATOR = new Creator<Bus>() {
        @Override
        public Bus createFromParcel(Parcel in) {
            Bus bus = new Bus();
            bus.title = in.readString();
            bus.content = in.readString();
            return bus;
        }

        @Override
        public Bus[] newArray(int size) {
            return new Bus[size];
        }
    };
}
