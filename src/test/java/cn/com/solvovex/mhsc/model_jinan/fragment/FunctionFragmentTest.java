/*
 * Each test resets the Backend and starts from the launcher past the guide, using the device field
 * built in setUp. One guest test checks that browsing a segment works and that 编辑 sends the user
 * to login. Two logged-in tests edit the function list, one keeping the change with 完成 and one
 * dropping it with 取消. Each is judged by whether 社保卡服务网点 then shows on the home tab.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

/** 全部应用 (the 社保 tab): browse every segment, and arrange my functions once logged in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FunctionFragmentTest {

    /**
     * Rebuilt before every test, so no screen state carries from one test to the next.
     */
    private Device device;

    @Before
    public void setUp() throws Exception {
        // Reset before launch so each test starts from the backend's seeded state.
        Backend.reset();
        device = new Device().start(Device.launcher()).passGuide();
    }

    @Test
    public void aGuestBrowsesSegmentsButMustLogInToEdit() throws Exception {
        device.tap("社保");
        // Checked absent first, so the next check proves that the 秒办事项 tap is what revealed it.
        assertFalse(device.screenText(), device.shows("社保卡服务网点"));
        device.tap("秒办事项");
        assertTrue(device.screenText(), device.shows("社保卡服务网点"));

        device.tap("编辑");

        assertEquals("LoginActivity", device.activity());
    }

    @Test
    public void anAddedFunctionIsSavedOnDoneAndShowsOnTheHome() throws Exception {
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        // Absent on the home before editing, so its presence at the end can come only from the
        // saved edit.
        assertFalse(device.screenText(), device.shows("社保卡服务网点"));
        device.tap("社保");

        device.tap("编辑");
        assertTrue(device.screenText(), device.shows("长按拖动排序"));
        device.tap("社保卡服务网点");
        device.tap("完成");
        device.tap("首页");

        assertTrue(device.screenText(), device.shows("社保卡服务网点"));
    }

    @Test
    public void cancelDropsTheChanges() throws Exception {
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        device.tap("社保");

        device.tap("编辑");
        device.tap("社保卡服务网点");
        device.tap("取消");
        device.tap("首页");

        // Absent after cancel, which shows the edit was not saved.
        assertFalse(device.screenText(), device.shows("社保卡服务网点"));
    }
}
