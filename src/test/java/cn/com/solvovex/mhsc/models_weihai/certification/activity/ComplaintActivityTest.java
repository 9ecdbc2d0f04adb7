package cn.com.solvovex.mhsc.models_weihai.certification.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/**
 * Weihai: appealing a certification result needs two photos (the person, and the person holding the
 * id card), each taken by the camera and cropped to 358x441 by the system's crop screen. The test
 * device's media store reads every picture as 100x100, so the size rule refuses the crop, and the
 * back end refuses an appeal without its photos: the screen stays for another try.
 */
@RunWith(AppTestRunner.class)
public class ComplaintActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aCropOfTheWrongSizeIsRefusedAndTheAppealWaitsForItsPhotos() throws Exception {
        Map<String, Object> state = P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("id", "RZ20250001"));
        device.tap("layout_take_person_photo");
        // what the camera and crop screens leave: the cropped photo in the file the screen named, and RESULT_OK
        try (FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/take")) {
            Bitmap.createBitmap(358, 441, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ((ComplaintActivity) device.current()).onActivityResult(1002, Activity.RESULT_OK, new Intent());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("宽：358 高：441"));

        device.tap("btn_identify");
        assertTrue(device.current() instanceof ComplaintActivity);
        assertTrue(state.get("zgrzComplaints") == null || ((List<Object>) state.get("zgrzComplaints")).isEmpty());
    }
}
