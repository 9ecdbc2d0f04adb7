/*
 * Shows the signed-in user's social-security card details and opens an external app so the user
 * can bind or open a card. onCreate sets up the back button, the presenter and the session store,
 * and shows a loading placeholder. It then calls loadCardInfo, which fills the card number and
 * date from the server reply and takes the name and ID number from the local session. The operate
 * button runs startCardBinding, which fetches a bind URL, rebuilds it into a deep link and opens
 * it with ACTION_VIEW. Failures appear either in the placeholder area or in a simple dialog.
 */
package cn.com.solvovex.mhsc.nymph.binding.views.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.presenter.medicalinfo.MedicalInfoPresenter;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.net.URLEncoder;

/**
 * 社保卡管理
 */
public class CardsBindingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView   tvHospName;
    @BindView(R.id.iv_menu)
    ImageView  ivMenu;
    @BindView(R.id.tv_menu)
    TextView   tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_si_name)
    TextView      tvSiName;
    @BindView(R.id.tv_name)
    TextView      tvName;
    @BindView(R.id.tv_sex)
    TextView      tvSex;
    @BindView(R.id.tv_card_num)
    TextView      tvCardNum;
    @BindView(R.id.tv_id_card)
    TextView      tvIdCard;
    @BindView(R.id.tv_fkrq)
    TextView      tvFkrq;
    @BindView(R.id.tv_yxnx)
    TextView      tvYxnx;
    @BindView(R.id.btn_card_operator)
    Button        btnCardOperator;
    @BindView(R.id.ll_bindinged)
    LinearLayout  llBindinged;
    @BindView(R.id.iv)
    ImageView     iv;
    @BindView(R.id.tv_nodata)
    TextView      tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;

    /**
     * Created once in onCreate; both the card-info query and the bind-URL query go through it, and
     * it reports back through callbacks.
     */
    private MedicalInfoPresenter presenter;
    /**
     * Supplies the user id for the query, and the name and ID number shown on the card.
     */
    private UserLoginStore userSession;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_bindings);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new MedicalInfoPresenter(this);
        ivMenu.setVisibility(View.GONE);
        tvHospName.setText("社保卡信息");
        userSession = new UserLoginStore(this);
        // The placeholder covers the card area until loadCardInfo succeeds; every other outcome
        // leaves it visible with a different message.
        txtNodata.setVisibility(View.VISIBLE);
        tvNodata.setText("加载中...");

        loadCardInfo();
        btnCardOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCardBinding();
            }
        });
    }

    //社保开通基本信息查询
    private void loadCardInfo() {
        // Only si_card_num and zkrq come from the server; the name and ID number are read from the
        // local session.
        String userId = userSession.getUserId();
        presenter.queryBasicInfo(userId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(cn.com.solvovex.mhsc.model.Response error) {
                txtNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("服务器异常");
            }

            @Override
            public void onSuccess(cn.com.solvovex.mhsc.model.Response response, String responseStr) {
                try {

                    DataObject json = DataObject.parseJSON(responseStr);

                    // Concatenating with an empty string turns any value, including null, into
                    // text, so a missing key shows as the word null rather than throwing.
                    String card=json.get("si_card_num")+"";
                    String valiPeriod=json.get("zkrq")+"";

                    tvCardNum.setText(card);
                    // Reformats the raw date into a year-and-month pattern; if parsing throws, the
                    // catch below shows the system-error text in the placeholder.
                    tvFkrq.setText(AppDateUtils.convertDate(valiPeriod,"yyyy年MM月"));


                    // The placeholder is hidden only after the server fields are set, so a failure
                    // above keeps it visible.
                    txtNodata.setVisibility(View.GONE);
                    tvSiName.setText("人力资源和社会保障");
                    tvName.setText(userSession.getName());
                    tvIdCard.setText(userSession.getIdcard());
                } catch (Exception e) {
                    e.printStackTrace();
                    txtNodata.setVisibility(View.VISIBLE);
                    tvNodata.setText("系统异常");
                }
            }

            @Override
            public void onCancel() {
                txtNodata.setVisibility(View.VISIBLE);
                tvNodata.setText("数据获取已取消，请重试");
            }
        });
    }

    //开通社保
    private void startCardBinding() {
        // Disabling the button stops a second tap from starting another request while one is
        // pending; onError, onSuccess and onCancel each re-enable it.
        btnCardOperator.setClickable(false);
        presenter.queryCardBindUrl(new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(cn.com.solvovex.mhsc.model.Response error) {
                String errorText = error.getErrorText();
                // Uses the server's error text when it has any and falls back to a generic
                // server-error message otherwise.
                if (!StringUtils2.isEmptyOrNull(error.getErrorText())) {
                    errorText = error.getErrorText();
                } else {
                    errorText = "服务器异常";
                }
                showMessage(errorText);
                btnCardOperator.setClickable(true);
            }

            @Override
            public void onSuccess(cn.com.solvovex.mhsc.model.Response response, String responseStr) {
                String cardBindUrl="";
                String cardAppId="";
                try {
                    DataObject json = DataObject.parseJSON(responseStr);
                    // For a value of the form P&url=U?state=S, the pieces are P and url=U?state=S.
                    // The url piece gives cardBindUrl = U. If P starts with alipay, it gives
                    // cardAppId = P&url=. When several pieces match, the last one wins.
                    String[] s = json.getString("cardbindurl").split("&");
                    for (int i = 0; i < s.length; i++) {
                        if (s[i].startsWith("url=")) {
                            String url = s[i];
                            url = url.replace("url=", "");
                            //取 state 参数之前的地址，后面再做 encode
                            cardBindUrl = url.split("\\?state=")[0];
                        } else if (s[i].startsWith("alipays")||s[i].startsWith("alipay")) {
                            cardAppId = s[i];
                            cardAppId = cardAppId + "&url=";

                        }
                    }
                    // Builds P&url= + encode(U) + ?state= + city id. Only U is percent-encoded, so
                    // the new state suffix stays readable to the receiving app. With no url piece,
                    // the encoded part is empty; with no alipay piece, the link begins with the
                    // encoded U.
                    StringBuffer encord = new StringBuffer();
                    encord.append(cardAppId);
                    encord.append(URLEncoder.encode(cardBindUrl, "utf-8"));
                    encord.append("?state=");
                    encord.append(UserStatusPrefs.getInstance(CardsBindingActivity.this).getCityId2());

                    LogUtils2.verbose(TAG, "url::" + encord.toString());
                    // If no installed app handles the link's scheme, startActivity throws, and the
                    // catch shows the system-error dialog.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(encord.toString()));
                    startActivity(intent);


                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage("系统异常");
                }

                // Runs after both the success and the exception path, so the button is usable
                // again either way.
                btnCardOperator.setClickable(true);

            }

            @Override
            public void onCancel() {
                btnCardOperator.setClickable(true);
            }
        });
    }

    /**
     * Shows a dialog with an empty title whose positive button only dismisses it.
     */
    private void showMessage(String message) {
        DialogUtils.showSimpleDialog(this, "", message, new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
