/*
 * Uploads the user's stored photo for the pension qualification check and shows the outcome on one
 * result screen. onCreateView binds the views and schedules uploadPhoto 200 ms later. uploadPhoto
 * sends the photo through CertificationManager, and its listener reads errorcode and workflag from
 * the reply, then either moves the workflow on with goNextStep or shows a failure or error
 * message. The codes are kept in errorCode and workFlag, and onClick reads them to decide whether
 * the main button closes the screen or uploads again. onClick makes the two action buttons
 * unclickable, and the upload callbacks make them clickable again.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.certification.fragment.CertificationPhotoFragment;
import cn.com.solvovex.mhsc.models.certification.http.AbstractRequest;
import cn.com.solvovex.mhsc.models.certification.manager.CertificationManager;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.zhy.autolayout.utils.AutoUtils;

public class AuthenticationUploadFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_certification_container)
    LinearLayout llCertificationContainer;
    @BindView(R.id.iv_certification_upwait)
    TextView ivCertificationUpwait;
    @BindView(R.id.ll_certification_upwait)
    LinearLayout llCertificationUpwait;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_certification_result)
    ImageView ivCertificationResult;
    @BindView(R.id.tv_certification_result)
    TextView tvCertificationResult;
    @BindView(R.id.tv_certification_desc)
    TextView tvCertificationDesc;
    @BindView(R.id.btn_certification_goback)
    Button btnCertificationGoback;
    @BindView(R.id.activity_certification_result)
    LinearLayout activityCertificationResult;

    private String userName;
    /**
     * The last codes from an upload reply, stored as text; both are null until the first reply
     * arrives, so an early tap on the main button retries the upload.
     */
    private String errorCode, workFlag;

    private String logTag = "Debug_" + CertificationPhotoFragment.class.getSimpleName();

    private void goNextStep() {
        // Submits the inherited piid and tpid with the action gonext to BankPresenter; it is
        // called only after a reply with errorcode 0 and workflag 1.
        BankPresenter.with(activity).submit(piid, tpid, "gonext");
    }

    /**
     * Toggles clickable only, not enabled, so the buttons keep their look while taps are ignored.
     */
    private void setActionButtonsEnabled(boolean enable){
        tvToolbarRight.setClickable(enable);
        btnCertificationGoback.setClickable(enable);
    }

    private void uploadPhoto() {
        try {
            String image = AppPreferences.getPhotoString();
            // Removes every newline so the photo string is sent as one line; if the stored string
            // is null, this throws and the outer catch shows the toast.
            image = image.replaceAll("\n", "");
            Logger2.verbose("------", image);
            CertificationManager.create(activity, this).uploadPhoto(piid, tpid, image, new AbstractRequest.RequestListener() {
                @Override
                public void onSuccess(Object object) {
                    DataObject dataObj = (DataObject) object;
                    try {
                        Logger2.verbose(logTag, "res::" + dataObj.toJSON());
                        // The empty-string prefix makes these codes text whatever type the reply
                        // holds, so a numeric 0 still matches "0" below.
                        String errorCode = "" + dataObj.get("errorcode");
                        AuthenticationUploadFragment.this.errorCode = errorCode;
                        String workFlag = "" + dataObj.get("workflag");
                        AuthenticationUploadFragment.this.workFlag = workFlag;
                        boolean success = (errorCode != null && "0".equals(errorCode));
                        boolean again = (workFlag != null && "1".equals(workFlag));
                        // errorcode 0 with workflag 1 moves on with gonext. errorcode 0 with any
                        // other workflag, say 2, is shown as a failed check with the server's
                        // report text. Any other errorcode, say 5, is shown as an upload error
                        // with the server's error text.
                        if (success && again) {
                            goNextStep();
                        } else if (success) {
                            String reportText = "" + dataObj.get("reporttext");
                            // These fields are null once the binding has been cleared, so a reply
                            // that arrives after unbind updates nothing.
                            if (ivCertificationResult != null) {
                                llCertificationUpwait.setVisibility(View.GONE);
                                ivCertificationResult.setImageResource(R.mipmap.icon_failure);
                                tvCertificationResult.setText("认证失败!");
                                tvCertificationDesc.setText("失败原因：" + userName + "您好,\n" + reportText);

                                btnCertificationGoback.setBackgroundResource(R.mipmap.icon_tryagain);

                                // Only the failed-check case shows the right toolbar item, as a
                                // cancel action that onClick turns into goabort.
                                tvToolbarRight.setVisibility(View.VISIBLE);
                                tvToolbarRight.setText("取消");
                                setActionButtonsEnabled(true);
                            }
                        } else {
                            if (ivCertificationResult != null) {
                                llCertificationUpwait.setVisibility(View.GONE);
                                llCertificationContainer.setVisibility(View.VISIBLE);
                                ivCertificationResult.setImageResource(R.mipmap.icon_failure);
                                tvCertificationResult.setText("认证出错!");
                                String errorText = "" + dataObj.get("errortext");
                                tvCertificationDesc.setText("照片上传失败，错误信息如下:\n" + errorText);
                                setActionButtonsEnabled(true);

                                btnCertificationGoback.setBackgroundResource(R.mipmap.icon_tryagain);
                                tvToolbarRight.setVisibility(View.GONE);

                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the reply still makes the buttons clickable
                        // again, so the user can retry.
                        setActionButtonsEnabled(true);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Object object) {
                    setActionButtonsEnabled(true);
                    // Expects the failure payload to be a String message; another type would throw
                    // a ClassCastException here, after the buttons are already clickable again.
                    String msg = (String) object;
                    if (ivCertificationResult != null) {
                        llCertificationUpwait.setVisibility(View.GONE);
                        llCertificationContainer.setVisibility(View.VISIBLE);
                        ivCertificationResult.setImageResource(R.mipmap.icon_failure);
                        tvCertificationResult.setText("认证出错!");
                        tvCertificationDesc.setText("照片上传失败，错误信息如下:\n" + msg);

                        btnCertificationGoback.setBackgroundResource(R.mipmap.icon_tryagain);
                        tvToolbarRight.setVisibility(View.GONE);
                    }
                    Logger2.verbose(logTag, "fail");
                }

                @Override
                public void onCancel2(Object object) {
                    setActionButtonsEnabled(true);
                }
            });
        } catch (Exception e) {
            // Reached when reading the photo or starting the request throws; the buttons come back
            // and a short toast tells the user the picture could not be loaded.
            setActionButtonsEnabled(true);
            e.printStackTrace();
            Toast.makeText(activity, "获取图片失败", Toast.LENGTH_SHORT).show();

        }

    }


    @Override
    public void onClick(View view) {
        // Runs before the click is handled, so a failure that uploadPhoto reports at once, or a
        // callback, turns the buttons back on after it.
        setActionButtonsEnabled(false);
        switch (view.getId()) {
            case R.id.btn_certification_goback:
                // The same codes that made the reply call goNextStep make the main button close
                // the activity; any other state, including no reply yet, uploads again.
                if ("0".equals(errorCode) && "1".equals(workFlag)) {
                    activity.finish();
                } else {
                    uploadPhoto();
                }
                break;
            case R.id.tv_toolbar_right:
                // Reports goabort for the current piid and tpid, then closes the screen as soon as
                // the submit call returns.
                BankPresenter.with(activity).submit(piid, tpid, "goabort");
                activity.finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certification_photo, container, false);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);

        ivBack.setVisibility(View.GONE);
        UserLoginStore loginStore = new UserLoginStore(activity);
        userName = loginStore.getUsername();
        labelToolbarCenter.setText("养老资格认证");
        tvToolbarLeft.setVisibility(View.GONE);
        btnCertificationGoback.setOnClickListener(this);
        tvToolbarRight.setOnClickListener(this);
        // The Handler is created on the thread running onCreateView, the main thread, so the
        // delayed task already runs there and runOnUiThread executes uploadPhoto at once. The 200
        // ms delay means the upload starts only after onCreateView has returned the view.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadPhoto();
                    }
                });

            }
        }, 200);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
