/*
 * Captures a face photo with the embedded CameraView, asks the user to confirm it, and on
 * confirmation stores it in AppPreferences as a Base64 JPEG string before submitting the current
 * task with "gonext". onCreateView binds the views and scales the layout, then setupViews wires
 * the toolbar action, shutter and camera-switch buttons to onClick and obtains the BankPresenter.
 * After a capture the bitmap is shown over the preview and a dialog the user cannot cancel opens.
 * Retry hides the bitmap and restarts the preview, while the toolbar action aborts the task with
 * "goabort". capturedBitmap links the capture callback to submitPhoto, so a submit only follows a
 * capture.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.customview.CameraView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;

public class TakePhotoFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_toolbar_right)
    TextView rightTv;

    @BindView(R.id.cv_face)
    CameraView faceCv;

    @BindView(R.id.iv_take_photo)
    ImageView takePhotoIv;

    @BindView(R.id.iv_switch)
    ImageView switchIv;

    @BindView(R.id.iv_picture)
    ImageView pictureIv;

    private String faceDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/face/";

    private String photoName = "photo.jpg";

    /**
     * Last bitmap delivered by the capture callback, replaced on every capture and read only when
     * the user confirms it.
     */
    private Bitmap capturedBitmap;

    /**
     * Null until setupViews runs, so onClick and the dialog callbacks depend on onCreateView
     * having completed.
     */
    private BankPresenter processApi;

    /**
     * Released and cleared in onDestroyView so the bound fields do not outlive the view.
     */
    private Unbinder unbinder;

    private String toBase64(Bitmap bitmap) {
        byte[] result = toJpegBytes(bitmap);
        // Base64.DEFAULT wraps the output with line breaks; NO_WRAP would give a single line.
        return Base64.encodeToString(result, Base64.DEFAULT);
    }

    private byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the JPEG maximum, and the whole compressed image is held in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] result = baos.toByteArray();
        return result;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_photo, container, false);
        // Binding must come before setupViews, which dereferences every bound field.
        unbinder = ButterKnife.bind(this, view);
        AutoUtils.autoSize(view);

        setupViews();

        return view;
    }

    private void setupViews() {
        backIv.setVisibility(View.GONE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("取消");
        titleTv.setText("资格认证");

        rightTv.setOnClickListener(this);
        takePhotoIv.setOnClickListener(this);
        switchIv.setOnClickListener(this);
        // Created last, after all listeners are set, from the host activity held by the base
        // fragment.
        processApi = BankPresenter.getInstance(activity);
    }

    private void submitPhoto() {
        // Relies on capturedBitmap being non-null, which holds because the dialog that calls this
        // opens only from the capture callback.
        AppPreferences.setPhotoString(toBase64(capturedBitmap));
        goNext();
    }

    private void goNext() {
        // piid and tpid are inherited from BankBaseFragment and identify the process and task
        // being advanced.
        processApi.submitTask(piid, tpid, "gonext");
    }

    private void showConfirmDialog() {
        // The positive button submits the photo. The negative button keeps the stale bitmap but
        // hides it and restarts the preview, so the next capture overwrites it.
        DialogUtil.showDialogNotCancelable(activity, "提示", "确定使用此照片吗？", "确定", "重试", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Submission runs before dismiss, so the task request is issued while the dialog
                // is still visible.
                submitPhoto();
                dialogInterface.dismiss();
            }
        }, new DialogUtil.OnNegativeClickedListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                pictureIv.setVisibility(View.GONE);
                faceCv.startPreview();
            }
        });
    }

    private void takePhoto() {
        // Flash mode is reset to auto before each capture, whatever a previous capture used.
        faceCv.setFlashMode("auto");
        faceCv.capture(new CameraView.CaptureCallback() {
            @Override
            public void onCaptured(Bitmap bitmap) {
                capturedBitmap = bitmap;
                pictureIv.setImageBitmap(bitmap);
                pictureIv.setVisibility(View.VISIBLE);
                showConfirmDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // Cancel aborts the task immediately, with no confirmation dialog.
                processApi.submitTask(piid, tpid, "goabort");
                break;
            case R.id.iv_take_photo:
                takePhoto();
                break;
            case R.id.iv_switch:
                faceCv.switchCamera();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the binding throws IllegalStateException, so the field is cleared to
        // make repeated onDestroyView calls harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
