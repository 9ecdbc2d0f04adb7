/*
 * Lets the user pick a bank, then one of that bank's branches, and then submit the card
 * replacement request. Tapping tvBankName fetches the bank list and opens a picker; the pick sets
 * bankCode and clears all branch state. Tapping tvBranchesName requires a bankCode, loads that
 * bank's branches into branchList and opens a second picker that sets branchCode. btn_sure checks
 * both codes and posts them as yhbh and yhwdbh. On errorcode "0" it shows a dialog whose confirm
 * closes the screen.
 */
package cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialSecurityCardBankActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.rl_branches)
    RelativeLayout rlBranches;

    @BindView(R.id.tv_branches_name)
    TextView tvBranchesName;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Reused as the branch picker's list: it is cleared whenever a new bank is picked and refilled
     * on each branch query.
     */
    List<BankBean> branchList = new ArrayList<>();
    /**
     * An empty string means nothing has been picked yet; both the check in pickBranch and the
     * submit checks in onClick test isEmpty.
     */
    private String bankCode = "";
    private String branchCode = "";

    private void initViews() {
        labelToolbarCenter.setText("社保卡补卡银行");
        // All three taps go through onClick, which switches on the view id.
        btnSure.setOnClickListener(this);
        tvBankName.setOnClickListener(this);
        tvBranchesName.setOnClickListener(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_security_bank);
        ButterKnife.bind(this);
        initViews();
    }

    private void pickBank() {
        // The bank list is fetched again on every tap instead of being kept.
        CommonApi.queryBankList(this, true, new SimpleDealListener() {
            @Override
            public void onError(String errorText) {
                dialogAlert(errorText);
            }

            @Override
            public void onSuccess(String data) {
                BankInfo bankInfo = JsonBean.fromJson(data, BankInfo.class);
                // Declared final so the pick callback can map the picked index back to the same
                // list that was shown.
                final List<BankInfo.DsBean> banks = bankInfo.getDs();
                SinglePickerHelper.showValuePicker(SocialSecurityCardBankActivity.this, banks, new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        BankInfo.DsBean dsBean = banks.get(index);
                        tvBankName.setText(item);
                        // A new bank invalidates any earlier branch, so branchCode, branchList and
                        // the branch label are cleared; submit then cannot pair this bank with
                        // another bank's branch.
                        bankCode = dsBean.getCode();
                        branchCode = "";
                        branchList.clear();
                        tvBranchesName.setText("");
                    }
                });

            }
        });

    }

    private void pickBranch() {
        // Branches are queried per bank, so without a bankCode there is nothing to request and the
        // user gets an alert instead.
        if (bankCode.isEmpty()) {
            dialogAlert("请先选择银行，再进行网点选择");
            return;
        }
        CommonApi.queryBankBranches(this, bankCode, true, new SimpleDealListener() {
            @Override
            public void onError(String errorText) {
                dialogAlert(errorText);
            }

            @Override
            public void onSuccess(String data) {
                BankData bankData = JsonBean.fromJson(data, BankData.class);
                final List<BankBean> branches = bankData.getBranchds();
                // An empty branch list shows an alert and leaves branchCode as it was.
                if (branches.size() > 0) {
                    // avoid duplicating branches when the picker is opened again
                    branchList.clear();
                    branchList.addAll(branches);
                    SinglePickerHelper.showValuePicker(SocialSecurityCardBankActivity.this, branchList, new OnItemPickListener<String>() {
                        @Override
                        public void onItemPicked(int index, String item) {
                            // At this point branches and branchList hold the same entries in the
                            // same order, so index points to the entry that was shown.
                            BankBean bankBean = branches.get(index);
                            tvBranchesName.setText(item);
                            branchCode = bankBean.getWdbh();


                        }
                    });
                } else {
                    dialogAlert("该银行没有网点");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bank_name:
                pickBank();
                break;
            case R.id.tv_branches_name:
                pickBranch();
                break;
            case R.id.btn_sure:
                // Checks run bank first, then branch; each failure shows an alert and returns
                // before any request is sent.
                if (bankCode.isEmpty()) {
                    dialogAlert("请选择银行");
                    return;
                }
                if (branchCode.isEmpty()) {
                    dialogAlert("请选择网点");
                    return;
                }
                //确认按钮
                HashMap<String, String> params = new HashMap<>();
                // yhbh carries bankCode and yhwdbh carries branchCode.
                params.put("yhbh", bankCode);
                params.put("yhwdbh", branchCode);
                CommonApi.applyCardReplacement(this, true, params, new ResponseDealer.DealResponseListener() {
                    @Override
                    public void onException(@Nullable Exception e, String exceptionTip, @Nullable String exceptionStackTrack) {
                        dialogAlert(exceptionTip);
                    }

                    @Override
                    public void onSuccess(String json) {

                        try {
                            if (json != null) {
                                // The success body is parsed again with DataObject, and only
                                // errorcode "0" opens the success dialog.
                                DataObject data = DataObject.parseJSON(json);
                                String errorcode = data.getString("errorcode");
                                if (errorcode.equals("0")) {
                                    dialogAlert("补卡申请成功", new DialogUtil.OnPositiveClickedListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Confirming the dialog closes this activity as well.
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                }
                            }
                        } catch (AppException e) {
                            // A DataObject parse failure is only printed, and no dialog appears.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String code, String desc) {

                        dialogAlert(code);

                    }
                });

                break;
        }

    }
}
