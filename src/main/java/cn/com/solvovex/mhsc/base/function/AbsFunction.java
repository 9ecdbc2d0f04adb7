/*
 * A clickable function entry that is filled from a server Function record through read and, when
 * clicked, decides where to send the user. onClick first checks secure entries against the login
 * state and a customer status kept in preferences. It then branches on the isWeex string: "dwweb"
 * opens a web page through BaseFunctionRegister, "web" opens WebViewActivity, "true" opens a Weex
 * page with a JSON options bundle, and any other value runs the subclass's onClick(View, Context).
 * A few fixed ids skip the "dwweb" and "true" routes and run the subclass action instead. equals
 * and hashCode depend only on funId.
 */
package cn.com.solvovex.mhsc.base.function;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.register.function.BaseFunctionRegister;
import cn.com.solvovex.mhsc.global.ServerUrl;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.weex.WeexActivity;
import cn.com.solvovex.weex_support.WeexSupport;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

public abstract class AbsFunction extends JsonBean implements FunctionItem {
    private String funName;
    private String funId;
    private boolean isSecure;
    private int order;
    private int homeIcon;
    private int siIcon;
    private boolean isEditable;
    /**
     * Routing mode compared against "dwweb", "web" and "true" in onClick; a null value leads to
     * the subclass action through the catch block.
     */
    private String isWeex;
    /**
     * Target address for every route: the web routes put it in an intent extra, and the Weex route
     * parses it as the intent's data Uri.
     */
    private String weexUrl;
    private String imageurl;
    private String sm;
    private boolean isAdded;
    /**
     * @param homeIcon drawable resource id
     * @param siIcon   drawable resource id
     */
    public AbsFunction(@NonNull String funName, @NonNull String funId, boolean isSecure, @DrawableRes int homeIcon, @DrawableRes int siIcon) {
        // isEditable is not a parameter here, so it stays false until read or setEditable changes
        // it.
        this.funName = funName;
        this.funId = funId;
        this.isSecure = isSecure;
        this.homeIcon = homeIcon;
        this.siIcon = siIcon;
    }


    /**
     * @param homeIcon drawable resource id
     * @param siIcon   drawable resource id
     */
    public AbsFunction(@NonNull String funName, @NonNull String funId, boolean isSecure, @DrawableRes int homeIcon, @DrawableRes int siIcon, boolean isEditable) {
        this.funName = funName;
        this.funId = funId;
        this.isSecure = isSecure;
        this.homeIcon = homeIcon;
        this.siIcon = siIcon;
        this.isEditable = isEditable;
    }

    /**
     * define click action in AbsFunction class
     */
    abstract public void onClick(View v, Context context);

    /**
     * Copies the identity, icon and routing fields only, so order, sm and isAdded start at their
     * defaults (0, null, false) in the copy.
     */
    public AbsFunction(AbsFunction absFunction) {
        this.funName = absFunction.funName;
        this.funId = absFunction.funId;
        this.isSecure = absFunction.isSecure;
        this.homeIcon = absFunction.homeIcon;
        this.siIcon = absFunction.siIcon;
        this.isEditable = absFunction.isEditable;
        this.isWeex = absFunction.isWeex;
        this.weexUrl = absFunction.weexUrl;
        this.imageurl = absFunction.imageurl;
    }

    public int getOrder() {
        return order;
    }

    public String getFunName() {
        return funName;
    }

    public boolean isSecure() {
        return isSecure;
    }

    /**
     * Returns the same value as getOrder; read fills it from the record's sxh.
     */
    public int getIndex() {
        return order;
    }

    //for home page
    public int getHomeIcon() {
        return homeIcon;
    }

