/*
 * Immutable pair of a help entry's name and image address that can travel inside an Intent or
 * Bundle as a Parcelable.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一份操作指南：名称和图片地址
 */
public class HelpBean implements Parcelable {
    private final String name;
    private final String url;

    public HelpBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: name first, then url.
        dest.writeString(name);
        dest.writeString(url);
    }

    public static final Creator<HelpBean> CREATOR = new Creator<HelpBean>() {
        @Override
        public HelpBean createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first string read becomes name and
            // the second becomes url.
            return new HelpBean(source.readString(), source.readString());
        }

        @Override
        public HelpBean[] newArray(int size) {
            return new HelpBean[size];
        }
    };
}
