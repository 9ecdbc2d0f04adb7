/*
 * Starts a hospital registration order from appointment data passed as intent extras. A fresh
 * start loads the patient's medical cards. With one card the order is submitted at once; with
 * several the list is shown and onCardClick submits the tapped one, both through
 * startRegisterFromBundle into submitOrder. A successful submission turns the response into
 * arguments for RegisterChoiceFragment, which replaceFragment puts in llContainer while hiding
 * llFrame; every failure or cancel shows a message in the no-data panel instead. After recreation
 * with a fragment already in the container, no request is sent and FragmentSwitcher restores it.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.FragmentSwitcher;
import cn.com.solvovex.mhsc.registration.request.RegistrationApi;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.nymph.recharge.adapter.MedCardAdapter;
import cn.com.solvovex.mhsc.nymph.registration.views.fragment.AbortSuccessWebFragment;
import cn.com.solvovex.mhsc.nymph.registration.views.fragment.PaymentFailedWebFragment;
import cn.com.solvovex.mhsc.nymph.registration.views.fragment.PaymentSuccessWebFragment;
import cn.com.solvovex.mhsc.nymph.registration.views.fragment.PaymentWebFragment;
import cn.com.solvovex.mhsc.nymph.registration.views.fragment.RegisterChoiceFragment;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 预约挂号入口
 */

