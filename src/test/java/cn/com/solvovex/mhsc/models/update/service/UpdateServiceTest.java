/*
 * Tests the update service, which downloads an installer from the URL in its start intent, here
 * served by the test back end. One test kills the service and, if it asked to be sticky, restarts
 * it with a null intent. Another points it at a file the server lacks and expects no install
 * screen and a failure toast. A third starts the same service twice and expects the install screen
 * each time. The waiting loops sleep 100 ms and idle the main looper between checks, for up to
 * about 10 seconds, so results posted to the main thread run.
 */
package cn.com.solvovex.mhsc.models.update.service;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import backend.Backend;

@RunWith(AppTestRunner.class)
public class UpdateServiceTest {

    /** The phone kills the downloading service; one that asked to be sticky it starts again with no intent. */
    @Test
    public void aDownloadKilledByThePhoneDoesNotComeBackWithoutItsIntent() {
        // Backend.start() gives the test server's base URL. Under /files the installer exists,
        // unlike the path in the next test.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .putExtra("version", "2.0").putExtra("url", Backend.start().get("url") + "/files/mhsc.apk");
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create();
        // onStartCommand is called directly so its return value, the restart mode, can be read.
        int mode = service.get().onStartCommand(start, 0, 1);
        service.destroy();
        // Only a sticky service is restarted by the platform, and then with a null intent. The
        // test passes if that restart does not throw.
        if (mode == Service.START_STICKY || mode == Service.START_STICKY_COMPATIBILITY) {
            Robolectric.buildService(UpdateService.class).create().get().onStartCommand(null, 0, 2);
        }
    }

    /** The server has no such installer: its error page is not installed, and the download is shown as failed. */
    @Test
    public void anInstallerTheServerDoesNotHaveIsNotInstalled() throws Exception {
        new Device(); // the phone, whose file provider knows this test's files
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .putExtra("version", "2.0").putExtra("url", Backend.start().get("url") + "/mhsc.apk");
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        // Stops at the first toast or started activity, or after 100 tries.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null && shadowOf(service).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity returns null here, so no install screen was opened for the error
        // page.
        assertNull(shadowOf(service).getNextStartedActivity());
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The user leaves the installer and taps update again: the package is downloaded and offered again. */
    @Test
    public void anUpdateAskedForAgainIsInstalledAgain() throws Exception {
        new Device();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .putExtra("version", "2.0").putExtra("url", Backend.start().get("url") + "/files/mhsc.apk");
        // One controller, and so one service instance, takes both start commands, as when the user
        // taps update again.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create();
        for (int run = 1; run <= 2; run++) {
            // The start id is the run number, so the second command is a new start.
            service.startCommand(0, run);
            for (int i = 0; i < 100 && shadowOf(service.get()).peekNextStartedActivity() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // getNextStartedActivity also removes the intent, so in the second run the peek above
            // sees only the new install screen.
            assertNotNull(shadowOf(service.get()).getNextStartedActivity());
        }
    }
}
