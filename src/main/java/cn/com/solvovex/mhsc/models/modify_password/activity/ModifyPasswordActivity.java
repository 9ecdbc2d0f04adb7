/*
 * Runs the password-change flow in one of two modes, chosen by whether the launching intent's data
 * carries a non-empty "piid" query parameter. Without one, it asks SecureFlowManager to open a new
 * "xgmm" process, parses the reply with Gson, stores the returned piid in currentPiid and passes
 * piid and tpid to processOnlyWithCallback. With one, startIdentify checks it against the piid
 * saved in shared preferences, fetches the current tpid, completes that task with "gonext" and
 * shows the fragment whose class name the server sends back. onNewIntent runs the same check for
 * later links, and it depends on passwordModel having been created in onCreate.
 */
package cn.com.solvovex.mhsc.models.modify_password.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler.ResponseCallback;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

public class ModifyPasswordActivity extends BaseActivity {


  /**
   * Static, so it is shared by every instance and outlives this activity; only the new-process
   * branch writes it.
   */
  public static String currentPiid;

  @BindView(R.id.llaout_waitting)
  LinearLayout llaoutWaitting;
  @BindView(R.id.llayout_container)
  LinearLayout llayoutContainer;
  @BindView(R.id.iv_home)
  TextView ivHome;
  @BindView(R.id.label_toolbar_center)
  TextView labelToolbarCenter;
  @BindView(R.id.iv_cancle)
  TextView ivCancle;
  @BindView(R.id.txt_desc)
  TextView txtDesc;
  @BindView(R.id.imageView)
  ImageView imageView;

