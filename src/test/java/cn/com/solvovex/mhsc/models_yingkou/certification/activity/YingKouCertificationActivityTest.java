package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * Yingkou certification past its entry: the face photo is taken with the phone's camera, shown,
 * and uploaded; the back end certifies the person its face check passed (the test's
 * Backend.passChecks).
 */
@RunWith(AppTestRunner.class)
public class YingKouCertificationActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theCameraPhotoIsUploadedAndCertifiesThePerson() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        Backend.passChecks("371602198001010013");
        ScreenSteps.usePhoto();
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), YingKouCertificationActivity.class)
                .putExtra("sfzhm", "371602198001010013"));
        device.tap("iv_take_photo");
        assertEquals("YingKouShowFacePictureActivity", device.activity());
        device.tap("pic_upload");
        assertTrue(device.screenText(), device.shows("年度待遇资格认证"));
        assertEquals("照片认证", ((List<Map<String, Object>>) state.get("zgrz")).get(0).get("rzfs"));
    }
}
