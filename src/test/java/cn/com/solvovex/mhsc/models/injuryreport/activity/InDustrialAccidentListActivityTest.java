/*
 * Drives a workplace injury report from the list through three form pages. The add action opens
 * the staff page, where a worker is picked and the injury level and part are filled in. The
 * accident page then takes a time, a place and a cause, and the report page submits. A first
 * submit with no reporter or phone must be refused with a prompt; once those are typed, the flow
 * must return to the list with the report marked as submitted. Opening that entry must show the
 * filled values without the worker picker.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InDustrialAccidentListActivityTest {

    @Test
    public void reportAWorkAccidentOfAStaffMember() throws Exception {
        // The login comes before the list starts, so the list and the staff picker open with this
        // account's session.
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InDustrialAccidentListActivity.class));
        device.tap("新增");
        assertEquals("AddIndustrialStaffInfoActivity", device.activity());
        device.tap("选择职工");
        // The picker must list the seeded staff before one is tapped; the screen text is the
        // failure message, so a miss shows what was on screen.
        assertTrue(device.screenText(), device.shows("姓名: 张三"));
        device.tap("姓名: 赵六");
        assertEquals("AddIndustrialStaffInfoActivity", device.activity());
        // The chosen worker's id number appearing back on the staff page proves the pick was
        // carried over.
        assertTrue(device.screenText(), device.shows("371602198505050017"));
        device.tap("tv_injury");
        device.tap("轻伤");
        device.type("et_injury_part", "右脚");
        device.tap("下一步");
        assertEquals("AddIndustrialAccidentInfoActivity", device.activity());
        device.tap("tv_accident_time");
        // Confirming the picker without changing it keeps whatever time it preselects.
        device.tap("确定");
        device.type("et_accident_address", "二车间");
        device.type("et_accident_reason", "搬运时被货物砸伤");
        device.tap("下一步");
        assertEquals("AddIndustrialReportInfoActivity", device.activity());
        device.tap("提交");
        assertTrue(device.screenText(), device.shows("请填写报告人及联系电话"));
        // The prompt is a dialog, so it is closed before the reporter fields can be typed.
        device.tap("确定");
        device.type("et_bgr", "王经理");
        device.type("et_bgrlxdh", "0543-3210001");
        device.tap("提交");
        // the report pages close and the list shows the report
        assertEquals("InDustrialAccidentListActivity", device.activity());
        assertTrue(device.screenText(), device.shows("滨州市某某机械有限公司"));
        assertTrue(device.screenText(), device.shows("已提交"));
        // the submitted report opens for reading only, as the back end holds it
        device.tap("已提交");
        assertEquals("AddIndustrialStaffInfoActivity", device.activity());
        assertTrue(device.screenText(), device.shows("371602198505050017") && device.shows("右脚") && device.shows("下一页"));
        // The absent picker is what marks the reopened page as read-only, while 下一页 replaces
        // editing.
        assertFalse(device.screenText(), device.shows("选择职工"));
    }
}
