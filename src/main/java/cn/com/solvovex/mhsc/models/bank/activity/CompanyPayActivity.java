/*
 * Runs the company payment screen and chooses how to start from the "deal" extra. A deal of -1
 * with a "piid" asks BankPresenter for the current task while a loading indicator shows, 0 shows
 * ChoseCompanyFragment in llayout_container, and 2 completes a task with the action "gonext". When
 * deal is 0 and "isJinan" is "1", the fragment's company list is built from single-company extras
 * and turned into JSON with Gson. Otherwise the "data" extra is parsed as it came. Any other deal
 * value leaves the container empty.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntity;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntityList;
import cn.com.solvovex.mhsc.models.bank.fragment.company.ChoseCompanyFragment;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位缴费界面
 */
public class CompanyPayActivity extends BaseActivity implements BankBaseFragment.BankFragmentListener {
    public static final String TAG = "Debug_" + CompanyPayActivity.class.getSimpleName();
    /**
     * Obtained through BankPresenter.getInstance, so it is the presenter that getInstance returns
     * for this activity rather than one built here.
     */
    public BankPresenter presenter;
    public BankBase bankBase;

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_pay);
        ButterKnife.bind(this);

        presenter = BankPresenter.getInstance(this);

        Logger2.verbose(TAG, "onCreate");
        Intent intent = getIntent();
        // Defaults to 0, so starting the screen without a "deal" extra shows the company list.
        int deal = intent.getIntExtra("deal", 0);
        String piid = intent.getStringExtra("piid");
        String data = intent.getStringExtra("data");
        String isJinan = intent.getStringExtra("isJinan");
        DebugLog.logDebug(TAG, ":onCreate" + deal + "|" + piid);
        // A deal of -1 with a null piid matches none of the branches and does nothing.
        if (deal == -1 && piid != null) {
            onLoading("数据加载中");
            presenter.getCurrentTpid(piid, new BankPresenter.ProcessCallback() {
                @Override
                public void onSuccess(String data) {
                    DebugLog.logDebug(TAG, "getCurrentTpid:onSucess:" + bankBase);
                    // Success only hides the loading indicator; the screen stays open.
                    onFinish();
                }

                @Override
                public void onError(Response error) {
                    DebugLog.logDebug(TAG, "getCurrentTpid:onError:" + bankBase);
                    if (CompanyPayActivity.this != null) {
                        ToastUtils2.forActivity(CompanyPayActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                }
            });
        } else if (deal == 0) {
            // A null or missing isJinan fails this check and takes the else branch.
            if ("1".equals(isJinan)){
                String dwbh = getIntent().getStringExtra("dwbh");
                String dwmc = getIntent().getStringExtra("dwmc");
                String sbjgbh = getIntent().getStringExtra("sbjgbh");
                String zzrs = getIntent().getStringExtra("zzrs");
                // The "dwdjid" extra is written to both the Ztid and the Dwdjid fields of the
                // single entity.
                String dwid = getIntent().getStringExtra("dwdjid");
                List<CompanyEntity> comapnyList = new ArrayList<>();
                CompanyEntity companyEntity = new CompanyEntity();
                companyEntity.setDwbh(dwbh);
                companyEntity.setDwmc(dwmc);
                companyEntity.setSbjgbh(sbjgbh);
                companyEntity.setZzrs(zzrs);
                companyEntity.setZtid(dwid);
                companyEntity.setDwdjid(dwid);
                comapnyList.add(companyEntity);
                CompanyEntityList companyEntityList = new CompanyEntityList();
                companyEntityList.setDsdwqxfw(comapnyList);
                Gson gson = new Gson();
                // Replaces the "data" extra, so in this branch only the single company built above
                // is shown.
                data = gson.toJson(companyEntityList);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                ChoseCompanyFragment companyFragment = new ChoseCompanyFragment();
                // The list is parsed with multi set to true here, and with false in the other
                // branch.
                companyFragment.parseCompanyList(data,true);
                transaction.replace(R.id.llayout_container, companyFragment);
                transaction.commit();
            }else {
                showChoseCompanyFragment(data,false);
            }
        } else if (deal == 2) {
            // piid is passed on as is, even when null, because this branch does not check it.
            String tpid = intent.getStringExtra("tpid");
            // Success only logs, and only an error closes the screen.
            presenter.completeTask(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                @Override
                public void onSuccess(String data) {
                    DebugLog.logDebug(TAG, "completeTask:onSucess:" + data);
                }

                @Override
                public void onError(Response error) {
                    DebugLog.logDebug(TAG, "completeTask:onError:" + error);
                    if (CompanyPayActivity.this != null) {
                        ToastUtils2.forActivity(CompanyPayActivity.this).showShort("缴费开启失败");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * parseCompanyList runs on the new fragment before the transaction commits, and replace
     * removes any fragment already in the container.
     */
    private void showChoseCompanyFragment(String data,boolean multi) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ChoseCompanyFragment companyFragment = new ChoseCompanyFragment();
        companyFragment.parseCompanyList(data,multi);
        transaction.replace(R.id.llayout_container, companyFragment);
        transaction.commit();
    }


}
