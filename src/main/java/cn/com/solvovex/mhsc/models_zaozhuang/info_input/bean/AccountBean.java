/*
 * Carries a user name and password between screens as a Parcelable; writeToParcel writes the two
 * strings in a fixed order, and CREATOR reads them back in that same order.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册成功的账号和密码，注册页返回给登录页填入
 */
public class AccountBean implements Parcelable {
    private String userName;
    private String password;

    public AccountBean(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(password);
    }

    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString yields userName; the
            // write order above must stay in step with this.
            return new AccountBean(source.readString(), source.readString());
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };
}
