package cn.com.solvovex.mhsc.models.ecard_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models.ecard_new.activity.FourElementsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The e-card's four-element check: the user's name, id card and card with the phone entered,
 * against the server's records; the UnionPay service passes it only for a person it passed.
 */
@RunWith(AppTestRunner.class)
public class FourElementsActivityTest {

    @After
    public void seededPeople() {
        Backend.reset();
    }

    /** Opens the check as the e-medical-card entry does for a card not yet issued, enters the phone and commits. */
    private static int check(String phone) throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), FourElementsActivity.class));
        Activity screen = device.current();
        device.type("tv_phone", phone);
        device.tap("btn_commit");
        return shadowOf(screen).getResultCode();
    }

    @Test
    public void onlyThePhoneOnRecordOfAPersonTheServicePassedPassesTheCheck() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        assertEquals("the data alone pass nothing", -100, check("13800000001"));
        Backend.passChecks("371602198001010013");
        assertEquals(-100, check("13900000000"));
        assertEquals(Activity.RESULT_OK, check("13800000001"));
    }
}
