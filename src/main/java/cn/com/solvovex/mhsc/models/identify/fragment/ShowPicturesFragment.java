/*
 * Shows the captured liveness image and a cropped face region, then runs a two-step remote check
 * on button press and records the result. initViews reads the id number, name and image key from
 * the arguments and builds bizContent. onResume loads the bitmap from SimpleImageStore and crops
 * the face. onClick asks the createsign endpoint for a signature with a fresh timestamp, stores
 * that timestamp in signTime and calls verifyFaceSign. verifyFaceSign sends the same parameters
 * plus the signature to the gateway and, on success, calls submitCertifyResult to post through
 * CommonApi.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import com.sensetime.liveness.silent.util.SimpleImageStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowPicturesFragment extends AbstractFragment implements View.OnClickListener {
  private String name;
  private String idCard;
  /**
   * JSON holding xm, sfzhm and picture, built in initViews and sent unchanged to both endpoints.
   */
  private String bizContent;
  /**
   * Timestamp the signature was requested with. onClick sets it before calling verifyFaceSign,
   * which sends the same value.
   */
  private String signTime;

  @BindView(R.id.img_result)
  ImageView mResultImageView;
  @BindView(R.id.img_face)
  ImageView mFaceImageView;
  @BindView(R.id.btn_go_certify)
  Button btn_go_certify;

  /**
   * 人脸校验
   */
  private void verifyFaceSign(String sign) {
    String callTime = signTime;


    // Same parameters as the createsign request in onClick, plus sign. The timestamp is signTime,
    // not a new one, so both requests carry the identical value.
    OkHttpUtils
        .get()//
        .url(cn.com.solvovex.mhsc.global.ServerUrl.local("http://api.example:81/jpaas-jags-server/interface/gateway"))//
        .addParams("app_id", "YOUR_APP_ID")//
        .addParams("interface_id", "dsjgaslrz")//
        .addParams("version", "1.0")//
        .addParams("header", "{}")//
        .addParams("biz_content", bizContent)//
        .addParams("charset", "utf-8")//
        .addParams("timestamp", callTime)//
        .addParams("origin", "1")//
        .addParams("sign", sign)//
        .build()//
        .execute(new StringCallback() {
          @Override
          public void onResponse(String response, int id) {
            try {
              JSONObject json = new JSONObject(response);
              // getBoolean throws JSONException if success is missing or not boolean; the catch
              // then shows the parse-failure toast.
              if (json.getBoolean("success")) {
                ToastUtils2.showShortToast("人脸校验通过,正在保存认证结果!");
                submitCertifyResult();
              } else {
                String message = json.getString("msg");
                ToastUtils2.showShortToast(message);
              }
            } catch (Exception e) {
              e.printStackTrace();
              ToastUtils2.showShortToast("人脸校验结果解析失败,请重试！");
            }

          }

          @Override
          public void onError(Call call, Exception e, int id) {
            ToastUtils2.showShortToast(e.getMessage());
          }
        });
  }

  /**
   * 辅助方法：取出人脸框图像
   * 此方法仅为示例，可根据场景需要使用
   *
   * @param srcFaceRect 取出的人脸位置
   * @param heightScale 扩大倍数高
   * @param widthScale  扩大倍数宽
   * @param srcHeight   原图像高
   * @param srcWidth    原图像宽
   * @param shift_x     水平偏移
   * @param shift_y     垂直偏移
   * @return 人脸框图像
   */
  private Rect computeFaceCropRect(Rect srcFaceRect, float heightScale, float widthScale,
                                   int srcHeight, int srcWidth, int shift_x, int shift_y) {
    // A null rectangle or a negative scale is returned as given, without clamping.
    if (srcFaceRect == null || heightScale < 0 || widthScale < 0) {
      return srcFaceRect;
    }

    // 修正人脸左上角及右下角，防止越界
    int top = srcFaceRect.top < 0 ? 0 : srcFaceRect.top;
    // The edges are first clamped to the image: top and left to at least 0, bottom to at most
    // srcHeight, right to at most srcWidth.
    int bottom = srcFaceRect.bottom > srcHeight ? srcHeight : srcFaceRect.bottom;
    int left = srcFaceRect.left < 0 ? 0 : srcFaceRect.left;
    int right = srcFaceRect.right > srcWidth ? srcWidth : srcFaceRect.right;

    // With both scales exactly 1 the box keeps its size and is only shifted. The shift applies
    // only if the shifted box stays fully inside the image; otherwise the clamped box is returned.
    if (Float.compare(1f, widthScale) == 0 && Float.compare(1f, heightScale) == 0) {
      boolean extend = true;

      if (right + shift_x > srcWidth) {
        extend = false;
      }
      if (left + shift_x < 0) {
        extend = false;
      }

      if (bottom + shift_y > srcHeight) {
        extend = false;
      }
      if (top + shift_y < 0) {
        extend = false;
      }

      if (extend) {
        return new Rect(left + shift_x, top + shift_y, right + shift_x, bottom + shift_y);
      }
      return new Rect(left, top, right, bottom);
    }

    // 原始人脸框图像的高与宽
    final int faceWidth = right - left;
    final int faceHeight = bottom - top;

    //扩大后的上下左右边界，判断是否超出原图像的边界
    int faceEnLeft = (int) (left + faceWidth / 2 - faceWidth * widthScale / 2f);
    // The scaled box stays centred on the face. For left 100, width 200 and widthScale 1.3, left
    // becomes (int)(100 + 100 - 130) = 70 and right 100 + 100 + 130 = 330, each then clamped to
    // the image.
    faceEnLeft = faceEnLeft < 0 ? 0 : faceEnLeft;
    int faceEnRight = (int) (left + faceWidth / 2 + faceWidth * widthScale / 2f);
    faceEnRight = faceEnRight > srcWidth ? srcWidth : faceEnRight;
    // Height works the same way: a face from top 20 to 120 with heightScale 2 gives top 20 + 50 -
    // 100 = -30, clamped to 0, and bottom 20 + 50 + 100 = 170.
    int faceEnTop = (int) (top + faceHeight / 2 - faceHeight * heightScale / 2f);
    faceEnTop = faceEnTop < 0 ? 0 : faceEnTop;
    int faceEnBottom = (int) (top + faceHeight / 2 + faceHeight * heightScale / 2f);
    faceEnBottom = faceEnBottom > srcHeight ? srcHeight : faceEnBottom;

    Rect shiftRect = new Rect(faceEnLeft, faceEnTop, faceEnRight, faceEnBottom);
    boolean extend = true;

    // The shift is all or nothing. If it would push any edge outside the image, the scaled box is
    // returned unshifted rather than moved partway.
    if (shiftRect.right + shift_x > srcWidth) {
      extend = false;
    }
    if (shiftRect.left + shift_x < 0) {
      extend = false;
    }

    if (shiftRect.bottom + shift_y > srcHeight) {
      extend = false;
    }
    if (shiftRect.top + shift_y < 0) {
      extend = false;
    }

    if (extend) {
      return new Rect(shiftRect.left + shift_x, faceEnTop + shift_y, faceEnRight + shift_x, faceEnBottom + shift_y);
    }
    return shiftRect;
  }

  /**
   * The arguments bundle starts empty. initViews and onResume read sfzhm, xm, result_image_key and
   * result_face_rect from it, so the caller is expected to put those keys in.
   */
  public static ShowPicturesFragment newInstance() {
    Bundle args = new Bundle();
    ShowPicturesFragment fragment = new ShowPicturesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void submitCertifyResult() {
    // type is sent as an empty string; the id number comes from initViews and the city id from the
    // current Flavor.
    HashMap<String, String> message = new HashMap<>();
    message.put("sfzhm", idCard);
    message.put("cityid", Flavor.current().getCityId());
    message.put("type", "");
    message.put("bz", "济时通认证");

    CommonApi.post(context, true, message, new SimpleDealListener() {
      @Override
      public void onError(String message) {
        ToastUtils2.showShortToast(message);
        // On failure the button stays enabled, and its new text invites another attempt.
        btn_go_certify.setText("重新认证");
      }

      @Override
      public void onSuccess(String data) {
        btn_go_certify.setText("认证成功");
        btn_go_certify.setEnabled(false);

        DialogUtil.showDialog(activity, "温馨提示", "您已成功完成资格认证!", "返回", new DialogUtil
            .OnPositiveClickedListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Confirming the dialog also finishes the host activity, which ends the flow.
            getActivity().finish();
          }
        });
      }
    });
  }

  @Override
  protected void initViews(View view) {
    Bundle arguments = getArguments();
    idCard = arguments.getString("sfzhm");
    name = arguments.getString("xm");

    // If building the JSON throws, bizContent stays null.
    JSONObject json = null;
    try {
      json = new JSONObject();
      json.put("xm", name);
      json.put("sfzhm", idCard);
      json.put("picture", arguments.getString("result_image_key"));
      bizContent = json.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }

    btn_go_certify.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    Date d = new Date();
    // The pattern gives a 17-digit local-time string down to milliseconds. It is final so the
    // callback can copy it into signTime.
    final String callTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(d);

    OkHttpUtils
        .get()//
        .url(cn.com.solvovex.mhsc.global.ServerUrl.local("http://api.example:81/jpaas-jags-server/interface/createsign"))//
        .addParams("app_id", "YOUR_APP_ID")//
        .addParams("interface_id", "dsjgaslrz")//
        .addParams("version", "1.0")//
        .addParams("header", "{}")//
        .addParams("biz_content", bizContent)//
        .addParams("charset", "utf-8")//
        .addParams("timestamp", callTime)//
        .addParams("origin", "1")//
        .build()//
        .execute(new StringCallback() {
          @Override
          public void onResponse(String response, int id) {
            try {
              JSONObject json = new JSONObject(response);
              if (json.getBoolean("success")) {
                // data holds a JSON string rather than an object, so it is parsed a second time to
                // read sign.
                JSONObject innerJson = new JSONObject(json.getString("data"));
                String sign = innerJson.getString("sign");
                if (sign == null || "".equals(sign)) {
                  ToastUtils2.showShortToast("获取签名串失败,请检查！");
                } else {
                  signTime = callTime;
                  verifyFaceSign(sign);
                }
              } else {
                ToastUtils2.showShortToast(json.optString("msg", "获取签名串失败,请检查！"));
              }
            } catch (JSONException e) {
              e.printStackTrace();
              ToastUtils2.showShortToast("获取签名串失败,请检查！");
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            ToastUtils2.showShortToast(e.getMessage());
          }
        });


  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_result_page;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Tearing down this view also finishes the host activity.
    getActivity().finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    Bundle bundle = getArguments();
    String key = bundle.getString("result_image_key");
    // Nothing is shown if the key is empty or the store no longer holds a bitmap for it.
    if (!TextUtils.isEmpty(key)) {
      Bitmap bitmap = SimpleImageStore.getInstance().get(key);
      if (bitmap != null) {
        mResultImageView.setImageBitmap(bitmap);
        // 裁出人脸框部分图像用于展示
        // 实际使用中，您可以根据需求对该部分图像进行裁切
        Rect faceRect = bundle.getParcelable("result_face_rect");
        if (faceRect == null) return;
        // The crop is 1.3 times wider and twice as tall around the face. It moves 40 pixels up
        // when that fits, and is clamped to the bitmap before createBitmap cuts it out.
        Rect faceCropRect = computeFaceCropRect(faceRect, 2, 1.3f, bitmap.getHeight(), bitmap.getWidth(),0,-40);
        Bitmap faceBitmap = Bitmap.createBitmap(bitmap, faceCropRect.left, faceCropRect.top, faceCropRect.width(), faceCropRect.height());
        mFaceImageView.setImageBitmap(faceBitmap);
      }
    }
  }
}
