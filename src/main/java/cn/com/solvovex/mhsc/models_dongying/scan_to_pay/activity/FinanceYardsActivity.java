/*
 * Runs the same check-then-sign flow as the car screen, but with service type "finance" and a
 * title chosen by build flavor. A tap sets a status text and calls ECardSignManager with values
 * read from UserLoginStore in onCreate. After an upload it alerts and repeats the request on
 * confirmation; after a sign success it toasts and closes. After a skip it alerts and then closes,
 * and after a failure it closes directly.
 */
package cn.com.solvovex.mhsc.models_dongying.scan_to_pay.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.ecard.sign.ECardSignManager;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class FinanceYardsActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_func_name)
    TextView tv_func_name;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_desc)
    TextView tv_desc;

    String hospitalCode;
    String userId;
    String token;

    private void initView(){
        // Under the ziBo flavor both the toolbar and tv_func_name get that flavor's label;
        // otherwise only the toolbar text changes and tv_func_name keeps its layout text.
        if (Flavor.ziBo.match()){
            labelToolbarCenter.setText("银联消费码");
            tv_func_name.setText("银联消费码");
        }else {
            labelToolbarCenter.setText("金融码");
        }
        btn_next.setOnClickListener((View v)-> {
            tv_desc.setText("请稍后...");
            requestYardCode(userId,token);
        });
    }

    private void requestYardCode(String userId,String token){
        ECardSignManager.getInstance().checkEcardThenSign(context, userId, token, "finance", hospitalCode, new ECardSignManager.SignCallback() {
            @Override
            public void onUploadSuccess() {
                dialogAlert("社保卡签发完成，请继续使用金融码", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls itself again with the same captured values, so the flow restarts
                        // after the user confirms the upload.
                        requestYardCode(userId,token);
                    }
                });
            }

            @Override
            public void onSignSuccess() {
                ToastUtils2.showShortToast("支付成功！");
                finish();
            }

            @Override
            public void onSignSkipped() {
                dialogAlert("服务参数传输出错，请检查！", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onSignFailed() {
                // Failure ends the screen with no alert of its own.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_yards);
        ButterKnife.bind(this);
        UserLoginStore userLoginStore = new UserLoginStore(this);
        // userId, token and hospitalCode come from getIdcard, getName and getCellphone
        // respectively and are read once, so later changes to the store are not seen by this
        // screen.
        userId = userLoginStore.getIdcard();
        token = userLoginStore.getName();
        hospitalCode = userLoginStore.getCellphone();

        initView();
    }
}
