/*
 * Lets the user enter a recharge amount for a card and starts the payment. A click disables the
 * recharge button and asks UnfinishedPayPresenter about unfinished orders; the presenter answers
 * through onNoUnfinished or onGoToPay. onNoUnfinished validates the typed amount and calls
 * PaymentApi.recharge. A successful reply gives an order id, a flag and a list, and the list's
 * first entry is handed to RechargeWebFragment, which replaces this fragment. Every handled
 * outcome makes the button clickable again.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.request.PaymentApi;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.payment.AmountValidator;
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.ChildeBaseAcitivity;
import cn.com.solvovex.mhsc.utils.KeyboardUtil;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.LogUtils;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

public class RechargeFragment extends BankBaseFragment implements UnfinishedPayPresenter.OnNoUnfinishedListener,
        UnfinishedPayPresenter.OnGoToPayListener {
    private String tag = "Debug_" + RechargeFragment.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.tv_hosp_name)
    TextView titleTv;
    @BindView(R.id.iv_menu)
    ImageView menuIv;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_err)
    TextView errTv;
    @BindView(R.id.iv_pic)
    ImageView picIv;
    @BindView(R.id.tv_card_id)
    TextView cardIdTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_remain)
    TextView remainTv;
    @BindView(R.id.et_count)
    EditText countEt;
    @BindView(R.id.bt_recharge)
    Button rechargeBtn;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    /**
     * Host activity cast in onCreateView; it is used for login data, finishing, fragment
     * replacement and hiding the keyboard.
     */
    private ChildeBaseAcitivity activity;

    private UnfinishedPayPresenter presenter;
    /**
     * Set in onNoUnfinished from the input field and later passed on as "zje".
     */
    private String amount;
    /**
     * Taken from UserLoginStore.getIdcard() in initViews and sent as the session token argument of
     * PaymentApi.recharge.
     */
    private String sessionToken;
    private String operatorId;
    private String balance;
    private String patientId;
    private String cardNo;
    private String hospitalId;
    private String hospitalName;

    /**
     * Must run after binding and after activity is set, since it uses both. getArguments() must
     * return a Bundle or this throws NullPointerException.
     */
    private void initViews() {
        titleTv.setText("充  值");
        menuIv.setVisibility(View.GONE);
        errTv.setVisibility(View.GONE);
        rechargeBtn.setVisibility(View.VISIBLE);
        UserLoginStore loginStore = new UserLoginStore(activity);

        sessionToken = loginStore.getIdcard();
        operatorId = loginStore.getName();


        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until the presenter or the payment callback turns it back on,
                // which blocks a second query while one is running.
                rechargeBtn.setClickable(false);
                // Both filters are empty strings; the answer arrives through the two listeners
                // registered in onCreateView.
                presenter.queryUnfinishedOrders("", "");
            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // A missing key yields null here, which setText shows as empty text and which is later
        // sent to PaymentApi.recharge as is.
        Bundle arguments = getArguments();
        cardIdTv.setText(arguments.getString("jzkh"));
        nameTv.setText(arguments.getString("name"));
        remainTv.setText(arguments.getString("balance"));
        balance = arguments.getString("balance");
        patientId = arguments.getString("brbh");
        cardNo = arguments.getString("jzkh");
        hospitalId = arguments.getString("bee_hosp_id");
        hospitalName = arguments.getString("hospitalName");

        String hospShort = AppPreferences.getHospShort();
        tvLeft.setText(hospShort);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);
    }

    private void submitRecharge() {

        // Sends the fields gathered in initViews plus the amount read in onNoUnfinished. Error and
        // cancel paths only re-enable the button.
        PaymentApi.recharge(activity, patientId, cardNo, sessionToken, operatorId, hospitalId,
                hospitalName, amount, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        LogUtils.debug(tag, "recharge****onError::" + response);
                        rechargeBtn.setClickable(true);
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        LogUtils.debug(tag, "recharge****onSuccess::" + result);
                        try {
                            // Any exception while parsing or while opening the web page lands in
                            // the catch below, which shows an error dialog and re-enables the
                            // button.
                            DataObject dataObject = DataObject.parseJSON(result);
                            DataStore yhds = dataObject.getDataStore("yhds");
                            // Prefixing "" turns the values into strings, so a null value becomes
                            // the text "null".
                            String selfPayFlag = "" + dataObject.get("selfpayflag");
                            String sorderId = "" + dataObject.get("sorderid");
                            openRechargeWeb(sorderId, selfPayFlag, yhds);
                            rechargeBtn.setClickable(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtils.showErrorDialogOnUiThread(hostActivity, "系统异常");
                            rechargeBtn.setClickable(true);
                        }
                    }

                    @Override
                    public void onCancel() {
                        rechargeBtn.setClickable(true);
                    }
                });
    }

    private void openRechargeWeb(String sorderId, String selfPayFlag, DataStore yhds) throws Exception {
        // Does nothing when yhds is null or empty, which leaves the user on this screen; the
        // caller still re-enables the button afterwards.
        if (yhds != null && yhds.size() > 0) {
            /*选择第一种支付方式跳转支付*/
            String yhdm = yhds.get(0).getString("yhdm");
            RechargeWebFragment fragment = new RechargeWebFragment();
            Bundle bundle = new Bundle();
            // These keys must match what RechargeWebFragment reads; the hospital name goes out as
            // "bee_hosp_name" although it was read here from "hospitalName".
            bundle.putString("zje", amount);
            bundle.putString("jzkh", cardNo);
            bundle.putString("balance", balance);
            bundle.putString("brbh", patientId);
            bundle.putString("yhdm", yhdm);
            bundle.putString("selfPayFlag", selfPayFlag);
            bundle.putString("sorderId", sorderId);
            bundle.putString("bee_hosp_id", hospitalId);
            bundle.putString("bee_hosp_name", hospitalName);
            fragment.setArguments(bundle);
            activity.replaceFragment(fragment);
            // The keyboard is hidden only after the replacement has been requested.
            onFragmentReplaced();
        }
    }

    /**
     * 转到支付页后收起金额输入的软键盘
     */
    private void onFragmentReplaced() {
        KeyboardUtil.hideKeyboard(activity);
    }

    @Override
    public void onNoUnfinished() {
        // Read when the presenter answers rather than at click time, so the amount is whatever is
        // typed at that moment.
        amount = countEt.getText().toString();
        // The second argument is the prompt text handed to the validator. On failure the button is
        // re-enabled so the user can correct the amount.
        if (new AmountValidator(activity).validate(amount, "请输入充值金额")) {
            submitRecharge();
        } else {
            rechargeBtn.setClickable(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_recharge, container, false);

        AutoUtils.auto(contentView);
        ButterKnife.bind(this, contentView);

        // Must be set before initViews, which builds UserLoginStore from it.
        activity = (ChildeBaseAcitivity) getActivity();

        // The presenter and its listeners are wired before initViews installs the click handler
        // that calls the presenter.
        presenter = new UnfinishedPayPresenter(hostActivity);
        presenter.setNoUnfinishedListener(this);
        presenter.setOnGoToPayListener(this);

        initViews();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGoToPay() {
        // The presenter took the go-to-pay path instead of a recharge, so only the button is
        // re-enabled here.
        rechargeBtn.setClickable(true);
    }
}
