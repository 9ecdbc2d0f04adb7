package cn.com.solvovex.mhsc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The device for the start command and the tests: starts activities the way the system would
 * (following every startActivity the app makes), lets the main looper run while the back end
 * answers, and taps, types and goes back on what is showing.
 */
public class Device {
    private static final long STEP_MILLIS = 20;
    private static final long QUIET_MILLIS = 1500;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private File screensDir;
    private PrintStream log;
    private int screenCount;
    private String lastScreen = "";

    /** Launches an activity with an intent, as the launcher or another app would. */
    public Device start(Intent intent) throws Exception {
        launch(intent);
        settle(20000);
        return this;
    }

    /** Prints each screen the app leaves for another one (the last one is left to the caller). */
    public Device printScreens(PrintStream out) {
        log = out;
        return this;
    }

    /** Saves a PNG of every new screen into the directory. */
    public Device recordScreens(File dir) {
        screensDir = dir;
        dir.mkdirs();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for up to the given time, following started and finished activities. */
    public void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        long quietSince = System.currentTimeMillis();
        String screen = screenText();
        while (System.currentTimeMillis() < end) {
            boolean changed = step();
            String now = screenText();
            if (changed || !now.equals(screen)) {
                screen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MILLIS) {
                break;
            }
            Thread.sleep(STEP_MILLIS);
        }
    }

    /** Each step lets the app's clock move as much as real time did, so delayed posts run. */
    private boolean step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        // nothing draws here, and drawing is what moves scrolls along (a pager turning a page)
        computeScroll(root());
        boolean changed = false;
        Activity top = current();
        if (top != null) {
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(top.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                if (log != null) {
                    log.println(describe());
                }
                stack.get(stack.size() - 1).pause();
                launch(next);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                controller.pause().stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private static void computeScroll(View view) {
        if (view == null || !view.isShown()) {
            return;
        }
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                computeScroll(group.getChildAt(i));
            }
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return current() == null ? null : current().getWindow().getDecorView();
    }

    /** The texts the user can see, top to bottom. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        View root = root();
        if (root != null) {
            collectTexts(root, texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            // hidden, or off the screen (a pager's other pages, a list scrolled past)
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private String screenText() {
        Activity activity = current();
        String name = activity == null ? "(none)" : activity.getClass().getSimpleName();
        return name + ": " + String.join(" | ", texts());
    }

    /** Prints the screen and saves its picture when it changed since the last call. */
    public String describe() throws Exception {
        Activity activity = current();
        String name = activity == null ? "(none)" : activity.getClass().getSimpleName();
        String screen = screenText();
        if (!screen.equals(lastScreen)) {
            lastScreen = screen;
            screenCount++;
            if (screensDir != null && root() != null) {
                savePicture(new File(screensDir, String.format("%02d-%s.png", screenCount, name)));
            }
        }
        return screen;
    }

    private void savePicture(File file) throws Exception {
        View view = root();
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the view showing this text, or the view with this id name. */
    public void tap(String target) throws Exception {
        View view = find(root(), target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap: " + target);
        }
        click(view);
        settle(3000);
    }

    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners() || v.isClickable() && v instanceof android.widget.CompoundButton) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    /** Types text into the field with this id name. */
    public void type(String id, String text) throws Exception {
        View view = find(root(), id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no field " + id);
        }
        ((EditText) view).setText(text);
        settle(500);
    }

    /** Swipes the showing pager (a guide, banners, tabs) on to its next page. */
    public void swipe() throws Exception {
        ViewPager pager = findPager(root());
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalArgumentException("nothing to swipe");
        }
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), false);
        settle(1000);
    }

    private static ViewPager findPager(View view) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void back() throws Exception {
        current().onBackPressed();
        settle(2000);
    }

    private static View find(View view, String target) {
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && target.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view.getId() > 0) {
            try {
                if (target.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
