package cn.com.solvovex.mhsc.models_shaoxing_medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.BindCardManageActivity;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.CardRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Shaoxing's e-medical card services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
public class ShaoxingServicesTest {

    @Test
    public void bindingTheHealthCardWaitsForTheOutsideFaceApp() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BindCardManageActivity.class));
        assertTrue(device.shows("E3306000001"));
        device.tap("绑定电子健康卡");
        assertTrue(device.shows("H330600000123"));
        // the bind button starts the face app, which is no part of this app nor of the test phone:
        // no answer comes, and the card is not bound
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(device.current()).getNextStartedActivityForResult();
        assertEquals("com.arcsoft.arcfacedemo.activity.RegisterAndRecognizeActivity", started.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        device.settle(1000);
        assertFalse(device.shows("绑定电子社保卡"));
    }

    @Test
    public void listTheCardRecords() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CardRecordActivity.class));
        assertTrue(device.shows("使用时间"));
    }
}
