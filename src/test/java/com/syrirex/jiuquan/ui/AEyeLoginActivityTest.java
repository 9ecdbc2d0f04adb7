package com.syrirex.jiuquan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import com.syrirex.jiuquan.external.AEyeExternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The AEye face pack's login (its server, /aeye/api): the person is known by name and id card;
 * a person without a face model is asked to apply for one first, a wrong name is refused.
 */
@RunWith(AppTestRunner.class)
public class AEyeLoginActivityTest {

    private Device logIn(String name) throws Exception {
        Backend.reset();
        AEyeExternal.getInstance().init(RuntimeEnvironment.getApplication());
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), AEyeLoginActivity.class));
        device.type("etLoginName", name);
        device.type("etLoginId", "371602198001010013");
        device.tap("btnLogin");
        return device;
    }

    @Test
    public void aPersonWithoutAFaceModelIsAskedToApplyForOne() throws Exception {
        assertTrue(logIn("张三").shows("您还没有人脸模板，是否立即进行预约建模？"));
    }

    @Test
    public void aCardPhotoFromAnAppThatGivesNoFilePathLeavesTheSlotToPickAgain() throws Exception {
        Device device = logIn("张三");
        device.tap("btnSure");
        device.tap("rlCardphotoFront");
        device.tap("btnAlbum");
        // the photo comes through another app's file provider, whose rows hold no file path
        File photo = new File(device.current().getExternalCacheDir(), "card.jpg");
        Intent picked = new Intent().setData(FileProvider.getUriForFile(device.current(),
                device.current().getPackageName() + ".fileprovider", photo));
        shadowOf(device.current()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK, picked);
        device.settle(3000);
        assertEquals("AEyeCreateModelActivity", device.activity());
        assertTrue(device.shows("身份证人像面"));
    }

    @Test
    public void aWrongNameIsRefused() throws Exception {
        logIn("李四");
        assertEquals("姓名或证件号码有误", ShadowToast.getTextOfLatestToast());
    }
}
