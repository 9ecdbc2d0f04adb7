/*
 * Drives the Taian information collection flow. The basic-information fragment is filled and
 * saved, the photo fragment then replaces it in llayout_container, and the values end up in the
 * vars of the process held in the seeded state. SeededLogin.as returns that state map, and the
 * tests read it directly after the UI steps. They take the first entry of processes as the process
 * the screen started. The last test calls BankFlowHandler.queryPersonInfo directly for steps 0 to
 * 2 and waits for its asynchronous callback each time.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.activity;

import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.flow.BankFlowHandler;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.InfoCollectPhotoFragment;

import com.solvovex.framework.util.DataObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * Taian card information collection (opened as CardApplyPresenter opens it): the process "taxxcj"
 * shows the person's basic information; saving it keeps it with the process and the photo step follows.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InformationAcquisitionActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theBasicInformationIsSavedThenThePhotoIsAskedFor() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InformationAcquisitionActivity.class));
        // The person's name is already on screen before anything is typed, which shows the person
        // was loaded from the back end.
        assertTrue(device.screenText(), device.texts().contains("张三"));
        device.type("txt_apply_basic_address", "泰安市泰山区东岳大街1号");
        device.tap("btn_next");
        // Both steps run inside the same InformationAcquisitionActivity, so progress is checked by
        // the fragment held in llayout_container rather than by the activity.
        assertTrue(device.screenText(), ((FragmentActivity) device.current()).getSupportFragmentManager()
                .findFragmentById(R.id.llayout_container) instanceof InfoCollectPhotoFragment);
        // Takes the first process in the map. This is the one this flow created only while the map
        // holds a single entry.
        Map<String, Object> process = (Map<String, Object>) ((Map<String, Object>) state.get("processes")).values().iterator().next();
        Map<String, Object> vars = (Map<String, Object>) process.get("vars");
        assertEquals("泰安市泰山区东岳大街1号", vars.get("txdz"));
        // ryid is never typed on screen; it reaches vars only through the flow.
        assertEquals("3716000001", vars.get("ryid"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPhotoCroppedIntoItsFileIsShownAndSaved() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InformationAcquisitionActivity.class));
        device.type("txt_apply_basic_address", "泰安市泰山区东岳大街1号");
        device.tap("btn_next");
        // the crop screen writes the photo into the file it is given and hands back no extras
        ScreenSteps.usePhoto();
        device.tap("img_photo");
        device.tap("相册");
        ImageView photo = device.current().findViewById(R.id.img_photo);
        // The cast needs a BitmapDrawable, so it fails if the image view still holds a drawable of
        // another type. The width expected is 358.
        assertEquals(358, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        device.tap("btn_finish");
        Map<String, Object> process = (Map<String, Object>) ((Map<String, Object>) state.get("processes")).values().iterator().next();
        // Only the presence of vars.photo after btn_finish is checked, not its content.
        assertTrue(device.screenText(), ((Map<String, Object>) process.get("vars")).get("photo") != null);
    }

    /** A step that asks for the person's credentials (1) or photo (2) part gets the person, as the whole (0) does. */
    @Test
    public void eachStepQueriesThePerson() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InformationAcquisitionActivity.class));
        FragmentActivity activity = (FragmentActivity) device.current();
        // The handler is built on the live activity and on the fragment currently in
        // llayout_container, which is still the first step because nothing has been tapped.
        BankFlowHandler handler = new BankFlowHandler((BaseActivity) activity,
                (BankBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.llayout_container));
        for (int step = 0; step <= 2; step++) {
            // A one-element array lets the anonymous callback store the answer, since a captured
            // local variable must be effectively final.
            Object[] answer = new Object[1];
            handler.queryPersonInfo(step, new FlowCallback() {
                @Override
                public void onSuccess(Object param) {
                    answer[0] = param;
                }

                @Override
                public void onFailure(Object param) {
                    // A failure stores the string "failed". The wait then ends, and the instanceof
                    // assertion below reports the failure with its step number.
                    answer[0] = "failed";
                }
            });
            // queryPersonInfo answers asynchronously, so the test blocks until one of the two
            // callbacks has set answer[0].
            waitUntil(() -> answer[0] != null);
            assertTrue("step " + step + ": " + answer[0], answer[0] instanceof DataObject);
            assertEquals("张三", ((DataObject) answer[0]).getString("xm"));
        }
    }
}
