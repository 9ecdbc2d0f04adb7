/*
 * Holds a list of executable functions that subclasses fill in registerFunctions(), and offers
 * launch helpers those registrations use to open each function's screen. The helpers turn a
 * function's name, id or URL into Intent extras and start the matching screen. That screen can be
 * a building placeholder, a given target class, a map search, a WebViewActivity, a Weex container,
 * a Pandora web page, or an external browser after a confirm dialog. startWeexActivity picks among
 * Weex, web, Pandora and the placeholder by a type string, and adds server and login data for Weex
 * pages.
 */
package cn.com.solvovex.mhsc.base.function.register.function;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.global.ServerUrl;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.baidu.activity.SearchNearbyActivity;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.web_function_intent.WebFunctionIntent;
import cn.com.solvovex.mhsc.view.activity.BuildingActivity;
import cn.com.solvovex.mhsc.weex.WeexActivity;
import cn.com.solvovex.pandora.view.PandoraWebActivity;
import cn.com.solvovex.weex_support.WeexSupport;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 所有可执行的功能注册表
 */

public abstract class BaseFunctionRegister extends JsonBean {

    protected static final boolean NEED_LOGIN = true;

    protected static final boolean NO_NEED_LOGIN = false;

    /**
     * These are the values for the Weex option hidenavigationbar: "true" hides the navigation bar,
     * so WEEX_SHOW_TOOLBAR is "false".
     */
    protected static final String WEEX_HIDE_TOOLBAR = "true";

    protected static final String WEEX_SHOW_TOOLBAR = "false";

    /**
     * 所有注册的Function集合
     */
    protected List<AbsFunction> allFunctionList = new ArrayList<AbsFunction>();

    /**
     * 在初次构建实例的时候即完成了对齐的注册
     */
    public BaseFunctionRegister() {
        // registerFunctions() is abstract and is called from this constructor, so subclass
        // instance fields are still at their defaults while it runs.
        registerFunctions();
    }

    /**
     * 获取所有注册的Function
     *
     * @return 所有注册的Function列表
     */
    public List<AbsFunction> getAllFunctionList() {
        return allFunctionList;
    }

    /**
     * 注册Function，若Function不存在， 则注册Function。否则，跳过注册
     *
     * @param function function对象
     */
    protected void registerFunction(AbsFunction function) {
        // Duplicates are detected with List.contains, that is with AbsFunction.equals, and the
        // first registered instance is kept.
        if (!allFunctionList.contains(function))
            allFunctionList.add(function);
    }

    /**
     * 注册Function集合，若Function不存在， 则注册Function。否则，跳过注册
     */
    protected abstract void registerFunctions();

    /**
     * 跳转到建设模块下
     *
     * @param context     上下文
     * @param function    Function对象
     */
    protected void showBuildingPage(Context context, AbsFunction function) {
        // Launchers pass the function name under the "title" extra for the target screen.
        Intent intent = new Intent(context, BuildingActivity.class);
        intent.putExtra("title", function.getFunName());
        context.startActivity(intent);
    }

