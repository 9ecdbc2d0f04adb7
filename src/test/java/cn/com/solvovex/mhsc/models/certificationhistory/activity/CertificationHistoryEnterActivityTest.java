/*
 * Checks that the certification history screen, started with a title extra, shows only the
 * logged-in person's records once its 查询本人认证记录 button is tapped. SeededLogin.as logs in and
 * returns the seeded state map, and the test adds records to it before the screen starts so that
 * the query can find them.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static backend.Backend.obj;

/**
 * Certification history (3716F01023): the logged-in person's certifications, newest first.
 */
@RunWith(AppTestRunner.class)
public class CertificationHistoryEnterActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void listsTheCertificationsOfThePerson() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        // computeIfAbsent returns the existing zgrz list, or puts an empty one when the state has
        // none, so the adds below work either way.
        List<Object> records = (List<Object>) state.computeIfAbsent("zgrz", k -> new java.util.ArrayList<>());
        records.add(obj("sfzhm", "371602198001010013", "rzfs", "照片认证", "rzjg", "认证通过", "rzsj", "2024-03-01 09:00:00"));
        // This record carries a different sfzhm, and the last assertion expects its rzfs text to
        // stay off the screen.
        records.add(obj("sfzhm", "37160219750315002X", "rzfs", "人脸识别认证", "rzjg", "认证通过", "rzsj", "2024-04-01 09:00:00"));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(),
                CertificationHistoryEnterActivity.class).putExtra("title", "认证历史查询"));
        device.tap("查询本人认证记录");
        assertTrue(device.texts().contains("照片认证"));
        assertTrue(device.texts().contains("2024-03-01 09:00:00"));
        assertTrue(!device.texts().contains("人脸识别认证"));
    }
}
