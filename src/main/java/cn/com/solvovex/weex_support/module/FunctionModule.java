/*
 * Exposes native UI helpers to Weex pages: area, date and string pickers, a confirmed phone call,
 * keyboard hiding, and hand-offs to host handlers held as static fields on WeexSupport. Every JS
 * method is marked to run on the UI thread. Picker methods answer later by invoking the given
 * JSCallback from the selection listener with a small map. Activities are reached either by
 * casting the instance's UI context directly or by unwrapping ContextWrapper layers with
 * getBaseActivityFromContext. Forwarding methods pass their arguments through unchanged, and
 * submitBusiness also finishes the hosting activity after the upload call returns.
 */
package cn.com.solvovex.weex_support.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.library.android.utils.areapicker.AreaSelectUtils;
import cn.com.solvovex.library.android.utils.areapicker.LocationBean;
import cn.com.solvovex.library.android.utils.datepicker.YearMonthDayMinutePicker;
import cn.com.solvovex.library.android.utils.datepicker.YearMonthDayPicker;
import cn.com.solvovex.library.android.utils.datepicker.YearMonthPicker;
import cn.com.solvovex.library.android.utils.datepicker.YearPicker;
import cn.com.solvovex.weex_support.DialogUtil;
import cn.com.solvovex.weex_support.WeexSupport;
import cn.com.solvovex.weex_support.entity.CodeBean;
import cn.com.solvovex.weex_support.utils.picker.stringpicker.OnStringSelectedListener;
import cn.com.solvovex.weex_support.utils.picker.stringpicker.StringPicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionModule extends WXModule {

    /**
     * 弹出地区选择器
     */
    @JSMethod(uiThread = true)
    public void selectAddress(JSCallback jsCallback) {
        // getInstance receives the Activity found by unwrapping the Weex context, not the context
        // itself.
        AreaSelectUtils areaSelectUtils = AreaSelectUtils.getInstance(getBaseActivityFromContext(mWXSDKInstance.getContext()));
        areaSelectUtils.showAreaWindow("请选择地区", new AreaSelectUtils.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(LocationBean locationBean) {
                // The map carries the chosen area's code from getXzqhdm and its name from
                // getXzqhmc, both as Strings; unlike the date pickers there is no result key.
                String code = locationBean.getXzqhdm();
                String name = locationBean.getXzqhmc();
                Map<String, String> map = new HashMap<>();
                map.put("code", code);
                map.put("name", name);
                jsCallback.invoke(map);
            }
        });
    }

    /**
     * 启动认证并设置成功、失败回调
     */
    @JSMethod(uiThread = true)
    public void startAliIdentify(final JSCallback jsCallback, JSCallback failJsCallBack) {
        // The handler is a static field on WeexSupport that the host must set before JS calls
        // this; identification is started first and the two callbacks are handed over afterwards.
        WeexSupport.identifyHandler.startIdentify(mWXSDKInstance.getContext());
        WeexSupport.identifyHandler.setJSCallback(jsCallback, failJsCallBack);
    }

    /**
     * 弹出时间选择器，返回格式化后的时间
     * 支持的时间序列化格式
     * 1 - yyyy  年
     * 2 - yyyy-MM  年月
     * 3 - yyyy-MM-dd  年月日
     * 4 - yyyy-MM-dd HH:mm  年月日时分
     * 其他格式按 yyyy-MM-dd 处理
     * <p>
     * 回调的参数用 Map<String,Object> 装载     参数列表
     * 1 - result(String) - success
     * 2 - date  - String 类型的格式化时间
     */
    @JSMethod(uiThread = true)
    public void pickerDateWithFormateString(String timeFormate, JSCallback jsCallback) {
        // Matches the format string exactly, so "yyyy-MM-dd HH:mm" opens the minute picker while
        // "yyyy/MM" or "YYYY" fall to the default day picker; a null format makes the string
        // switch throw NullPointerException.
        switch (timeFormate) {
            case "yyyy":
                pickYear(jsCallback);
                break;
            case "yyyy-MM":
                pickYearMonth(jsCallback);
                break;
            case "yyyy-MM-dd":
                pickYearMonthDay(jsCallback);
                break;
            case "yyyy-MM-dd HH:mm":
                pickYearMonthDayMinute(jsCallback);
                break;
            default:
                pickYearMonthDay(jsCallback);
                break;
        }
    }


    /**
     * Walks down getBaseContext through ContextWrapper layers until it meets an Activity, so a
     * theme wrapper around an Activity yields that Activity; if the chain ends in a non-wrapper
     * context that is not an Activity, such as under an application context, it returns null.
     */
    public static Activity getBaseActivityFromContext(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    private void pickYear(final JSCallback jsCallback) {
        // Unlike selectAddress, the UI context is cast straight to Activity, so it must already be
        // one; a wrapped context throws ClassCastException here and in the other date pickers.
        YearPicker<TextView> picker = new YearPicker<>((Activity) mWXSDKInstance.getUIContext());
        picker.setTitle("请选择年份")
                .show(new YearPicker.YearPickeListener<TextView>() {
                    @Override
                    public void onYearPick(TextView view, String date) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("result", "success");
                        // The picker's year string is returned as is under date, next to result
                        // "success".
                        map.put("date", date);
                        jsCallback.invoke(map);
                    }
                });
    }

    private void pickYearMonth(final JSCallback jsCallback) {
        YearMonthPicker<TextView> picker = new YearMonthPicker<>((Activity) mWXSDKInstance.getUIContext());
        picker.setTitle("请选择年月")
                .show(new YearMonthPicker.YearMonthPickListener<TextView>() {
                    @Override
                    public void onYearMonthPick(TextView view, String year, String month) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("result", "success");
                        // Builds the yyyy-MM form by joining the two strings with a hyphen; any
                        // zero padding is whatever the picker's strings already carry.
                        map.put("date", year + "-" + month);
                        jsCallback.invoke(map);
                    }
                });
    }

    private void pickYearMonthDay(final JSCallback jsCallback) {
        YearMonthDayPicker<TextView> picker = new YearMonthDayPicker<>((Activity) mWXSDKInstance.getUIContext());
        picker.setTitle("请选择日期")
                .show(new YearMonthDayPicker.YearMonthPickListener<TextView>() {
                    @Override
                    public void onYearMonthPick(TextView view, String year, String month, String day) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("result", "success");
                        // Same joining as above with a second hyphen before the day, giving the
                        // yyyy-MM-dd form.
                        map.put("date", year + "-" + month + "-" + day);
                        jsCallback.invoke(map);
                    }
                });
    }

    private void pickYearMonthDayMinute(final JSCallback jsCallback) {
        YearMonthDayMinutePicker<TextView> picker = new YearMonthDayMinutePicker<>((Activity) mWXSDKInstance.getUIContext());
        picker.setTitle("请选择时间")
                .show(new YearMonthDayMinutePicker.YearMonthPickListener<TextView>() {
                    @Override
                    public void onYearMonthPick(TextView view, String year, String month, String day, String hour, String minute) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("result", "success");
                        // Date and time are separated by one space; hour and minute are joined by
                        // a colon.
                        map.put("date", year + "-" + month + "-" + day + " " + hour + ":" + minute);
                        jsCallback.invoke(map);
                    }
                });
    }

    /**
     * 拨打电话
     *
     * @param number     号码
     */
    @JSMethod(uiThread = true)
    public void callphone(final String number, JSCallback jsCallback) {
        // The number appears in the prompt as given; no call is placed unless the user confirms.
        String message = "确定要拨打" + number + "吗？";
        DialogUtil.showDialog(mWXSDKInstance.getContext(), "提示", message, "确定", "取消", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed first, then CALL_PHONE is requested; the call starts
                // only if that permission is granted.
                dialog.dismiss();
                // RxPermissions is built from the Weex context cast to FragmentActivity, so this
                // only works when the page is hosted in one.
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mWXSDKInstance.getContext());
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // ACTION_CALL places the call directly rather than opening the
                                    // dialer, which is why CALL_PHONE is requested; a number "123"
                                    // becomes the URI tel:123.
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + number);
                                    intent.setData(data);
                                    mWXSDKInstance.getContext().startActivity(intent);
                                } else {
                                    // On denial a short toast asks the user to enable the
                                    // permission in settings; nothing is sent back to JS.
                                    Toast.makeText(mWXSDKInstance.getContext(), "请在设置中开启权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            }
        }, new DialogUtil.OnNegativeClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog.
                dialog.dismiss();
            }
        });
    }

    /**
     * 收键盘
     */
    @JSMethod(uiThread = true)
    public void packUpKeyboard() {
        // Uses the decor view's window token from the unwrapped Activity; the flags argument 0
        // asks for no special hide conditions.
        InputMethodManager imm = (InputMethodManager) mWXSDKInstance.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getBaseActivityFromContext(mWXSDKInstance.getContext()).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 字符串选择器 Picker<T>
     * list - (code 和 content 组成的数组) Array
     */
    @JSMethod(uiThread = true)
    public void pikerString(JSONObject jsonObject, JSCallback jsCallback) {
        showStringPiker(jsonObject, jsCallback);
    }

    private void showStringPiker(JSONObject jsonObject, final JSCallback jsCallback) {
        // Expects a "list" array whose items have code and content fields; an item lacking either
        // gives a bean with that field null.
        JSONArray array = jsonObject.getJSONArray("list");
        List<CodeBean> codeBeen = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // xh keeps its default 0, and beans are added in the array's order.
            CodeBean codeBean = new CodeBean();
            codeBean.setCode(array.getJSONObject(i).getString("code"));
            codeBean.setContent(array.getJSONObject(i).getString("content"));
            codeBeen.add(codeBean);
        }
        StringPicker<CodeBean> picker = new StringPicker<CodeBean>(mWXSDKInstance.getContext());
        // The selected bean's code and content go back as a map, so choosing an item {code:"01",
        // content:"A"} yields {code:"01", content:"A"}.
        picker.dataSource(codeBeen).show(new OnStringSelectedListener<CodeBean>() {
            @Override
            public void onStringSelected(CodeBean codeBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("code", codeBean.getCode());
                map.put("content", codeBean.getContent());
                jsCallback.invoke(map);
            }
        });
    }

    /**
     * 提交
     */
    @JSMethod(uiThread = true)
    public void submitBusiness(boolean isFinished, String paramsString, String fragementName) {
        // The handler takes isFinished last, unlike the JS signature; uploadMaterial returns
        // before the activity found by unwrapping the context is finished.
        WeexSupport.iMaterialHandler.uploadMaterial(paramsString, fragementName, isFinished);
        getBaseActivityFromContext(mWXSDKInstance.getContext()).finish();
    }


    @JSMethod(uiThread = true)
    public void pushToNativeClass(String classPath, Map<String, Object> param, JSCallback callback) {
        // Class path, params map and callback go to the host handler unchanged; whether the
        // callback fires is up to that handler.
        WeexSupport.iStartActivityHandler.startActivity(classPath, param, callback);
    }

    @JSMethod(uiThread = true)
    public void updatePhone(String mobilePhone) {
        // Forwards to the static login handler on WeexSupport, which must be set before JS calls
        // this.
        WeexSupport.iLoginHandler.updatePhone(mobilePhone);
    }

    @JSMethod(uiThread = true)
    public void goBusinessList(String businessListJsName, String businessNameCN){
        // Passes the JS name and the display name straight to the host's business-list handler.
        WeexSupport.iBusinessListHandler.goBusinessListActivity(businessListJsName, businessNameCN);
    }

}
