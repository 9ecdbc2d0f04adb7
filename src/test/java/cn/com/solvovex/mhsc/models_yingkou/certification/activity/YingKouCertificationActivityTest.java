package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_yingkou.common.activity.InputIdcardNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Yingkou certification past its entry: the face photo taken, shown, and uploaded; the result
 * screen tells what the back end answered.
 */
@RunWith(AppTestRunner.class)
public class YingKouCertificationActivityTest {

    @Test
    public void aFacePhotoIsShownThenUploadedForTheCertification() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InputIdcardNameActivity.class)
                .putExtra("type", InputIdcardNameActivity.TYPE_CERTIFICATION));
        device.type("et_idcard", "371602198001010013");
        device.type("et_name", "张三");
        device.tap("btn_next");
        assertEquals("YingKouCertificationActivity", device.activity());
        // the test device's camera gives no image: the photo it would have saved is handed to the
        // screen the app opens next, with the extras YingKouCertificationActivity.showPicture sends
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "yk_face_test.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        device.start(new Intent(RuntimeEnvironment.getApplication(), YingKouShowFacePictureActivity.class)
                .putExtra("path", photo.getAbsolutePath()).putExtra("sfzhm", "371602198001010013"));
        assertTrue(((ImageView) device.current().findViewById(R.id.face)).getDrawable() != null);
        device.tap("pic_upload");
        assertEquals("YingKouCertificationResultActivity", device.activity());
        assertTrue(device.screenText(), device.shows("年度待遇资格认证"));
    }
}
