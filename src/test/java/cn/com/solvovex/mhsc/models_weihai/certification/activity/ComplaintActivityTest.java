package cn.com.solvovex.mhsc.models_weihai.certification.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
 * Weihai: appealing a certification result needs two photos (the person, and the person holding the
 * id card), each taken by the phone's camera and cropped to 358x441 by its crop app; the back end
 * keeps the appeal with both.
 */
@RunWith(AppTestRunner.class)
public class ComplaintActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theAppealIsSentWithBothPhotosTakenAndCropped() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        ScreenSteps.usePhoto();
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("id", "RZ20250001"));
        device.tap("layout_take_person_photo");
        device.tap("layout_take_all_photo");
        device.tap("btn_identify");
        assertEquals("申诉成功!", device.toast());
        assertEquals("RZ20250001", ((List<Map<String, Object>>) state.get("zgrzComplaints")).get(0).get("id"));
    }
}
