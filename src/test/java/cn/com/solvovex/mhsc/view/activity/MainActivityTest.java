/*
 * Tests the main screen after start: tab switching, server notices shown once, the maintenance
 * notice, the notice for a customer whose name differs, and push messages from the push SDK's
 * broadcasts. Notices are added straight into the backend state before start. Pushes are sent as
 * broadcasts with the package's category, and the badge count is read from the broadcasts the app
 * sent. Each test starts from a reset backend.
 */
package cn.com.solvovex.mhsc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

/** The main screen: its tabs, the server's notices, the unmatched-customer notice and push messages. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MainActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void theTabsShowInformationAllAppsAndMyPage() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();

        device.tap("资讯");
        assertTrue(device.screenText(), device.shows("通知公告"));
        device.tap("社保");
        assertTrue(device.screenText(), device.shows("全部应用"));
        device.tap("我的");
        assertTrue(device.screenText(), device.shows("清除缓存"));
        device.tap("首页");
        assertTrue(device.screenText(), device.shows("便民服务"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aServerNoticeShowsOnceUntilItIsAcknowledged() throws Exception {
        // A notice for city 3716 with id N1 is added to the backend's notice list, which is
        // created if absent.
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("cityid", "3716");
        notice.put("id", "N1");
        notice.put("title", "服务调整");
        notice.put("content", "社保大厅周六照常办公。");
        ((List<Map<String, Object>>) Backend.start().computeIfAbsent("notices", k -> new java.util.ArrayList<>())).add(notice);

        Device device = new Device().start(Device.launcher()).passGuide();
        assertTrue(device.screenText(), device.shows("社保大厅周六照常办公。"));
        // Acknowledging the notice must be remembered, so a second start of the app shows it no
        // more.
        device.tap("我知道了");

        device = new Device().start(Device.launcher());
        assertEquals("MainActivity", device.activity());
        assertFalse(device.screenText(), device.shows("社保大厅周六照常办公。"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aServerUnderMaintenanceShowsItsNoticeInsteadOfOthers() throws Exception {
        Map<String, Object> city = (Map<String, Object>) ((Map<String, Object>) Backend.start().get("settings")).get("3716");
        // The maintenance flag with its text makes the home show the upgrade notice in place of
        // the others.
        city.put("updating", "1");
        city.put("updatingtext", "系统升级中，预计20:00恢复。");

        Device device = new Device().start(Device.launcher()).passGuide();

        assertTrue(device.screenText(), device.shows("系统升级公告"));
        assertTrue(device.screenText(), device.shows("系统升级中，预计20:00恢复。"));
    }

    @Test
    public void aCustomerWhoseNameDiffersSeesTheNoticeAndNoSecureFunction() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("wangwu", "Ww123456");

        assertTrue(device.screenText(), device.shows("姓名与参保登记的姓名不一致"));
        // After the notice is dismissed, the 参保信息 function must still not open, leaving the main
        // screen and its notice.
        device.tap("btn_ok");
        device.tap("参保信息");
        assertEquals("MainActivity", device.activity());
        assertTrue(device.screenText(), device.shows("姓名与参保登记的姓名不一致"));
    }

    @Test
    public void receivedNotificationsAddUpOnTheLauncherBadge() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        // Sends two received-notification broadcasts whose extras carry badges 2 and 3, letting
        // each settle.
        for (int badge : new int[]{2, 3}) {
            Bundle extras = new Bundle();
            extras.putInt("cn.jpush.android.NOTIFICATION_ID", badge);
            extras.putString("cn.jpush.android.EXTRA", "{\"badge\":" + badge + "}");
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                    .addCategory("cn.com.solvovex.mhsc_binzhou").setPackage("cn.com.solvovex.mhsc_binzhou").putExtras(extras));
            device.settle(1000);
        }

        Intent badge = null;
        // Keeps the last badge broadcast the app sent; with badges 2 and 3 it must carry 2 + 3 =
        // 5, naming the launcher class.
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                badge = sent;
            }
        }
        assertEquals(5, badge.getIntExtra("badge_count", 0));
        assertEquals("cn.com.solvovex.mhsc.view.activity.LauncherActivity", badge.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void anOpenedPushNotificationShowsItsMessage() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        Bundle extras = new Bundle();
        extras.putInt("cn.jpush.android.NOTIFICATION_ID", 7);
        extras.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "缴费提醒");
        extras.putString("cn.jpush.android.ALERT", "您的居民医保待缴费。");
        extras.putString("cn.jpush.android.EXTRA", "{}");

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("cn.com.solvovex.mhsc_binzhou").setPackage("cn.com.solvovex.mhsc_binzhou").putExtras(extras));
        device.settle(5000);

        assertEquals("PushMessageActivity", device.activity());
    }

    @Test
    public void aPushMessageThatStartedTheAppIsNotOpenedAgainWhenThePhoneTurns() throws Exception {
        new Device().start(Device.launcher()).passGuide();
        Bundle extras = new Bundle();
        extras.putInt("cn.jpush.android.NOTIFICATION_ID", 7);
        extras.putString("cn.jpush.android.ALERT", "您的居民医保待缴费。");
        extras.putString("cn.jpush.android.EXTRA", "{}");
        // The launcher starts with the push extras, as when the app is opened from a notification,
        // and must open the message.
        Device device = new Device().start(Device.launcher().putExtras(extras));
        assertEquals("PushMessageActivity", device.activity());
        device.back();
        assertEquals("MainActivity", device.activity());

        // Recreating the main screen keeps the launch intent's extras, and the message must not
        // open a second time.
        device.current().recreate();
        device.settle(1000);
        assertEquals("MainActivity", device.activity());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aServerNoticeUpWhenThePhoneTurnsLeavesTheMainScreenWorking() throws Exception {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("cityid", "3716");
        notice.put("id", "N1");
        notice.put("title", "服务调整");
        notice.put("content", "社保大厅周六照常办公。");
        ((List<Map<String, Object>>) Backend.start().computeIfAbsent("notices", k -> new java.util.ArrayList<>())).add(notice);

        Device device = new Device().start(Device.launcher()).passGuide();
        assertTrue(device.screenText(), device.shows("社保大厅周六照常办公。"));
        // the screen is rebuilt, as when the phone turns, with the notice up
        device.current().recreate();
        device.settle(1000);
        assertEquals("MainActivity", device.activity());
        // The other tabs must still switch after the rebuild with the notice up.
        device.tap("我的");
        assertTrue(device.screenText(), device.shows("清除缓存"));
    }
}
