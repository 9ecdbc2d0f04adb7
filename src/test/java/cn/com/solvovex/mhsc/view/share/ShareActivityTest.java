package cn.com.solvovex.mhsc.view.share;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import java.util.List;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Inviting friends: the back end's share link as a QR code and its tip, then the share panel; a
 * share that does not go through is not logged.
 */
@RunWith(AppTestRunner.class)
public class ShareActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void inviteShowsTheLinkAsQrCodeAndOpensTheSharePanel() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class));
        assertTrue(device.screenText(), device.shows("邀请好友扫描二维码"));
        assertNotNull(((ImageView) device.current().findViewById(R.id.iv_zxing)).getDrawable());

        device.tap("txt_share");
        assertTrue(device.screenText(), device.shows("滨州人社APP"));
        device.tap("Wechat");
        assertTrue(((List<?>) Backend.start().getOrDefault("userLogs", java.util.Collections.emptyList())).isEmpty());
    }
}
