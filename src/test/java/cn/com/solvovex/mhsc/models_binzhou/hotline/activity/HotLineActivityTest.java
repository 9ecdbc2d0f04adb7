/*
 * Opens the hotline screen, checks the text it loads from the server, and taps its dialog layout
 * to check the call intent that leaves the app.
 */
package cn.com.solvovex.mhsc.models_binzhou.hotline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HotLineActivityTest {

    /** 12333智询通: the hotline's text from the server; tapping dials its number. */
    @Test
    public void showsTheHotlineAndCallsIt() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HotLineActivity.class));
        assertTrue(device.texts().toString(), device.texts().toString().contains("政策咨询、信息查询和投诉建议"));

        // the device allows the call when asked
        device.tap("layout_dialog");
        // outside() returns the intent sent out of the app. Here it is ACTION_CALL, while the web
        // screens' tel links produce ACTION_DIAL.
        Intent call = device.outside();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12333", call.getDataString());
    }
}
