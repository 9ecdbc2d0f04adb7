package cn.com.solvovex.mhsc.models_binzhou.authentication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * binZhou qualification certification (3716F01024): the help page opens the certification process,
 * whose first step shows the person and collects the face with the SG face library; its key has run
 * out, so the face is not taken and the step stays; cancelling ends the process.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FaceAuthenticationActivityTest {

    @Test
    public void certifyShowsThePersonAndTheExpiredFaceKeyTakesNoFace() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        Intent help = new Intent(RuntimeEnvironment.getApplication(),
                cn.com.solvovex.mhsc.models.certification.activity.CertificationHelpActivity.class).putExtra("title", "资格认证");
        Device device = new Device().start(help);
        device.tap("开始认证");
        assertTrue(device.current() instanceof FaceAuthenticationActivity);
        assertTrue(device.texts().contains("张三"));
        assertTrue(device.texts().contains("371602198001010013"));

        device.tap("bt_collect");
        assertTrue(device.current() instanceof FaceAuthenticationActivity);
        assertFalse(device.texts().contains("检测成功，点击下一步继续认证！"));

        device.tap("tv_toolbar_right");
        assertTrue(device.current() == null || !(device.current() instanceof FaceAuthenticationActivity));
        assertEquals(0, ((java.util.List<?>) state.getOrDefault("zgrz", new java.util.ArrayList<>())).size());
    }
}
