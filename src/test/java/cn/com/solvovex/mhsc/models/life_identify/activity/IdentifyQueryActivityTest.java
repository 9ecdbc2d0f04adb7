/*
 * Opens the certification query twice around one change to the back end's "zgrz" list. With
 * nothing stored, the screen must say 暂无数据. After a record is added, a fresh screen must show its
 * result, its year and its time, with the date's dashes turned into dots.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Life certification: the query lists the user's own certifications, and says so when there are none. */
@RunWith(AppTestRunner.class)
public class IdentifyQueryActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void myCertificationsAreListed() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        Intent query = new Intent(RuntimeEnvironment.getApplication(), IdentifyQueryActivity.class);
        // This first screen loads before any record exists, which is why a new Device is started
        // after the record is added.
        assertTrue(new Device().start(query).texts().contains("暂无数据"));

        // a certification done last year, as the back end keeps it
        ((List<Object>) state.computeIfAbsent("zgrz", k -> new ArrayList<>())).add(Backend.obj("sfzhm", "371602198001010013",
                "rzfs", "人脸认证", "rzjg", "认证通过", "rzsj", "2025-03-15 09:30:00"));
        Device device = new Device().start(query);
        assertTrue(device.screenText(), device.texts().contains("认证通过"));
        assertTrue(device.texts().contains("2025"));
        // rzsj "2025-03-15 09:30:00" must show as "2025.03.15 09:30:00", so only the date
        // separators change.
        assertTrue(device.texts().contains("2025.03.15 09:30:00"));
    }
}
