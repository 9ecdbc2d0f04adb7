/*
 * Covers life certification from the form to the stored record. Both tests fill the household and
 * home address blocks, each confirming the area picker and then typing street, road and house
 * number, and type a phone number. They then move to the photo screen, take both photos and
 * submit. Until Backend.passChecks marks the person as passed, submission shows a face comparison
 * failure and nothing lands in the state map's "zgrz" list. Afterwards a retry, either by going
 * back and resubmitting from the form or by tapping identify again on the photo screen, must end
 * on the main screen. The state map returned by SeededLogin is read directly to see what the back
 * end stored.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Life certification: the household and home addresses and a phone, then the person's photo and
 * one holding the id card; the photos are not verified unless the face services passed the person.
 */
@RunWith(AppTestRunner.class)
public class FillInfoActivityTest {

    /** From the filled form: both photos taken with the camera, then submitted. */
    private static void photographAndSubmit(Device device) throws Exception {
        ScreenSteps.tapBelow(device, "btn_next");
        // The next button must have moved to the photo screen before the photo taps, which only
        // exist there.
        assertEquals("TakePhotoActivity", device.activity());
        device.tap("layout_take_person_photo");
        device.tap("layout_take_all_photo");
        device.tap("btn_identify");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void photosCertifyOnlyAPersonTheFaceServicesPassed() throws Exception {
        // The returned map is the back end's live state, so records saved by the screen show up in
        // it without another call.
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        // Called before the form starts; the photo taps later depend on it.
        ScreenSteps.usePhoto();
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), FillInfoActivity.class)
                .putExtra("sfzhm", "371602198001010013"));
        // Field ids are built from the prefix, as txt_reg_street and txt_live_street, so both
        // address blocks get the same values.
        for (String place : new String[]{"reg", "live"}) {
            device.tap("txt_" + place + "_select_area");
            device.tap("确定");
            device.type("txt_" + place + "_street", "黄河街道");
            device.type("txt_" + place + "_road", "渤海七路");
            device.type("txt_" + place + "_house", "88号");
        }
        ScreenSteps.typeBelow(device, "txt_phone_number", "13800000001");
        photographAndSubmit(device);
        assertTrue(device.screenText(), device.shows("人脸比对未通过，请本人重新拍摄照片"));
        // getOrDefault makes the check pass both when "zgrz" was never created and when it exists
        // but is empty.
        assertTrue(((List<Object>) state.getOrDefault("zgrz", new java.util.ArrayList<>())).isEmpty());

        // The pass is given only after the first refusal, so the same person is refused and then
        // accepted.
        Backend.passChecks("371602198001010013");
        device.tap("确定");
        // 确定 closes the failure dialog, and back returns to the form, so photographAndSubmit
        // starts again from its next button.
        device.back();
        photographAndSubmit(device);
        assertEquals("MainActivity", device.activity());
        // Index 0 is the only record, since the list was empty before; its id must match the one
        // passed in the intent.
        assertEquals("371602198001010013", ((Map<String, Object>) ((List<Object>) state.get("zgrz")).get(0)).get("sfzhm"));
    }

    /** A refused save keeps the form's fields for the photo screen, so trying again there goes through. */
    @Test
    public void photosRefusedOnceGoThroughWhenTriedAgainOnTheSameScreen() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        ScreenSteps.usePhoto();
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), FillInfoActivity.class)
                .putExtra("sfzhm", "371602198001010013"));
        for (String place : new String[]{"reg", "live"}) {
            device.tap("txt_" + place + "_select_area");
            device.tap("确定");
            device.type("txt_" + place + "_street", "黄河街道");
            device.type("txt_" + place + "_road", "渤海七路");
            device.type("txt_" + place + "_house", "88号");
        }
        ScreenSteps.typeBelow(device, "txt_phone_number", "13800000001");
        photographAndSubmit(device);
        assertTrue(device.screenText(), device.shows("人脸比对未通过，请本人重新拍摄照片"));

        Backend.passChecks("371602198001010013");
        device.tap("确定");
        // Tapping identify again without leaving the photo screen relies on the form's fields
        // being kept there after the refusal.
        device.tap("btn_identify");
        assertEquals(device.screenText(), "MainActivity", device.activity());
    }
}
