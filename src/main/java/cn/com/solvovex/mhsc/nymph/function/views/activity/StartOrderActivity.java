/*
 * onCreate binds the views, reads the hospital id and name extras and sends one request through
 * BankPresenter. Its callback either hides the waiting layout and passes the result back to the
 * presenter, or shows the error in a toast and finishes. Back presses go to an optional
 * KeyDownListener set from outside. A Handler delays them and the backPending flag collapses
 * repeated presses into one call. With no listener, the activity's normal back handling runs.
 */
package cn.com.solvovex.mhsc.nymph.function.views.activity;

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
 * Requests reservation ability for the hospital named in the launching intent, and hides the
 * waiting layout once a result arrives. A failed request shows its error and closes the screen.
 */
public class StartOrderActivity extends BaseActivity {
    private String TAG = "Debug_" + StartOrderActivity.class.getSimpleName();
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
     * Set only through setOnKeyDownListener; while it is null, back presses take the default path.
     */
    private KeyDownListener keyDownListener;
    /**
     * True from the first back press until its delayed callback has run; presses in that window
     * are swallowed without scheduling another callback.
     */
    private boolean backPending = false;
    /**
     * Created in onCreate on the main thread, so delayed back callbacks run there and touch the
     * listener and flag from that same thread.
     */
    private Handler handler;
    private BankPresenter bankRequester;
    private String hospitalId;
    private String hospitalName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_order);
        // Must run right after setContentView so the @BindView fields are filled before
        // labelToolbarCenter and the callbacks use them.
        ButterKnife.bind(this);
        labelToolbarCenter.setText("预约");
        backPending = false;
        handler = new Handler();
        // getStringExtra yields null for a missing extra; both values go to the request unchanged.
        hospitalId = getIntent().getStringExtra("hospitalId");
        hospitalName = getIntent().getStringExtra("hospitalName");
        requestReserveAbility();
    }

    private void requestReserveAbility() {
        bankRequester = BankPresenter.getInstance(this);
        bankRequester.request(hospitalId, hospitalName, "yygh", "ReserveAbility", null, null, new BankPresenter.BankCallback() {
            @Override
            public void onSuccess(BankBase result) {
                // The waiting layout is hidden first, then the presenter handles the result.
                llaoutWaitting.setVisibility(View.GONE);
                bankRequester.handleResult(result);
            }

            @Override
            public void onFailure(BankBean errorBase) {
                // The error text is shown in a toast before finish() closes the screen, so no
                // half-loaded view stays up.
                ToastUtils2.forActivity(StartOrderActivity.this).showShort(errorBase.getErrorText());
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyDownListener != null) {
                // debounce: hand the back press to the listener once after a short delay
                if (!backPending) {
                    backPending = true;
                    // Example: three presses within 300 ms schedule one runnable, so onBack runs
                    // once; a press after the flag is cleared schedules a new one.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            keyDownListener.onBack();
                            backPending = false;
                        }
                    }, 300);
                }

                // Returning true consumes the press even when a callback is already pending, so
                // the default back action never runs while a listener is set.
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnKeyDownListener(KeyDownListener keyDownListener) {
        this.keyDownListener = keyDownListener;
    }

    /**
     * Callback for back presses; onBack runs on the handler's thread about 300 ms after the first
     * press.
     */
    public interface KeyDownListener {
        void onBack();
    }

}
