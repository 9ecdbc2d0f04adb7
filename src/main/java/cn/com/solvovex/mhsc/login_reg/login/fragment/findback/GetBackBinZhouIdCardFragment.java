/*
 * Lets the user photograph both sides of an ID card and submit them as one step of a multi-step
 * flow. Each side is scanned only after camera permission is granted, inside a frame taken from
 * that side's preview layout. A recognized image is shown in its layout and kept as Base64. The
 * finish button is enabled only while both images are held; clicking it uploads them and moves to
 * the next step on success, and the cancel text aborts the flow.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;
import cn.com.solvovex.mhsc.models.idcard_scan.IdCardScanner;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ym.idcard.reg.bean.IDCard;

import io.reactivex.functions.Consumer;

/**
 * 找回账号流程中的一步：拍摄身份证正反面并提交，完成后进入下一环节，取消则终止流程
 */
public class GetBackBinZhouIdCardFragment extends LoginBaseFragment implements View.OnClickListener {

    LinearLayout frontPreviewLayout;
    LinearLayout coreForntPreviewLayout;
    LinearLayout backPreviewLayout;
    LinearLayout coreBackPreviewLayout;
    RelativeLayout rootLayout;
    ImageView frontImg;
    ImageView backImg;
    TextView cancelTv;
    TextView tvTips;
    IdCardCaptureView cameraView;
    Button finishBtn;

    /**
     * Base64 of each side; null until that side has been captured.
     */
    private String frontImageData;
    private String backImageData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_binzhou_id_card, container, false);
        ButterKnife.bind(this, view);
        tvTips.setText("请拍摄本人身份证人像面和国徽面");
        cancelTv.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        // Starts disabled because neither side has been captured yet; capture re-enables it once
        // both images exist.
        finishBtn.setEnabled(false);
        return view;
    }

    void captureFront() {
        withCamera(true);
    }

    void captureBack() {
        withCamera(false);
    }

    /**
     * Permission is requested on every capture. capture runs only if it is granted; otherwise the
     * user sees just a toast.
     */
    private void withCamera(final boolean front) {
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    capture(front);
                } else {
                    ToastUtils2.showShortToast("请在设置中开启权限");
                }
            }
        });
    }

    /**
     * Scans one side inside its preview frame; finish is enabled once both sides are held.
     */
    private void capture(final boolean front) {
        final ImageView img = front ? frontImg : backImg;
        final LinearLayout preview = front ? frontPreviewLayout : backPreviewLayout;
        // Retaking a side discards its old image and disables finish, so a pair with a stale or
        // half-finished side can never be submitted.
        if (front) {
            frontImageData = null;
        } else {
            backImageData = null;
        }
        finishBtn.setEnabled(false);
        img.setVisibility(View.GONE);
        preview.setBackgroundColor(Color.TRANSPARENT);
        Rect rootRect = new Rect();
        Rect frame = new Rect();
        // Both rects are in screen coordinates. Subtracting the root's top moves the frame's
        // vertical edges into rootLayout's space, while left and right stay unchanged; for
        // example, a root top of 200 and a frame top of 500 give a frame top of 300.
        rootLayout.getGlobalVisibleRect(rootRect);
        (front ? coreForntPreviewLayout : coreBackPreviewLayout).getGlobalVisibleRect(frame);
        // 扫描框换算到根布局坐标
        frame.set(frame.left, frame.top - rootRect.top, frame.right, frame.bottom - rootRect.top);
        new IdCardScanner(activity, cameraView, rootLayout.getWidth(), rootLayout.getHeight(), front, frame, new IdCardScanner.RecognitionListener() {
            @Override
            public void onRecognized(Bitmap bitmap, IDCard idcard) {
                // The captured bitmap replaces the live camera in this side's preview, and its
                // Base64 copy is what the upload sends.
                img.setImageBitmap(bitmap);
                img.setVisibility(View.VISIBLE);
                preview.setBackgroundColor(Color.WHITE);
                cameraView.setVisibility(View.GONE);
                if (front) {
                    frontImageData = BitmapUtils2.bitmapToBase64(bitmap);
                } else {
                    backImageData = BitmapUtils2.bitmapToBase64(bitmap);
                }
                // Both sides must be non-null; for example, with the front captured and the back
                // still null, the button stays disabled.
                finishBtn.setEnabled(frontImageData != null && backImageData != null);
            }
        });
        cameraView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                goAbort();
                break;
            case R.id.btn_finish:
                // Clickable, not enabled, is toggled here because enabled tracks the capture
                // state. Every callback restores clickable, which blocks double submission only
                // while a request is in flight.
                finishBtn.setClickable(false);
                // Sends processId with both Base64 strings. Only onSuccess advances through
                // goNext2; after an error or a cancel the user can simply tap again.
                ApiClient.getInstance(activity).saveIdCardPhoto(processId, frontImageData, backImageData, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        finishBtn.setClickable(true);
                        goNext2();
                    }

                    @Override
                    public void onError(Response response) {
                        finishBtn.setClickable(true);
                    }

                    @Override
                    public void onCancel() {
                        finishBtn.setClickable(true);
                    }
                });
                break;
            default:
                break;
        }
    }
}