  private String logTag = "Debug_" + ModifyPasswordActivity.class.getSimpleName();
  /**
   * Created in both branches of onCreate before any request is made; onNewIntent calls
   * startIdentify, which uses it without creating it.
   */
  public SecureFlowManager passwordModel;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reg);
    ButterKnife.bind(this);

    // getData() is null when the activity is started without a data URI, so secondPiid then stays
    // "". getQueryParameter can also return null, which isEmptyOrNull treats like "".
    Uri uri = getIntent().getData();
    SharedPreferences sp = getSharedPreferences(BaseApplication.regIdentifyAlipayType,
        MODE_PRIVATE);
    // Defaults to "" when nothing has been saved, which makes startIdentify stop at its first
    // check.
    String firstPiid = sp.getString(BaseApplication.regIdentifyAlipayPiidType, "");
    String secondPiid = "";
    if (uri != null) {
      // 链接中带回的 piid
      secondPiid = uri.getQueryParameter("piid");
    }
    // For example, data "...?piid=123" takes the resume branch, while a launch with no data URI,
    // or with an empty piid, starts a new process.
    if (!StringUtils2.isEmptyOrNull(secondPiid)) {
      labelToolbarCenter.setText("修改密码");
      passwordModel = SecureFlowManager.create(this);
      llayoutContainer.setVisibility(View.GONE);
      llaoutWaitting.setVisibility(View.VISIBLE);
      // hide cancle btn
      ivCancle.setVisibility(View.GONE);
      ivHome.setVisibility(View.VISIBLE);
      // On this branch the home button only closes the activity.
      ivHome.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      startIdentify(firstPiid, secondPiid);
    } else {
      llayoutContainer.setVisibility(View.VISIBLE);
      llaoutWaitting.setVisibility(View.GONE);
      // Only the new-process branch registers in BaseApplication.activityStack; the resume branch
      // never adds itself.
      BaseApplication.activityStack.add(this);
      passwordModel = SecureFlowManager.create(this);
      // Sent with an empty parameter map. If the request errors or is cancelled, the activity
      // closes and the user sees nothing else.
      passwordModel.requestNewProcess("xgmm", new java.util.HashMap<String, String>(), new ResponseCallback() {
        @Override
        public void onSuccess(Response response, String data) {
          Logger2.verbose(logTag, "doNewProcess:onSuccess:" + data);
          try {
            DebugLog.logDebug(logTag, "doNewProcess:onResponse:" + response);
            Gson gson = new Gson();
            // Gson returns null for null or empty input, and the null check below then skips
            // everything, so no toast appears.
            BankBean bankBean = gson.fromJson(data, BankBean.class);
            DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBean:" + bankBean);
            if (null != bankBean) {
              String errorCode = bankBean.getErrorCode();
              BankBase bankBase = bankBean.getData();
              DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBase:" + bankBase);
              // Only the exact code "0" counts as success; a null or any other code goes to the
              // toast. If getData() returned null, getPiid throws and the catch below shows the
              // parse-error toast.
              if (errorCode != null && errorCode.equals("0")) {
                // 成功
                String piid = bankBase.getPiid();
                String tpid = bankBase.getTpid();
                currentPiid = piid;
                // The third argument is null. All three callbacks only log, so this activity does
                // not react to how the process ends.
                passwordModel.processOnlyWithCallback(piid, tpid, null,
                    new SecureFlowManager.ProcessCallback() {
                      @Override
                      public void onError(Response response) {
                        DebugLog.logDebug(logTag, "doProcess:onError:response:" + response);
                      }

                      @Override
                      public void onSuccess(Response response, String data) {
                        DebugLog.logDebug(logTag, "doProcess:onSuccess:response:" + response);
                      }


                      @Override
                      public void onCancel() {
                        DebugLog.logDebug(logTag, "doProcess:onCancel:");

                      }
                    });
              } else {
                // The "" prefix turns a null error text into the string "null" rather than
                // throwing.
                ToastUtils2.forActivity(ModifyPasswordActivity.this).showShort(
                    "" + response.getErrorText());
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug(logTag, "doNewProcess:Exception" + e);
            // Any exception raised while handling the reply ends here, including a null pointer
            // from missing data.
            ToastUtils2.forActivity(ModifyPasswordActivity.this)
                .showShort("数据解析异常");
          }
        }

        @Override
        public void onError(Response response) {
          finish();
        }

        @Override
        public void onCancel() {
          finish();
        }
      });
    }
  }


  /**
   * Any failed check only sets the description text and failure icon. On launch the waiting view
   * stays up and the container stays hidden.
   */
  private void startIdentify(final String firstPiid, final String secondPiid) {
    // 只有链接中的 piid 与本地保存的一致时才继续
    if (StringUtils2.isEmptyOrNull(firstPiid)
        || StringUtils2.isEmptyOrNull(secondPiid)
        || !secondPiid.equals(firstPiid)) {
      txtDesc.setText("开启流程失败,请重新开始认证");
      imageView.setImageResource(R.mipmap.icon_identify_failed);
      return;
    }
    // The reply's "data" field holds a JSON string, not an object, so it is parsed a second time
    // to read "tpid".
    passwordModel.fetchCurrentTpid(firstPiid, new ResponseCallback() {
      @Override
      public void onSuccess(Response response, String data) {
        try {
          // 拿到 piid  获取 tpid
          llayoutContainer.setVisibility(View.VISIBLE);
          llaoutWaitting.setVisibility(View.GONE);
          DataObject dataObj = DataObject.parseJSON(data);
          DataObject dataObj2 = DataObject.parseJSON(dataObj.getString("data"));
          String secondTpid = dataObj2.getString("tpid");
          // The task found by the fetched tpid is completed with "gonext". The reply nests "data"
          // the same way and names the next screen's class and tpid.
          passwordModel.completeTaskWithCallback(firstPiid, secondTpid, "gonext",
              new ResponseCallback() {
                @Override
                public void onSuccess(Response response, String data) {
                  try {
                    DataObject dataObj = DataObject.parseJSON(data);
                    DataObject dataObj2 = DataObject.parseJSON(dataObj.getString("data"));
                    String androiduiclass = dataObj2.getString("androiduiclass");
                    String tpid = dataObj2.getString("tpid");
                    // 按返回的类名创建下一步页面
                    Class<?> classCreate = Class.forName(androiduiclass);
                    FragmentTransaction fragementTransaction =
                        getSupportFragmentManager().beginTransaction();
                    BankBaseFragment fragment = (BankBaseFragment) classCreate.newInstance();
                    // The piid is the one checked locally, but tpid comes from this second reply
                    // and not from secondTpid.
                    fragment.piid = firstPiid;
                    fragment.tpid = tpid;

                    // replace removes any fragment already in the container, so a repeated link
                    // swaps in the new step.
                    fragementTransaction
                        .replace(R.id.llayout_container, fragment);
                    fragementTransaction.commit();
                  } catch (Exception e) {
                    e.printStackTrace();
                    txtDesc.setText("开启流程失败,请重新开始认证");
                    imageView.setImageResource(R.mipmap.icon_identify_failed);
                  }
                }

                @Override
                public void onError(Response response) {
                  txtDesc.setText("开启流程失败,请重新开始认证");
                  imageView.setImageResource(R.mipmap.icon_identify_failed);
                }

                @Override
                public void onCancel() {
                  txtDesc.setText("开启流程失败,请重新开始认证");
                  imageView.setImageResource(R.mipmap.icon_identify_failed);
                }
              });

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Response response) {
        txtDesc.setText("开启流程失败,请重新开始认证");
        imageView.setImageResource(R.mipmap.icon_identify_failed);
      }


      @Override
      public void onCancel() {
        txtDesc.setText("开启流程失败,请重新开始认证");
        imageView.setImageResource(R.mipmap.icon_identify_failed);
      }
    });

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Uri uri = intent.getData();
    SharedPreferences sp = getSharedPreferences(BaseApplication.regIdentifyAlipayType,
        MODE_PRIVATE);
    String firstPiid = sp.getString(BaseApplication.regIdentifyAlipayPiidType, "");
    // A new intent with no data URI gives "", so the check in startIdentify fails and shows the
    // failure text.
    final String secondPiid = uri != null ? uri.getQueryParameter("piid") : "";

    startIdentify(firstPiid, secondPiid);

  }
}
