/*
 * A drawer popup that prints the first page of a PDF, supplied as bytes, to a Bluetooth printer
 * through ESCPOS. The caller sets the bytes with setPdfData. Choosing a device stores its MAC and
 * calls connectPrinter, which opens a socket on a worker thread and creates the printer object.
 * The print button asks for storage permission, writes the bytes to a timestamped file, opens it
 * with Pdfium and applies the gray, feed, position and dpi settings. It then renders and scales
 * page 0 and sends it on a second worker thread. The printer field and the printing flag are
 * shared between the UI thread and these workers.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.liyongzhi.bluetoothselector.BluetoothConnectWithDataManageCallback;
import cc.liyongzhi.bluetoothselector.MedBluetooth;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.fendario.print.BluetoothUtils;
import com.fendario.print.ESCPOS;
import com.lxj.xpopup.core.DrawerPopupView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class PrintSettingPop extends DrawerPopupView implements View.OnClickListener {
    /**
     * Descriptor of the most recently opened PDF file, replaced by each openPdf call.
     */
    private ParcelFileDescriptor pfd;
    private String macAddress;
    private Button bluetoothButton;
    private TextView grayText;
    private SeekBar seekBar;

    /**
     * Stays null until a connection succeeds; printPdf refuses to print while it is null.
     */
    private ESCPOS printer = null;
    PdfiumCore pdfiumCore = null;
    PdfDocument pdfDocument = null;
    private BluetoothUtils bluetoothUtils;
    /**
     * This value and printFeed are multiplied by dpi to get printer dots before they reach
     * setAbsolutePosition and printFeed.
     */
    Double absolutePosition = 0.0;
    Double printFeed = 0.0;
    /**
     * Maximum printable width before dpi conversion; 7.0 × 203 gives 1421 dots.
     */
    Double paperWidth = 7.0;
    private double dpi = 203.0;

    /**
     * Must be called before printing, because printPdf writes these bytes to disk and opens that
     * file.
     */
    public void setPdfData(byte[] pdfData) {
        this.pdfData = pdfData;
    }

    private byte[] pdfData;

    public PrintSettingPop(@NonNull Context context) {
        super(context);
    }

    /**
     * Starting gray value, also used as the seek bar's first position; each print job overwrites
     * it with the bar's current progress.
     */
    private int grayLevel = 255;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_print_setting;
    }

    /**
     * Does nothing when no printer is connected; otherwise it closes the connection and clears the
     * field so that printPdf will ask for a new connection.
     */
    public void disconnectPrinter(){
        if (printer != null) {
            printer.close();
            printer = null;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bluetoothButton = (Button) findViewById(R.id.btn_select_bluetooth);
        findViewById(R.id.btn_select_bluetooth).setOnClickListener(this);
        findViewById(R.id.btn_print).setOnClickListener(this);
        grayText = (TextView) findViewById(R.id.tv_gray);
        grayText.setText("灰度值：" + grayLevel);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        seekBar.setProgress(grayLevel);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging only updates the label; the value is read from the bar when printing
                // starts.
                grayText.setText("灰度值：" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_print:
                // The cast requires the popup's context to be an AppCompatActivity; permission is
                // requested on every print click, and printPdf runs only if it is granted.
                new RxPermissions((AppCompatActivity) getContext()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    printPdf();
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        });
                break;
            case R.id.btn_select_bluetooth:
                selectBluetooth();
                break;
        }
    }

    private void selectBluetooth() {
        // BluetoothUtils is created once, and only that first call asks the system to turn
        // Bluetooth on, passing request code 0xE9.
        if (this.bluetoothUtils == null) {
            this.bluetoothUtils = new BluetoothUtils(getContext());
            this.bluetoothUtils.openBluetooth((Activity) getContext(), 0xE9);
        }
        MedBluetooth.connectBluetooth(getContext(), new BluetoothConnectWithDataManageCallback() {
            @Override
            public void getMac(String name, String mac) {
                // Picking a device shows its name on the button, stores its MAC, then starts
                // connecting.
                bluetoothButton.setText(name);
                macAddress = mac;
                connectPrinter();
            }

            // These callbacks are left empty; the printer socket is opened separately by
            // connectPrinter from the stored MAC.
            @Override
            public void connected(BluetoothSocket socket, BluetoothDevice device, Exception e) {

            }

            @Override
            public void disconnected() {

            }
        });
    }


    private void printPdf() {
        // A click that arrives while a job is still running is ignored.
        if (printing) {
            return;
        }
        if (printer == null) {
            ToastUtils2.showShortToast("请先连接打印机");
            return;
        }
        String dir = FileUtils.getPdfDir();
        // The current time in milliseconds names the file, so successive jobs write separate
        // files.
        String path = dir + "/" + System.currentTimeMillis() + ".pdf";
        File file = FileUtils.saveBytesToFile(pdfData, path);
        // openPdf returns -1 when the file could not be opened, and the job then stops without a
        // message.
        if (openPdf(file) == -1) {
            return;
        }
        // 设置灰度
        grayLevel = seekBar.getProgress();
        printer.setGray(grayLevel);
        // Feed and position are converted to dots; with both at the default 0.0, each call
        // receives 0.
        printer.printFeed((int) (printFeed * dpi));
        printer.setAbsolutePosition((int) (absolutePosition * dpi));
        printer.setDpi((int) dpi);
        ToastUtils2.showShortToast("开始打印");
        // Set on the UI thread before the worker starts; the finally block clears it even if
        // rendering or printing throws.
        printing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Scale factor 1 renders page 0 at the size Pdfium reports for it.
                    Bitmap bitmap = renderPage(1, 0);
                    Matrix matrix = new Matrix();

                    int paperMaxWidth = (int) (paperWidth * dpi);
                    if (bitmap.getWidth() > paperMaxWidth) {
                        // The page is only ever shrunk; for example, a width of 2842 gives a scale
                        // of 1 / (2842 / 1421) = 0.5, which narrows it to 1421 dots, while
                        // narrower pages keep scale 1.
                        float scale = 1.0F / ((float) bitmap.getWidth() / paperMaxWidth);
                        matrix.setScale(scale, scale);
                    } else {
                        matrix.setScale(1, 1);
                    }
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), matrix, true);
                    printSuccess = false;
                    // printBitmap receives the raw absolutePosition and printFeed values, not the
                    // dot values passed to the setters above.
                    printSuccess = printer.printBitmap(newBitmap, absolutePosition, printFeed);
                    printer.printLineFeed();
                    ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showShortToast(printSuccess ? "打印成功" : "打印失败");
                        }
                    });
                } finally {
                    printing = false;
                }
            }
        }).start();
    }

    /**
     * Written on the print worker and read inside the posted UI runnable.
     */
    boolean printSuccess;
    private volatile boolean printing;

    protected int openPdf(File pdfFile) {
        // Stays -1 when the descriptor is null or an IOException occurs; otherwise it holds
        // Pdfium's page count.
        int pageCount = -1;
        try {
            pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            if (null == pfd) {
                return pageCount;
            }
            // A new PdfiumCore and document are created on each call, replacing the ones from the
            // previous job.
            pdfiumCore = new PdfiumCore(getContext());
            pdfDocument = pdfiumCore.newDocument(pfd);
            pageCount = pdfiumCore.getPageCount(pdfDocument);
        } catch (IOException e) {
            e.printStackTrace();
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException ignored) {
                }
            }
        }
        return pageCount;
    }

    protected Bitmap renderPage(double mul, int pageIndex) {
        // Only page 0 is rendered; any other index returns null.
        if (pageIndex > 0 || pdfiumCore.getPageCount(pdfDocument) < 0) {
            return null;
        }

        pdfiumCore.openPage(pdfDocument, pageIndex);

        // mul multiplies the reported page size; 1 keeps it unchanged.
        int width = (int) (pdfiumCore.getPageWidth(pdfDocument, pageIndex) * mul);
        int height = (int) (pdfiumCore.getPageHeight(pdfDocument, pageIndex) * mul);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageIndex, 0, 0, width, height, true);
        // The document is closed right after rendering, so rendering again needs another openPdf.
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        return bitmap;
    }

    private void connectPrinter() {
        // Closes any existing connection first, so only one printer object is held at a time.
        if (printer != null) {
            printer.close();
            printer = null;
        }
        ToastUtils2.showShortToast("正在连接设备");
        new Thread(new java.lang.Runnable() {
            @Override
            public void run() {
                // A blocking connect on the worker thread; a null socket means the connection
                // failed.
                BluetoothSocket bluetoothSocket = bluetoothUtils.connectRemoteDevice(macAddress);//连接蓝牙
                if (bluetoothSocket == null) {
                    ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showShortToast("连接失败");
                        }
                    });
                } else {
                    // Assigned from the worker thread, while printPdf reads it on the UI thread.
                    printer = new ESCPOS(bluetoothSocket);
                    ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showShortToast("连接成功");
                        }
                    });
                }
            }
        }).start();
    }
}
