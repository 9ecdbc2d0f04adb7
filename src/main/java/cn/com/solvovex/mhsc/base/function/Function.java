/*
 * A plain server record for one function, with an id, name, description, order index, editable
 * flag, routing mode, target URL and image URL. It can travel between components as a Parcelable.
 * sortWithEditablePriority reorders a list in place into two index-sorted groups. AbsFunction.read
 * copies most of these fields into a clickable item.
 */
package cn.com.solvovex.mhsc.base.function;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;
import cn.com.solvovex.mhsc.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A function item.
 * <p/>
 * <p>A segment contains many functions.</p>
 */

public class Function extends JsonBean implements IndexedItem, Parcelable {
    /**
     * String values of the editable flag as sent in the record; transient keeps them out of
     * serialization.
     */
    public static final transient String EDIT_FLAG_EDITABLE = "1";
    public static final transient String EDIT_FLAG_NOT_EDITABLE = "0";
    protected String fnid;
    protected String fnname;
    protected String sm;
    protected int sxh;
    protected String editable;
    protected String isweex;
    protected String weexurl;
    protected String imageurl;
    /**
     * Not written to or read from a Parcel, so a record rebuilt from a Parcel always has false
     * here.
     */
    protected boolean isAdd;

    /**
     * Splits the list into records whose flag equals "0" and all others, including a null flag,
     * then sorts each part by index. The "0" group goes first. Example: [A(flag "1", sxh 1),
     * B("0", 5), C("0", 2)] becomes [C, B, A].
     */
    public static void sortWithEditablePriority(List<Function> functions) {
        List<Function> editable = new ArrayList<>();
        List<Function> notEditable = new ArrayList<>();
        for (Function function : functions) {
            if ((Function.EDIT_FLAG_NOT_EDITABLE).equals(function.getEditable())) {
                editable.add(function);
            } else {
                notEditable.add(function);
            }

        }
        ListUtils.sortByIndexAscending(editable);
        ListUtils.sortByIndexAscending(notEditable);
        functions.clear();
        functions.addAll(editable);
        functions.addAll(notEditable);
    }

    /**
     * compare this to another function
     *
     * @return true if they have same id, false otherwise
     */
    public boolean equals(Function o) {
        // This is an overload taking a Function, so it is used only where the argument's static
        // type is Function. Collections go through Object.equals instead. It returns false
        // whenever fnid is null.
        return fnid != null && fnid.equals(o.getFnid());
    }


    public String getEditable() {
        return editable;
    }

    public String getFnid() {
        return fnid;
    }

    public String getFnname() {
        return fnname;
    }

    public int getIndex() {
        return sxh;
    }

    public String getIsweex() {
        return isweex;
    }

    public String getSm() {
        return sm;
    }

    public int getSxh() {
        return sxh;
    }

    public String getWeexurl() {
        return weexurl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }


    public void setEditable(String editable) {
        this.editable = editable;
    }

    public void setFnid(String fnid) {
        this.fnid = fnid;
    }

    public void setFnname(String fnname) {
        this.fnname = fnname;
    }

    public void setIsweex(String isweex) {
        this.isweex = isweex;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public void setWeexurl(String weexurl) {
        this.weexurl = weexurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }


    public String getImageurl() {
        return imageurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field;
        // adding a field means changing both.
        dest.writeString(this.fnid);
        dest.writeString(this.fnname);
        dest.writeString(this.sm);
        dest.writeInt(this.sxh);
        dest.writeString(this.editable);
        dest.writeString(this.isweex);
        dest.writeString(this.weexurl);
        dest.writeString(this.imageurl);
    }

    public Function() {
    }

    protected Function(Parcel in) {
        this.fnid = in.readString();
        this.fnname = in.readString();
        this.sm = in.readString();
        this.sxh = in.readInt();
        this.editable = in.readString();
        this.isweex = in.readString();
        this.weexurl = in.readString();
        this.imageurl = in.readString();
    }

    /**
     * Required by the Parcelable contract for rebuilding records and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Function> CREATOR = new Parcelable.Creator<Function>() {
        @Override
        public Function createFromParcel(Parcel source) {
            return new Function(source);
        }

        @Override
        public Function[] newArray(int size) {
            return new Function[size];
        }
    };
}
