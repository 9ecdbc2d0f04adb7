/*
 * Runs one step of a bank payment flow, chosen by the deal extra of the launching Intent. onCreate
 * binds views, gets a BankPresenter through getInstance and then calls processDeal, which reads
 * the deal, piid, tpid and idNumber extras. A deal of -1 with a piid asks for the current tpid. A
 * deal of 0 starts a new process with a key that depends on the flavor and passes the result to
 * processBankBase. A deal of 2 completes the task with "gonext". Each onError shows a short toast
 * and finishes the activity.
 */
package cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class DyTGPayActivity extends BaseActivity {
    public BankPresenter payApi;
    /**
     * Log tag built from the class name, for example "Debug_DyTGPayActivity".
     */
    public static final String TAG=  "Debug_"+DyTGPayActivity.class.getSimpleName();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_pay);
        ButterKnife.bind(this);
        // Must come before processDeal, because each branch that does work calls payApi.
        payApi = BankPresenter.getInstance(this);

        processDeal();
    }


    private void processDeal() {
        Intent it = getIntent();
        // Defaults to 0 when the extra is absent, so an Intent without deal starts a new process.
        int deal =  it.getIntExtra("deal", 0);

        String piid = it.getStringExtra("piid");
        String tpid = it.getStringExtra("tpid");
        String idNumber = it.getStringExtra("idNumber");
        DebugLog.logDebug(TAG,"PersonalPayActivity:onCreate"+deal+"|"+piid);
        // A deal of -1 with a null piid matches none of the branches, so nothing happens and the
        // blank activity stays open.
        if(deal==-1 && piid!=null){

            // Both callbacks call onFinish, which clears this loading state.
            onLoading("数据加载中");

            payApi.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {
                @Override
                public void onError(Response error) {
                    DebugLog.logDebug(TAG,"getCurrentTpid:onError:"+error);
                    if(DyTGPayActivity.this!=null){
                        ToastUtils2.forActivity(DyTGPayActivity.this).showShort("缴费开启失败");
                        DyTGPayActivity.this.finish();
                    }
                    // Runs after finish() has been requested, so the loading state is still
                    // cleared as the activity closes.
                    onFinish();

                }

                @Override
                public void onSuccess( String response) {
                    DebugLog.logDebug(TAG,"getCurrentTpid:onSucess:"+response);

                    // On success the loading state is cleared; the response is only logged.
                    onFinish();

                }
            });

        }
        else if(deal==0) {
            onLoading("数据加载中");

            // The two branches differ only in the process key string passed to doNewProcess; the
            // callbacks are identical.
            if(Flavor.dongYing.match()){

                // idNumber is passed as read and is null if the extra was not set.
                payApi.doNewProcess(idNumber, "dytgryjfaged", null, null, new BankPresenter.BankCallback() {
                    @Override
                    public void onError( BankBean bankBean) {
                        DebugLog.logDebug(TAG,"doNewProcess:onError:"+bankBean);
                        if(DyTGPayActivity.this!=null){
                            ToastUtils2.forActivity(DyTGPayActivity.this).showShort("缴费开启失败");
                            DyTGPayActivity.this.finish();
                        }
                        onFinish();
                    }

                    @Override
                    public void onSuccess( BankBase response) {
                        DebugLog.logDebug(TAG,"doNewProcess:onSucess:"+response);
                        // Passes the response to the presenter first, then clears the loading
                        // state.
                        payApi.processBankBase(response);
                        onFinish();
                    }
                });
            }
            else{
                payApi.doNewProcess(idNumber, "dytgryjf", null, null, new BankPresenter.BankCallback() {
                    @Override
                    public void onError( BankBean bankBean) {
                        DebugLog.logDebug(TAG,"doNewProcess:onError:"+bankBean);
                        if(DyTGPayActivity.this!=null){
                            ToastUtils2.forActivity(DyTGPayActivity.this).showShort("缴费开启失败");
                            DyTGPayActivity.this.finish();
                        }
                        onFinish();
                    }

                    @Override
                    public void onSuccess( BankBase response) {
                        DebugLog.logDebug(TAG,"doNewProcess:onSucess:"+response);
                        payApi.processBankBase(response);
                        onFinish();
                    }
                });
            }

        }
        else if(deal==2) {

            // This branch shows no loading indicator and never calls onFinish; piid and tpid come
            // straight from the Intent and may be null.
            payApi.completeTask(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                @Override
                public void onError( Response error) {
                    DebugLog.logDebug(TAG,"completeTask:onError:"+error);
                    if(DyTGPayActivity.this!=null){
                        ToastUtils2.forActivity(DyTGPayActivity.this).showShort("缴费开启失败");
                        DyTGPayActivity.this.finish();
                    }
                }

                @Override
                public void onSuccess( String response) {
                }
            });

        }
    }

    /**
     * Empty body, so onBackPressed never closes this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key; other keys return false without calling super.onKeyDown, so they
        // get no default handling from the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // true 拦截后续操作
            return true;
        }
        return false;
    }
}
