/*
 * Opens the "xgmm" process through BankPresenter and hands the first task to FlowManager. onCreate
 * binds the views and then calls initView, which reads the stored login fields, shows a loading
 * message and sends the request. If the request fails, a toast is shown and the activity closes.
 * If it succeeds, the container becomes visible and the returned piid and tpid go to processTask.
 */
package cn.com.solvovex.mhsc.models.modify_password.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.BankPresenter.BankCallback;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ZiBoModifyPasswordActivity extends BaseActivity{

  private String userId;
  private String userName;
  private String accessToken;

  /**
   * Both collaborators are created in initView before requestPasswordFlow uses them.
   */
  public BankPresenter flowModel;
  public FlowManager flowManager;

  @BindView(R.id.llayout_container)
  LinearLayout containerLl;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resident_medical_bank2);
    ButterKnife.bind(this);
    // Must run after ButterKnife.bind, because the success callback makes containerLl visible.
    initView();
  }

  private void initView() {
    flowModel = BankPresenter.getInstance(this);
    flowManager = FlowManager.create(this);
    UserLoginStore store = new UserLoginStore(this);
    userId = store.getIdcard();
    userName = store.getUserId();
    accessToken = store.getUsername();
    onLoading("数据加载中");
    requestPasswordFlow();
  }

  private void requestPasswordFlow() {
    // The two nulls and the empty string are passed through to startProcess as given. Its "common"
    // value sits alongside the "xgmm" process key.
    flowModel.startProcess(userId, accessToken, "xgmm", null, null, "common", "", new BankCallback() {
      @Override
      public void onFailure(BankBean response) {
        ToastUtils2.forActivity(ZiBoModifyPasswordActivity.this).showShort("开启认证失败");
        finish();
      }

      @Override
      public void onSuccess(BankBase data) {
        containerLl.setVisibility(View.VISIBLE);
        // FlowManager takes over the process from here; this activity makes no further calls.
        flowManager.processTask(data.getPiid(), data.getTpid());
      }
    });
  }


}
