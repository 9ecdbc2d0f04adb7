/*
 * Invite screen: it loads share text and a link from the server, shows a QR code for that link,
 * loads a tip text, and opens the share panel on tap. onCreate binds the views, prepares the share
 * helper and writes a launcher image to external storage, then starts both requests. The
 * getShareContent callback fills the share fields, and onClick reads them, so sharing waits for
 * that response. Build flavors change the QR image source, the button style, the caption and
 * whether the share button is shown. A completed share reports a user event back to the server.
 */
package cn.com.solvovex.mhsc.view.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ShareHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.barcode.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.barcode.QrCodeUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

public class ShareActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    public static String TAG = "Debug_" + ShareActivity.class.getSimpleName();
    /**
     * Icon decoded in onCreate, chosen by whether medical tabs exist, and saved to external
     * storage as launcher.jpg.
     */
    Bitmap qrBitmap;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.iv_zxing)
    ImageView ivZxing;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    /**
     * These stay null until getShareContent answers; onClick does nothing while shareUrl is null.
     */
    String shareUrl = null;
    String shareTitle = null;
    String shareContent = null;
    /**
     * Created in onCreate with this activity as its action listener, so platform results come back
     * to onComplete, onError and onCancel here.
     */
    private ShareHelper shareHelper;

    private void loadTipText() {
        String funId = "FXTS_FXTJ";
        // A load failure shows the error text as a toast and leaves the tip view unchanged.
        CommonApi.loadTips(this, funId, false, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils2.showShortToastInContext(ShareActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    DataObject tipsObj = DataObject.parseJSON(result);
                    String tips = tipsObj.getString("tsxx");
                    // When tsxx is null, the tip view keeps whatever text it already had.
                    if (tips != null) {
                        tips = tips.replace("<holder/>", "　");
                        String finalTips = tips.replace("<br/>", "\n");
                        tipTv.setText(finalTips);
                    }

                } catch (AppException e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToastInContext(ShareActivity.this, "网络错误");
                }
            }
        });
    }

    public void initData() {
        ShareService.getInstance(ShareActivity.this).getShareContent(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String ret) {
                Logger2.verbose(TAG, "res:" + ret);
                try {
                    DataObject obj = DataObject.parseJSON(ret);
                    // The values are stored even when null. showQrCode then returns early on a
                    // null url, and onClick keeps ignoring taps.
                    shareUrl = obj.getString("url");
                    shareTitle = obj.getString("title");
                    shareContent = obj.getString("content");
                    // A parse failure shows a message and closes the screen, as on error.
                    showQrCode(shareUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.forActivity(ShareActivity.this).showShort("获取数据异常");
                    ShareActivity.this.finish();
                }

            }

            @Override
            public void onError(Response response) {
                ToastUtils2.forActivity(ShareActivity.this).showShort("获取数据异常");
                ShareActivity.this.finish();
            }

            @Override
            public void onCancel() {
                ShareActivity.this.finish();
            }
        });
    }

    public void showQrCode(String url) {
        // An empty or null url leaves the QR view as the layout set it.
        if (StringUtils2.isEmptyOrNull(url)) {
            return;
        }
        try {
            // The riZhaoNew and huaiNan flavors show a bundled QR image instead of encoding url,
            // while the other flavors draw the code from url. Any exception is printed and the
            // view is left as it was.
            if (Flavor.riZhaoNew.match() || Flavor.huaiNan.match()) {
                ivZxing.setImageResource(R.mipmap.qr_share);
            } else {
                QrCodeUtils qrCodeUtils = new QrCodeUtils(ShareActivity.this);
                qrCodeUtils.showQrCode(url, ivZxing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Logger2.verbose(TAG, "onCancel");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_share:
                // A tap before the content arrives, or after it arrived with a null url, does
                // nothing.
                if (shareUrl == null) {
                    break;
                }
                // The body is the content followed directly by the url with no separator, so
                // content "A" and url "B" give "AB".
                shareHelper.showShareWithListener(shareTitle, shareContent + shareUrl, null, shareUrl, this);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
        Logger2.verbose(TAG, "onComplete");
        ShareService.getInstance(ShareActivity.this).saveUserLog("YQHY", new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String ret) {

            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("邀请好友");
        txtShare.setOnClickListener(this);
        shareHelper = new ShareHelper(this);//分享方法
        // Deletes any previous launcher.jpg first, so if the decode below yields null, no old file
        // is left behind.
        FileUtils.deleteFile(Environment.getExternalStorageDirectory() + "/" + "launcher.jpg");
        shareHelper.setActionListener(this);
        // Clears stored authorization for the platforms named by QQ_NAME and WECHAT_NAME before
        // any share starts.
        shareHelper.clearAuth(ShareHelper.QQ_NAME);
        shareHelper.clearAuth(ShareHelper.WECHAT_NAME);
        if (MainTabController.hasMedicalTabs()) {
            qrBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        } else {
            qrBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_city);
        }

        // decodeResource returns null when the resource cannot be decoded, and the save is skipped
        // in that case.
        if (qrBitmap != null) {
            BitmapUtils2.saveBitmap(qrBitmap, Environment.getExternalStorageDirectory() + "/launcher.jpg", Bitmap.CompressFormat.JPEG);
        }
        ivBack.setVisibility(View.VISIBLE);
        // Starts the share-content request. The QR code and the share fields are filled when it
        // answers.
        initData();
        if (Flavor.riZhao.match()) {
            txtShare.setBackgroundResource(R.mipmap.bg_btn_rizhao);
            txtShare.setTextColor(Color.WHITE);
        }
        // Only the zaoZhuang flavor shows the caption under the code, with fixed text. Every other
        // flavor hides it.
        if (Flavor.zaoZhuang.match()) {
            nameTv.setVisibility(View.VISIBLE);
            nameTv.setText("枣庄人社APP二维码");
        } else {
            nameTv.setVisibility(View.GONE);
        }
        loadTipText();
        // The shengli flavor hides the share button, so only the QR code and tips remain.
        if (Flavor.shengli.match()) {
            txtShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger2.verbose(TAG, "onError");
    }
}
