/*
 * Lets the user start face capture with either camera and passes a successful capture on. Each
 * button opens an activity named by class string, with a cameraId extra and request code 1. On
 * result code 1, onActivityResult stores the cropped face string in AppPreferences, where
 * CertificationPhotoFragment reads it for the zaoZhuang flavor, then sends "gonext" to
 * BankPresenter. Any other outcome shows a failure dialog and leaves the user here to try again,
 * and the cancel text sends "goabort".
 */
package cn.com.solvovex.mhsc.models.certification.fragment;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

public class CertificationRuningZaoZhuangFragment extends BankBaseFragment {


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    private void proceedNext() {
        BankPresenter.getInstance(activity).sendAction(piid, tpid, "gonext");
    }

    /**
     * btn_back passes camera id 0 and btn_front 1. The activity is addressed by class name, so
     * startActivityForResult throws ActivityNotFoundException if it cannot be resolved; request
     * code 1 is what onActivityResult checks for.
     */
    private void launchFaceCapture(int cameraId) {
        //打开人脸识别界面
        ComponentName componentName = new ComponentName(activity, "com.zenlerel.facelibrary.SGFaceActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("cameraId", cameraId);
        startActivityForResult(intent, 1);
    }

    public void goNext() {
        proceedNext();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A null Intent is read as code -1 and so handled as a failure.
            int callback_code = data != null ? data.getIntExtra("code", -1) : -1;
            if (callback_code == 1) {
                String retString = data.getStringExtra("CropedFaceOut");
                // Line breaks are removed before storage, so the saved string is a single line.
                AppPreferences.setPhotoString(retString.replaceAll("\n", ""));
                goNext();
            } else {
                // The listener does nothing; closing the dialog leaves the user on this screen to
                // choose a camera again.
                DialogUtil.showDialog(activity, "认证失败，请重试", "认证失败，请重试", "确定", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

            }
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClick() {
        launchFaceCapture(0);
    }

    @OnClick(R.id.btn_front)
    public void onFrontBtnClick() {
        launchFaceCapture(1);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zaozhuang_certificate, container, false);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);

        labelToolbarCenter.setText("养老资格认证");
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        tvToolbarLeft.setVisibility(View.GONE);
        tvToolbarLeft.setText("");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies BankPresenter; unlike cancel in CertificationPhotoFragment, it
                // does not finish the activity here.
                BankPresenter.getInstance(activity).sendAction(piid, tpid, "goabort");
            }
        });

        return view;
    }
}
