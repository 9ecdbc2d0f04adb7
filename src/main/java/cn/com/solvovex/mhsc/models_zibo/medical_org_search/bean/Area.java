/*
 * An area as delivered in JSON, carrying a code and a display name. It is parcelable so the
 * activity can receive a list of areas through the intent extra "area".
 */
package cn.com.solvovex.mhsc.models_zibo.medical_org_search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;

public class Area extends JsonBean implements KeyedItem<String>, Parcelable {

    private String xzqhbh;
    private String xzqhmc;

    @Override
    public String getKey() {
        // The name shown in the chooser and the area label; toString returns it too.
        return xzqhmc;
    }

    public Object getValue() {
        return getCode();
    }


    public String getCode() {
        // Sent as the area parameter of the organisation query.
        return xzqhbh;
    }


    @Override
    public String toString() {
        return getKey();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: code first, then name.
        dest.writeString(this.xzqhbh);
        dest.writeString(this.xzqhmc);
    }


    protected Area(Parcel in) {
        this.xzqhbh = in.readString();
        this.xzqhmc = in.readString();
    }

    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
