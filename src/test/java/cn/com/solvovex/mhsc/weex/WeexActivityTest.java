package cn.com.solvovex.mhsc.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import cn.com.solvovex.mhsc.AccountSteps;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.WXModuleManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        Field instance = page.getClass().getDeclaredField("wxInstance");
        instance.setAccessible(true);
        WXModuleManager.callModuleMethod(((WXSDKInstance) instance.get(page)).getInstanceId(), module, method,
                new JSONArray(Arrays.asList(args)));
    }

    /** Logs in on the log-in screen, as the user does before opening the function. */
    public static void logIn(String account, String password) throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        View page = AccountSteps.top(screen.get());
        AccountSteps.type(page, R.id.et_account, account);
        AccountSteps.type(page, R.id.et_password, password);
        AccountSteps.tap(page, R.id.btn_login);
        AccountSteps.waitForStart(screen.get());
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the main screen the log-in returns to is not needed here
        while (shadowOf(screen.get()).getNextStartedActivityForResult() != null
                | shadowOf(screen.get().getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() {
        Backend.reset();
        new UserLoginStore(RuntimeEnvironment.getApplication()).clear2();
    }

    @Test
    public void weexPageCallsTheAppsModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        logIn("zhangsan", "Zs123456");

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

        // the page's list of a person's businesses (its title, the person's id card)
        call(page, "functionHandler", "goBusinessList", "我的业务", "371602198001010013");
        device.settle(2000);
        assertEquals("ProcessListActivity", device.activity());
        assertTrue(device.screenText(), device.shows("社会保障卡申领") && device.shows("已办结") && device.shows("2024-05-02 10:15:00"));
        device.back();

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
        // the page's script submits its business: the materials of injury identification (gsrd) follow
        call(device.current(), "functionHandler", "submitBusiness", true, "GS20240001", "gsrd");
        device.settle(2000);
        assertEquals("InjuryDataUploadActivity", device.activity());
        assertTrue(device.screenText(), device.shows("工伤认定申请表"));
    }
}
