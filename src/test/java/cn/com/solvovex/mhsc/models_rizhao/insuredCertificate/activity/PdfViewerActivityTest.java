/*
 * Checks that a certificate PDF handed to PdfViewerActivity as a byte extra is shown under its
 * title. It also checks that sharing it sends a file provider URI out of the app, and that the
 * file behind that URI holds exactly the same bytes. The PDF is downloaded from the server named
 * by the mhsc.server system property, so that property must be set and the server reachable.
 */
package cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.utils.text.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A certificate the back end sends as a PDF is shown, and shared as a PDF file of the same bytes. */
@RunWith(AppTestRunner.class)
public class PdfViewerActivityTest {

    /**
     * Drains the stream into a byte array in 4096-byte chunks and then closes the stream. The loop
     * stops when read returns 0 or -1. It reads both the downloaded PDF and the shared file, so
     * the two can be compared byte for byte.
     */
    public static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void certificateIsShownAndSharedAsAPdfFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] pdf = read(new URL(System.getProperty("mhsc.server") + "/mhss/h5/files/certificate.pdf").openStream());
        // The raw bytes, exactly as read from the server, go under the base64 key with isBase64
        // set to true.
        Device device = new Device().start(new Intent(app, PdfViewerActivity.class)
                .putExtra("title", "参保证明").putExtra("isBase64", true).putExtra("base64", pdf));
        assertTrue(device.screenText(), device.shows("参保证明"));

        // the device allows the storage when asked
        device.tap("分享");
        // outside() returns the intent the activity sent out of the app. A share must be
        // ACTION_SEND with the type application/pdf.
        Intent share = device.outside();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must use the app's own fileprovider authority. Its last path segment names the
        // file inside FileUtils.getPdfDir(), which is how the test finds the written file.
        assertEquals(app.getPackageName() + ".fileprovider", file.getAuthority());
        File shared = new File(FileUtils.getPdfDir(), file.getLastPathSegment());
        // The shared file's name starts with the title passed in, 参保证明.
        assertTrue(shared.getName(), shared.getName().startsWith("参保证明"));
        assertArrayEquals(pdf, read(new FileInputStream(shared)));
    }
}
