/*
 * Runs Yantai's card production progress screen against the seeded back end for the logged-in
 * person. Each test relies on or adds card application rows in the shared state map. What the
 * screen shows follows the row's step field: a finished card, an error for step 0, or a refused
 * photo that can be replaced. The photo test builds its own JPEG under 50 KB and reads the
 * uploaded size back from the row it added.
 */
package cn.com.solvovex.mhsc.models_yantai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.activity.MakeCardProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Yantai's card production progress for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class YantaiServicesTest {

    @Test
    public void trackCardProduction() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MakeCardProcessActivity.class));
        ScreenSteps.assertShows(device, "社保卡制卡进度");
        ScreenSteps.assertShows(device, "您的社保卡已发放");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wrongProgressShowsTheError() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        // the server answers step 0 for this application
        ((List<Map<String, Object>>) state.computeIfAbsent("cardApplications", key -> new ArrayList<>()))
                .add(Backend.obj("idcard", "371602198001010013", "dqjd", "0", "ztbz", "2", "ztxx", "审核中"));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MakeCardProcessActivity.class));
        // An application at step 0 gets the error text with its step number instead of a progress
        // view.
        ScreenSteps.assertShows(device, "错误的进度:0");
    }

    /** A photo refused at step 1 is replaced: a 358x441 photo under 50 KB goes up as picked, not re-encoded larger. */
    @Test
    @SuppressWarnings("unchecked")
    public void newPhotoIsUploadedAsPicked() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        // The test keeps this map, so after the upload it can read the photo field straight from
        // it.
        Map<String, Object> application = Backend.obj("idcard", "371602198001010013", "dqjd", "1", "ztbz", "1", "ztxx", "照片不合格");
        ((List<Map<String, Object>>) state.computeIfAbsent("cardApplications", key -> new ArrayList<>())).add(application);
        // a grainy picture saved at the best quality that stays under 50 KB
        Bitmap bitmap = Bitmap.createBitmap(358, 441, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same grain on every run, so the JPEG sizes and the quality the
        // loop stops at repeat.
        Random grain = new Random(1);
        for (int x = 0; x < 358; x++) {
            for (int y = 0; y < 441; y++) {
                // Red follows x and blue follows y, each from 0 up to 254 (357*255/358 in integer
                // math). Green is 128 plus 0 to 15 of grain.
                bitmap.setPixel(x, y, Color.rgb(x * 255 / 358, 128 + grain.nextInt(16), y * 255 / 441));
            }
        }
        File file = File.createTempFile("photo", ".jpg");
        // Quality 100 is always written once. After that the loop lowers quality by 5 while the
        // file is still 51200 bytes or more, so the file ends at the highest step of 100, 95, 90
        // and so on that fits.
        for (int quality = 100; quality == 100 || file.length() >= 50 * 1024; quality -= 5) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        }
        // This is set before the screen starts, so the picture the screen picks is this file.
        System.setProperty(Device.PICTURE, file.getPath());
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MakeCardProcessActivity.class));
        device.scroll(true);
        device.tap("tv_choose_photo");
        device.tap("btn_upload");
        assertEquals("上传成功！", device.toast());
        // The back end keeps the photo as Base64, so decoding gives the bytes actually sent. The
        // message shows both sizes if the check fails.
        int sent = Base64.decode((String) application.get("photo"), Base64.DEFAULT).length;
        assertTrue(file.length() + " bytes picked, " + sent + " sent", sent < 50 * 1024);
    }
}
