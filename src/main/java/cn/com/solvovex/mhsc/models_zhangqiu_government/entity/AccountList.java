/*
 * Holds a list of Account entries, and each Account can also be sent through an Android Parcel.
 * Each Account carries five text fields plus a checked flag. Writing and reading the parcel use
 * one fixed field order, and the protected constructor and CREATOR depend on that order.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AccountList extends JsonBean {

    /**
     * vds : [{"name":"姓名","position":"担当岗位","department":"乡科室","sfzhm":"身份证号码","sjhm":"手机号码"}]
     */

    private List<Account> vds;

    public List<Account> getVds() {
        return vds;
    }

    public void setVds(List<Account> vds) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through getVds.
        this.vds = vds;
    }

    public static class Account extends JsonBean implements Parcelable {
        private String name;
        private String position;
        private String department;
        private String sfzhm;
        private String sjhm;

        /**
         * Defaults to false, and as a primitive it can never be null, unlike the text fields.
         */
        private boolean isChecked;

        public Account() {
        }

        public String getDepartment() {
            return department;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getSfzhm() {
            return sfzhm;
        }

        public String getSjhm() {
            return sjhm;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setSfzhm(String sfzhm) {
            this.sfzhm = sfzhm;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }


        @Override
        public int describeContents() {
            // Returns 0, meaning the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name, sfzhm, sjhm, department, position, then the flag, which is not the
            // declaration order; the constructor below must read in exactly this order or values
            // land in the wrong fields.
            dest.writeString(this.name);
            dest.writeString(this.sfzhm);
            dest.writeString(this.sjhm);
            dest.writeString(this.department);
            dest.writeString(this.position);
            // The boolean goes out as one byte: 1 for true, 0 for false.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        protected Account(Parcel in) {
            this.name = in.readString();
            this.sfzhm = in.readString();
            this.sjhm = in.readString();
            this.department = in.readString();
            this.position = in.readString();
            // Any nonzero byte reads back as true, so a written 1 restores true and 0 restores
            // false.
            this.isChecked = in.readByte() != 0;
        }

        /**
         * The Parcelable contract requires this; it rebuilds an Account by passing the parcel to
         * the protected constructor.
         */
        public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
            @Override
            public Account createFromParcel(Parcel source) {
                return new Account(source);
            }

            @Override
            public Account[] newArray(int size) {
                return new Account[size];
            }
        };
    }
}
