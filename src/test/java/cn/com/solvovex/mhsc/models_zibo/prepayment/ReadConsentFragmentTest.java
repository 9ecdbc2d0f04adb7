/*
 * Shows a ReadConsentFragment as a dialog over the hotline screen, which here only supplies a
 * fragment manager, then checks the consent's title and text.
 */
package cn.com.solvovex.mhsc.models_zibo.prepayment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models_zibo.hotline.activity.HotLineActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ReadConsentFragmentTest {

    @Test
    public void theConsentOfTheGivenKindShows() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HotLineActivity.class));
        // The three arguments select the consent shown; the cast assumes the hotline screen
        // extends BaseActivity.
        ReadConsentFragment.newInstance("yjf_tsxx", 28, "ZBYJF")
                .show(((BaseActivity) device.current()).getSupportFragmentManager(), "consent");
        // Gives the dialog's content time to load before the screen is read.
        device.settle(2000);
        assertTrue(device.screenText(), device.shows("职工医疗预缴费须知"));
        assertTrue(device.texts().contains("职工医疗预缴费"));
    }
}
