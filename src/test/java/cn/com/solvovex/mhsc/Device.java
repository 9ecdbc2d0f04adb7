package cn.com.solvovex.mhsc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/**
 * The device for the start command and the tests: starts activities the way the system would
 * (following every startActivity the app makes), lets the main looper run while the back end
 * answers, and taps, types and goes back on what is showing. It answers as the phone would: a
 * permission request as a user who allows it, the gallery, the camera and the crop screen with the
 * image file that the setting device.picture names (none: the user cancels), which is also the
 * one image of its media store and what its camera takes and shows in its preview (blank frames
 * without it); its orientation sensor reads the phone held upright; an Alipay link as a user who
 * comes back without verifying. It runs the services the app starts.
 */
public class Device {
    private static final long STEP_MILLIS = 20;
    private static final long QUIET_MILLIS = 1500;
    /** The setting naming the image file the gallery and the camera give. */
    public static final String PICTURE = "device.picture";
    private static final List<String> PICTURE_REQUESTS = Arrays.asList(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT,
            MediaStore.ACTION_IMAGE_CAPTURE, "com.android.camera.action.CROP");
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each activity of the stack, the request it was started with when its caller wants a result. */
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    /** The surface views that have their surface. */
    private final Set<View> surfaces = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The web views, each with the last page it was told to load. */
    private final Map<View, String> pages = new IdentityHashMap<>();
    private File screensDir;
    private PrintStream log;
    private int screenCount;
    private String lastScreen = "";
    private int toasts;
    private long toastUntil;
    private Intent outside;
    /** The app's services the phone runs, by class name, until it is switched off. */
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new LinkedHashMap<>();
    private static int startIds;

    private static final String LAUNCHER = "cn.com.solvovex.mhsc.view.activity.LauncherActivity";

    /** The phones of the test running now. */
    private static final List<Device> RUNNING = new ArrayList<>();

