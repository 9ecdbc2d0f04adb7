/*
 * Keeps a capped list of LoginNameItem entries, read from and written to AppPreferences as JSON.
 * registerUsed counts a use and moves the last-used mark, trim sorts with
 * ListUtils.sortByIndexDescending and cuts the list to max entries, and save trims again before
 * writing.
 */
package cn.com.solvovex.mhsc.view.bean;

import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;

import com.solvovex.framework.exception.AppException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 缓存的所有登陆用户名 */
public class LoginNameBean extends JsonBean {
    private List<LoginNameItem> loginNames = new ArrayList<>();
    /**登陆名缓存的最大数*/
    private final transient int max = 10;

    public LoginNameBean() {

    }

    public static LoginNameBean get() throws AppException {
        // When fromJson returns null, a new empty bean is returned instead, so callers never
        // receive null.
        LoginNameBean result = JsonBean.fromJson(AppPreferences.getLoginNames(""), LoginNameBean.class);
        if (result == null) {
            result = new LoginNameBean();
        }
        return result;
    }

    public static LoginNameBean newInstance(List<LoginNameItem> loginNames) {
        LoginNameBean loginNameBean = new LoginNameBean();
        // Stores the given list itself, so trim sorts and shortens the caller's list in place.
        loginNameBean.loginNames = loginNames;
        loginNameBean.trim();
        return loginNameBean;
    }

    public List<LoginNameItem> getCachedLoginNames() {
        return loginNames;
    }

    public void registerUsed(@NonNull LoginNameItem loginName) {
        // Names that fail valid() are ignored, leaving the list unchanged.
        if (loginName.valid()) {
            boolean usedBef = false;
            for (LoginNameItem item : loginNames) {
                if (item.equals(loginName)) {
                    item.incUsedTime();
                    usedBef = true;
                } else {
                    // Each non-matching entry loses its last-used mark; for example with a(3,
                    // last) and b(1), registering b gives a(3) and b(2, last).
                    item.setUsedLastTime(false);
                }
            }
            if (!usedBef) {
                loginName.incUsedTime();
                loginNames.add(loginName);
            }
            trim();
        }
    }

    public void save() throws AppException {
        trim();
        AppPreferences.setLoginNames(this.toJson());
    }

    public void trim() {
        ListUtils.sortByIndexDescending(loginNames);
        if (loginNames.size() > max) {
            // count starts at 1 and is compared before it increments, so the first max entries
            // stay and each later one is removed; with 12 entries the 11th and 12th go, leaving
            // 10.
            int count = 1;
            Iterator<LoginNameItem> it = loginNames.iterator();
            while (it.hasNext()) {
                it.next();
                if (count++ > max) {
                    it.remove();
                }
            }
        }
    }

}
