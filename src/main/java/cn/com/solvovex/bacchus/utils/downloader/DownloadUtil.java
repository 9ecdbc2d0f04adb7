/*
 * Process-wide download manager: keeps one record per URL, runs each download as an OkHttp call,
 * writes the body to a file in the app's external downloads directory and reports every state
 * change to the registered callbacks on the main thread. init must run before any other method,
 * because it creates the client, the main-thread handler and the target directory. A URL is
 * downloading exactly while it has an entry in calls; enqueue, pause, reEnqueue and remove use
 * that entry to decide what to do.
 */
package cn.com.solvovex.bacchus.utils.downloader;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载管理：按下载地址登记任务，下载到应用的下载目录，并把状态变化通知给注册的界面
 */
public class DownloadUtil {
    private static final DownloadUtil instance = new DownloadUtil();

    /**
     * Insertion-ordered, so getAllTasks lists tasks in the order they were first added.
     */
    private final Map<String, DownloadRecord> records = new LinkedHashMap<>();
    /**
     * Concurrent because OkHttp callback threads remove entries while the UI thread adds and
     * cancels them.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * Weak keys let a registered screen be garbage-collected; its callback drops out without
     * explicit unregistering.
     */
    private final Map<Context, DownloadCallback> listeners = new WeakHashMap<>();
    private OkHttpClient client;
    private Handler handler;
    private File dir;

    private interface Event {
        void send(DownloadCallback callback);
    }

    public static DownloadUtil get() {
        return instance;
    }

    public void init(Context context) {
        client = new OkHttpClient();
        handler = new Handler(Looper.getMainLooper());
        // May be null if external storage is unavailable; new File(null, name) then resolves the
        // name against the working directory.
        dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Cancels every running call; their failures are then ignored in failed because the calls
     * report isCanceled.
     */
    public void destroy() {
        for (Call call : calls.values()) {
            call.cancel();
        }
        calls.clear();
    }

    public void registerListener(Context context, DownloadCallback callback) {
        listeners.put(context, callback);
    }

    public Collection<DownloadRecord> getAllTasks() {
        // A snapshot, so callers can iterate while downloads change the map.
        return new ArrayList<>(records.values());
    }

    public void enqueue(DownloadRequest request) {
        DownloadRecord record = records.get(request.downloadUrl);
        // A URL that is already running is ignored, so a repeated request does not start a second
        // transfer.
        if (record != null && calls.containsKey(record.getId())) {
            return;
        }
        // An existing idle record is reused as it is and keeps the name and path from its first
        // request.
        if (record == null) {
            record = new DownloadRecord(request.downloadUrl, request.downloadName,
                    new File(dir, request.downloadName).getPath());
            records.put(record.getId(), record);
        }
        record.downloadState = DownloadRecord.STATE_WAITING;
        // The lambda needs an effectively final variable, and record may have been reassigned
        // above.
        final DownloadRecord added = record;
        post(callback -> callback.onNewTaskAdd(added));
        start(record, false);
    }

    public void pause(String id) {
        final DownloadRecord record = records.get(id);
        // Removing before cancelling means the cancel-triggered failure finds no entry and, via
        // isCanceled, leaves the state as paused.
        Call call = calls.remove(id);
        if (record == null || call == null) {
            return;
        }
        call.cancel();
        record.downloadState = DownloadRecord.STATE_PAUSED;
        post(callback -> callback.onPaused(record));
    }

    public void reEnqueue(String id) {
        final DownloadRecord record = records.get(id);
        if (record == null || calls.containsKey(id)) {
            return;
        }
        record.downloadState = DownloadRecord.STATE_WAITING;
        post(callback -> callback.onReEnqueue(record));
        // The transfer starts again from byte zero; the flag only picks onResume instead of
        // onStart.
        start(record, true);
    }

    /**
     * Sends no callback and leaves the downloaded file on disk.
     */
    public void remove(String id) {
        Call call = calls.remove(id);
        if (call != null) {
            call.cancel();
        }
        records.remove(id);
    }

    public void clearAllRecords() {
        destroy();
        records.clear();
    }

    private void start(final DownloadRecord record, final boolean resumed) {
        // The record id is the URL itself.
        Call call = client.newCall(new Request.Builder().url(record.getId()).build());
        // Registered before enqueue so a pause issued right away can find and cancel the call.
        calls.put(record.getId(), call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(call, record, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(response, record, resumed);
                    // Removed only after the file is fully written, so the task counts as running
                    // until then.
                    calls.remove(record.getId());
                    post(callback -> callback.onFinish(record));
                } catch (IOException e) {
                    failed(call, record, e);
                }
            }
        });
    }

    private void save(Response response, final DownloadRecord record, boolean resumed) throws IOException {
        // A non-2xx response is turned into an IOException, so it follows the same failure path as
        // a network error.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        record.progress = 0;
        record.downloadState = DownloadRecord.STATE_DOWNLOADING;
        post(resumed ? callback -> callback.onResume(record) : callback -> callback.onStart(record));
        ResponseBody body = response.body();
        long total = body.contentLength();
        long sum = 0;
        byte[] buffer = new byte[8192];
        // FileOutputStream truncates any earlier partial file, and closing the body stream
        // releases the response.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(record.getFilePath())) {
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                sum += length;
                // With 200000 bytes in total, the first 8192-byte chunk gives 8192*100/200000 = 4;
                // an unknown length (-1) keeps the value at 0 until the end.
                int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                // Posts only when the whole percent changes, so there are at most about 101
                // progress callbacks per transfer.
                if (progress != record.progress) {
                    record.progress = progress;
                    post(callback -> callback.onProgress(record));
                }
            }
        }
        record.progress = 100;
        record.downloadState = DownloadRecord.STATE_FINISHED;
    }

    private void failed(Call call, final DownloadRecord record, final IOException e) {
        // Cancelled calls come from pause, remove or destroy, which have already updated or
        // dropped the task.
        if (call.isCanceled()) {
            return;
        }
        calls.remove(record.getId());
        record.downloadState = DownloadRecord.STATE_FAILED;
        post(callback -> callback.onFailed(record, e.getMessage()));
    }

    /**
     * Every event goes through the main looper, which matches the callback contract.
     */
    private void post(final Event event) {
        handler.post(() -> {
            // Iterates a copy so a callback that registers another listener does not change the
            // map during the loop.
            for (DownloadCallback callback : new ArrayList<>(listeners.values())) {
                event.send(callback);
            }
        });
    }
}
