/*
 * Runs a six-digit payment password flow as a chain of PasswordStep nodes. The keyboard fragment
 * reports digit count changes, which show or hide six dot images. It also reports a finished PIN,
 * which is stored in the current step before that step's action runs. In reset mode the chain is
 * verify, new password, confirm; otherwise it starts at new password. Verification and the final
 * save go through CommonApi, and deleting on an empty entry walks back one step.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.securekeybord.SecureKeyBordFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 设置或修改支付密码
 */
public class ECardSetPasswordActivity extends BaseActivity implements SecureKeyBordFragment.PinListener {

    @BindView(R.id.iv_pw0)
    ImageView pw0Iv;
    @BindView(R.id.iv_pw1)
    ImageView pw1Iv;
    @BindView(R.id.iv_pw2)
    ImageView pw2Iv;
    @BindView(R.id.iv_pw3)
    ImageView pw3Iv;
    @BindView(R.id.iv_pw4)
    ImageView pw4Iv;
    @BindView(R.id.iv_pw5)
    ImageView pw5Iv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_tip)
    TextView tipTv;

    /** 是否为修改密码模式（需先验证原密码） */
    private boolean resetMode = false;

    private PasswordStep inputStep;// 要输入的东西，新密码
    private PasswordStep confirmStep;// 确定要输入的东西，用于确定新密码
    private PasswordStep verifyStep;// 验证原来的密码
    /**
     * The step whose tip is shown and whose action runs on a full PIN; only nextStep and
     * goBackStep move it.
     */
    private PasswordStep currentStep;

    private ImageView[] pwViews;
    private SecureKeyBordFragment keyboardFragment;

    @Override
    public void onCountChanged(int oldCount, int newCount) {
        updatePwDots(oldCount, newCount);
    }

    @Override
    public void onComplete(String pin) {
        // Stored first because the actions read PINs back from the step fields, e.g. confirmStep
        // compares inputStep.input with confirmStep.input.
        currentStep.setInput(pin);
        if (currentStep.action != null) currentStep.action.run();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_card_set_password);
        ButterKnife.bind(this);
        setTransparentStatusBar();

        Intent intent = getIntent();
        // 是否是重置，当为true的时候，有原密码输入环节
        resetMode = intent.getBooleanExtra("isResetPassword", true);

        keyboardFragment = new SecureKeyBordFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.layout_container, keyboardFragment);
        transaction.commit();

        initView();
        setupSteps();
    }

    private void initView() {
        pwViews = new ImageView[]{pw0Iv, pw1Iv, pw2Iv, pw3Iv, pw4Iv, pw5Iv};
        for (ImageView imageView : pwViews) {
            imageView.setVisibility(View.INVISIBLE);
        }
        // Six matches the length of pwViews, which updatePwDots indexes with the reported counts.
        keyboardFragment.setMaxLength(6);
        keyboardFragment.setInputListener(this);

        if (resetMode) titleTv.setText("修改支付密码");
        else titleTv.setText("设置支付密码");
    }

    /**
     * confirmStep has no next, so this does nothing there.
     */
    private void nextStep() {
        if (currentStep.next != null) {
            currentStep = currentStep.next;
            clearInput();
            tipTv.setText(currentStep.tip);
        }
    }

    private void clearInput() {
        for (ImageView imageView : pwViews) {
            imageView.setVisibility(View.INVISIBLE);
        }
        keyboardFragment.clearPressed();
    }

    private void setupSteps() {
        // This step only advances; its PIN stays in inputStep.input for the confirm step to
        // compare.
        inputStep = new PasswordStep(resetMode ? "请输入新密码" : "您是第一次使用本功能，请设置支付密码", new Runnable() {
            @Override
            public void run() {
                nextStep();
            }
        });
        // 动作是提交密码，用新密码和验证密码重置密码
        confirmStep = new PasswordStep("请确认您的新密码", new Runnable() {
            @Override
            public void run() {
                // On a mismatch a toast is shown and the flow stays on the confirm step.
                if (!inputStep.input.equals(confirmStep.input)) {
                    ToastUtils2.showShortToastInContext(ECardSetPasswordActivity.this, "您输入的两次新密码不一致");
                    return;
                }

                // On success it sets RESULT_OK before finishing, so a caller that started this
                // screen for a result can tell the password was saved.
                CommonApi.setPayPassword(ECardSetPasswordActivity.this, true, verifyStep.input, confirmStep.input, new SimpleDealListener() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils2.showShortToastInContext(ECardSetPasswordActivity.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(String schema) {
                        if (resetMode) ToastUtils2.showShortToastInContext(ECardSetPasswordActivity.this, "您的密码已重置");
                        else ToastUtils2.showShortToastInContext(ECardSetPasswordActivity.this, "您的密码设置成功，请妥善保管");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
        // 动作是提交密码，验证原密码
        verifyStep = new PasswordStep("请验证您的密码", new Runnable() {
            @Override
            public void run() {
                // Moves on to the new-password step only when the request succeeds; on error the
                // user stays here and sees the message.
                CommonApi.verifyPayPassword(ECardSetPasswordActivity.this, true, verifyStep.input, new SimpleDealListener() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils2.showShortToastInContext(ECardSetPasswordActivity.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(String schema) {
                        nextStep();
                    }
                });
            }
        });

        // Linked only after all three steps exist, since the actions and links refer to one
        // another; verify goes in front only in reset mode.
        if (resetMode) {
            currentStep = verifyStep;
            verifyStep.next = inputStep;
            inputStep.prev = verifyStep;
        } else {
            currentStep = inputStep;
        }

        inputStep.next = confirmStep;
        confirmStep.prev = inputStep;

        tipTv.setText(currentStep.tip);
    }

    /**
     * Steps back one node, e.g. from confirm to input, and empties that step's stored PIN; the
     * first step has no prev and stays put.
     */
    private void goBackStep() {
        if (currentStep.prev != null) {
            currentStep = currentStep.prev;
            tipTv.setText(currentStep.tip);
            clearInput();
            currentStep.setInput("");
        }
    }

    private void updatePwDots(int oldCount, int newCount) {
        // One dot changes per callback: old 3 and new 4 shows the dot at index 3; old 4 and new 3
        // hides it again.
        if (oldCount > newCount) {
            pwViews[oldCount - 1].setVisibility(View.INVISIBLE);
        } else if (oldCount < newCount) {
            pwViews[newCount - 1].setVisibility(View.VISIBLE);
        } else if (oldCount == 0) {
            // 输入为空时再次删除，返回上一步
            goBackStep();
        }
    }

    /**
     * A node in a two-way chain: tip is the prompt, action runs on a completed PIN, and input
     * holds the step's last PIN.
     */
    private class PasswordStep {
        private String tip;
        private Runnable action;
        private String input;
        private PasswordStep prev;
        private PasswordStep next;

        PasswordStep(String tip, Runnable action) {
            this.tip = tip;
            this.action = action;
        }

        public void setInput(String input) {
            this.input = input;
        }
    }
}
