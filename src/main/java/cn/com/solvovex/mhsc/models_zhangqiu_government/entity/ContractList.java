/*
 * Holds a list of Contract entries that extend an index-bar pinyin base bean from the indexlib
 * library. Each entry can also be sent through an Android Parcel. The base-class overrides make
 * name the text that the index library works on. Parcel writing and reading share one fixed field
 * order.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class ContractList extends JsonBean {

    /**
     * vds : [{"name":"姓名","position":"担当岗位","department":"乡科室","sfzhm":"身份证号码","sjhm":"手机号码"}]
     */

    private List<Contract> vds;


    public List<Contract> getVds() {
        return vds;
    }

    public void setVds(List<Contract> vds) {
        this.vds = vds;
    }

    /**
     * Has the same five text fields as Account but no checked flag, and it takes its index
     * behaviour from BaseIndexPinyinBean.
     */
    public static class Contract extends BaseIndexPinyinBean implements Parcelable {
        private String name;
        private String position;
        private String department;
        private String sfzhm;
        private String sjhm;


        /**
         * Leaves all five fields null.
         */
        public Contract() {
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
        public String getTarget() {
            // Hands name to the index base class as its target text, so a null name gives that
            // class a null target.
            return name;
        }

        @Override
        public boolean isNeedToPinyin() {
            // Returns true for every Contract, so every entry's target is marked for pinyin
            // conversion.
            return true;
        }

        @Override
        public boolean isShowSuspension() {
            // Returns true for every entry, with no condition.
            return true;
        }

        @Override
        public int describeContents() {
            // Returns 0, meaning the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the five fields declared here, in the order name, sfzhm, sjhm,
            // department, position, which differs from declaration order; the constructor below
            // must mirror it.
            dest.writeString(this.name);
            dest.writeString(this.sfzhm);
            dest.writeString(this.sjhm);
            dest.writeString(this.department);
            dest.writeString(this.position);
        }

        /**
         * Reads in the same order as writeToParcel, and swapping any two lines would exchange
         * those fields' values.
         */
        protected Contract(Parcel in) {
            this.name = in.readString();
            this.sfzhm = in.readString();
            this.sjhm = in.readString();
            this.department = in.readString();
            this.position = in.readString();
        }

        /**
         * Rebuilds a Contract from a parcel through the protected constructor, as the Parcelable
         * contract requires.
         */
        public static final Parcelable.Creator<Contract> CREATOR = new Parcelable.Creator<Contract>() {
            @Override
            public Contract createFromParcel(Parcel source) {
                return new Contract(source);
            }

            @Override
            public Contract[] newArray(int size) {
                return new Contract[size];
            }
        };
    }
}
