/*
 * Fills the training enrolment form with name, id card and phone, and picks a major, a school and
 * a place from the lists that the ll_ rows open. It then requests an SMS code and types the code
 * the back end issued for that phone before submitting. A separate search screen must then find
 * the enrolment by name and id card and show its major and school.
 */
package cn.com.solvovex.mhsc.models.trainenrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class TrainAddActivityTest {

    /** 培训报名: pick major, school and place, confirm by SMS, then find the enrolment by name and id card. */
    @Test
    public void enrolsInATrainingAndFindsTheEnrolment() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TrainAddActivity.class));
        device.type("et_name", "张三");
        device.type("et_id", "371602198001010013");
        device.type("et_phone", "13800000001");
        // Each ll_ row opens a list, and tapping a shown name chooses it.
        device.tap("ll_major");
        device.tap("电工");
        device.tap("ll_org");
        device.tap("滨州市技工学校");
        device.tap("ll_where");
        device.tap("滨州市技工学校实训楼");
        // The chosen names replace the rows' placeholders on the form.
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("电工", "滨州市技工学校", "滨州市技工学校实训楼")));
        // The code must be requested first, since Backend.smsCode below reads the code the back
        // end issued for this number.
        device.tap("bt_code");
        device.type("et_yzm", Backend.smsCode("13800000001"));
        device.tap("bt_add");
        // The toast is the only sign of success that the form gives.
        assertEquals("报名提交成功！", ShadowToast.getTextOfLatestToast());

        // A new Device starts the search screen on its own, so the enrolment is found through the
        // back end, not the form.
        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TrainSearchActivity.class));
        device.type("et_name", "张三");
        device.type("et_id_card", "371602198001010013");
        device.tap("bt_search");
        // The exact class is compared, so a subclass of the list screen would fail.
        assertEquals(TrainListActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("电工", "培训机构：滨州市技工学校")));
    }
}
