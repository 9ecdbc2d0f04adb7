/*
 * Screen for entering a phone number with an on-screen keyboard fragment and sending it through
 * CommonApi.bindPhone. onCreate picks the title from isBindMode, disables the finish button and
 * wires keyboard input to enable it once the number reaches eleven characters; any deletion
 * disables it again. A successful request shows a toast, returns RESULT_OK and closes. An error
 * shows the message in a dialog and keeps the screen open, and the close icon finishes without a
 * result.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.securekeybord.CommonKeyBordFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 描述：绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_phone_no)
    TextView phoneTv;
    @BindView(R.id.btn_finish)
    Button finishBtn;
    private CommonKeyBordFragment keyboardFragment;
    /**
     * Chooses between the two titles in onCreate.
     */
    private boolean isBindMode;

    public BindPhoneActivity() {
        keyboardFragment = new CommonKeyBordFragment();
        isBindMode = false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_bind_phone);
        ButterKnife.bind(this);
        setTransparentStatusBar();
        if(isBindMode) {
            titleTv.setText("绑定手机号");
        }else {
            titleTv.setText("修改手机号");
        }
        // Starts disabled so nothing can be submitted before any input arrives.
        finishBtn.setEnabled(false);

        // The keyboard writes into the phone view, and the listener below only adjusts the button.
        keyboardFragment.setInputView(phoneTv);
        keyboardFragment.setInputListener(new CommonKeyBordFragment.InputListener() {
            @Override
            public void onInput(String str) {
                // The shown length plus one is compared with 11: with 10 characters in the view,
                // 10 + 1 = 11 enables the button, while with 9 it stays disabled.
                finishBtn.setEnabled(phoneTv.getText().toString().length() + 1 >= 11);
            }

            @Override
            public void onDelete() {
                // Any deletion disables the button, even when enough characters remain; the next
                // input checks the length again.
                finishBtn.setEnabled(false);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.layout_container, keyboardFragment);
        transaction.commit();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.btn_finish)
    public void onFinishClick() {
        // The button state is the only length check; the text is sent exactly as shown.
        CommonApi.bindPhone(this, phoneTv.getText().toString(), true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String response) {
                // The toast is shown before finish, with this activity as its context.
                ToastUtils2.forActivity(BindPhoneActivity.this).showShort("手机号绑定成功！");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
