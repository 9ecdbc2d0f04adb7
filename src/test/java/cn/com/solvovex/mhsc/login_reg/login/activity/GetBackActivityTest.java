package cn.com.solvovex.mhsc.login_reg.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Other cities' find-back (process zhmm): the account's id card, then its photos. */
@RunWith(AppTestRunner.class)
public class GetBackActivityTest {

    @Test
    public void findBackStartsWithTheAccountThenAsksForTheIdCardPhotos() throws Exception {
        // as the other cities' login screen opens it
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), GetBackActivity.class));
        assertEquals("GetBackActivity", device.activity());
        device.type("et_idCard", "371602198001010013");
        device.tap("btn_next");
        assertNotNull(device.screenText(), device.current().findViewById(R.id.btn_finish));

        // the camera shows for the side; the OCR stand-in recognises nothing, so 完成 stays off
        device.tap("拍摄人像面");
        assertTrue(device.current().findViewById(R.id.camera_view).isShown());
        assertFalse(device.current().findViewById(R.id.btn_finish).isEnabled());
    }
}
