/*
 * Opens the card production tracking screen for the seeded user and checks the dispatch step
 * through both the notice text and the icon resource shown.
 */
package cn.com.solvovex.mhsc.models_taian.make_card_process.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class TaianMakeCardProcessActivityTest {

    @Test
    public void trackMyCardProduction() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TaianMakeCardProcessActivity.class));
        assertTrue(device.texts().contains("提示：您的社保卡已发放"));
        ImageView dispatch = (ImageView) device.current().findViewById(R.id.img_dispatch);
        // shadowOf gives the resource the drawable was created from, so the icon is compared by
        // resource id rather than by pixels.
        assertEquals(R.mipmap.icon_make_card_dispatch_ok, shadowOf(dispatch.getDrawable()).getCreatedFromResId());
    }
}
