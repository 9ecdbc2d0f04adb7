package cn.com.solvovex.mhsc.models_shaoxing_medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.BindCardManageActivity;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.CardRecordActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import backend.Backend;

/** Shaoxing's e-medical card services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
public class ShaoxingServicesTest {

    /** The face the external face app hands back: the person's stored photo, or another picture. */
    @SuppressWarnings("unchecked")
    private static Intent face(boolean own) throws Exception {
        byte[] picture = !own ? new byte[]{1, 2, 3} : Base64.getDecoder().decode((String)
                ((Map<String, Object>) ((Map<String, Object>) Backend.start().get("p16")).get("faces")).get("371602198001010013"));
        File file = File.createTempFile("face", ".png");
        Files.write(file.toPath(), picture);
        return new Intent().putExtra("code", 1).putExtra("url", file.getPath());
    }

    /** Answers the face app the screen started, as the system would. */
    private static void answerFaceApp(Activity screen, Intent result) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.arcsoft.arcfacedemo.activity.RegisterAndRecognizeActivity", started.intent.getComponent().getClassName());
        // the start is also on the application's list, where the device would try to open it
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void bindTheHealthCardAfterTheFaceCheck() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BindCardManageActivity.class));
        assertTrue(device.shows("E3306000001"));
        device.tap("绑定电子健康卡");
        assertTrue(device.shows("H330600000123"));
        // the bind button starts the face app, which is no part of this app: its answer is given here
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answerFaceApp(device.current(), face(true));
        device.settle(3000);
        assertTrue(device.shows("绑定电子社保卡"));
    }

    @Test
    public void listTheCardRecords() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CardRecordActivity.class));
        assertTrue(device.shows("使用时间"));
    }

    @Test
    public void anotherFaceIsRefused() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        BaseActivity screen = Robolectric.buildActivity(BindCardManageActivity.class).setup().get();
        final String[] outcome = new String[1];
        FaceVerifyHelper.getInstance().startFaceRecognition(screen, new FaceVerifyHelper.FaceVerifyResultListener() {
            @Override
            public void onSuccess(String idCardNumber) {
                outcome[0] = idCardNumber;
            }

            @Override
            public void onError(String info) {
                outcome[0] = info;
            }
        });
        answerFaceApp(screen, face(false));
        P06Login.waitFor(() -> outcome[0] != null);
        assertEquals("人脸比对失败", outcome[0]);
    }
}
