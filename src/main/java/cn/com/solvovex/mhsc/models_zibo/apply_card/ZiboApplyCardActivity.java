/*
 * Leads a user through applying for a card. onCreate shows the NoticeFragment and fills name and
 * ID number from UserLoginStore; confirming the notice queries the current card status. Tapping
 * btn_confirm validates address and phone, then fetches the "sbksq" tip and runs checkApplyCard.
 * The tip then appears in a warning dialog. Accepting it calls confirmApplyCard and then
 * submitApplication. Each step starts in the previous request's success callback, so an error
 * stops the chain with a toast or alert.
 */
package cn.com.solvovex.mhsc.models_zibo.apply_card;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.beans.CommonResponse;
import cn.com.solvovex.library.android.beans.JavaBean;
import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_taian.sicard_loss_replace.bean.SicardInfoBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

public class ZiboApplyCardActivity extends BaseActivity {


  @BindView(R.id.label_toolbar_center)
  TextView tvTitle;

  @BindView(R.id.tv_name)
  TextView tvName;

  @BindView(R.id.tv_sfzhm)
  TextView tvSfzhm;

  @BindView(R.id.et_address)
  EditText etAddress;

  @BindView(R.id.et_phone)
  EditText etPhone;

  /**
   * Passed along with the ID number to both checkApplyCard and confirmApplyCard.
   */
  private String servicePhone = "95599002";


