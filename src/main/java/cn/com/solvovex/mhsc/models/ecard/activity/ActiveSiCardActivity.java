/*
 * Screen that collects a bank card number and sends it through CommonApi.activateSiCard to
 * activate a card. The keyboard fragment is created with the activity, gets the number view as its
 * input target and is placed into the container in onCreate. The finish button rejects an empty
 * number before any request is made. On success the screen returns RESULT_OK and closes, on error
 * it shows the message and stays open, and the close icon finishes without setting a result.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.securekeybord.CommonKeyBordFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 描述：激活社保卡
 */
public class ActiveSiCardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_bank_no)
    TextView bankNoTv;
    @BindView(R.id.btn_finish)
    Button finishBtn;
    private CommonKeyBordFragment keyboardFragment;

    public ActiveSiCardActivity() {
        // Created at construction so it already exists when onCreate hands it the input view.
        keyboardFragment = new CommonKeyBordFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_sicard);
        ButterKnife.bind(this);
        setTransparentStatusBar();
        titleTv.setText("激活社保卡");

        // Links the keyboard to the number view before the fragment is placed.
        keyboardFragment.setInputView(bankNoTv);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace rather than add, so a recreated activity still ends up with one keyboard in the
        // container.
        transaction.replace(R.id.layout_container, keyboardFragment);
        transaction.commit();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.btn_finish)
    public void onFinishClick() {
        // Only emptiness is checked; any non-empty text is sent unchanged.
        if (bankNoTv.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        CommonApi.activateSiCard(this, bankNoTv.getText().toString(), true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                // On error the screen stays open, so the user can correct the number and retry.
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String response) {
                // RESULT_OK tells the calling screen that activation succeeded; closing by the
                // icon leaves the default result.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
