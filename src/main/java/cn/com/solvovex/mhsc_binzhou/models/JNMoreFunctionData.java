/*
 * Builds the function entries shown for the current login state and wraps them as view data. get
 * picks the logged-in or logged-out list from a new PolicyCache and passes it to putMore, which
 * adds two fixed entries to that same list and returns it.
 */
package cn.com.solvovex.mhsc_binzhou.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.data.PolicyCache;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EditFunctionBean;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;
import cn.com.solvovex.mhsc_binzhou.R;

import java.util.ArrayList;
import java.util.List;

public class JNMoreFunctionData extends ViewData {

    public static List<EditFunctionBean> get(){
        boolean isLogin = UserLoginStore.getInstance().isLogin();
        PolicyCache cache = new PolicyCache();
        List<EditFunctionBean> functions = isLogin ? cache.getLoginEditedFunctionBeans() : cache.getNoLoginEditedFunctionBeans();

        return putMore(functions);
    }


    private static List<EditFunctionBean> putMore(List<EditFunctionBean> function) {
        EditFunctionBean more = new EditFunctionBean();
        more.setIslogin("true");
        more.setFnname("更多");
        more.setFnid("more");
        more.setResource(R.mipmap.icon_more_func);

        EditFunctionBean bean = new EditFunctionBean();
        bean.setIslogin("false");
        bean.setFnname("秒办事项");
        bean.setFnid("mbsx");
        bean.setResource(R.mipmap.icon_mbsx);
        function.add(more);
        // The entry added at index 0 goes before all others and the more entry stays last: a
        // cached list [a, b] comes back as [mbsx, a, b, more], and an empty one as [mbsx, more].
        function.add(0,bean);
        return function;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    private static class MoreFunction extends EditFunctionBean {
        MoreFunction() {

        }

        private MoreFunction(@NonNull String name, @NonNull String id, boolean isLogin,
                     @DrawableRes int icon, @DrawableRes int iconAlt) {

        }
    }
    /**
     * Separate from the list that get returns; it starts empty.
     */
    private List<EditFunctionBean> functions = new ArrayList<>();

    public List<EditFunctionBean> getFunctions() {
        return functions;
    }
}
