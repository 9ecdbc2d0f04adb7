/*
 * Fetches the patient's accounts for one hospital and either lists them or opens the recharge form
 * directly. loadCards asks PaymentApi for the account info. With exactly one account it swaps a
 * RechargeFragment into fl_cont through replaceFragment; with several it fills cardList, which the
 * adapter shares, and shows the list. Tapping a row opens RechargeActivity, and any return from it
 * runs loadCards again. Each path sets rvCardList, layoutNoData, llContainer and flCont together,
 * so the list, the status message or the fragment container is what shows.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.nymph.recharge.adapter.MedCardAdapter;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.AbortSuccessFragment;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.RechargeFailedFragment;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.RechargeFragment;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.RechargeSuccessFragment;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.RechargeWebFragment;
import cn.com.solvovex.mhsc.payment.request.PaymentApi;
import cn.com.solvovex.mhsc.payment.FragmentSwitcher;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.utils.RecycleViewDivider;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CardsActivity extends ChildeBaseAcitivity implements MedCardAdapter.OnCardItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_card_list)
    RecyclerView rvCardList;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_no_data)
    RelativeLayout layoutNoData;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.fl_cont)
    FrameLayout flCont;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Created in onCreate around cardList. Both refer to the same list, so onSuccess edits
     * cardList and then notifies this adapter.
     */
    private MedCardAdapter cardAdapter;
    private ArrayList<Map<String, String>> cardList;
    private PaymentApi accountPresenter;
    private FragmentManager fragmentManager;
    /**
     * Set once replaceFragment runs; while it is true the system back press is ignored.
     */
    private boolean fragmentReplaced;
    /**
     * Holds one listener, notified on each onResume; a new registration replaces the old one.
     */
    private CompleteCallback resumeCallListener;

    /**
     * Puts the screen into its loading state, then requests account info for hospitalId; the
     * callbacks below decide what replaces that state. It needs accountPresenter and hospitalId,
     * and onCreate sets both before its first call.
     */
    private void loadCards(){
        tvNodata.setText("加载中...");
        rvCardList.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
        llContainer.setVisibility(View.VISIBLE);
        flCont.setVisibility(View.GONE);

        accountPresenter.getPatientAccountInfo(this, hospitalId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                // Falls back to a generic server-error message when the response has no error
                // text. The list stays hidden, as loadCards left it.
                if (StringUtils2.isEmptyOrNull(error.getErrorText())) {
                    tvNodata.setText("服务器异常");
                } else {
                    tvNodata.setText(error.getErrorText());
                }
                layoutNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response res,String resInfo) {
                try {
                    DataObject root = DataObject.parseJSON(resInfo);
                    DataStore ds = root.getDataStore("account_list");
                    // Old rows are dropped first so that a reload after returning from
                    // RechargeActivity does not append the same accounts again.
                    if (cardList != null && cardList.size() > 0) {
                        cardList.clear();
                        cardAdapter.notifyDataSetChanged();
                    }
                    if (ds != null && ds.size() > 0) {
                        // With a single account the list is skipped and the recharge form opens in
                        // place. replaceFragment then hides the list containers and blocks back
                        // press.
                        if (ds.size() == 1 ) {
                            DataObject dataObject = ds.getRow(0);
                            // Concatenating with an empty string turns each value into text, so if
                            // get returns null the stored value is the text null, not a Java null.
                            String brbh = "" + dataObject.get("brbh");
                            String balance = "" + dataObject.get("ynzhkye");
                            String jzkh = "" + dataObject.get("jzkh");
                            Bundle bundle = new Bundle();
                            bundle.putString("brbh",brbh);
                            bundle.putString("balance",balance);
                            bundle.putString("jzkh",jzkh);
                            // These keys match the bundle that onCardClick builds, so
                            // RechargeFragment gets the same arguments on both paths.
                            bundle.putString("bee_hosp_id",hospitalId);
                            bundle.putString("name", AppPreferences.getCurrentName());

                            RechargeFragment fragment = new RechargeFragment();
                            fragment.setArguments(bundle);
                            replaceFragment(fragment);

                        } else {
                            for (int i = 0; i < ds.size(); i++) {
                                DataObject dataObject = ds.getRow(i);
                                String brbh = "" + dataObject.get("brbh");
                                String balance = "" + dataObject.get("ynzhkye");
                                String jzkh = "" + dataObject.get("jzkh");
                                Map<String, String> item = new HashMap<>();
                                // These keys must match what MedCardAdapter reads (num, remain)
                                // and what onCardClick maps back (num, remain, name, brbh).
                                item.put("num", jzkh);
                                item.put("remain", balance);
                                item.put("name",AppPreferences.getCurrentName());
                                item.put("brbh",brbh);
                                cardList.add(item);
                            }
                            cardAdapter.notifyDataSetChanged();
                            rvCardList.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            llContainer.setVisibility(View.VISIBLE);
                            flCont.setVisibility(View.GONE);

                        }
                    } else {
                        // Covers both a missing account_list and an empty one.
                        tvNodata.setText("暂无数据");
                        rvCardList.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        llContainer.setVisibility(View.VISIBLE);
                        flCont.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or reading the response ends here and shows a
                    // system-error message in the no-data layout.
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    rvCardList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.VISIBLE);
                    flCont.setVisibility(View.GONE);
                }
            }


            @Override
            public void onCancel() {
                // Cancellation only changes the message; nothing here retries the request.
                tvNodata.setText("数据获取已取消，请重试");
                layoutNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCardClick(Map<String, String> item) {
        Bundle bundle = new Bundle();
        bundle.putString("brbh",item.get("brbh"));
        bundle.putString("balance", item.get("remain"));
        bundle.putString("jzkh", item.get("num"));
        bundle.putString("name", item.get("name"));
        bundle.putString("bee_hosp_id",hospitalId);
        Intent intent = new Intent(this,RechargeActivity.class);
        //同时把医院名称传递过去
        intent.putExtra("hospitalName", hospitalName);
        intent.putExtra("arg",bundle);
        // Request code 1 is not checked when the result comes back; onActivityResult reloads on
        // any return.
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadCards();
    }

    @Override
    public void onBackPressed() {
        // Once a fragment has been swapped in, back press does nothing; the toolbar back icon
        // still closes the screen through finish.
        if(!fragmentReplaced){
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);

        ButterKnife.bind(this);
        // hospitalId must be read before loadCards runs at the end of onCreate, because the
        // request uses it.
        hospitalId = getIntent().getStringExtra("hospitalId");
        hospitalName = getIntent().getStringExtra("hospitalName");
        ivMenu.setVisibility(View.GONE);
        tvHospName.setText("充值");
        tvLeft.setText(AppPreferences.getHospShort());
        tvLeft.setVisibility(View.VISIBLE);

        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setCompoundDrawables(null,null,null,null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        // The list must exist before the adapter, which keeps this same reference.
        cardList = new ArrayList<>();
        cardAdapter = new MedCardAdapter(cardList);
        cardAdapter.setOnCardItemClickListener(this);
        rvCardList.setAdapter(cardAdapter);
        RecycleViewDivider divider = new RecycleViewDivider(this, R.color.bg_0000,50);
        rvCardList.addItemDecoration(divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCardList.setLayoutManager(layoutManager);

        fragmentReplaced = false;

        accountPresenter = new PaymentApi();


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fragmentManager = getSupportFragmentManager();
        // After recreation with fragments already restored, the saved fragments go to
        // FragmentSwitcher instead of a new fetch. The tags are fragment class names, the same tag
        // replaceFragment gives each fragment.
        if(savedInstanceState != null && fragmentManager.getFragments() != null && fragmentManager.getFragments().size()>0){
            String tagAbortSuccess = AbortSuccessFragment.class.getName();
            String tagRechargeFailed = RechargeFailedFragment.class.getName();
            String tagRechargeSuccess = RechargeSuccessFragment.class.getName();
            String tagRechargeWeb = RechargeWebFragment.class.getName();
            String tagRechargeFragment = RechargeFragment.class.getName();

            FragmentSwitcher switcher = new FragmentSwitcher(this,fragmentManager);
            switcher.replaceFirstFragment(R.id.fl_cont,
                    tagAbortSuccess,
                    tagRechargeFailed,
                    tagRechargeSuccess,
                    tagRechargeWeb,
                    tagRechargeFragment
            );
        }else{
            // A fresh start, or recreation with no fragments, fetches the accounts.
            loadCards();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies whatever was registered through setOnResumeCallListener; nothing happens until
        // one is set.
        if (resumeCallListener != null) {
            resumeCallListener.onComplete();
        }
    }

    @Override
    public void replaceFragment(BankBaseFragment fragment) {
        rvCardList.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        llContainer.setVisibility(View.GONE);
        flCont.setVisibility(View.VISIBLE);
        fragmentReplaced = true;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_cont, fragment,fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setOnResumeCallListener(CompleteCallback listener) {
        this.resumeCallListener = listener;
    }
}
