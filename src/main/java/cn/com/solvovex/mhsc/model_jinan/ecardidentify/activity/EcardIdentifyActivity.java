/*
 * Hosts an identity check in one fragment container. On create it shows a way-selection fragment,
 * and the selection callback swaps in the union, Alipay or WeChat fragment, putting the selection
 * screen on the back stack. Each identify fragment reports back through the RetryView methods:
 * onRetry ends the activity with RESULT_OK after about a second, and showProgress ends it with
 * RESULT_CANCELED. Only the Alipay path registers a step handler, which onNewIntent triggers when
 * the activity receives a new intent.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.identify.view.IdentifyStepView;
import cn.com.solvovex.mhsc.identify.view.RetryView;
import cn.com.solvovex.mhsc.identify.view.WaySelectView;
import cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment.AlipayIdentifyFragment;
import cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment.IdentifyBaseFragment;
import cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment.SelectWayFragment;
import cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment.UnionIdentifyFragment;
import cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment.WechatIdentifyFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class EcardIdentifyActivity extends BaseActivity implements WaySelectView, RetryView{
    /**
     * Set in onCreate before initViews; every show method uses it, so none may run earlier.
     */
    private FragmentManager fragmentManager;
    /**
     * Only showAlipayIdentify assigns this, so onNewIntent does nothing until the Alipay screen
     * has been shown at least once.
     */
    private IdentifyStepView resultHandler;

    private void initViews(){
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        SelectWayFragment selectWayFragment=new SelectWayFragment();
        selectWayFragment.setWayListener(this);
        // Not added to the back stack, so the selection screen is the container's root.
        fragmentTransaction.replace(R.id.llayout_container,selectWayFragment);
        fragmentTransaction.commit();
    }

    private void setResultHandler(IdentifyStepView resultHandler){
        this.resultHandler=resultHandler;
    }

    private void showAlipayIdentify(){
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        AlipayIdentifyFragment alipayIdentifyFragment=new AlipayIdentifyFragment();
        alipayIdentifyFragment.setResultListener(this);
        setResultHandler(alipayIdentifyFragment);
        fragmentTransaction.replace(R.id.llayout_container,alipayIdentifyFragment);
        // Back from this screen pops to the selection screen; all three paths use the same entry
        // name.
        fragmentTransaction.addToBackStack("selectway");
        fragmentTransaction.commit();
    }

    private void showUnionIdentify(){
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        IdentifyBaseFragment unionIdentifyFragment=new UnionIdentifyFragment();
        unionIdentifyFragment.setResultListener(this);
        fragmentTransaction.replace(R.id.llayout_container,unionIdentifyFragment);
        fragmentTransaction.addToBackStack("selectway");
        fragmentTransaction.commit();
    }

    private void showWechatIdentify(){
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        IdentifyBaseFragment wechatIdentifyFragment=new WechatIdentifyFragment();
        wechatIdentifyFragment.setResultListener(this);
        fragmentTransaction.replace(R.id.llayout_container,wechatIdentifyFragment);
        fragmentTransaction.addToBackStack("selectway");
        fragmentTransaction.commit();
    }

    @Override
    public void onWaySelected(SelectWayFragment.IdentifyWay way) {
        // A null choice shows a toast and closes the activity as cancelled instead of leaving the
        // user on the selection screen.
        if(way==null){
            ToastUtils2.showShortToastInContext(EcardIdentifyActivity.this,"认证方式选择失败");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        LogUtils2.verbose("identifyway",way.toString());
        // Values without a case here leave the selection screen in place.
        switch (way){
            case union:
                showUnionIdentify();
                break;
            case alipay:
                showAlipayIdentify();
                break;
            case wechat:
                showWechatIdentify();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_29_fee);
        ButterKnife.bind(this);
        fragmentManager=getSupportFragmentManager();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if(resultHandler!=null){
            resultHandler.onStepDone();
        }
    }

    /**
     * Reached from IdentifyBaseFragment.notifySuccess after showSuccess, so this is the success
     * exit.
     */
    @Override
    public void onRetry() {
        // Sleeping on a separate thread keeps the success screen visible for about one second
        // without blocking the UI thread; the result is then set and the activity finished from
        // that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interruption is only printed; the result is still set and the activity
                    // still finishes.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        }).start();
    }

    /**
     * Reached from IdentifyBaseFragment.notifyCancel when the cancel view is clicked, so this is
     * the cancel exit.
     */
    @Override
    public void showProgress() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
