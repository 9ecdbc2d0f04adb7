package cn.com.solvovex.mhsc.models.ecard_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.models.ecard_new.activity.FourElementsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The e-card's four-element check: the user's name, id card and card with the phone entered, against the server's records. */
@RunWith(AppTestRunner.class)
public class FourElementsActivityTest {

    @Test
    public void onlyThePhoneOnRecordPassesTheCheck() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        // as the e-medical-card entry opens it for a card not yet issued
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), FourElementsActivity.class));
        Activity screen = device.current();
        device.type("tv_phone", "13900000000");
        device.tap("btn_commit");
        assertEquals(-100, shadowOf(screen).getResultCode());

        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), FourElementsActivity.class));
        screen = device.current();
        device.type("tv_phone", "13800000001");
        device.tap("btn_commit");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