    /**
     * 跳转到指定界面
     *
     * @param context     上下文
     * @param function    Function对象
     * @param targetClass 目标界面
     */
    protected void startActivity(Context context, AbsFunction function, Class targetClass) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("title", function.getFunName());
        context.startActivity(intent);
    }


    /**
     * 将行为描述抽象为方法，以方便使用和简化代码
     *
     * @param function function对象
     * @param context  上下文
     */
    protected void startWebFunction(AbsFunction function, Context context) {
        new WebFunctionIntent(context, function.getFunId()).startWithTitle(function.getFunName());
    }

    /**
     * 跳转到外部浏览器
     *
     * @param activity
     * @param url
     */
    protected void startExternalBrowser(Activity activity, final String url) {
        // Nothing is opened unless the user presses the positive button; the URL then goes to
        // whatever app handles ACTION_VIEW.
        DialogUtil.showDialog(activity, "提示", "将要跳转外部链接，请选择手机浏览器打开。", "确定", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转到地图界面
     *
     * @param context     上下文
     * @param function    Function对象
     * @param index       地图搜索类型
     */
    protected void startMapActivity(Context context, AbsFunction function, int index) {
        Intent intent = new Intent(context, SearchNearbyActivity.class);
        // index tells SearchNearbyActivity which kind of nearby search to run.
        intent.putExtra("index", index);
        intent.putExtra("title", function.getFunName());
        context.startActivity(intent);
    }

    /**
     * 以WebView打开web类型的功能页面，并在地址后拼接参数
     *
     * @param function 菜单对象
     * @param context  上下文
     * @param params   参数
     */
    protected void startWebActivity(AbsFunction function, Context context, HashMap<String, String> params) {
        String url;
        // Only functions whose getIsWeex() is "web" are opened; any other value returns without
        // starting anything.
        if ("web".equals(function.getIsWeex())) {
            url = function.getWeexUrl();
            Intent intent = new Intent(context, WebViewActivity.class);
            if (params != null) {
                // Parameters are concatenated as given. If the URL already contains '?', each pair
                // is added with '&'; otherwise the first pair gets '?' and the rest '&'. For
                // example, "page" with {a=1, b=2} becomes "page?a=1&b=2", and "page?x=0" becomes
                // "page?x=0&a=1&b=2". Pair order follows HashMap iteration, and null params leave
                // the URL unchanged.
                if (url.indexOf("?") != -1) {
                    for (String key : params.keySet()) {
                        url += "&" + key + "=" + params.get(key);
                    }
                } else {
                    boolean isFirstParam = true;
                    for (String key : params.keySet()) {
                        if (isFirstParam)
                            url += "?" + key + "=" + params.get(key);
                        else
                            url += "&" + key + "=" + params.get(key);
                        isFirstParam = false;
                    }
                }
            }
            intent.putExtra("title", function.getFunName());
            intent.putExtra("needTitle", true);
            intent.putExtra("url", url);
            context.startActivity(intent);

        }
    }

    /**
     * Unlike the overload above, this does not check getIsWeex() and passes getWeexUrl() through
     * unchanged.
     */
    protected void startWebActivity(AbsFunction function, Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", function.getFunName());
        intent.putExtra("url", function.getWeexUrl());
        intent.putExtra("needTitle", true);
        context.startActivity(intent);
    }

    /**
     * 启动weex容器，或者调用pandora的webview
     *
     * @param type 容器类型，标识weex，或者原生页面，或者H5
     * @param context  上下文
     * @param pageName   title
     * @param url 容器地址
     */
    protected void startWeexActivity(String type, Context context, String pageName, String url,String fnId) {
        // Defaults hidenavigationbar to "false", so the toolbar stays visible.
        startWeexActivity(type, context, pageName, url, fnId, WEEX_SHOW_TOOLBAR);
    }
    protected void startWeexActivity(String type, Context context, String pageName, String url, String fnId, String isShow) {
        // Type "true" opens a Weex page: the URL becomes the Intent data, and the options travel
        // as one JSON string under "options".
        if ("true".equals(type)) {
            Intent intent = new Intent(context, WeexActivity.class);
            intent.putExtra("pageName", pageName);
            intent.setData(Uri.parse(url));
            Bundle bundle = new Bundle();
            JSONObject object = new JSONObject();
            object.put("hideback", "false");
            object.put("showclose", "false");
            object.put("serveraddress", ServerUrl.getBaseUrl());
            object.put("fnid", fnId);
            object.put("wxfnname", pageName);
            object.put("hidenavigationbar", isShow);
            // The identity fields come from UserLoginStore and are added only while a user is
            // logged in, so logged-out pages receive no sfzhm or xm keys.
            UserLoginStore store = UserLoginStore.getInstance();
            if (store.isLogin()) {
                object.put("sfzhm", store.getIdcard());
                object.put("xm", store.getName());
            }
            bundle.putSerializable("options", object.toJSONString());
            intent.putExtras(bundle);
            // The Intent is handed to WeexSupport instead of being started directly here.
            WeexSupport.startWeexActivity(context, intent);
        }else if ("web".equals(type)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", pageName);
            intent.putExtra("url", url);
            intent.putExtra("needTitle", true);
            context.startActivity(intent);
        } else if ("dwweb".equals(type)) {
            startPandoraWebActivity(url, context);
        } else {
            // Any other type, including null, ends on the building placeholder, which here gets no
            // title extra.
            Intent intent = new Intent(context, BuildingActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 开始一个pandora的web页
     *
     * @param url     页面地址
     * @param context 上下文
     */
    public static void startPandoraWebActivity(String url, Context context) {
        String finalUrl;
        // The os=app marker is joined with '&' when the URL already has a query, and with '?'
        // otherwise: "h?x=1" becomes "h?x=1&os=app", and "h" becomes "h?os=app".
        if (url.indexOf("?") != -1)
            finalUrl = url + "&os=app";
        else
            finalUrl = url + "?os=app";
        Intent intent = new Intent(context, PandoraWebActivity.class);
        intent.putExtra("url", finalUrl);
        context.startActivity(intent);
    }

}
