/*
 * Shows a scan-to-pay code picker for the current flavor's city. On creation it fetches a JSON
 * list of region names and image URLs, and copies each entry into a ScanPaymentBean. Tapping the
 * area row opens a popup over those beans. Picking one stores its URL in imageUrl, loads the image
 * into iv_scan with Glide and shows the region name. Tapping the image downloads that URL on a
 * background thread, writes it as a JPEG to external storage and posts 1 or 2 to saveHandler,
 * which shows a success or failure toast.
 */
package cn.com.solvovex.mhsc.models_binzhou.scan_payment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_binzhou.scan_payment.bean.ScanCodeItemBean;
import cn.com.solvovex.mhsc.models_binzhou.scan_payment.bean.ScanPayCodeImage;
import cn.com.solvovex.mhsc.models_binzhou.scan_payment.bean.ScanPaymentBean;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanPaymentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView title;
    @BindView(R.id.rl_down)
    RelativeLayout rl_down;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * URL of the area last picked in selectArea; it is null until then, and while it is null
     * tapping the image does nothing.
     */
    String imageUrl;
    private Bitmap qrBitmap;
    /**
     * Result of the latest save attempt, reset to false before each download so that a failed
     * download reports failure.
     */
    boolean saved = false;
    /**
     * Filled by loadScanCodes and read by the popup, so opening the popup before the fetch returns
     * shows an empty list.
     */
    private List<ScanPaymentBean> paymentBeans;
    private String cityId;
    /**
     * The worker thread cannot show toasts, so it posts here instead; what equal to 1 means saved,
     * and any other value (the worker sends 2) means failure.
     */
    final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(ScanPaymentActivity.this, "保存图片成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ScanPaymentActivity.this, "保存图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_payment);
        // Read before the fetch so that loadScanCodes can pass the city id.
        cityId= Flavor.current().getCityId();
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initView();
        loadScanCodes();
    }

    private void initView() {
        title.setText("扫码缴费");
        rl_down.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        // The list must exist before the callback in loadScanCodes appends to it, which is why
        // initView runs before loadScanCodes in onCreate.
        paymentBeans = new ArrayList<>();
    }
    private void loadScanCodes() {
        // Requests the code list for cityId; on success each ds entry is copied into a
        // ScanPaymentBean, with its URL as the image URL and its region as the name.
        CommonApi.fetch(this, true,cityId, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonString) {
                Logger2.verbose("scancode",jsonString);
                ScanPayCodeImage scanPayCodeImage = JsonBean.fromJson(jsonString, ScanPayCodeImage.class);
                List<ScanCodeItemBean> ds = scanPayCodeImage.getDs();
                // The array length comes from ds, so ds must be non-null here; for example, two
                // entries yield two beans, added in response order.
                ScanPaymentBean[] payCodes =new ScanPaymentBean[ds.size()];
                for(int i=0;i<ds.size();i++){
                    Logger2.verbose("scancode123",ds.get(i).getRegion());
                    payCodes[i]=new ScanPaymentBean(ds.get(i).getUrl(),ds.get(i).getRegion());
                }
                // Appends rather than replaces; loadScanCodes is called only from onCreate, so the
                // list is filled once.
                Collections.addAll(paymentBeans, payCodes);
            }

            @Override
            public void onError(String errorText) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the two clicks registered in initView.
        switch (v.getId()) {
            case R.id.rl_down:
                selectArea();
                break;
            case R.id.iv_scan:
                // download the selected code image and save it to the gallery
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Network and file work run off the main thread; nothing happens if no
                        // area has been picked yet.
                        if (null != imageUrl) {
                            saved = false;
                            // Downloads the image again instead of reading it from the ImageView;
                            // on null the save is skipped and saved stays false.
                            qrBitmap = downloadBitmap(imageUrl);
                            if (null != qrBitmap) {
                                saved = saveBitmap(ScanPaymentActivity.this, qrBitmap);
                            }
                            // The result is handed to saveHandler so that the toast is shown
                            // outside this worker thread.
                            if (saved) {
                                saveHandler.sendEmptyMessage(1);
                            } else {
                                saveHandler.sendEmptyMessage(2);
                            }
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Builds a new popup on each tap, anchored to the area row, sized to its content and listing
     * the beans fetched so far.
     */
    private void selectArea() {
        ListPopupChooser<ScanPaymentBean> paymentBeanListChooser = new ListPopupChooser<>(ScanPaymentActivity.this);
        paymentBeanListChooser.setAnchorView(rl_down);
        paymentBeanListChooser.setItems(paymentBeans);
        paymentBeanListChooser.setWidthWrapContent();
        paymentBeanListChooser.setItemListener(new ItemClickListener<ScanPaymentBean>() {
            @Override
            public void onItemCLick(ScanPaymentBean value, int position) {
                Logger2.verbose("scancode123", value.getImageurl() + "getName" + value.getName());
                // Kept for the download that runs when the image is tapped.
                imageUrl=(value.getImageurl());
                // The same fallback icon is shown while the image loads and when loading fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_getdata_fail)
                        .error(R.mipmap.icon_getdata_fail);
                Glide.with(ScanPaymentActivity.this)
                        .asBitmap()
                        .load(value.getImageurl())
                        .apply(options)
                        .into(iv_scan);
                // Shows the region name, which ScanPaymentBean also returns from toString.
                tv_name.setText(value.getName());
            }
        });
        paymentBeanListChooser.show();
    }

    /**
     * Opens a URL connection and decodes the response stream. Returns null on a malformed URL, an
     * I/O error or data that BitmapFactory cannot decode. It runs on the worker thread started in
     * onClick.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bmp = null;
        try {
            URL picUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
            InputStream pis = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(pis);
            pis.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 into the dearxy folder at the root of external
     * storage. The file is named by the current millisecond count plus .jpg. Then it asks the
     * media scanner to index the file. Returns true only when compress succeeded and no I/O error
     * occurred.
     */
    public boolean saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File path = new File(savePath);
        // The mkdir result is not checked; if the folder cannot be created, opening the stream
        // below throws FileNotFoundException and the method returns false.
        if (!path.exists()) {
            path.mkdir();
        }
        String fileName = String.valueOf(System.currentTimeMillis());
        fileName = fileName + ".jpg";
        filePic = new File(path, fileName);
        boolean compress = false;
        try {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filePic);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            compress = mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(filePic);
            // The scan broadcast is sent even when compress returned false; the return value still
            // reports that failure.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (compress) {
            return true;
        } else {
            return false;
        }
    }
}
