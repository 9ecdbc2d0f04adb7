/*
 * Photographs both sides of an ID card, then submits them. Tapping a side's image starts an
 * IdCardScanner over the camera view, cropped to that side's preview frame. When the scanner calls
 * back, the bitmap is shown and kept as Base64 in frontData or backData, and finish is enabled
 * only once both are set. Finish hands both strings to a CaptureIdCardPresenter; its success moves
 * to the next step, and failure shows a toast. While one side is scanning, its image is hidden and
 * the other side's image is disabled, so neither can be tapped until that scan returns.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.apply.card.presenter.CaptureIdCardPresenter;
import cn.com.solvovex.mhsc.models.idcard_scan.IdCardScanner;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.ym.idcard.reg.bean.IDCard;

public class ApplyCardCaptureIDCardFragment extends ApplyCardBaseFragment
    implements ApplyCardEventListener, View.OnClickListener {

  private String tag = ApplyCardCaptureIDCardFragment.class.getSimpleName();

  @BindView(R.id.layout_root) RelativeLayout rootLayout;
  @BindView(R.id.camera_view) IdCardCaptureView cameraView;
  @BindView(R.id.layout_front_preview_core) LinearLayout coreForntPreviewLayout;
  @BindView(R.id.layout_back_preview_core) LinearLayout coreBackPreviewLayout;
  @BindView(R.id.img_front) ImageView frontImg;
  @BindView(R.id.img_back) ImageView backImg;
  @BindView(R.id.layout_front_preview) LinearLayout frontPreviewLayout;
  @BindView(R.id.layout_back_preview) LinearLayout backPreviewLayout;
  @BindView(R.id.iv_back) TextView backTv;
  @BindView(R.id.tv_cancel) TextView cancelTv;
  @BindView(R.id.btn_finish) Button finishBtn;
  /**
   * Base64 text of each side's last capture; null until captured and reset to null when that side
   * is retaken, which keeps finish disabled.
   */
  private String frontData, backData;

  //构造函数
  public ApplyCardCaptureIDCardFragment() {
  }

  /**
   * Views are bound here, before ApplyCardBaseFragment.onViewCreated sets hostActivity and the
   * presenter, so initViews must not use either.
   */
  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    //1. 加载fragment布局文件
    View rootView = inflater.inflate(R.layout.fragment_capture_id_card, container, false);
    ButterKnife.bind(this, rootView);
    initViews();
    //2. 返回生成的视图
    return rootView;
  }

  //初始化控件，设置事件监听
  private void initViews() {

    // Both images start visible, so either side can be captured first.
    frontImg.setVisibility(View.VISIBLE);
    backImg.setVisibility(View.VISIBLE);

    cancelTv.setOnClickListener(this);
    frontImg.setOnClickListener(this);
    backImg.setOnClickListener(this);
    finishBtn.setOnClickListener(this);
    backTv.setOnClickListener(this);
    // Finish starts disabled; only a recognition callback that finds both sides set turns it on.
    finishBtn.setEnabled(false);
  }

  //拍摄身份证姓名地址面
  private void captureFront() {
    // Clearing frontData first means a retake disables finish until the new image arrives, even if
    // a full pair was captured before.
    frontData = null;
    finishBtn.setEnabled(false);

    backImg.setEnabled(false);

    frontImg.setVisibility(View.GONE);

    frontPreviewLayout.setBackgroundColor(Color.TRANSPARENT);
    backPreviewLayout.setBackgroundColor(Color.WHITE);

    Rect rootRect = new Rect(), coreRect = new Rect();

    rootLayout.getGlobalVisibleRect(rootRect);
    coreForntPreviewLayout.getGlobalVisibleRect(coreRect);
    // Top and bottom are shifted to be relative to rootLayout. left and right stay in global
    // coordinates. For example, root top 50 and core top 200 give top 150.
    coreRect.set(coreRect.left, coreRect.top - rootRect.top, coreRect.right, coreRect.bottom - rootRect.top);

    IdCardScanner.RecognitionListener listener = new IdCardScanner.RecognitionListener() {
      @Override public void onRecognized(Bitmap bitmap, IDCard idCardResult) {

        // The other side's image comes back only after a result, so the second scan cannot begin
        // while this one is running.
        backImg.setEnabled(true);

        frontImg.setImageBitmap(bitmap);
        frontImg.setVisibility(View.VISIBLE);
        frontPreviewLayout.setBackgroundColor(Color.WHITE);
        cameraView.setVisibility(View.GONE);

        // Stored before the check below, so the check sees this side's new value.
        frontData = BitmapUtils2.bitmapToBase64(bitmap);
        // Checked on each result, so finish turns on after whichever side completes second.
        finishBtn.setEnabled(backData != null && frontData != null);
      }
    };
    // The scanner receives the root's current size and the crop rect relative to the root.
    // captureBack passes false here instead of true; apart from the crop rect and the listener,
    // that flag is the only argument that differs. The instance is never stored, so only the
    // listener brings results back.
    new IdCardScanner(hostActivity, cameraView,
        rootLayout.getWidth(), rootLayout.getHeight(), true, coreRect, listener);
    cameraView.setVisibility(View.VISIBLE);
  }

  /**
   * 拍摄身份证国徽面
   */
  private void captureBack() {
    // Mirror of captureFront with the sides swapped, cropping to coreBackPreviewLayout and passing
    // false to the scanner.
    backData = null;
    finishBtn.setEnabled(false);

    frontImg.setEnabled(false);

    backImg.setVisibility(View.GONE);

    backPreviewLayout.setBackgroundColor(Color.TRANSPARENT);
    frontPreviewLayout.setBackgroundColor(Color.WHITE);

    Rect rootRect = new Rect(), coreRect = new Rect();

    rootLayout.getGlobalVisibleRect(rootRect);
    coreBackPreviewLayout.getGlobalVisibleRect(coreRect);
    coreRect.set(coreRect.left, coreRect.top - rootRect.top, coreRect.right, coreRect.bottom - rootRect.top);

    IdCardScanner.RecognitionListener listener = new IdCardScanner.RecognitionListener() {
      @Override public void onRecognized(Bitmap bitmap, IDCard idCardResult) {

        frontImg.setEnabled(true);

        backImg.setImageBitmap(bitmap);
        backImg.setVisibility(View.VISIBLE);
        backPreviewLayout.setBackgroundColor(Color.WHITE);
        cameraView.setVisibility(View.GONE);

        backData = BitmapUtils2.bitmapToBase64(bitmap);
        finishBtn.setEnabled(backData != null && frontData != null);
      }
    };

    new IdCardScanner(hostActivity, cameraView,
        rootLayout.getWidth(), rootLayout.getHeight(), false, coreRect, listener);
    cameraView.setVisibility(View.VISIBLE);
  }

  private CaptureIdCardPresenter presenter2;

  /**
   * 提交身份证两面图像
   */
  private void submitCapture() {
    // Created on the first submit and reused afterwards, with this fragment as the listener for
    // onRecognizeSuccess and onRecognizeFail.
    if (presenter2 == null) {
      presenter2 = new CaptureIdCardPresenter(this, hostActivity);
    }
    // Both strings are non-null here, because finish is enabled only when both are set and is
    // disabled again whenever a retake starts.
    presenter2.recognize(frontData, backData);
  }

  @Override
  public void onClick(View v) {

    // Any id other than these five is ignored.
    switch (v.getId()) {
      case R.id.img_front:
        captureFront();
        break;
      case R.id.img_back:
        captureBack();
        break;
      case R.id.btn_finish:
        submitCapture();
        break;
      case R.id.iv_back:
        goPrevious();
        break;
      case R.id.tv_cancel:
        cancelApply();
        break;
    }
  }

  @Override public void onRecognizeSuccess(Object result) {
    // goNext uses the navigation presenter that ApplyCardBaseFragment sets in onViewCreated.
    goNext();
  }

  @Override public void onRecognizeFail(Object result) {
    // A null result fails silently, with no log or toast; otherwise its string form, prefixed by a
    // colon, is logged and also shown as a short toast.
    if (result != null) {
      LogUtils2.Logger2.debug(tag, ":" + result);
      ToastUtils2.forActivity(hostActivity).showShort(":" + result);
    }
  }
}
