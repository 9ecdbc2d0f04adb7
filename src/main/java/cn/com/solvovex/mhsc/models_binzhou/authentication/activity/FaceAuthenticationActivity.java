/*
 * Starts a BankPresenter flow as soon as the layout is set. onCreate calls initView, which gets
 * the presenter from PaymentBillHelper, reads the id card stored in UserLoginStore as the user id,
 * shows a loading state and calls verifyFace. The flow answers through one callback object:
 * intermediate steps are handed back to the presenter, and completion toasts and closes the
 * activity. Both callback paths end by calling onFinish.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class FaceAuthenticationActivity extends BaseActivity implements BankBaseFragment.BankFragmentListener
{
    private BankPresenter flow;
    private String userId;
    private String tradeCode = "";

    private void initView()
    {
        // flow must be assigned before verifyFace runs, because verifyFace calls start on it
        // directly.
        flow = PaymentBillHelper.create(this).getPaymentService();
        UserLoginStore store = new UserLoginStore(this);
        userId = store.getIdcard();
        AudioManager audioManager = (AudioManager) getSystemService("");
        onLoading("");
        verifyFace();
    }


    private void verifyFace()
    {
        flow.start(userId, tradeCode, null, null, new BankPresenter.BankCallback()
        {
            @Override
            public void onComplete(BankBean bean)
            {
                Logger2.verbose("",bean.toString());
                ToastUtils2.forActivity(FaceAuthenticationActivity.this).showShort("");
                // finish only marks the activity to close and does not stop this method. onFinish
                // on the next line still runs on the same instance.
                finish();
                onFinish();
            }

            @Override
            public void onStep(BankBase bean)
            {
                Logger2.verbose("",bean.toString());
                // Each intermediate step goes back to the presenter through handleStep. The
                // presenter decides what happens next; this activity only logs and relays the
                // step.
                flow.handleStep(bean);
                onFinish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_medical_bank2);
        initView();


    }
}
