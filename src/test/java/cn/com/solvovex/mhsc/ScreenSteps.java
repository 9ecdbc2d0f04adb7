package cn.com.solvovex.mhsc;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Steps the job tests share: checks and taps on a long screen, and the photo the phone's
 * gallery or camera gives.
 */
public class ScreenSteps {

    /** Fails, naming the screen and its texts, unless some text on it contains this one. */
    public static void assertShows(Device device, String text) {
        if (!device.shows(text)) {
            throw new AssertionError("\"" + text + "\" not on " + device.activity() + ": " + device.texts());
        }
    }

    /** Looks for the text from the top of a long screen down (scrolling), failing as assertShows does. */
    public static void assertShowsOnPage(Device device, String text) throws Exception {
        for (int i = 0; i < 6; i++) {
            try {
                device.scroll(false);
            } catch (IllegalArgumentException nothingToScroll) {
                break;
            }
        }
        reach(device, text);
        assertShows(device, text);
    }

    /** Scrolls the screen down until something shows this text or id (a long form), then taps it. */
    public static void tapBelow(Device device, String target) throws Exception {
        reach(device, target);
        device.tap(target);
    }

    /** Scrolls the screen down until the field with this id shows, then types into it. */
    public static void typeBelow(Device device, String id, String text) throws Exception {
        reach(device, id);
        device.type(id, text);
    }

    private static void reach(Device device, String target) throws Exception {
        for (int i = 0; i < 6 && !visible(device.current().getWindow().getDecorView(), target); i++) {
            device.scroll(true);
        }
    }

    private static boolean visible(View view, String target) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return false;
        }
        if (view instanceof android.widget.TextView && target.equals(((android.widget.TextView) view).getText().toString().trim())) {
            return true;
        }
        try {
            if (view.getId() > 0 && target.equals(view.getResources().getResourceEntryName(view.getId()))) {
                return true;
            }
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made in code has no name
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (visible(((ViewGroup) view).getChildAt(i), target)) {
                return true;
            }
        }
        return false;
    }

    /** The picture the phone's gallery and camera give from now on (Device.PICTURE): a JPEG of an ID photo's size. */
    public static void usePhoto() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(358, 441, Bitmap.Config.ARGB_8888);
        // a shaded picture, so that its JPEG weighs what an ID photo does (14 to 40 KB)
        for (int x = 0; x < 358; x++) {
            for (int y = 0; y < 441; y++) {
                bitmap.setPixel(x, y, Color.rgb(x * 255 / 358, 128, 128));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty(Device.PICTURE, file.getPath());
    }
}