    /**
     * Entry point for all clicks; the abstract two-argument onClick is only reached through the
     * branches below or the catch fallback.
     */
    @Override
    public void onClick(View v) {
        final Context context = v.getContext();
        if (isSecure) {
            // A secure function opened while logged out sends the user to LoginActivity and does
            // nothing else.
            if (!new UserLoginStore(context).isLogin()) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // Both values are read up front, and the notice text is used for either blocking
            // status.
            String status = UserStatusPrefs.getInstance(context).getCustomerState();
            String notice = UserStatusPrefs.getInstance(context).getNotice();
            // "notexist" and "unmatch" each show the notice in a dialog whose button only
            // dismisses it, and the click stops there. Any other status, including null, lets the
            // click continue.
            if ("notexist".equals(status)) {
                DialogUtils.showSimpleDialog(context, null, notice,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                return;
            }
            if ("unmatch".equals(status)) {
                DialogUtils.showSimpleDialog(context, null, notice,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                return;
            }

        }

        try {
            // A switch on a String calls hashCode on it, so a null isWeex throws
            // NullPointerException here, and the catch block then runs the subclass action.
            switch (getIsWeex()) {
                case "dwweb":
                    // this function uses the subclass's own click action
                    if ("3704F02015".equals(funId)) {
                        onClick(v, context);
                    } else {
                        String url = getWeexUrl();
                        BaseFunctionRegister.startPandoraWebActivity(url, context);
                    }
                    break;
                // The page title comes from funName, and needTitle is always true for this route.
                case "web":
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", getFunName());
                    intent.putExtra("url", getWeexUrl());
                    intent.putExtra("needTitle", true);
                    context.startActivity(intent);
                    break;
                case "true":
                    // these functions use the subclass's own click action instead of weex
                    if ("3711F01016".equals(funId) || "3705F01029".equals(funId)|| "3716NF05001".equals(funId)) {
                        onClick(v, context);
                    } else {
                        // The flags hideback, showclose and hidenavigationbar are passed as the
                        // string "false", not as booleans. The caller's identity number and name
                        // go in only when the login store reports a login.
                        Intent intent1 = new Intent(context, WeexActivity.class);
                        intent1.putExtra("pageName", funName);
                        intent1.setData(Uri.parse(weexUrl));
                        Bundle bundle = new Bundle();
                        JSONObject options = new JSONObject();
                        options.put("hideback", "false");
                        options.put("showclose", "false");
                        options.put("serveraddress", ServerUrl.getBaseUrl());//服务器地址
                        options.put("fnid", funId);
                        options.put("wxfnname", funName);
                        options.put("hidenavigationbar", "false");
                        UserLoginStore userLoginStore = UserLoginStore.getInstance();
                        if (userLoginStore.isLogin()) {
                            options.put("sfzhm", userLoginStore.getIdcard());
                            options.put("xm", userLoginStore.getName());
                        }
                        // The options object is stored as one JSON string under "options", so the
                        // Weex side must parse it back from text.
                        bundle.putSerializable("options", options.toJSONString());
                        intent1.putExtras(bundle);
                        WeexSupport.startWeexActivity(context, intent1);
                    }
                    break;
                // Any other mode string, for example "false" or an empty string, runs the
                // subclass's own click action.
                default:
                    onClick(v, context);
            }
        } catch (Exception e) {
            // Any exception raised while routing is printed and then replaced by the subclass
            // action, so the click still does something.
            e.printStackTrace();
            onClick(v, context);
        }
    }

    public String getIsWeex() {
        return isWeex;
    }

    public String getWeexUrl() {
        return weexUrl;
    }

    /**
     * Safe when isWeex is null, because the comparison is made on the literal.
     */
    public boolean isWeb() {
        return "web".equals(isWeex);
    }

    /**
     * Overwrites the display and routing fields from the record but keeps funId, isSecure and the
     * icons from construction. Example: an editable flag of "1" or null gives true, and only "0"
     * gives false.
     */
    public void read(Function function) {
        funName = function.getFnname();
        order = function.getSxh();
        sm = function.getSm();
        isEditable = !"0".equals(function.getEditable());
        isWeex = function.getIsweex();
        weexUrl = function.getWeexurl();
        imageurl = function.getImageurl();
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    @Override
    public int getSiIcon() {
        return siIcon;
    }


    public String getFunId() {
        return funId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSecure(boolean secure) {
        isSecure = secure;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    public void setIsWeex(String isWeex) {
        this.isWeex = isWeex;
    }

    public void setWeexUrl(String weexUrl) {
        this.weexUrl = weexUrl;
    }

    public String getSm() {
        return sm;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    /**
     * @param o must be the AbsFunction child
     * @return only if o is an AbsFunction child, has none null id and same id can
     * return true
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o != null && o instanceof AbsFunction) {
            if (this.funId != null) {
                equals = this.funId.equals(((AbsFunction) o).getFunId());
            }
        }

        return equals;
    }

    @NonNull
    @Override
    public String getId() {
        return funId;
    }

    @NonNull
    @Override
    public String getName() {
        return funName;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * JDK rule says if two objects equals, then they should also have same hash
     * code. A null id gives a random hash code.
     */
    @Override
    public int hashCode() {
        return this.funId != null ? this.funId.hashCode() : new Random()
                .nextInt(Integer.MAX_VALUE);
    }

    public String getImageurl() {
        return imageurl;
    }
}
