/*
 * Walks a Taian business from the list through submission, progress query and detail to
 * revocation. The handledBusinesses table is checked after each change. The first 我要办理 tap leads
 * to the categories, and the second opens the form.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BusinessHandleActivityTest {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> handled() {
        // This is null before anything has been handled, so callers must allow for null as well as
        // an empty list.
        return (List<Map<String, Object>>) Backend.start().get("handledBusinesses");
    }

    @Test
    public void handleABusinessThenFollowAndRevokeIt() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BusinessListActivity.class));
        assertTrue(device.shows("个人参保登记"));
        device.tap("我要办理");
        assertTrue(device.shows("灵活就业人员"));
        device.tap("我要办理");
        assertEquals("BusinessHandleActivity", device.activity());
        // a required field left empty stops the submission
        device.tap("提交");
        // Both null and empty are accepted, since the table may not exist before a first
        // submission.
        assertTrue(handled() == null || handled().isEmpty());
        device.type("et_input", "13800000001");
        device.tap("请选择参保险种");
        device.tap("企业职工基本养老保险");
        device.tap("提交");
        assertTrue(device.shows("提交成功"));
        // Submitted answers are kept under values by field key, so the insurance kind chosen lands
        // under cbxz.
        assertEquals("企业职工基本养老保险", ((Map<String, Object>) handled().get(0).get("values")).get("cbxz"));

        device.tap("确定");
        device.tap("进度查询");
        assertTrue(device.shows("已受理"));
        device.tap("详情");
        assertTrue(device.shows("13800000001"));
        // The toolbar icon starts the revocation, which 确定 confirms. Afterwards the table still
        // exists but holds no rows.
        device.tap("iv_toolbar_news");
        device.tap("确定");
        assertTrue(device.shows("业务已撤销"));
        assertTrue(handled().isEmpty());
    }
}
