package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Yingkou certification past its entry: the face photo is taken with the camera; the test phone's
 * camera gives no picture, so no photo is shown or uploaded and nothing is certified.
 */
@RunWith(AppTestRunner.class)
public class YingKouCertificationActivityTest {

    @Test
    public void aCameraWithoutAPictureCertifiesNothing() throws Exception {
        Map<String, Object> state = P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), YingKouCertificationActivity.class)
                .putExtra("sfzhm", "371602198001010013"));
        device.tap("iv_take_photo");
        assertEquals("YingKouCertificationActivity", device.activity());
        assertTrue(((List<?>) state.getOrDefault("zgrz", new ArrayList<>())).isEmpty());
    }
}