    public Device() {
        RUNNING.add(this);
        loadSounds();
        // a phone with a back camera (0) and a front camera (1)
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        PhoneCamera.PREVIEWS.clear();
        shadowOf(sensors()).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        forgetFileRoots();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The phone's media store: its image is the device.picture file (none without the setting); it keeps what the app saves. */
    public static class Gallery extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            if (System.getProperty(PICTURE) != null) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = MediaStore.Images.Media._ID.equals(columns[i]) ? (Object) 1L
                            : MediaStore.Images.Media.DATA.equals(columns[i]) ? new File(System.getProperty(PICTURE)).getAbsolutePath() : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /** Pictures the app saved into the store (insertImage), by their id. */
        private final List<File> saved = new ArrayList<>();

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            int id = uri.getLastPathSegment().matches("\\d+") ? Integer.parseInt(uri.getLastPathSegment()) - 2 : -1;
            return id >= 0 && id < saved.size() ? android.os.ParcelFileDescriptor.open(saved.get(id), android.os.ParcelFileDescriptor.parseMode(mode))
                    : android.os.ParcelFileDescriptor.open(new File(System.getProperty(PICTURE)), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            try {
                saved.add(File.createTempFile("saved", ".jpg"));
            } catch (java.io.IOException e) {
                return null;
            }
            return android.content.ContentUris.withAppendedId(uri, saved.size() + 1);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * The phone's camera (named in robolectric.properties): a picture it takes is the device.picture
     * file, as a JPEG; its running preview sends frames of that picture (blank ones without it).
     */
    @Implements(android.hardware.Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        /** The cameras that started a preview, each with the frame it shows. */
        private static final Map<PhoneCamera, byte[]> PREVIEWS = new ConcurrentHashMap<>();
        @RealObject
        private android.hardware.Camera camera;

        @Implementation
        @Override
        protected void startPreview() {
            super.startPreview();
            PREVIEWS.put(this, frame(getParameters()));
        }

        /** A frame of the preview's size in its format (NV21): the picture, scaled, or blank without one. */
        private static byte[] frame(android.hardware.Camera.Parameters parameters) {
            int width = parameters.getPreviewSize().width;
            int height = parameters.getPreviewSize().height;
            byte[] frame = new byte[width * height * ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8];
            if (System.getProperty(PICTURE) == null || parameters.getPreviewFormat() != ImageFormat.NV21) {
                return frame;
            }
            int[] pixels = new int[width * height];
            Bitmap.createScaledBitmap(BitmapFactory.decodeFile(System.getProperty(PICTURE)), width, height, true)
                    .getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int r = pixels[i] >> 16 & 255, g = pixels[i] >> 8 & 255, b = pixels[i] & 255;
                int vu = pixels.length + i / width / 2 * width + i % width / 2 * 2;
                frame[i] = (byte) (16 + (66 * r + 129 * g + 25 * b >> 8));
                frame[vu] = (byte) (128 + (112 * r - 94 * g - 18 * b >> 8));
                frame[vu + 1] = (byte) (128 + (-38 * r - 74 * g + 112 * b >> 8));
            }
            return frame;
        }

        @Implementation
        @Override
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw,
                                   android.hardware.Camera.PictureCallback jpeg) {
            if (System.getProperty(PICTURE) == null || jpeg == null) {
                super.takePicture(shutter, raw, jpeg);
                return;
            }
            super.takePicture(shutter, raw, null);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            BitmapFactory.decodeFile(System.getProperty(PICTURE)).compress(Bitmap.CompressFormat.JPEG, 90, out);
            new android.os.Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(out.toByteArray(), camera));
        }
    }

    /** The phone's graphics library encodes a camera frame (NV21) as a JPEG (the host has no encoder for it). */
    @Implements(android.graphics.YuvImage.class)
    public static class PhoneYuvImage {
        @RealObject
        private android.graphics.YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            int width = image.getWidth();
            byte[] data = image.getYuvData();
            int[] pixels = new int[rect.width() * rect.height()];
            for (int y = rect.top; y < rect.bottom; y++) {
                for (int x = rect.left; x < rect.right; x++) {
                    int vu = width * image.getHeight() + y / 2 * width + x / 2 * 2;
                    float l = 1.164f * ((data[y * width + x] & 255) - 16), v = (data[vu] & 255) - 128, u = (data[vu + 1] & 255) - 128;
                    pixels[(y - rect.top) * rect.width() + x - rect.left] = Color.rgb(channel(l + 1.596f * v), channel(l - 0.813f * v - 0.391f * u), channel(l + 2.018f * u));
                }
            }
            return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int channel(float value) {
            return Math.max(0, Math.min(255, (int) value));
        }
    }

    /** The phone's media store reads a picture's own pixels (the host's gives every one as 100x100). */
    @Implements(MediaStore.Images.Media.class)
    public static class PhoneMediaStore {
        @Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver resolver, Uri uri) throws java.io.IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The file provider keeps the roots of the first test's files in a static cache; each test's app has new ones. */
    private static void forgetFileRoots() {
        try {
            Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device plays the app's sound files (WAV): each is known to the media player with its length. */
    private static void loadSounds() {
        Context context = RuntimeEnvironment.getApplication();
        for (Field field : R.raw.class.getFields()) {
            try (InputStream in = context.getResources().openRawResource(field.getInt(null))) {
                byte[] header = new byte[44];
                if (in.read(header) < 44 || header[0] != 'R' || header[8] != 'W') {
                    continue;
                }
                ByteBuffer wav = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                int millis = (int) (wav.getInt(40) * 1000L / wav.getInt(28));
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + field.getInt(null)),
                        new ShadowMediaPlayer.MediaInfo(millis, 0));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The intent the phone's launcher sends to start the app. */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("cn.com.solvovex.mhsc_binzhou", LAUNCHER);
    }

    /**
     * The test is over and its phones are switched off: their screens and services close, and the
     * timers those keep with them, so that none asks the back end in a later test. What the app
     * throws while they close is thrown once all are closed, failing the test.
     */
    public static void switchOff() {
        RuntimeException crash = null;
        for (Device device : RUNNING) {
            for (int i = device.stack.size() - 1; i >= 0; i--) {
                try {
                    device.stack.get(i).close();
                } catch (RuntimeException e) {
                    crash = kept(crash, e);
                }
            }
            device.stack.clear();
            device.requests.clear();
        }
        RUNNING.clear();
        for (ServiceController<? extends Service> service : SERVICES.values()) {
            try {
                service.destroy();
            } catch (RuntimeException e) {
                crash = kept(crash, e);
            }
        }
        SERVICES.clear();
        if (crash != null) {
            throw crash;
        }
    }

    /** The first crash, with the later ones added to it. */
    private static RuntimeException kept(RuntimeException first, RuntimeException next) {
        if (first == null) {
            return next;
        }
        first.addSuppressed(next);
        return first;
    }

    /** Launches an activity with an intent, as the launcher or another app would. */
    public Device start(Intent intent) throws Exception {
        if (stack.isEmpty()) {
            // answers still on their way reach the screens of before in this test (those of earlier
            // tests are switched off); a screen those start would be lost, so it fails the test
            for (long end = System.currentTimeMillis() + 10000; busy() && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> dropped = new ArrayList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                dropped.add(next);
            }
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            if (!dropped.isEmpty()) {
                throw new IllegalStateException("started where no phone follows (a screen of before started it): " + dropped);
            }
        }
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
        requests.add(null);
    }

    /**
     * Starts an activity the app asked for, as the system would: an activity in singleTask mode
     * (or asked for with FLAG_ACTIVITY_CLEAR_TOP) that is running already comes to the top with the
     * new intent, closing those above it; singleTop reuses the top one; otherwise a new one starts.
     */
    @SuppressWarnings("unchecked")
    private void open(Intent intent, ShadowActivity.IntentForResult forResult) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() == type && (clearTop || singleTop && i == stack.size() - 1)) {
                while (stack.size() > i + 1) {
                    close(stack.size() - 1);
                }
                ActivityController<? extends Activity> controller = stack.get(i);
                if (!controller.get().isFinishing()) {
                    if (i < stack.size() - 1 || controller.get().getWindow().getDecorView().getWindowVisibility() != View.VISIBLE) {
                        controller.restart();
                    }
                    controller.pause().newIntent(intent).resume();
                    return;
                }
            }
        }
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause();
        stack.add(Robolectric.buildActivity(type, intent).setup());
        requests.add(forResult);
        top.stop();
    }

    /** Closes an activity of the stack, giving its result to the one that asked for it. */
    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        ShadowActivity.IntentForResult request = requests.remove(index);
        Activity closing = controller.get();
        controller.pause().stop().destroy();
        if (index == stack.size() && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (request != null) {
                shadowOf(below.get()).receiveResult(request.intent, shadowOf(closing).getResultCode(), shadowOf(closing).getResultIntent());
            }
            below.restart().resume();
        }
    }

    /** The last thing the app asked of the phone outside itself: a share, a call, a link (or a prompt or picker the device answered). */
    public Intent outside() {
        return outside;
    }

    /** The name of the activity on top. */
    public String activity() {
        return current() == null ? "(none)" : current().getClass().getSimpleName();
    }

    /** Whether some text on the screen contains this one. */
    public boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Turns the pages of the first-run guide and taps its start button. */
    public Device passGuide() throws Exception {
        for (int i = 0; i < 100 && findShown(root(), ViewPager.class) == null && find(root(), "btn_lead_start") == null; i++) {
            settle(300);
        }
        for (int page = 0; page < 5 && find(root(), "btn_lead_start") == null; page++) {
            swipe();
        }
        tap("btn_lead_start");
        return this;
    }

    /** Logs in on the log-in screen that is showing. */
    public Device logIn(String account, String password) throws Exception {
        type("et_account", account);
        type("et_password", password);
        tap("btn_login");
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper for up to the given time, following started and finished activities; it
     * ends early once the screen has stayed the same for QUIET_MILLIS of the app's clock, and holds
     * (a minute at most beyond the time) while a request to the back end is being answered.
     */
    public void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        long quiet = 0;
        String screen = screenText();
        while (quiet < QUIET_MILLIS && (System.currentTimeMillis() < end || busy() && System.currentTimeMillis() < end + 60000)) {
            long stepStart = System.currentTimeMillis();
            boolean changed = step();
            String now = screenText();
            if (changed || !now.equals(screen) || busy()) {
                screen = now;
                quiet = 0;
            } else {
                quiet += STEP_MILLIS;
            }
            // the app's clock moves no faster than real time, slower on a busy machine
            Thread.sleep(Math.max(1, STEP_MILLIS - (System.currentTimeMillis() - stepStart)));
        }
    }

    private static boolean busy() {
        Object inFlight = System.getProperties().get(Backend.IN_FLIGHT);
        return inFlight instanceof AtomicInteger && ((AtomicInteger) inFlight).get() > 0;
    }

    /** Each step lets the app's clock move as much as real time did, so delayed posts run. */
    private boolean step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        // nothing draws here, and drawing is what moves scrolls along (a pager turning a page)
        computeScroll(root());
        // a surface view that no longer shows loses its surface, and gets a new one when it shows again
        for (View view : new ArrayList<>(surfaces)) {
            if (!view.isShown() && surfaces.remove(view)) {
                ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
                for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceDestroyed(holder);
                }
            }
        }
        makeSurfaces(root());
        // the running previews send a frame, and the orientation sensor reads upright (pitch -90)
        PhoneCamera.PREVIEWS.forEach((camera, frame) -> {
            if (camera.isPreviewing() && !camera.isReleased()) {
                camera.invokePreviewCallback(frame);
            }
        });
        Sensor orientation = sensors().getDefaultSensor(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors()).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{0, -90, 0}).build(), orientation);
        for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            run(start);
        }
        boolean changed = false;
        Activity top = current();
        if (top != null) {
            for (View window : ((ShadowWindowManagerImpl) Shadow.extract(top.getWindowManager())).getViews()) {
                finishPages(window);
                runScripts(window);
            }
            // every start is logged twice: as a start, and with its request code (-1 for none)
            ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
            Intent next = shadowOf(top.getApplication()).getNextStartedActivity();
            if (forResult != null) {
                next = forResult.intent;
                if (forResult.requestCode < 0) {
                    forResult = null;
                }
            }
            if (next != null && "alipays".equals(next.getScheme())) {
                next = alipayReturn(next);
            }
            if (next != null && next.getComponent() == null) {
                outside = next;
            }
            if (next != null && next.getComponent() != null) {
                if (log != null) {
                    log.println(describe());
                }
                open(next, forResult);
                changed = true;
            } else if (next != null && forResult != null) {
                changed = answer(top, next);
            }
        }
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            toastUntil = SystemClock.uptimeMillis() + (ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                close(i);
                changed = true;
            }
        }
        return changed;
    }

    /** Runs a service of the app that the app starts, as the phone does: made once, then handed each start command. */
    @SuppressWarnings("unchecked")
    private static void run(Intent start) throws Exception {
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveService(start, 0);
        if (found == null || !found.serviceInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return;
        }
        ServiceController<? extends Service> service = SERVICES.get(found.serviceInfo.name);
        if (service == null) {
            service = Robolectric.buildService((Class<? extends Service>) Class.forName(found.serviceInfo.name), start).create();
            SERVICES.put(found.serviceInfo.name, service);
        }
        service.withIntent(start).startCommand(0, ++startIds);
    }

    /**
     * The Alipay app that a link opens: the user does not verify there and comes back through the
     * return address of its page (the link's url), which the app's manifest routes to one of its
     * screens; null where the page names none.
     */
    private static Intent alipayReturn(Intent link) {
        String page = link.getData().getQueryParameter("url");
        String back = page == null ? null : Uri.parse(page).getQueryParameter("return_url");
        Intent intent = back == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(back));
        ResolveInfo screen = intent == null ? null : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return screen == null ? null : intent.setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
    }

    /** Answers what the phone itself answers: a permission request, the gallery, the camera, the crop screen. */
    private static boolean answer(Activity top, Intent request) throws Exception {
        Intent result = new Intent();
        int code = Activity.RESULT_OK;
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) {
            String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(top.getApplication()).grantPermissions(names);
            result.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        } else if (!PICTURE_REQUESTS.contains(request.getAction())) {
            return false;
        } else if (System.getProperty(PICTURE) == null) {
            code = Activity.RESULT_CANCELED;
            result = null;
        } else {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Bitmap picture = BitmapFactory.decodeFile(System.getProperty(PICTURE));
            if (request.getAction().endsWith("CROP")) {
                try (InputStream in = top.getContentResolver().openInputStream(request.getData())) {
                    picture = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in),
                            request.getIntExtra("outputX", 300), request.getIntExtra("outputY", 300), true);
                }
            }
            if (output != null) {
                try (OutputStream out = top.getContentResolver().openOutputStream(output)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                // the camera gives no data back; a crop app gives the Uri of the file it wrote
                result = request.getAction().endsWith("CROP") ? result.setData(output) : null;
            } else if (request.getAction().endsWith("CAPTURE") || request.getAction().endsWith("CROP")) {
                result.putExtra("data", picture);
            } else {
                result.setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
            }
        }
        shadowOf(top).receiveResult(request, code, result);
        return true;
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

    /** A web view's new page loads, as the phone's browser engine tells its client (an X5 view's is that of the system view inside). */
    private void finishPages(View view) {
        if (view instanceof WebView) {
            WebViewClient client = shadowOf((WebView) view).getWebViewClient();
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            // a javascript: address runs a script in the page and loads none
            if (client != null && url != null && !url.startsWith("javascript:") && !url.equals(pages.put(view, url))) {
                client.onPageStarted((WebView) view, url, null);
                client.onPageFinished((WebView) view, url);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            finishPages(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A surface view that shows gets its surface (a camera's preview), as the phone's window system makes one. */
    private void makeSurfaces(View view) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof android.view.SurfaceView && surfaces.add(view)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            makeSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The web views, each with the shown page and the last script the app ran in it. */
    private final Map<View, String> scripts = new IdentityHashMap<>();

    /**
     * Runs, as the phone's browser engine, a script the app runs in a web view's shown page
     * (loadUrl("javascript:name()")) where the page defines that function as a call of an interface
     * the app registered, with one text (function name() { bridge.method('text'); }); no other
     * script runs.
     */
    private void runScripts(View view) throws Exception {
        String page = pages.get(view);
        WebView web = page == null || !page.startsWith("http") ? null : (WebView) view;
        String script = web == null ? "" : shadowOf(web).getLastLoadedUrl();
        String call = "javascript:\\s*(\\w+)\\(\\);?\\s*";
        if (script.matches(call) && web.getSettings().getJavaScriptEnabled() && !(page + script).equals(scripts.put(view, page + script))) {
            try (Scanner source = new Scanner(new URL(page).openStream(), "UTF-8")) {
                Matcher function = Pattern.compile("function\\s+" + script.replaceFirst(call, "$1")
                        + "\\s*\\(\\)\\s*\\{\\s*(\\w+)\\.(\\w+)\\('([^']*)'\\);?\\s*\\}").matcher(source.useDelimiter("\\A").next());
                Object bridge = function.find() ? shadowOf(web).getJavascriptInterface(function.group(1)) : null;
                if (bridge != null && bridge.getClass().getMethod(function.group(2), String.class).isAnnotationPresent(JavascriptInterface.class)) {
                    bridge.getClass().getMethod(function.group(2), String.class).invoke(bridge, function.group(3));
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            runScripts(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The top window: the last dialog or pop-up window showing over the top activity, else the activity's. */
    private View root() {
        Activity top = current();
        if (top == null) {
            return null;
        }
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(top.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            boolean activityWindow = window.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            if (window.isShown() && !activityWindow && ownedByTop(window)) {
                return window;
            }
        }
        return top.getWindow().getDecorView();
    }

    /** A dialog or pop-up shows over the activity it was made for; one left open on a screen below is not seen. */
    private boolean ownedByTop(View window) {
        Context context = window.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current();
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

    public String screenText() {
        Activity activity = current();
        String name = activity == null ? "(none)" : activity.getClass().getSimpleName();
        return name + ": " + String.join(" | ", texts()) + (SystemClock.uptimeMillis() < toastUntil ? "  (toast: " + toast() + ")" : "");
    }

    /** The text of the latest toast the app showed (null for none). */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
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
            throw new IllegalArgumentException("nothing to tap: " + target + " on " + screenText());
        }
        ClickableSpan link = link(view, target);
        if (link != null) {
            link.onClick(view);
        } else {
            click(view);
        }
        settle(3000);
    }

    /** The link a tap on this text lands on, where the text hands its touches to its links. */
    private static ClickableSpan link(View view, String text) {
        if (!(view instanceof TextView) || !(((TextView) view).getMovementMethod() instanceof LinkMovementMethod)
                || !(((TextView) view).getText() instanceof Spanned)) {
            return null;
        }
        Spanned shown = (Spanned) ((TextView) view).getText();
        int at = shown.toString().indexOf(text);
        ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : shown.getSpans(at, at + text.length(), ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }

    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (!v.isEnabled() && (v.isClickable() || v.hasOnClickListeners() || v.getParent() instanceof AdapterView)) {
                throw new IllegalStateException("not enabled, a tap does nothing: " + v);
            }
            if (v.hasOnClickListeners() || v.isClickable() && v instanceof android.widget.CompoundButton) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // a container tapped by its id: the part of it that takes taps (a pager's page)
        View inside = clickableInside(view);
        if (!(inside != null ? inside : view).isEnabled()) {
            throw new IllegalStateException("not enabled, a tap does nothing: " + view);
        }
        (inside != null ? inside : view).performClick();
    }

    private static View clickableInside(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableInside(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types text into the field with this id name (or the field inside the form row with it). */
    public void type(String id, String text) throws Exception {
        View view = fieldIn(find(root(), id));
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no field " + id + " on " + screenText());
        }
        if (!view.isEnabled() || !view.isFocusable()) {
            throw new IllegalStateException("field " + id + " takes no typing");
        }
        ((EditText) view).setText(text);
        settle(500);
    }

    /** Presses the keyboard's action key (search, go, done) while the field with this id name has the focus. */
    public void enter(String id) throws Exception {
        View field = fieldIn(find(root(), id));
        if (!(field instanceof EditText) || !field.requestFocus()) {
            throw new IllegalArgumentException("no field " + id + " on " + screenText());
        }
        android.view.inputmethod.EditorInfo keyboard = new android.view.inputmethod.EditorInfo();
        field.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle(3000);
    }

    /** Follows a link of the shown web page to this address: the browser engine hands it to the page's client (an X5 view's is that of the system view inside), and loads it where the client does not take it. */
    public void follow(String url) throws Exception {
        WebView web = findShown(root(), WebView.class);
        if (web == null) {
            throw new IllegalArgumentException("no web page on " + screenText());
        }
        WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
        settle(3000);
    }

    /** The address of the page the shown web view shows (a javascript: address runs in the page and shows none). */
    public String page() {
        return pages.get(findShown(root(), WebView.class));
    }

    private static View fieldIn(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = fieldIn(((ViewGroup) view).getChildAt(i));
            if (found instanceof EditText) {
                return found;
            }
        }
        return view;
    }

    /** Swipes the showing pager (a guide, banners, tabs) on to its next page. */
    public void swipe() throws Exception {
        ViewPager pager = findShown(root(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalArgumentException("nothing to swipe");
        }
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), false);
        settle(1000);
    }

    /** Scrolls the showing scrolling view (the largest one) down, or up, by most of its height. */
    public void scroll(boolean down) throws Exception {
        View view = findScrolling(root(), null);
        if (view == null) {
            throw new IllegalArgumentException("nothing to scroll");
        }
        int by = view.getHeight() * 4 / 5 * (down ? 1 : -1);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollBy(0, by);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).smoothScrollBy(by, 0);
        } else {
            view.scrollBy(0, by);
            // a scroll view stops at its end
            View child = ((ViewGroup) view).getChildAt(0);
            int max = Math.max(0, child.getHeight() - view.getHeight());
            view.scrollTo(0, Math.max(0, Math.min(view.getScrollY(), max)));
        }
        settle(1000);
    }

    private static View findScrolling(View view, View best) {
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return best;
        }
        boolean scrolls = view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof RecyclerView || view instanceof AbsListView;
        if (scrolls && (view.canScrollVertically(1) || view.canScrollVertically(-1))
                && (best == null || view.getHeight() * view.getWidth() > best.getHeight() * best.getWidth())) {
            best = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                best = findScrolling(group.getChildAt(i), best);
            }
        }
        return best;
    }

    /** Turns the wheel (a picker's column) that shows this text, a row at a time, until it shows the wanted one. */
    public void turn(String shown, String wanted) throws Exception {
        View input = find(root(), shown);
        if (input == null || !(input.getParent() instanceof android.widget.NumberPicker)) {
            throw new IllegalArgumentException("no wheel showing " + shown + " on " + screenText());
        }
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) input.getParent();
        for (int dy : new int[]{-wheel.getHeight() / 6, wheel.getHeight() / 6}) {
            for (int i = 0; i < 1200 && !wanted.equals(((TextView) input).getText().toString()); i++) {
                wheel.scrollBy(0, dy);
            }
        }
        if (!wanted.equals(((TextView) input).getText().toString())) {
            throw new IllegalArgumentException("the wheel showing " + shown + " has no " + wanted);
        }
        settle(500);
    }

    /** Touches, as a finger does, this text where a view drawing its own texts shows it with the heading (a day in a calendar's month), scrolling the showing list down, then up, till it does. */
    public void touch(String heading, String text) throws Exception {
        for (int i = 0; i < 90; i++) {
            float[] at = drawnAt(root(), heading, text);
            if (at != null) {
                long now = SystemClock.uptimeMillis();
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
                    root().dispatchTouchEvent(event);
                    event.recycle();
                }
                settle(1000);
                return;
            }
            View list = findScrolling(root(), null);
            if (list == null) {
                break;
            }
            int by = list.getHeight() / 2 * (i < 30 ? 1 : -1);
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(by);
            } else {
                list.scrollBy(0, by);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new IllegalArgumentException("no " + text + " with " + heading + " on " + screenText());
    }

    /** Where in its window a view that draws its own texts, the heading among them, shows this text, if that spot is in sight. */
    private static float[] drawnAt(View view, String heading, String text) {
        Rect shown = new Rect();
        if (view == null || !view.isShown() || !view.getLocalVisibleRect(shown) || view instanceof TextView) {
            return null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            float[] found = drawnAt(((ViewGroup) view).getChildAt(i), heading, text);
            if (found != null) {
                return found;
            }
        }
        if (view instanceof ViewGroup) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        List<float[]> places = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawText(String drawn, float x, float y, Paint paint) {
                // the middle of the text, which the paint aligns at x and stands on y
                float half = paint.measureText(drawn) / 2;
                texts.add(drawn);
                places.add(new float[]{x + (paint.getTextAlign() == Paint.Align.LEFT ? half : paint.getTextAlign() == Paint.Align.RIGHT ? -half : 0),
                        y - paint.getTextSize() / 3});
            }
        });
        int at = texts.indexOf(text);
        if (!texts.contains(heading) || at < 0 || !shown.contains((int) places.get(at)[0], (int) places.get(at)[1])) {
            return null;
        }
        int[] window = new int[2];
        view.getLocationInWindow(window);
        return new float[]{window[0] + places.get(at)[0], window[1] + places.get(at)[1]};
    }

    /** Draws a finger's stroke across the view with this id name (a signature on its pad): down, moves, up. */
    public void stroke(String id) throws Exception {
        View view = find(root(), id);
        if (view == null) {
            throw new IllegalArgumentException("nothing to draw on: " + id + " on " + screenText());
        }
        int[] window = new int[2];
        view.getLocationInWindow(window);
        float[][] path = {{.1f, .2f}, {.3f, .6f}, {.6f, .5f}, {.9f, .3f}};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + 20 * i, action,
                    window[0] + path[i][0] * view.getWidth(), window[1] + path[i][1] * view.getHeight(), 0);
            root().dispatchTouchEvent(event);
            event.recycle();
        }
        settle(1000);
    }

    /** Pulls the showing pull-to-refresh page down, as a finger would. */
    public void pull() throws Exception {
        SwipeRefreshLayout layout = findPull(root());
        if (layout == null) {
            throw new IllegalArgumentException("nothing to pull");
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle(3000);
    }

    private static SwipeRefreshLayout findPull(View view) {
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof SwipeRefreshLayout) {
            return (SwipeRefreshLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeRefreshLayout found = findPull(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of this type. */
    private static <T extends View> T findShown(View view, Class<T> type) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findShown(group.getChildAt(i), type);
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
        if (view instanceof TextView && (target.equals(((TextView) view).getText().toString().trim()) || link(view, target) != null)) {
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
