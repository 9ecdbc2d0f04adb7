/*
 * Screen for resetting the Hsp password. On creation it binds its views, loads a tips text from
 * the server into the content view, and waits for the reset button. Pressing the button sends the
 * reset request. On success a dialog appears whose OK button closes the screen. The error and
 * cancel callbacks of both requests do nothing, so the user sees no message in those cases.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.HspPasswordApi;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.bean.ResetHspPswBean;

public class ResetHspPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_reset_content)
    TextView tv_reset_content;
    @BindView(R.id.btn_reset)
    Button btn_reset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_hsp_password);
        // Binding must follow setContentView, because the views exist only after inflation. It
        // must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        labelToolbarCenter.setText("重置密码");
        btn_reset.setOnClickListener(this);

        HspPasswordApi.queryPasswordTips(this, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                ResetHspPswBean bean = JsonBean.fromJson(data, ResetHspPswBean.class);
                String tsxx  = bean.getTsxx();
                // The tips text marks blank positions with <holder/>, and each one becomes a
                // full-width space before display. An empty or null tip leaves the layout's own
                // text in place.
                if (!TextUtils.isEmpty(tsxx)) {
                    tsxx = tsxx.replace("<holder/>", "　");
                    tv_reset_content.setText(tsxx);
                }
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Sends the reset request itself. The success dialog is shown only from its onSuccess
     * callback, and choosing OK there finishes the screen.
     */
    private void showResetSuccess() {

        HspPasswordApi.resetHspPassword(this, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                DialogUtil.showDialog(ResetHspPasswordActivity.this, "提示", "您的个人网上服务大厅密码重置成功",
                        "确定", new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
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
    public void onClick(View v) {
        // Only the reset button is handled; any other id falls out of the switch with no action.
        switch (v.getId()) {
            case R.id.btn_reset:
                showResetSuccess();
        }
    }
}
