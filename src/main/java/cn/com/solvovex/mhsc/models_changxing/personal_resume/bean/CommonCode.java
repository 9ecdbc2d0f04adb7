/*
 * Pairs a code with its text and may hold a list ds of child entries of the same type, so one
 * instance can head a tree. Writing and reading recurse through ds with writeTypedList and
 * createTypedArrayList. Its only constructor takes a Parcel.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class CommonCode extends JsonBean implements Parcelable {
    private static final String TAG = "Debug_" + CommonCode.class.getSimpleName();

    private String code;    // 编码
    private String content; // 内容
    private ArrayList<CommonCode> ds;

    public static final Creator<CommonCode> CREATOR = new Creator<CommonCode>() {
        @Override
        public CommonCode createFromParcel(Parcel source) {
            return new CommonCode(source);
        }

        @Override
        public CommonCode[] newArray(int size) {
            return new CommonCode[size];
        }
    };

    public CommonCode(Parcel in) {
        this.code = in.readString();
        this.content = in.readString();
        // A null ds comes back null and an empty list comes back empty. Each child is rebuilt
        // through CREATOR, so the depth of the tree follows the data.
        this.ds = in.createTypedArrayList(CommonCode.CREATOR);
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<CommonCode> getDs() {
        return ds;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDs(ArrayList<CommonCode> ds) {
        this.ds = ds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.content);
        dest.writeTypedList(this.ds);
    }
}
