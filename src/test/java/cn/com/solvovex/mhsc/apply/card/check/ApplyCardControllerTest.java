/*
 * Drives the card application as a logged-in seeded user, tapping through screens by their texts
 * or view ids while the back end answers. The first test follows the whole flow and then reads the
 * filed application from the map SeededLogin.as returned. The second checks that a card holder is
 * stopped on the host screen. The third checks photo compression on a generated bitmap, with no
 * screen.
 */
package cn.com.solvovex.mhsc.apply.card.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.activity.ApplyMakeCardActivity;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardPhotoFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.BuildingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.Random;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ApplyCardControllerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void applyForANewCardAndTrackIt() throws Exception {
        // The returned map is read again after the flow, so the test relies on it showing what the
        // server stored since; index 0 of cardApplications is the application filed here.
        Map<String, Object> state = SeededLogin.as("wangwu", "Ww123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BuildingActivity.class));
        // The controller starts from the host activity it is given. settle lets the back end's
        // answer to the controller's first request arrive before 我要申领 is tapped.
        new ApplyCardController((BaseActivity) device.current()).start();
        device.settle(3000);
        device.tap("我要申领");
        assertTrue(device.current() instanceof ApplyMakeCardActivity);

        // no ID card photos: the server refuses the submission
        device.tap("下一步");
        assertTrue(device.screenText(), device.shows("请上传身份证正反面照片"));
        device.tap("确定");
        // ID card sides, each picked from the phone's pictures, then the base information with an outlet to collect from
        ScreenSteps.usePhoto();
        device.tap("img_front");
        device.tap(System.getProperty(Device.PICTURE));
        device.tap("完成");
        device.tap("img_back");
        device.tap(System.getProperty(Device.PICTURE));
        device.tap("完成");
        device.tap("下一步");
        assertTrue(device.screenText(), device.texts().contains("王小五"));
        device.tap("txt_zkwd");
        device.tap("滨城区社保卡服务中心");
        device.scroll(true);
        assertTrue(device.screenText(), device.texts().contains("市中街道"));
        device.tap("下一步");
        // the certificate, read from the person's record
        assertTrue(device.texts().contains("37160219900620003X"));
        device.tap("下一步");
        // the photo; the application is filed when this step is left
        device.tap("img_photo");
        device.tap("提交申请");
        // Both no activity at all and any screen other than ApplyMakeCardActivity count as having
        // left the flow after submitting.
        assertTrue(device.screenText(), device.current() == null || !(device.current() instanceof ApplyMakeCardActivity));

        Map<String, Object> application = ((List<Map<String, Object>>) state.get("cardApplications")).get(0);
        assertEquals("37160219900620003X", application.get("idcard"));
        // These are the values the server stored for the choices tapped above, compared as plain
        // strings.
        assertEquals("jg", application.get("lkfs"));
        assertEquals("371602001", application.get("lkdid"));
        assertNotNull(application.get("photo"));
    }

    @Test
    public void aPersonWithACardCannotApply() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BuildingActivity.class));
        new ApplyCardController((BaseActivity) device.current()).start();
        device.settle(3000);
        assertTrue(device.texts().toString().contains("您已有社保卡，无需重复申领"));
        assertTrue(device.current() instanceof BuildingActivity);
    }

    @Test
    public void aDetailedPhotoOfTheRightSizeIsCompressedUnderTheLimit() {
        // 358 x 441 as the photo step asks, with fine grain, so that its quality-80 JPEG weighs over 40 KB
        Bitmap photo = Bitmap.createBitmap(358, 441, Bitmap.Config.ARGB_8888);
        Random grain = new Random(7);
        for (int x = 0; x < 358; x++) {
            for (int y = 0; y < 441; y++) {
                // Each shade is 96 plus nextInt(64), so it lies from 96 to 159. The fixed seed 7
                // gives the same grain every run, which keeps the byte count repeatable.
                int shade = 96 + grain.nextInt(64);
                photo.setPixel(x, y, Color.rgb(shade, shade, shade));
            }
        }
        // compressBitmap is called on a new fragment that is never attached. The limit is 40 ×
        // 1024 = 40960 bytes, and the actual length is the failure message.
        byte[] bytes = new ApplyCardPhotoFragment().compressBitmap(photo);
        assertTrue(String.valueOf(bytes.length), bytes.length <= 40 * 1024);
    }
}
