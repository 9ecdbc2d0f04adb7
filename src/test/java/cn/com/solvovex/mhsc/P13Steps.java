package cn.com.solvovex.mhsc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Steps the P13 job tests share: picking a row of a drop-down list (a popup window over the
 * screen, which the device's taps do not reach) and handing a screen the photo a gallery or
 * camera would.
 */
public class P13Steps {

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

    /** Picks the row at this position of the drop-down list that is showing. */
    public static void pickDropDown(Device device, int position) throws Exception {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(device.current().getWindowManager())).getViews();
        ListView list = findList(windows.get(windows.size() - 1));
        list.performItemClick(list.getChildAt(position), position, position);
        device.settle(3000);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 180, 160));
        return bitmap;
    }

    /** Returns a picked gallery photo (a JPEG file) to the screen that asked for one with ACTION_PICK. */
    public static void pickPhoto(Device device) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity screen = device.current();
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        device.settle(1000);
    }

    /** A camera that saves its picture where the screen asked (EXTRA_OUTPUT) and returns no data. */
    public static void takePhotoInto(Device device, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(device.current()).receiveResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        device.settle(1000);
    }

    /** Returns a camera picture to the screen that asked for one with this request. */
    public static void takePhoto(Device device, Intent request) throws Exception {
        shadowOf(device.current()).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        device.settle(1000);
    }
}
