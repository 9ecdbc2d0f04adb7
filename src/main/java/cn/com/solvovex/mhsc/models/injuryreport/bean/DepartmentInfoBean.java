/*
 * Carries one person's data (selected, name, idCard, index, xb, lxrdh and shbzhm) through getters
 * and setters. It is Parcelable, so instances can be put into an Intent or Bundle. writeToParcel
 * flattens the fields, and CREATOR rebuilds them through the protected Parcel constructor, which
 * reads them in the same order.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DepartmentInfoBean extends JsonBean implements Parcelable {

    private boolean selected;
    private String name;
    private String idCard;
    private int index;
    private String xb;
    private String lxrdh;
    private String shbzhm;

    /**
     * The no-argument constructor leaves every field at its default: null strings, index 0 and
     * selected false.
     */
    public DepartmentInfoBean(){

    }

    public String getIdCard() {
        return idCard;
    }

    public int getIndex() {
        return index;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public String getName() {
        return name;
    }

    public String getShbzhm() {
        return shbzhm;
    }

    public String getXb() {
        return xb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShbzhm(String shbzhm) {
        this.shbzhm = shbzhm;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 for true and 0 for false. These writes must stay in
        // the same order as the reads in the Parcel constructor, or values land in the wrong
        // fields.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.idCard);
        dest.writeInt(this.index);
        dest.writeString(this.xb);
        dest.writeString(this.lxrdh);
        dest.writeString(this.shbzhm);
    }

    protected DepartmentInfoBean(Parcel in) {
        this.selected = in.readByte() != 0;
        this.name = in.readString();
        this.idCard = in.readString();
        this.index = in.readInt();
        this.xb = in.readString();
        this.lxrdh = in.readString();
        this.shbzhm = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<DepartmentInfoBean> CREATOR = new Creator<DepartmentInfoBean>() {
        @Override
        public DepartmentInfoBean createFromParcel(Parcel source) {
            return new DepartmentInfoBean(source);
        }

        @Override
        public DepartmentInfoBean[] newArray(int size) {
            return new DepartmentInfoBean[size];
        }
    };
}