public class StartOrderActivity extends BaseActivity implements MedCardAdapter.OnCardItemClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate from activity_register_pay; each is null until that
     * call.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.layout_no_data)
    RelativeLayout layoutNoData;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_card_list)
    RecyclerView rvCardList;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * A single RegistrationApi serves both the card lookup and the order submission.
     */
    private RegistrationApi orderPresenter;
    /**
     * Appointment data copied once from intent extras in onCreate and reused by submitOrder; a
     * missing extra stays null and is passed along as null.
     */
    private String hospId;
    private String deptName;
    private String hospName;
    private String docName;
    private String totalAmount;
    private String schDate;
    private String dayType;
    private String deptId;
    private String reserveId;
    private String docId;
    /**
     * Kept so that replaceFragment and the restore check use the same support fragment manager.
     */
    private FragmentManager fragmentManager;
    /**
     * Passed to cardAdapter at creation and later cleared and refilled in place, each time
     * followed by notifyDataSetChanged; it is never replaced by a new list.
     */
    private ArrayList<Map<String, String>> cardList;
    private MedCardAdapter cardAdapter;
    private String visitTime;
    private String evId;
    private String rsrcType;

    private String logTag = "Debug_" + StartOrderActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pay);
        // Binding has to follow setContentView so the ids resolve in this layout.
        ButterKnife.bind(this);

        String hospShortName = AppPreferences.getHospShort();
        tvLeft.setText(hospShortName);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setText(AppPreferences.getCurrentName());
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        ivMenu.setVisibility(View.GONE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartOrderActivity.this.finish();
            }
        });

        orderPresenter = new RegistrationApi(this);
        // Each extra is read by an exact key, and several keys differ from the field names and
        // from each other in style: zje fills totalAmount, hysj fills visitTime, and schDate,
        // dayType and deptId are camel case while hosp_id and dept_name use underscores.
        hospId = getIntent().getStringExtra("hosp_id");
        evId = getIntent().getStringExtra("ev_id");

        deptName = getIntent().getStringExtra("dept_name");
        hospName = getIntent().getStringExtra("hospName");
        rsrcType = getIntent().getStringExtra("rsrc_type");
        tvHospName.setText("挂号");

        docName = getIntent().getStringExtra("doc_name");
        totalAmount = getIntent().getStringExtra("zje");
        schDate = getIntent().getStringExtra("schDate");
        dayType = getIntent().getStringExtra("dayType");
        deptId = getIntent().getStringExtra("deptId");
        reserveId = getIntent().getStringExtra("reserveId");
        visitTime = getIntent().getStringExtra("hysj");
        docId = getIntent().getStringExtra("docId");
        fragmentManager = getSupportFragmentManager();
        cardList = new ArrayList<>();
        cardAdapter = new MedCardAdapter(cardList);
        // The adapter reports taps back to this activity through onCardClick.
        cardAdapter.setOnCardItemClickListener(this);
        rvCardList.setAdapter(cardAdapter);
        rvCardList.setLayoutManager(new LinearLayoutManager(this));

        // On recreation with a restored fragment the card list is not reloaded and cardList
        // stays empty. Restoring the container is left to FragmentSwitcher with the five fragment
        // tags, which match the class-name tags replaceFragment uses.
        if (savedInstanceState != null && fragmentManager.findFragmentById(R.id.ll_container) != null) {
            rvCardList.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.GONE);
            llContainer.setVisibility(View.VISIBLE);
            llFrame.setVisibility(View.GONE);

            String abortSuccessFragmentTag = AbortSuccessWebFragment.class.getName();
            String paymentFailedFragmentTag = PaymentFailedWebFragment.class.getName();
            String paymentSuccessFragmentTag = PaymentSuccessWebFragment.class.getName();
            String paymentFragmentTag = PaymentWebFragment.class.getName();
            String registerChoiceTag = RegisterChoiceFragment.class.getName();
            FragmentSwitcher sw = new FragmentSwitcher(this, fragmentManager);
            sw.replaceFirstFragment(R.id.ll_container, abortSuccessFragmentTag, paymentFailedFragmentTag, paymentSuccessFragmentTag, paymentFragmentTag, registerChoiceTag);
        } else {
            // A fresh start, or a recreation without a fragment in the container, asks the server
            // for the patient's cards.
            loadCardList();
        }
    }

    /**
     * Set by setOnResumeCallListener and run on every onResume until it is replaced; while null,
     * nothing runs.
     */
    private CompleteCallback resumeCallListener;

    @Override
    public void onResume() {
        super.onResume();
        if (resumeCallListener != null) {
            resumeCallListener.onComplete();
        }
    }

    /**
     * Shows the fragment in llContainer and hides llFrame. The fragment's class name is its tag,
     * which is how the restore branch in onCreate finds it again.
     */
    @Override
    public void replaceFragment(BankBaseFragment fragment) {
        llContainer.setVisibility(View.VISIBLE);
        llFrame.setVisibility(View.GONE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.ll_container, fragment, fragment.getClass().getName());
        // Results arrive from network callbacks that can run after the activity's state is saved.
        // Plain commit would throw then; this commits anyway, and the change may be missing after
        // a restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Only one listener is kept; a new call replaces the previous one, and passing null stops the
     * onResume callback.
     */
    public void setOnResumeCallListener(CompleteCallback resumeCallListener) {
        this.resumeCallListener = resumeCallListener;
    }


    /**
     * Common entry for both card paths. Only jzkh, brbh and balance are passed on; the name entry
     * in the bundle is not read here.
     */
    private void startRegisterFromBundle(Bundle bundle) {
        submitOrder(bundle.getString("jzkh"), bundle.getString("brbh"), bundle.getString("balance"));
    }


    /**
     * Each failure branch hides the list and the fragment container and shows the no-data panel
     * together with llFrame, with a message in tvNodata.
     */
    private void loadCardList() {
        orderPresenter.getPatientAccountInfo(this, hospId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // A null or empty error text falls back to the generic 服务器异常.
                if (StringUtils2.isEmptyOrNull(response.getErrorText())) {
                    tvNodata.setText("服务器异常");
                } else {
                    tvNodata.setText(response.getErrorText());
                }
                rvCardList.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                llContainer.setVisibility(View.GONE);
                llFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, String msg) {
                try {
                    DataObject dataObject = DataObject.parseJSON(msg);
                    DataStore cardDataStore = dataObject.getDataStore("account_list");
                    // Old rows are dropped before refilling so that a repeated load does not
                    // duplicate cards.
                    if (cardList != null && cardList.size() > 0) {
                        cardList.clear();
                        cardAdapter.notifyDataSetChanged();
                    }
                    if (cardDataStore != null && cardDataStore.size() > 0) {
                        // Exactly one card skips the list. For a row with jzkh C, brbh P and
                        // ynzhkye B, submitOrder receives C, P and B as card number, patient
                        // number and balance.
                        if (cardDataStore.size() == 1) {
                            DataObject aDataObject = cardDataStore.getRow(0);
                            // Appending an empty string makes text of any value; a missing field
                            // becomes the text null rather than null.
                            String brbh = aDataObject.get("brbh") + "";
                            String remain = aDataObject.get("ynzhkye") + "";
                            String num = aDataObject.get("jzkh") + "";
                            Bundle bundle = new Bundle();
                            bundle.putString("brbh", brbh);
                            bundle.putString("balance", remain);
                            bundle.putString("jzkh", num);
                            bundle.putString("name", AppPreferences.getCurrentName());
                            rvCardList.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.GONE);
                            llContainer.setVisibility(View.VISIBLE);
                            llFrame.setVisibility(View.GONE);
                            startRegisterFromBundle(bundle);
                        } else {
                            // With two or more cards, each row becomes a map with keys num,
                            // remain, name and brbh; onCardClick later maps num back to jzkh and
                            // remain to balance.
                            for (int i = 0; i < cardDataStore.size(); i++) {
                                DataObject aDataObject = cardDataStore.getRow(i);
                                String brbh = aDataObject.get("brbh") + "";
                                String remain = aDataObject.get("ynzhkye") + "";
                                String num = aDataObject.get("jzkh") + "";
                                Map<String, String> map = new HashMap<>();
                                map.put("num", num);
                                map.put("remain", remain);
                                map.put("name", AppPreferences.getCurrentName());
                                map.put("brbh", brbh);
                                cardList.add(map);
                            }
                            cardAdapter.notifyDataSetChanged();
                            layoutNoData.setVisibility(View.GONE);
                            llContainer.setVisibility(View.GONE);
                            llFrame.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvNodata.setText("您暂无就诊卡无法进行挂号，请先办理就诊卡。");
                        rvCardList.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        llContainer.setVisibility(View.GONE);
                        llFrame.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    rvCardList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.GONE);
                    llFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                tvNodata.setText("网络请求已取消，请重试");
                rvCardList.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                llContainer.setVisibility(View.GONE);
                llFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Submits the registration for the chosen card. On success it builds the arguments of
     * RegisterChoiceFragment; on any failure it shows the no-data panel. jzkh, brbh and balance
     * are final because the callback reads them later.
     */
    private void submitOrder(final String jzkh, final String brbh, final String balance) {

        // The order type depends on a stored flag: a reservation flag of 0 sends reserveregister,
        // and any other value sends register.
        String orderType = "register";
        if (AppPreferences.getReservationFlag() == 0) {
            orderType = "reserveregister";
        }
        // All arguments are Strings, so swapping two positions still compiles but sends wrong
        // data. Keep the order RegistrationApi.ghRecharge expects.
        orderPresenter.ghRecharge(hospId, hospName, deptName, docName, rsrcType, totalAmount, jzkh, reserveId, deptId, docId, dayType, visitTime, orderType, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                String msg;
                if (StringUtils2.isEmptyOrNull(response.getErrorText())) {
                    msg = "服务器异常";
                } else {
                    msg = response.getErrorText();
                }

                tvNodata.setText(msg);
                rvCardList.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                llContainer.setVisibility(View.GONE);
                llFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, String msg) {
                try {
                    // Three response fields are used: sorderid, selfpayflag, which goes into the
                    // arguments unchanged, and yhds, where each row gives one payment code.
                    DataObject aLevelDataObject = DataObject.parseJSON(msg);
                    // 订单id
                    String orderId = aLevelDataObject.get("sorderid") + "";
                    DataStore beeList = aLevelDataObject.getDataStore("yhds");
                    String selfPayFlag = aLevelDataObject.get("selfpayflag") + "";
                    // 支持的支付列表
                    ArrayList<String> methods = new ArrayList<>();
                    // A missing or empty yhds leaves methods empty; otherwise the codes keep the
                    // row order, so two rows give a two-element list.
                    if (beeList != null && beeList.size() > 0) {
                        for (int i = 0; i < beeList.size(); i++) {
                            DataObject o = beeList.getRow(i);
                            methods.add(o.getString("yhdm"));
                        }
                    }

                    // Some keys are renamed on the way out: hospId goes in as bee_hosp_id and
                    // docName as doctor_name, while the amount keeps the key zje it arrived under.
                    Bundle bundle = new Bundle();
                    bundle.putString("zje", totalAmount);
                    bundle.putString("schDate", schDate);
                    bundle.putString("dayType", dayType);
                    bundle.putString("evId", evId);
                    bundle.putString("selfpayflag", selfPayFlag);
                    // 订单id
                    bundle.putString("sorderid", orderId);
                    // 就诊卡号
                    bundle.putString("jzkh", jzkh);
                    // 病人编号
                    bundle.putString("brbh", brbh);
                    bundle.putString("balance", balance);
                    bundle.putString("bee_hosp_id", hospId);
                    bundle.putString("doctor_name", docName);
                    bundle.putString("dept_name", deptName);
                    bundle.putString("hospName", hospName);
                    bundle.putString("hysj", visitTime);
                    bundle.putStringArrayList("methods", methods);
                    // replaceFragment puts this fragment in the container in place of whatever it
                    // held, under the fragment's class-name tag.
                    RegisterChoiceFragment fragment = new RegisterChoiceFragment();
                    fragment.setArguments(bundle);
                    replaceFragment(fragment);
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    rvCardList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.GONE);
                    llFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                tvNodata.setText("网络请求已取消，请重试");
                rvCardList.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                llContainer.setVisibility(View.GONE);
                llFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Translates the adapter's map keys back to the bundle keys that startRegisterFromBundle
     * reads: num to jzkh and remain to balance.
     */
    @Override
    public void onCardClick(Map<String, String> cardMap) {
        Bundle bundle = new Bundle();
        bundle.putString("brbh", cardMap.get("brbh"));
        bundle.putString("balance", cardMap.get("remain"));
        bundle.putString("jzkh", cardMap.get("num"));
        bundle.putString("name", cardMap.get("name"));
        startRegisterFromBundle(bundle);
    }

    /**
     * Left empty without calling super, so the system back key does nothing here; only the toolbar
     * back icon closes the screen.
     */
    @Override
    public void onBackPressed() {
    }
}
