/*
 * Hosts a two-step flow in a single container. It starts with ChoiceGradeFragment. When that step
 * reports state 16 through ConfirmCallback, it replaces the fragment with PaymentConfirmFragment
 * and advances the progress image. Both fragments get this activity as listener, so their confirm
 * and onSelect calls arrive here.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.confirm.ConfirmCallback;
import cn.com.solvovex.mhsc.view.fragment.payment.ChoiceGradeFragment;
import cn.com.solvovex.mhsc.view.fragment.payment.PaymentConfirmFragment;

public class ResidentMedicalActivity extends BaseActivity implements ConfirmCallback{

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_progress)
    ImageView progressIv;
    @BindView(R.id.flayout_container)
    FrameLayout containerFlayout;

    ChoiceGradeFragment choiceGradeFragment;
    PaymentConfirmFragment paymentConfirmFragment;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_medical);
        // Sets the toolbar title through a direct lookup before binding. This local shadows the
        // bound field of the same name.
        TextView labelToolbarCenter = ((TextView)findViewById(R.id.label_toolbar_center));
        labelToolbarCenter.setText(getResources().getString(R.string.label_jmyiliao));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
         choiceGradeFragment = ChoiceGradeFragment.newInstance();
         choiceGradeFragment.setListener(this);
         // fragmentManager is first assigned here, so onSelect depends on initView having run.
         fragmentManager = getSupportFragmentManager();
         fragmentManager.beginTransaction()
                 .replace(R.id.flayout_container,choiceGradeFragment)
                 .commit();
    }

    @Override
    public void confirm() {
        Toast.makeText(this,"确定", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelect(int state) {

        // 16: move on to the payment confirmation step
        if (state == 16) {

            // Created once and reused, so a repeated state 16 swaps in the same fragment instance.
            if (paymentConfirmFragment == null) {
                paymentConfirmFragment = PaymentConfirmFragment.newInstance();
                paymentConfirmFragment.setListener(this);
            }

            // replace is committed without adding to the back stack, so pressing back leaves the
            // activity rather than returning to the first step.
            fragmentManager.beginTransaction()
                    .replace(R.id.flayout_container,paymentConfirmFragment)
                    .commit();
            progressIv.setImageResource(R.mipmap.bg_jmjf_two);
        }

    }
}
