/*
 * Captures photos of both sides of an ID card for a loss report and, after the user confirms,
 * hands them to a listener as Base64 strings. Tapping either preview image requests camera and
 * storage permissions. Once they are granted, captureFront or captureBack clears that side's data,
 * shows the camera view and starts an IdCardScanner limited to that side's on-screen frame. The
 * recognition callback shows the bitmap, stores it encoded in frontImageData or backImageData, and
 * enables the finish button only when both strings are non-null. The finish button opens a confirm
 * dialog, and its positive action passes both strings to the listener set through
 * setOnLossReportListener.
 */
package cn.com.solvovex.mhsc.models.loss_report.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;
import cn.com.solvovex.mhsc.models.idcard_scan.IdCardScanner;
import cn.com.solvovex.mhsc.models.report.listener.LossReportListener;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ym.idcard.reg.bean.IDCard;

import io.reactivex.functions.Consumer;

public class ReportLossIDPhotoFragment extends AbstractFragment implements View.OnClickListener {

    @BindView(R.id.layout_front_preview)
    LinearLayout frontPreviewLayout;

    @BindView(R.id.layout_front_preview_core)
    LinearLayout coreForntPreviewLayout;

    @BindView(R.id.layout_back_preview)
    LinearLayout backPreviewLayout;

    @BindView(R.id.layout_back_preview_core)
    LinearLayout coreBackPreviewLayout;

    @BindView(R.id.layout_root)
    RelativeLayout rootLayout;

    @BindView(R.id.img_front)
    ImageView frontImg;

    @BindView(R.id.img_back)
    ImageView backImg;

    @BindView(R.id.camera_view)
    IdCardCaptureView cameraView;

    @BindView(R.id.btn_finish)
    Button finishBtn;

    /**
     * Base64 of the recognized front image. It stays null until a front scan succeeds and is reset
     * to null when a new front capture starts, so the finish button cannot be enabled while that
     * side is missing.
     */
    private String frontImageData;
    private String backImageData;




    /**
     * Disables the front image so a front scan cannot start while the back is being scanned; only
     * the recognition callback re-enables it. The back preview is hidden so the camera view shows
     * through its frame.
     */
    private void captureBack() {
        backImageData = null;
        finishBtn.setEnabled(false);
        frontImg.setEnabled(false);
        backImg.setVisibility(View.GONE);
        backPreviewLayout.setBackgroundColor(Color.TRANSPARENT);
        frontPreviewLayout.setBackgroundColor(Color.WHITE);
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        rootLayout.getGlobalVisibleRect(rect);
        // Both rectangles are in screen coordinates. For example, with the root's top at 72 and
        // the frame spanning 300 to 700, the frame becomes 228 to 628. The left and right edges
        // are kept as they are.
        coreBackPreviewLayout.getGlobalVisibleRect(rect2);
        // Shift the scan frame into the root layout's coordinates
        rect2.set(rect2.left, rect2.top - rect.top, rect2.right, rect2.bottom - rect.top);

        // The scanner instance is not stored; only its callback carries the result back. The flag
        // is false here and true in captureFront, and the root's size and the shifted frame go
        // with it.
        new IdCardScanner(activity, cameraView, rootLayout.getWidth(), rootLayout.getHeight(), false, rect2, new IdCardScanner.RecognitionListener() {
            @Override
            public void onRecognized(Bitmap bitmap, IDCard idcard) {
                frontImg.setEnabled(true);
                backImg.setImageBitmap(bitmap);
                backImg.setVisibility(View.VISIBLE);
                backPreviewLayout.setBackgroundColor(Color.WHITE);
                cameraView.setVisibility(View.GONE);
                // Finish is enabled only if the front is also present. For example, if the front
                // was never captured, frontImageData is still null and the button stays disabled.
                backImageData = BitmapUtils2.bitmapToBase64(bitmap);
                finishBtn.setEnabled(backImageData != null && frontImageData != null);
            }
        });
        // The camera view is made visible after the scanner is created and is hidden again in the
        // recognition callback.
        cameraView.setVisibility(View.VISIBLE);
    }

    private void captureFront() {
        frontImageData = null;
        finishBtn.setEnabled(false);
        backImg.setEnabled(false);
        frontImg.setVisibility(View.GONE);
        frontPreviewLayout.setBackgroundColor(Color.TRANSPARENT);
        backPreviewLayout.setBackgroundColor(Color.WHITE);
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        rootLayout.getGlobalVisibleRect(rect);
        coreForntPreviewLayout.getGlobalVisibleRect(rect2);
        // Shift the scan frame into the root layout's coordinates
        rect2.set(rect2.left, rect2.top - rect.top, rect2.right, rect2.bottom - rect.top);

        new IdCardScanner(activity, cameraView, rootLayout.getWidth(), rootLayout.getHeight(), true, rect2, new IdCardScanner.RecognitionListener() {
            @Override
            public void onRecognized(Bitmap bitmap, IDCard idcard) {
                backImg.setEnabled(true);
                frontImg.setImageBitmap(bitmap);
                frontImg.setVisibility(View.VISIBLE);
                frontPreviewLayout.setBackgroundColor(Color.WHITE);
                cameraView.setVisibility(View.GONE);
                frontImageData = BitmapUtils2.bitmapToBase64(bitmap);
                finishBtn.setEnabled(backImageData != null && frontImageData != null);
            }
        });
        cameraView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives both image strings on confirmation; while it is null, confirming does nothing.
     */
    private LossReportListener lossReportListener;

    @Override
    protected void onViewReady() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lossreport_capture_id_card;
    }

    @Override
    protected void initView(View view) {
        // Both previews start visible and clickable, and finish stays disabled until both sides
        // have been recognized.
        frontImg.setVisibility(View.VISIBLE);
        backImg.setVisibility(View.VISIBLE);
        frontImg.setOnClickListener(this);
        backImg.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        finishBtn.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_front:
                // A new RxPermissions is created per click. It emits a single true only if every
                // requested permission is granted.
                RxPermissions permissions = new RxPermissions(activity);
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            captureFront();
                        } else {
                            // On denial no capture starts; a short toast asks the user to enable
                            // the permissions in settings.
                            ToastUtils2.showShortToast("请在设置中开启权限");
                        }
                    }
                });
                break;
            case R.id.img_back:
                permissions = new RxPermissions(activity);
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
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
            case R.id.btn_finish:
                // The finish button never calls the listener directly; it always goes through the
                // confirmation dialog.
                showCancelDialog();
                break;
        }
    }

    /**
     * Warns that the loss report cannot be undone. The positive button calls notifyListener, and
     * the negative one only dismisses the dialog.
     */
    public void showCancelDialog() {
        DialogUtils.showConfirmDialog(getActivity(), "请确认操作", "挂失操作无法撤销，请确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyListener();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void notifyListener(){
        if (lossReportListener != null){
            // Passes the current field values, which are whatever the most recent successful scans
            // of each side produced.
            lossReportListener.onLossReport(frontImageData , backImageData);
        }
    }

    /**
     * Replaces any earlier listener; it must be set before the user confirms, or the report is
     * dropped.
     */
    public void setOnLossReportListener(LossReportListener lossReportListener) {
        this.lossReportListener = lossReportListener;
    }
}
