/*
 * Screen that, on a button tap, runs the ECardSignManager check-then-sign flow for the "car"
 * service, using three values read from UserLoginStore in onCreate. The SignCallback decides what
 * happens next. After an upload it shows an alert and, once confirmed, runs the same request
 * again. On sign success it toasts and closes, on skip it closes after the alert is confirmed, and
 * on failure it closes at once. Views must be bound in onCreate before initView dereferences them.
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
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CarYardsActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_desc)
    TextView tv_desc;

    String hospitalCode;
    String userId;
    String token;

    private void initView(){
        labelToolbarCenter.setText("乘车码");
        btn_next.setOnClickListener((View v)->{
            // The status text is set before the call so the user sees feedback while the manager
            // works; each tap starts a new request.
            tv_desc.setText("请稍后...");
            requestYardCode(userId,token);
        });
    }

    private void requestYardCode(String userId,String token){
        ECardSignManager.getInstance().checkEcardThenSign(context, userId, token, "car", hospitalCode, new ECardSignManager.SignCallback() {
            @Override
            public void onUploadSuccess() {
                dialogAlert("社保卡签发完成，请继续使用乘车码", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-entering requestYardCode sends the user through the check again now
                        // that the card is issued; each confirmation issues one new request.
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
                // Failure closes the screen without a message of its own.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_yards);
        ButterKnife.bind(this);
        UserLoginStore userLoginStore = new UserLoginStore(this);
        // The fields come from getters whose names differ from the fields (getIdcard, getName,
        // getCellphone); they are read once here and passed to the manager unchanged.
        userId = userLoginStore.getIdcard();
        token = userLoginStore.getName();
        hospitalCode = userLoginStore.getCellphone();
        initView();
    }
}
