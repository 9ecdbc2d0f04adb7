/*
 * Turns camera preview frames into cropped ID-card images and passes them to an OCR engine. Each
 * frame is handled in three stages. On the camera callback it is throttled. A pooled worker
 * converts NV21 to JPEG, rotates it to portrait, crops it to the on-screen frame and stores the
 * bytes in latestJpeg. A message then wakes the "decode" HandlerThread, which recognizes the
 * stored bytes. A result with the fields this side needs is posted to the listener on the main
 * thread. The capture view's lifecycle callbacks switch the running flag that gates every stage.
 */
package cn.com.solvovex.mhsc.models.idcard_scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;

import com.ym.idcard.reg.bean.IDCard;
import com.ym.idcard.reg.engine.OcrEngine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IdCardScanner implements Camera.PreviewCallback, IdCardCaptureView.LifeCycleCallback {
  private static final String TAG = "Debug_" + IdCardScanner.class.getSimpleName();
  /**
   * Guards latestJpeg and lastBitmap between worker threads and the decode thread. Recognition
   * runs while holding it, so a crop finishing mid-recognition waits instead of swapping the bytes
   * under the engine.
   */
  private final Object lock = new Object();
  private IdCardCaptureView captureView;
  private RecognitionListener listener;
  private boolean frontSide;
  private Handler mainHandler;
  private ExecutorService executor;
  private HandlerThread decodeThread;
  private Handler decodeHandler;
  /**
   * Holds only the newest crop; each finished frame overwrites it, so older crops are never
   * queued.
   */
  private volatile byte[] latestJpeg;
  /**
   * Milliseconds of the last accepted frame, read and written only in onPreviewFrame for
   * throttling.
   */
  private long lastFrameTime = 0;
  /**
   * Set by onStart and cleared by onPause and onDestroy. The decode thread reads it before and
   * after recognition, so results finished after a pause are dropped.
   */
  private volatile boolean running = false;
  private Activity activity;
  private Bitmap lastBitmap;

  private Rect frameRect;
  private int viewWidth;
  private int viewHeight;

  public IdCardScanner(Activity activity, IdCardCaptureView captureView,
                       int viewWidth, int viewHeight, boolean frontSide, Rect frameRect, RecognitionListener listener) {
    this.executor = Executors.newScheduledThreadPool(4);
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.captureView = captureView;
    this.activity = activity;
    this.frameRect = frameRect;
    this.listener = listener;
    this.frontSide = frontSide;
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;
    // The decode handler must exist before the lifecycle callback is registered, because onStart
    // leads to frames that post to it.
    initDecodeThread();
    this.captureView.setLifeCycleCallback(this);
  }

  private void initDecodeThread() {
    decodeThread = new HandlerThread("decode");
    decodeThread.start();
    decodeHandler = new Handler(decodeThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (!running || listener == null) return;
        OcrEngine engine = new OcrEngine();
        final IDCard idCard;
        synchronized (lock) {
          if (latestJpeg == null) {
            return;
          }
          // Decoded from the same bytes as the recognition below, inside the lock, so the
          // delivered image matches the result.
          lastBitmap = BitmapFactory.decodeByteArray(latestJpeg, 0, latestJpeg.length);
          idCard = engine.recognize(activity, 2, latestJpeg, null);
        }

        // Checked again because recognition can take long enough for a pause to happen meanwhile.
        if (!running) return;
        if (frontSide) {
          // The front side is accepted only with status 1, a name, and a card number that does not
          // contain "wrong number" in any letter case.
          if (idCard.getRecogStatus() == 1 && idCard.getName() != null && idCard.getCardNo() != null
            && !idCard.getCardNo().toLowerCase().contains("wrong number")) {
            // Copied to a final local because a later message can replace lastBitmap before the
            // posted runnable runs.
            final Bitmap bitmap = lastBitmap;
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                listener.onRecognized(bitmap, idCard);
              }
            });
          }
        } else {
          // The back side is accepted with status 1 plus non-null authority and period.
          if (idCard.getRecogStatus() == 1 && idCard.getAuthority() != null && idCard.getPeriod() != null) {
            final Bitmap bitmap = lastBitmap;
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                listener.onRecognized(bitmap, idCard);
              }
            });
          }
        }
      }
    };
  }

  @Override
  public void onDestroy() {
    running = false;
    // Pending messages are dropped before the looper quits. Shutdown lets conversions already
    // running finish but accepts no new tasks.
    decodeHandler.removeCallbacksAndMessages(null);
    decodeThread.quit();
    executor.shutdown();
  }

  @Override
  public void onPause() {
    running = false;
  }

  @Override
  public void onPreviewFrame(final byte[] data, final Camera camera) {
    // while running, handle at most one frame per second
    if (running && System.currentTimeMillis() - lastFrameTime < 1000) return;
    // The one-second throttle applies only while running. Before onStart, every frame is
    // converted, but the decode handler then discards the work.
    lastFrameTime = System.currentTimeMillis();
      executor.execute(new Runnable() {
        @Override
        public void run() {
          Camera.Size previewSize = camera.getParameters().getPreviewSize();
          try {
            ByteArrayOutputStream out2 = new ByteArrayOutputStream();
            // The NV21 bytes are compressed to JPEG at quality 80 and decoded back, which yields a
            // Bitmap from the raw preview.
            YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, previewSize.width, previewSize.height, null);
            yuvimage.compressToJpeg(new Rect(0, 0, previewSize.width,
              previewSize.height), 80, out2);

            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(out2.toByteArray()));
            // rotate landscape frames to portrait
            if (bitmap.getWidth() > bitmap.getHeight()) {
              Matrix m = new Matrix();
              m.setRotate(90);
              bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
            }
            // map the on-screen frame onto the rotated preview image
            int x1 = (int) ((float) frameRect.left * previewSize.height / viewWidth);
            int x2 = (int) ((float) frameRect.right * previewSize.height / viewWidth);
            int widthGap = x2 - x1;
            int y1 = (int) ((float) frameRect.top * previewSize.width / viewHeight);

            int heightGap;
            // Height comes from width, not from the frame's bottom. A 600-wide landscape frame
            // gives 600*0.66 = 396. A portrait frame gives 600/0.66 = 909.
            if (frameRect.bottom - frameRect.top > frameRect.right - frameRect.left) {  // 修正比例
              heightGap = (int) (widthGap / 0.66);
            } else {
              heightGap = (int) (widthGap * 0.66);
            }
            // A crop reaching past the bitmap makes createBitmap throw, and the catch below turns
            // that into a skipped frame.
            bitmap = Bitmap.createBitmap(bitmap, x1, y1, widthGap, heightGap);
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
            synchronized (lock) {
              latestJpeg = bao.toByteArray();
            }
            // One message is sent per stored crop. Each message recognizes whatever bytes are
            // latest when it runs, so queued messages can process the same crop again.
            decodeHandler.sendEmptyMessage(0);
          } catch (Exception e) {
            // the frame is skipped
          }
        }
      });
  }

  @Override
  public void onStart() {
    // Registers the preview callback only on a change from stopped to running; a repeated onStart
    // does nothing.
    if (!running) {
      running = true;
      captureView.setPreviewCallback(this);
    }
  }

  /**
   * Called on the main thread with the cropped bitmap and the accepted recognition result.
   */
  public interface RecognitionListener {
    void onRecognized(Bitmap jpeg, IDCard idCard);
  }

}