  /**
   * The server check runs before any dialog is built, so a rejection shows only a toast. "同意"
   * starts confirmation and closes the dialog; "拒绝" only closes it.
   */
  private void showWarningDialog(String warning) {
    String sfzhm = tvSfzhm.getText().toString();


    CommonApi.checkApplyCard(context, sfzhm, servicePhone, true, new SimpleDealListener() {
      @Override
      public void onError(String msg) {
        ToastUtils2.showShortToast(msg);
      }

      @Override
      public void onSuccess(String result) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final View view = View.inflate(context, R.layout.view_dialog_common, null);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        TextView cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        TextView submitButton = (TextView) view.findViewById(R.id.tv_submit);

        title.setText("温馨提示");
        content.setText(warning);
        cancelButton.setText("拒绝");
        submitButton.setText("同意");

        cancelButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
          }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // verifyThenSubmit only starts a request, so the dialog closes at once while it runs;
            // none of its callbacks use this dialog.
            verifyThenSubmit();
            dialog.dismiss();
          }
        });

        dialog.setView(view);
        dialog.show();
      }
    });


  }

  /**
   * Submission waits for confirmApplyCard to succeed; an error shows a toast and nothing is
   * submitted.
   */
  private void verifyThenSubmit() {
    String sfzhm = tvSfzhm.getText().toString();
    CommonApi.confirmApplyCard(context, sfzhm, servicePhone, true, new SimpleDealListener() {
      @Override
      public void onError(String msg) {
        ToastUtils2.showShortToast(msg);
      }

      @Override
      public void onSuccess(String result) {
        submitApplication();
      }
    });
  }

  private void checkCardStatus() {
    String cityCode = Flavor.current().getCityId();
    CommonApi.querySicardInfo(context, "", cityCode, true, new SimpleDealListener() {
      @Override
      public void onError(String msg) {
        ToastUtils2.showShortToast(msg);
      }
      @Override
      public void onSuccess(String result) {
        CommonResponse response = JavaBean.fromJson(result, CommonResponse.class);
        SicardInfoBean sicardInfoBean = JsonBean.fromJson(response.getData(), SicardInfoBean.class);
        // kzt selects the branch. "4" shows a confirm dialog where one handler dismisses and the
        // other finishes the activity. Any other non-empty value shows a message, then a second
        // NoticeFragment whose buttons both finish the activity. An empty kzt shows nothing and
        // leaves the form open.
        if (!sicardInfoBean.getKzt().isEmpty()) {
          if ("4".equals(sicardInfoBean.getKzt())) {
            DialogUtils.showConfirmDialog(context, "温馨提示", "您将办理农业银行社保卡，请确认！", (dialog, which) -> dialog.dismiss(), (dialog, which) -> ZiboApplyCardActivity.this.finish());
          } else {
            DialogUtils.showMessageDialog(context, "提示", "您的社保卡未注销，不能办理此业务，请仔细阅读《注意事项》！", (dialog, which) -> {
            dialog.dismiss();
              NoticeFragment fragment = NoticeFragment.newInstance();
              fragment.setListener(new NoticeFragment.NoticeActionListener() {
                @Override
                public void onCancelClick() {
                  finish();
                }

                @Override
                public void onConfirmClick() {
                  finish();
                }
              });
              // Tagged "noticeFragment2", so onCreate's lookup of "noticeFragment" never finds it
              // and does not give it a listener after recreation.
              fragment.show(getSupportFragmentManager(),"noticeFragment2");

            });
          }
        }




      }
    });
  }

  private void submitApplication() {
    // Address and phone are read again here, so any edit made while the earlier requests ran is
    // what gets sent as yjdz and lxdh.
    String address = etAddress.getText().toString().trim();
    String phone = etPhone.getText().toString().trim();
    HashMap<String, String> params = new HashMap<>();
    params.put("yjdz", address);
    params.put("lxdh", phone);
    CommonApi.submitApplyCard(context, params, true, new SimpleDealListener() {
      @Override
      public void onError(String msg) {
        dialogAlert(msg);
      }

      @Override
      public void onSuccess(String result) {
        String msg = "尊敬的参保人，我们将在5个工作日内完成您的新卡制作，并通过EMS免费邮寄给您，请近期务必保持电话畅通，谢谢";
        // Success ends in an alert whose positive button finishes the activity.
        dialogAlert(msg, "申请成功", new DialogUtil.OnPositiveClickedListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            ZiboApplyCardActivity.this.finish();
          }
        });
      }
    });

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zibo_apply_card);
    ButterKnife.bind(this);
    tvTitle.setText("社保卡申领");
    // After recreation the system brings back the shown dialog, so it is found by tag and only
    // given a fresh listener. Showing a new one would stack two notices.
    NoticeFragment restored = (NoticeFragment) getSupportFragmentManager().findFragmentByTag("noticeFragment");
    final NoticeFragment fragment = restored != null ? restored : NoticeFragment.newInstance();
    fragment.setListener(new NoticeFragment.NoticeActionListener() {
      @Override
      public void onCancelClick() {
        finish();
      }

      @Override
      public void onConfirmClick() {
        // Confirm closes the notice before the status query starts; cancel closes the whole
        // screen.
        fragment.dismiss();
        checkCardStatus();
      }
    });
    if (restored == null) {
      fragment.show(getSupportFragmentManager(), "noticeFragment");
    }

    UserLoginStore store = UserLoginStore.getInstance();

    tvName.setText(store.getName());

    tvSfzhm.setText(store.getIdcard());

  }

  @OnClick(R.id.btn_confirm)
  public void onViewClicked() {
    // Both fields are trimmed, so input of only spaces counts as empty and stops with a toast
    // before any request.
    String address = etAddress.getText().toString().trim();
    String phone = etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(address)) {
      ToastUtils2.showShortToast("请输入邮寄地址");
      return;
    }
    if (TextUtils.isEmpty(phone)) {
      ToastUtils2.showShortToast("请输入联系电话");
      return;
    }
    // The tip text becomes the warning dialog's body; a parse failure is only logged and no dialog
    // appears.
    CommonApi.queryTipInfo(context, "sbksq", false, new SimpleDealListener() {
      @Override
      public void onError(String msg) {
        ToastUtils2.showShortToast(msg);
      }

      @Override
      public void onSuccess(String result) {
        DataObject data;
        try {
          data = DataObject.parseJSON(result);
          String tsxx = data.getString("tsxx");
          showWarningDialog(tsxx);
        } catch (Exception e) {
          e.printStackTrace();
        }


      }
    });

  }
}
