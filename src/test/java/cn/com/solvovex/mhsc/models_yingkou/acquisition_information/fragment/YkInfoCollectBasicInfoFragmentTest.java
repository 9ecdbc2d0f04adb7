package cn.com.solvovex.mhsc.models_yingkou.acquisition_information.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models_yingkou.acquisition_information.activity.YkInformationAcquisitionActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Yingkou's information collection form, shown in the collection screen's container: the photo of
 * the identity card that the camera takes and the crop screen cuts is shown on the form.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class YkInfoCollectBasicInfoFragmentTest {

    @Test
    public void theIdentityCardPhotoStaysInTheAppsOwnStorageWhileTheFormIsOpen() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Application app = RuntimeEnvironment.getApplication();
        Device device = new Device().start(new Intent(app, YkInformationAcquisitionActivity.class));
        ((FragmentActivity) device.current()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.llayout_container, new YkInfoCollectBasicInfoFragment()).commitNow();
        device.settle(2000);
        // the back end stand-in has no Yingkou person query, and the form says so
        device.tap("确定");
        ScreenSteps.usePhoto();
        device.tap("img_identity_front_photo");
        device.tap("拍照");
        ImageView photo = device.current().findViewById(R.id.img_identity_front_photo);
        assertEquals(358, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertFalse("the card's photo lies in shared storage", new File(Environment.getExternalStorageDirectory(), "front").exists());

        device.tap("txt_cancel");
        assertFalse("the card's photo outlives the form", new File(app.getExternalCacheDir(), "front").exists());
    }
}
