/*
 * One site choice that shows xzqhmc as its pickerview label, gives an int index from xzqhdm
 * through IndexedItem, and can be passed between Android components as a Parcelable.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;

import com.bigkoo.pickerview.model.IPickerViewData;

public class SiteBean extends JsonBean implements IPickerViewData, Parcelable, IndexedItem {
    private String xzqhmc;
    private String xzqhdm;

    /**
     * Reads back the single string that writeToParcel writes, so the two methods must keep the
     * same fields in the same order. xzqhdm is not carried, so a copy made from a parcel has it
     * null and its getIndex returns Integer.MAX_VALUE.
     */
    protected SiteBean(Parcel in) {
        xzqhmc = in.readString();
    }

    public static final Creator<SiteBean> CREATOR = new Creator<SiteBean>() {
        @Override
        public SiteBean createFromParcel(Parcel in) {
            return new SiteBean(in);
        }

        @Override
        public SiteBean[] newArray(int size) {
            return new SiteBean[size];
        }
    };

    /**
     * Uses the same parse as SiSiteBean: "12" gives 12, and null or non-numeric text gives
     * Integer.MAX_VALUE.
     */
    @Override
    public int getIndex() {
        try {
            return Integer.valueOf(xzqhdm);
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The picker shows xzqhmc as this item's label.
     */
    @Override
    public String getPickerViewText() {
        return xzqhmc;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xzqhmc);
    }

    public SiteBean() {
    }

    /**
     * Sets both fields, while the no-argument constructor above leaves both null.
     */
    public SiteBean(String xzqhmc, String xzqhdm) {
        this.xzqhmc = xzqhmc;
        this.xzqhdm = xzqhdm;
    }
}
