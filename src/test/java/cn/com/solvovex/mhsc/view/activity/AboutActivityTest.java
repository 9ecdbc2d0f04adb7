/*
 * Opens the about screen directly and searches the joined text of all its views for the
 * introduction sentence served by the backend.
 */
package cn.com.solvovex.mhsc.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AboutActivityTest {

    /** 关于我们: the server's about text replaces the local one. */
    @Test
    public void showsTheAboutTextOfTheServer() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        // The assertion message prints every collected text, so a failure shows what was shown
        // instead.
        assertTrue(device.texts().toString(), device.texts().toString().contains("滨州人社APP是滨州市人力资源和社会保障局"));
    }
}
