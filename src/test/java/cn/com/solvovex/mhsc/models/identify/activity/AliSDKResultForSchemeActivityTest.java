package cn.com.solvovex.mhsc.models.identify.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.solvovex.mhsc.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The Alipay certification's landing screen shows its title for a second, then closes. */
@RunWith(AppTestRunner.class)
public class AliSDKResultForSchemeActivityTest {

    @Test
    public void theScreenShowsThenClosesAfterASecond() {
        AliSDKResultForSchemeActivity landing = Robolectric.buildActivity(AliSDKResultForSchemeActivity.class).setup().get();
        // onResume returns at once, so the screen is drawn and stays for the second
        assertFalse(landing.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(landing.isFinishing());
    }
}
