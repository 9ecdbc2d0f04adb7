/*
 * Captures both sides of an ID card with the camera, fills an IdCardInfo from the recognition
 * results and hands it to IdCardInfoActivity. Tapping img_front or img_back first requests camera
 * and storage permission. captureFront or captureBack then shows cameraView and starts an
 * IdCardScanner limited to that side's on-screen frame. Each onRecognized callback writes its
 * side's fields into the shared cardInfo, shows the captured bitmap, hides the camera and sets its
 * flag. btn_finish is enabled only once frontCaptured and backCaptured are both true, and the
 * lifecycle callbacks pause and stop cameraView.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_add;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;
import cn.com.solvovex.mhsc.models.idcard_scan.IdCardScanner;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info_add.entity.IdCardInfo;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ym.idcard.reg.bean.IDCard;

import io.reactivex.functions.Consumer;

public class IdCardRecognizeActivity extends BaseActivity {
    @BindView(R.id.layout_front_preview)
    LinearLayout     frontPreviewLayout;
    @BindView(R.id.layout_front_preview_core)
    LinearLayout     coreForntPreviewLayout;
    @BindView(R.id.layout_back_preview)
    LinearLayout     backPreviewLayout;
    @BindView(R.id.layout_back_preview_core)
    LinearLayout     coreBackPreviewLayout;
    @BindView(R.id.layout_root)
    RelativeLayout   rootLayout;
    @BindView(R.id.img_front)
    ImageView        frontImg;
    @BindView(R.id.img_back)
    ImageView        backImg;
    @BindView(R.id.iv_back)
    ImageView        backTv;
    @BindView(R.id.camera_view)
    IdCardCaptureView cameraView;
    @BindView(R.id.btn_finish)
    Button           finishBtn;


    /**
     * Set when that side is recognized and never cleared. Retaking a side therefore re-enables
     * finish as soon as its new result arrives, and the two flags together gate btn_finish.
     */
    private boolean frontCaptured;
    private boolean backCaptured;

    /**
     * Created in onCreate and filled piece by piece. The front callback sets name, sex, ethnicity,
     * birth, address, card number and memo; the back callback sets authority and period.
     */
    private IdCardInfo cardInfo;


    /**
     * Prepares a scan of the back side. Finish and the front image are disabled so the data can't
     * be sent, and the other side can't be started, mid-scan. The back image is hidden while the
     * camera shows.
     */
    private void captureBack() {
        finishBtn.setEnabled(false);
        frontImg.setEnabled(false);
        backImg.setVisibility(View.GONE);
        backPreviewLayout.setBackgroundColor(Color.TRANSPARENT);
        frontPreviewLayout.setBackgroundColor(Color.WHITE);

        Rect rootRect = new Rect();
        Rect coreRect = new Rect();
        rootLayout.getGlobalVisibleRect(rootRect);
        coreBackPreviewLayout.getGlobalVisibleRect(coreRect);
        // shift the frame's top and bottom so they are relative to the root layout
        coreRect.set(coreRect.left, coreRect.top - rootRect.top, coreRect.right, coreRect.bottom - rootRect.top);

        // Example: with the root's top at 80 and the frame's top at 300, the scanner gets a frame
        // starting at 220 and a bottom 80 less; left and right are passed unchanged.
        new IdCardScanner(context, cameraView, rootLayout.getWidth(), rootLayout.getHeight(), false, coreRect, new IdCardScanner.RecognitionListener() {
            // Runs when the scanner reports the back side; only authority and period are taken
            // from vlCard.
            @Override
            public void onRecognized(Bitmap bitmap, IDCard vlCard) {
                cardInfo.setYmAuthority(vlCard.getAuthority());
                cardInfo.setYmPeriod(vlCard.getPeriod());
                backCaptured = true;
                // Re-enables the front image that was disabled on entry. Finish becomes enabled
                // only if the front was recognized earlier.
                frontImg.setEnabled(true);
                backImg.setImageBitmap(bitmap);
                backImg.setVisibility(View.VISIBLE);
                backPreviewLayout.setBackgroundColor(Color.WHITE);
                cameraView.setVisibility(View.GONE);
                finishBtn.setEnabled(frontCaptured && backCaptured);
            }
        });
        // The camera is shown only after the scanner has been set up on it, and onRecognized hides
        // it again.
        cameraView.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors captureBack for the front side. The back image and finish are disabled, the front
     * image is hidden, and the scanner gets true and the front frame.
     */
    private void captureFront() {
        finishBtn.setEnabled(false);
        backImg.setEnabled(false);
        frontImg.setVisibility(View.GONE);
        frontPreviewLayout.setBackgroundColor(Color.TRANSPARENT);
        backPreviewLayout.setBackgroundColor(Color.WHITE);

        Rect rootRect = new Rect();
        Rect coreRect = new Rect();
        rootLayout.getGlobalVisibleRect(rootRect);
        coreForntPreviewLayout.getGlobalVisibleRect(coreRect);
        // Same root-relative shift of top and bottom as in captureBack.
        coreRect.set(coreRect.left, coreRect.top - rootRect.top, coreRect.right, coreRect.bottom - rootRect.top);

        new IdCardScanner(context, cameraView, rootLayout.getWidth(), rootLayout.getHeight(), true, coreRect, new IdCardScanner.RecognitionListener() {
            @Override
            public void onRecognized(Bitmap bitmap, IDCard vlCard) {
                // The front result supplies every field except authority and period, which come
                // from the back.
                cardInfo.setYmAddress(vlCard.getAddress());
                cardInfo.setYmBirth(vlCard.getBirth());
                cardInfo.setYmCardNo(vlCard.getCardNo());
                cardInfo.setYmEthnicity(vlCard.getEthnicity());
                cardInfo.setYmMemo(vlCard.getMemo());
                cardInfo.setYmSex(vlCard.getSex());
                cardInfo.setYmName(vlCard.getName());
                frontCaptured = true;
                backImg.setEnabled(true);
                frontImg.setImageBitmap(bitmap);
                frontImg.setVisibility(View.VISIBLE);
                frontPreviewLayout.setBackgroundColor(Color.WHITE);
                cameraView.setVisibility(View.GONE);
                // The same check as in captureBack, so finish is enabled by whichever side
                // finishes second.
                finishBtn.setEnabled(frontCaptured && backCaptured);
            }
        });
        cameraView.setVisibility(View.VISIBLE);
    }

    /**
     * Both image placeholders start visible, and finish starts disabled until both sides are
     * recognized.
     */
    private void initView() {
        frontImg.setVisibility(View.VISIBLE);
        backImg.setVisibility(View.VISIBLE);
        finishBtn.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Back always leaves the activity, even while a scan is showing; the camera view is hidden
        // first.
        cameraView.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_recognize);
        ButterKnife.bind(this);
        // A fresh IdCardInfo is created on each creation; nothing is restored from
        // savedInstanceState.
        cardInfo = new IdCardInfo();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The capture view is stopped here in onDestroy, while onPause only calls its onPause2.
        cameraView.onStop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        cameraView.onPause2();
        super.onPause();
    }

    @OnClick({R.id.img_front, R.id.img_back, R.id.iv_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_front:
                // Permission is requested on every tap. RxPermissions emits true only when both
                // camera and storage are granted; otherwise a toast asks the user to enable them
                // in settings.
                new RxPermissions(context).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    captureFront();
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        });
                break;
            case R.id.img_back:
                // Same permission gate as the front image, leading to captureBack.
                new RxPermissions(context).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    captureBack();
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        });
                break;
            case R.id.iv_back:
                // Leaves without passing any captured data on.
                finish();
                break;
            case R.id.btn_finish:
                // Passes the shared cardInfo on. The button is enabled only after both recognition
                // callbacks have run.
                IdCardInfoActivity.start(context,cardInfo);
                break;
        }
    }

}
