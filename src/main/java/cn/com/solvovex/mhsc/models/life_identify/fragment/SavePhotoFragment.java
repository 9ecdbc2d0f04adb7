/*
 * Uploads two stored photos for the current task, shows the upload state and offers a retry when
 * the upload fails. onCreateView binds the views, sets titles from tpid, wires up home, cancel and
 * retry, opens the SharedPreferences that hold the two photo file paths, and starts the first
 * upload. uploadPhotos decodes both files at reduced size, encodes them as PNG and then Base64,
 * and submits them through AddressRequest. A workflag of "1" silently sends "gonext"; any other
 * outcome shows the failure image, a message and the retry button. Cancel sends "goabort" and
 * closes the activity once the presenter answers, whether the action succeeds or fails.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.identify.request.AddressRequest;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.io.ByteArrayOutputStream;

public class SavePhotoFragment extends BankBaseFragment {
    /**
     * Log tag that Logger2 uses when PNG conversion fails.
     */
    private String tag = "Debug_" + SavePhotoFragment.class.getSimpleName();

    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.btn_confirm)
    Button mBtn_replay;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    private BankPresenter presenter;

    private Unbinder unbinder;

    /**
     * uploadPhotos reads both stored photo paths from these preferences, so this must be assigned
     * before it runs.
     */
    private SharedPreferences prefs;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_save_photo, container, false);
        unbinder = ButterKnife.bind(this, root);
        // This screen gets its presenter from BankPresenter.getInstance rather than from
        // PaymentBillHelper.
        presenter = BankPresenter.getInstance(activity);
        if(tpid!=null && tpid.contains("whdyhf")) {
            labelToolbarCenter.setText("申请待遇恢复");
            txtDesc.setText("正在上传申请待遇恢复照片…");
        }else{
            labelToolbarCenter.setText("资格认证");
            txtDesc.setText("正在上传资格认证照片…");
        }
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面
                activity.finish();
            }
        });
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面

                presenter.performAction(piid, tpid,
                        "goabort", new BankPresenter.TaskCallback() {
                            @Override
                            public void onSuccess(Response responseData) {
                                // Success and failure both finish the activity, so cancel leaves
                                // the screen as soon as the presenter responds.
                                dismissLoading();
                                activity.finish();
                            }

                            @Override
                            public void onFailure(String errorDetail) {
                                dismissLoading();
                                activity.finish();
                            }
                        });
            }
        });
        // Retry runs the same upload again, reading the stored paths afresh each time.
        mBtn_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPhotos();
            }
        });
        // This has to be opened before the first uploadPhotos call below, because that call reads
        // prefs immediately.
        prefs = activity.getSharedPreferences(BaseApplication.scrzPhotoType, Context.MODE_PRIVATE);
        //保存照片
        uploadPhotos();
        return root;
    }

    //Bitmap转png字节数组
    private byte[] toPngBytes(Bitmap photo) {
        // PNG is lossless, so the quality value of 100 is ignored. Any exception, including the
        // one from a null bitmap after a failed decode, yields an empty array, so that photo's
        // Base64 string comes out empty instead of the upload aborting.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] photoBytes = baos.toByteArray();
            baos.close();
            return photoBytes;
        } catch (Exception e) {
            Logger2.debug(tag, "Bit --> bytes " + e.toString());
            return new byte[0];
        }
    }

    private void uploadPhotos() {
        // The retry button hides while an upload is under way and reappears only through the
        // failure paths below.
        mBtn_replay.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.icon_waiting);
        if(tpid!=null && tpid.contains("whdyhf")) {
            txtDesc.setText("正在上传申请待遇恢复照片…");
        }else{
            txtDesc.setText("正在上传资格认证照片…");
        }
        //获取照片的本地存储地址
        String scrzPersonType = prefs.getString(BaseApplication.scrzPersonType, "");
        // A missing key gives an empty path; BitmapFactory.decodeFile then returns null, and
        // toPngBytes turns that into an empty array.
        String scrzIdCardType = prefs.getString(BaseApplication.scrzIdCardType, "");
        //将照片按格式转成base64字符串传给后台
        Bitmap person, idcard;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Both decodes share these options. A sample size of 2 halves width and height, so a
        // 4000x3000 photo decodes as 2000x1500, a quarter of the pixels.
        options.inSampleSize = 2;// 按1/2采样缩小图片
        person = BitmapFactory.decodeFile(scrzPersonType, options);
        idcard = BitmapFactory.decodeFile(scrzIdCardType, options);
        String personphoto = Base64.encodeToString(toPngBytes(person), Base64.DEFAULT);
        String idcardphoto = Base64.encodeToString(toPngBytes(idcard), Base64.DEFAULT);
        //调用请求管理类，传参调接口
        AddressRequest addressRequest = new AddressRequest(activity);
        addressRequest.submitPhotos(tpid, piid, personphoto, idcardphoto, new SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                DataObject dao = (DataObject) response;
                try {
                    // Appending an empty string turns any value into text for the comparison; a
                    // null value becomes "null" and takes the failure branch.
                    String workflag = dao.get("workflag") + "";
                    if("1".equals(workflag)) {//上传成功，流程进入下一步
                        // No callback is passed, so this fragment shows nothing further after a
                        // successful upload.
                        presenter.performActionSilently(piid, tpid,
                                "gonext");
                    }
                    else{
                        String reporttext = dao.getString("reporttext");
                        // A response that arrives after onDestroyView finds the views unbound and
                        // returns without touching the UI.
                        if (mBtn_replay == null) return;
                        imageView.setImageResource(R.mipmap.icon_orader_failed);
                        mBtn_replay.setVisibility(View.VISIBLE);
                        txtDesc.setVisibility(View.VISIBLE);
                        txtDesc.setText(reporttext);
                    }

                } catch (Exception e) {
                    // If reading the response fails, the same failure view is shown, with a fixed
                    // message instead of reporttext.
                    e.printStackTrace();
                    if (mBtn_replay == null) return;
                    imageView.setImageResource(R.mipmap.icon_orader_failed);
                    mBtn_replay.setVisibility(View.VISIBLE);
                    txtDesc.setVisibility(View.VISIBLE);
                    txtDesc.setText("上传失败");
                }
            }

            @Override
            public void onError(Object response) {
                // A failed request shows the failure view and the retry button, unless the views
                // have already been unbound.
                if (mBtn_replay == null) return;
                imageView.setImageResource(R.mipmap.icon_orader_failed);
                mBtn_replay.setVisibility(View.VISIBLE);
                txtDesc.setVisibility(View.VISIBLE);
                txtDesc.setText("上传失败");
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field; the null checks on mBtn_replay in the upload
        // callbacks depend on that.
        unbinder.unbind();
    }

}
