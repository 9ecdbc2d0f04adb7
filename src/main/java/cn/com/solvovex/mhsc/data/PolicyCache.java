/*
 * Saves lists of function-menu entries as JSON strings in the MHSC_SP shared preferences and reads
 * them back on each call; no field holds the lists between calls. The setters write with a Gson
 * instance from JsonBean.newGsonExcludeTransient, while the getters parse with fastjson. A key
 * that was never written falls back to "[]", so its getter returns an empty list. Each list has
 * its own key. The login key and the no-login key are each read both as an EditFunctionBean list
 * and as a Function list.
 */
package cn.com.solvovex.mhsc.data;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EditFunctionBean;
import cn.com.solvovex.mhsc.utils.prefs.SharedPrefs;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 功能菜单列表的本地缓存，数据保存在 MHSC_SP 中
 */
public class PolicyCache {

    private String TAG = "Debug_" + PolicyCache.class.getSimpleName();

    public PolicyCache() {
        List<Function> allListBeans = new LinkedList<>();
        List<Function> loginFunctions = new LinkedList<>();
        List<EditFunctionBean> loginEditedFunctionBeans = new ArrayList<>();
        List<Function> noLoginFunctions = new ArrayList<>();
        List<EditFunctionBean> noLoginEditedFunctionBeans = new ArrayList<>();
    }

    public String getIsUpdate() {
        // Returns an empty string until setIsUpdate has stored a value.
        String isUpdate = SharedPrefs.getInstance("MHSC_SP").getString("isUpdate", "");
        return isUpdate;
    }


    public List<Segment> getAllListBeans() {
        // The list is parsed anew on each call, so changes to the returned list are not saved
        // until it is passed to setAllListBeans.
        List<Segment> allListBeans = JSON.parseArray(SharedPrefs.getInstance("MHSC_SP").getString("alllistEmPolicyGridBean", "[]"), Segment.class);
        return allListBeans;
    }


    // 菜单列表
    public List<EditFunctionBean> getLoginEditedFunctionBeans() {
        List<EditFunctionBean> loginEditedFunctionBeans
                =JSON.parseArray(SharedPrefs.getInstance("MHSC_SP").getString("LoginEditedFunctionList", "[]"), EditFunctionBean.class);
        return loginEditedFunctionBeans;
    }
    // 菜单列表
    public List<Function> getLoginFunctions() {
        // Reads the same LoginEditedFunctionList key as getLoginEditedFunctionBeans, but maps each
        // stored entry to Function instead.
        List<Function> loginEditedFunctionBeans
                =JSON.parseArray(SharedPrefs.getInstance("MHSC_SP").getString("LoginEditedFunctionList", "[]"), Function.class);
        return loginEditedFunctionBeans;
    }

    // 菜单列表
    public List<EditFunctionBean> getNoLoginEditedFunctionBeans() {
        List<EditFunctionBean> noLoginEditedFunctionBeans
                = JSON.parseArray(SharedPrefs.getInstance("MHSC_SP").getString("noLoginlistEmPolicyGridBean", "[]"), EditFunctionBean.class);
        return noLoginEditedFunctionBeans;
    }

    public List<Function> getNoLoginFunctions() {
        // Reads the same noLoginlistEmPolicyGridBean key as getNoLoginEditedFunctionBeans, with
        // entries mapped to Function.
        List<Function> noLoginEditedFunctionBeans
                = JSON.parseArray(SharedPrefs.getInstance("MHSC_SP").getString("noLoginlistEmPolicyGridBean", "[]"), Function.class);
        return noLoginEditedFunctionBeans;
    }


    public void setIsUpdate(String isUpdate) {
        SharedPrefs.getInstance("MHSC_SP").putString("isUpdate", isUpdate);
    }

    public void setAllListBeans(List<Segment> allListBeans) {
        // The list is written with Gson but read back with fastjson, so each stored field has to
        // map to the same JSON name in both libraries to survive the round trip.
        Gson gLon = JsonBean.newGsonExcludeTransient();
        SharedPrefs.getInstance("MHSC_SP").putString("alllistEmPolicyGridBean", gLon.toJson(allListBeans));
    }

    public void setLoginEditedFunctionBeans(List<EditFunctionBean> loginEditedFunctionBeans) {
        Gson gLon = JsonBean.newGsonExcludeTransient();
        // Overwrites the whole login list; both getLoginEditedFunctionBeans and getLoginFunctions
        // read the new value from then on.
        SharedPrefs.getInstance("MHSC_SP").putString("LoginEditedFunctionList", gLon.toJson(loginEditedFunctionBeans));
    }

    public void setNoLoginEditedFunctionBeans(List<EditFunctionBean> noLoginEditedFunctionBeans) {
        Gson gLon = JsonBean.newGsonExcludeTransient();
        // Writes the key that both no-login getters read.
        SharedPrefs.getInstance("MHSC_SP").putString("noLoginlistEmPolicyGridBean", gLon.toJson(noLoginEditedFunctionBeans));
    }
}
