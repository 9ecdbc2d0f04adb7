/*
 * Starts a certification process through the bank presenter as soon as the screen opens, showing a
 * loading state until the request completes. The process type depends on the "isResident" extra,
 * and the ID comes from the "id" extra. A failed start shows a toast and closes the screen; a
 * successful one passes the result to presenter.applyBase. The activity handles the volume keys
 * itself and ignores the back key.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * 资格认证流程页面
 */
public class CertificationActivity extends BaseActivity implements BankBaseFragment.BankFragmentListener{

    private AudioManager audioManager;

    /**
     * Read from the "id" extra in onCreate, and must be set before startNewProcess sends the
     * request.
     */
    String certificationId;

    private static String TAG = "Debug_" + CertificationActivity.class.getSimpleName();
    BankPresenter presenter;
    private String processType;


    /**
     * 开始一个新流程
     */
    private void startNewProcess() {
        // Both callbacks end with onFinish, so the loading state shown in onCreate is cleared on
        // either outcome.
        presenter.requestNewProcess(certificationId, processType, null,
                null, new BankPresenter.BankCallback() {
                    @Override
                    public void onError(BankBean bankBean) {
                        DebugLog.logDebug(TAG, "doNewProcess:onError:" + bankBean);
                        if (CertificationActivity.this != null) {
                            ToastUtils2.forActivity(CertificationActivity.this)
                                    .showShort("开启认证失败");
                            CertificationActivity.this.finish();
                        }
                        onFinish();
                    }

                    @Override
                    public void onSuccess(BankBase bankBase) {
                        DebugLog.logDebug(TAG, "doNewProcess:onSucess:" + bankBase);
                        presenter.applyBase(bankBase);
                        onFinish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_medical_bank2);

        presenter = PaymentBillHelper.create(this).getPaymentService();
        // Residents get process type "zzjmcbrzgrz". Every other launch, including one without the
        // extra, gets "cbrzgrz".
        processType = getIntent().getBooleanExtra("isResident", false) ? "zzjmcbrzgrz" : "cbrzgrz";
        certificationId = getIntent().getStringExtra("id");

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The loading state is shown before the request starts, so it covers the whole wait until
        // a callback arrives.
        onLoading("数据加载中");
        startNewProcess();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the media stream with the system volume UI and return true, so the
        // default handler does not also act on them.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {// 增大音量
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {// 调低音量
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Not calling super makes the back key do nothing, so the user cannot leave mid-process this
     * way.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
