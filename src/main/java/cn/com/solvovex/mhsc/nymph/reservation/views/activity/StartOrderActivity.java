/*
 * Opens the reservation flow for one hospital. onCreate reads the hospitalId and hospitalName
 * extras, sets up handler and backPending, then starts the ability query. When a listener is
 * registered through setOnKeyDownListener, the back key no longer gets its default handling.
 * Presses are consumed and forwarded to the listener after 300 ms, and backPending folds presses
 * within that window into one callback. Without a listener the back key keeps its default
 * behaviour.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * Asks BankPresenter for the "yygh" / "ReserveAbility" ability of the hospital given in the
 * extras. The waiting view is hidden once the reply arrives; a failed request shows its error and
 * closes the screen.
 */
public class StartOrderActivity extends BaseActivity {
    private String logTag = "Debug_" + StartOrderActivity.class.getSimpleName();


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.llaout_waitting)
    LinearLayout llaoutWaitting;
    @BindView(R.id.llayout_container)
    LinearLayout llayoutContainer;


    /**
     * Receives a back press after the 300 ms delay, in place of the default back handling, once
     * set through setOnKeyDownListener.
     */
    public interface OnKeyDownListener {
        public void onDelayedBack();
    }

    /**
     * Null until setOnKeyDownListener is called; while null, back presses go to the default
     * handling.
     */
    private OnKeyDownListener keyDownListener;

    private String hospitalId;
    private String hospitalName;
    private BankPresenter bankHelper;

    private void loadReserveAbility() {
        bankHelper = BankPresenter.getInstance(this);
        {
            // A BankBean reply is a failed request: its error is shown and the screen closes.
            bankHelper.queryAbility(hospitalId, hospitalName, "yygh", "ReserveAbility", null, null,
                    new BankPresenter.BankCallback() {
                        @Override
                        public void onBankBaseReceived(BankBase bankBase) {
                            // The waiting view is hidden before the reply is handed on, so it goes
                            // away whatever handleBankBase then does with the reply.
                            llaoutWaitting.setVisibility(View.GONE);
                            bankHelper.handleBankBase(bankBase);
                        }

                        @Override
                        public void onBankBeanReceived(BankBean bankBean) {
                            ToastUtils2.forActivity(StartOrderActivity.this).showShort(bankBean.getErrorText());
                            finish();
                        }
                    }
            );
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_order);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("预约");
        // handler and backPending must be ready before onKeyDown runs, since a back press with a
        // listener set uses both.
        backPending = false;
        handler = new Handler();
        hospitalId = getIntent().getStringExtra("hospitalId");
        hospitalName = getIntent().getStringExtra("hospitalName");
        loadReserveAbility();
    }

    private Handler handler;
    private boolean backPending;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyDownListener != null) {
                // Presses while one is pending are swallowed: three presses within 300 ms give a
                // single onDelayedBack, and backPending is reset only after that call returns.
                if (!backPending) {
                    backPending = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            keyDownListener.onDelayedBack();
                            backPending = false;
                        }
                    }, 300);
                }

                // Returning true stops the default back handling for every press while a listener
                // is set, pending or not.
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setOnKeyDownListener(OnKeyDownListener listener) {
        this.keyDownListener = listener;
    }
}
