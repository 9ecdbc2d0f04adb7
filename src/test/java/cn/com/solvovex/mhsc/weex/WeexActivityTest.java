package cn.com.solvovex.mhsc.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.global.UserLoginStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.WXModuleManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A function's Weex page: the engine (stand-in) renders it and calls the modules the app
 * registered through its bridge, as the page's script would; each answer goes back through the
 * script's callback.
 */
@RunWith(AppTestRunner.class)
public class WeexActivityTest {

    /** A page script's callback, keeping what it is given. */
    static class Callback implements JSCallback {
        final List<Object> data = new ArrayList<>();

        @Override
        public void invoke(Object result) {
            data.add(result);
        }

        @Override
        public void invokeAndKeepAlive(Object result) {
            data.add(result);
        }
    }

    /** Calls a module's method as the page's script does, through the engine's bridge. */
    static void call(Activity page, String module, String method, Object... args) throws Exception {
        WXModuleManager.callModuleMethod(instance(page.getWindow().getDecorView()).getInstanceId(), module, method,
                new JSONArray(Arrays.asList(args)));
    }

    /** The page's instance, kept by the root of the view the engine rendered. */
    private static WXSDKInstance instance(View view) {
        if (view.getTag() instanceof WXSDKInstance) {
            return (WXSDKInstance) view.getTag();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WXSDKInstance found = instance(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Before
    public void setUp() {
        Backend.reset();
        new UserLoginStore(RuntimeEnvironment.getApplication()).clear2();
    }

    @Test
    public void weexPageCallsTheAppsModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SeededLogin.as("zhangsan", "Zs123456");

        // as the function grid opens a function whose page is a Weex page
        String url = System.getProperty("mhsc.server") + "/mhss/h5/3716F01027";
        JSONObject options = new JSONObject();
        options.put("hideback", "false");
        options.put("showclose", "false");
        options.put("serveraddress", System.getProperty("mhsc.server"));
        options.put("fnid", "3716F01027");
        options.put("hidenavigationbar", "false");
        Device device = new Device().start(new Intent().setClassName(app, "cn.com.solvovex.mhsc.weex.WeexActivity")
                .putExtra("pageName", "就医卡状态查询").setData(Uri.parse(url)).putExtra("options", options.toJSONString()));
        assertEquals("WeexActivity", device.activity());
        assertTrue(device.screenText(), device.shows(url));
        Activity page = device.current();

        Callback token = new Callback();
        call(page, "tokenHandler", "getShortToken", token);
        Map<?, ?> params = (Map<?, ?>) token.data.get(0);
        assertEquals(new UserLoginStore(app).getShortToken(), params.get("token"));
        assertFalse(String.valueOf(params.get("token")).isEmpty());

        Callback answer = new Callback();
        Callback failure = new Callback();
        call(page, "WXNetWorkModule", "post",
                JSON.parseObject("{\"url\":\"/mhss/common/query/weather\",\"params\":{\"cityid\":\"3716\"}}"), answer, failure);
        device.settle(2000);
        assertEquals("晴", JSON.parseObject(String.valueOf(((Map<?, ?>) answer.data.get(0)).get("data"))).getString("dqtq"));

        System.setProperty("baidu.location", "37.38,117.97");
        Callback place = new Callback();
        call(page, "locationHandler", "myLocation", place);
        device.settle(1000);
        assertEquals(37.38, (Double) ((Map<?, ?>) place.data.get(0)).get("platitude"), 1e-6);

        // the page's list of a person's businesses (its title, the person's id card): the person's
        // chronic-disease filings, each row its disease, state and time; an audited one shows its result
        call(page, "functionHandler", "goBusinessList", "我的业务", "371602198001010013");
        device.settle(2000);
        assertEquals("ProcessListActivity", device.activity());
        assertEquals(device.screenText(), Arrays.asList("疾病名称", "高血压", "审核通过", "2024-04-08 09:30:00", "查看结果"),
                device.texts().subList(device.texts().indexOf("疾病名称"), device.texts().indexOf("疾病名称") + 5));
        device.tap("查看结果");
        assertTrue(device.screenText(), device.shows("符合门诊慢性病认定标准"));
        device.tap("确定");
        // the filing still under review may be reminded, once
        device.tap("催办");
        assertEquals("已催办", device.toast());
        device.tap("催办");
        assertTrue(device.screenText(), device.shows("该业务已催办"));
        device.tap("确定");
        device.back();

        // the date and time the user picks come back as yyyy-MM-dd HH:mm, the format the script asked for
        Callback picked = new Callback();
        call(page, "functionHandler", "pickerDateWithFormateString", "yyyy-MM-dd HH:mm", picked);
        device.settle(1000);
        device.tap("确定");
        assertTrue(String.valueOf(picked.data), String.valueOf(((Map<?, ?>) picked.data.get(0)).get("date"))
                .matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}"));
        // a tip the script shows without a callback closes on its button
        call(page, "WXAlertModule", "showTipAlertWithText", "已提交");
        device.settle(1000);
        device.tap("确定");
        assertEquals("WeexActivity", device.activity());

        // a native screen the page opens, one without a callback to take
        call(page, "functionHandler", "pushToNativeClass", "cn.com.solvovex.mhsc.view.share.ShareActivity", new JSONObject(), new Callback());
        assertEquals("cn.com.solvovex.mhsc.view.share.ShareActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        call(page, "tokenHandler", "handleLongTokenInvalid");
        assertEquals("cn.com.solvovex.mhsc.view.activity.LoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        call(page, "navigator", "pop", JSON.parseObject("{\"options\":\"{\\\"toRoot\\\":\\\"true\\\"}\"}"), new Callback());
        assertEquals("cn.com.solvovex.mhsc.view.activity.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void submittedBusinessOpensItsMaterialUpload() throws Exception {
        // a Weex function, opened from the function list as the user opens it
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        device.tap("社保");
        device.tap("就业业务");
        device.tap("人事考试");
        assertEquals("WeexActivity", device.activity());
        // the page's script starts its function's business (the function's id is in the page's options)
        // and submits it, with the piid and the material code the back end answered: its materials follow
        String fnid = JSON.parseObject(device.current().getIntent().getStringExtra("options")).getString("fnid");
        Callback started = new Callback();
        call(device.current(), "WXNetWorkModule", "post",
                JSON.parseObject("{\"url\":\"/mhss/common/process/doNewProcess\",\"params\":{\"pdid\":\"" + fnid + "\"}}"), started, new Callback());
        device.settle(2000);
        JSONObject business = JSON.parseObject(String.valueOf(((Map<?, ?>) started.data.get(0)).get("data")));
        call(device.current(), "functionHandler", "submitBusiness", true, business.getString("piid"), business.getString("dmbh"));
        device.settle(2000);
        assertEquals("InjuryDataUploadActivity", device.activity());
        assertTrue(device.screenText(), device.shows("报名登记表"));
    }
}
