/*
 * Files an emergency treatment record through the UI, then checks it in the back end's stored rows
 * and on the detail screen. SeededLogin.as logs the seeded user in before the screen starts, so
 * the list and the submission both run under that account. Backend.start() returns the state that
 * the screens wrote to, and the test reads that state directly.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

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
public class EmergencyRecordActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void fileAnEmergencyTreatmentAndReadItBack() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), EmergencyRecordActivity.class));
        // A notice is shown on entry and must be dismissed with 知道了 before the add button can be
        // reached.
        assertTrue(device.shows("急诊转外就医须在就诊后及时备案。"));
        device.tap("知道了");
        device.tap("新增急诊备案");
        assertEquals("AddEmergencyActivity", device.activity());
        device.tap("tv_hospital_name");
        device.type("et_result", "人民医院");
        device.tap("tv_search");
        device.tap("医院名称: 日照市人民医院");
        device.type("et_hospital_real_name", "日照市人民医院急诊科");
        device.type("et_address", "日照市东港区海曲路1号");
        device.type("et_phone", "13800000001");
        device.tap("提交");
        assertEquals("EmergencyRecordActivity", device.activity());
        assertTrue(device.shows("审核中"));
        // The hospital picked from the search results, not the name typed afterwards, is what is
        // stored under zryybm as RZ01. get(0) reads the first stored row.
        assertEquals("RZ01", ((List<Map<String, Object>>) Backend.start().get("emergencies")).get(0).get("zryybm"));
        // The new record appears in the list with the status 审核中, and tapping that status opens
        // the record's detail.
        device.tap("审核中");
        assertEquals("EmergencyDetailActivity", device.activity());
        assertTrue(device.shows("日照市人民医院"));
    }
}
