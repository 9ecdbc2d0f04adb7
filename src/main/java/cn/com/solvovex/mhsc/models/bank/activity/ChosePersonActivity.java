/*
 * Lets the user choose which registered person a payment is made for, then hands that person's id
 * card number and name to PaymentBillHelper.startPaymentFlow. The static entry point
 * checkAndProceed first queries DjbzModel and either opens this screen through openPersonSelect,
 * with the payment type in the "type" extra, or pays at once for the logged-in user from
 * UserLoginStore. Once created, the screen loads persons from RegistrantModel into a DataStore
 * that AgentAdapter reads, selects the first row after a short delay, and keeps a JSON copy for
 * ManagePersonActivity. Coming back from that screen with RESULT_OK reloads the list. The static
 * activeInstance lets checkAndProceed's callbacks close the open screen on error, cancel or a
 * parse failure.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.AgentAdapter;
import cn.com.solvovex.mhsc.models.payment.DjbzModel;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.models.payment.RegistrantModel;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * One instance serves as the list's item-click listener and as the click listener for every button
 * and the manage views.
 */
public class ChosePersonActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "debug_" + ChosePersonActivity.class.getSimpleName();
    private RegistrantModel personService;
    private AgentAdapter personAdapter;
    /**
     * initList passes this same DataStore to AgentAdapter, so loadPersons clears and refills it in
     * place; assigning a new DataStore would leave the adapter showing the old rows.
     */
    private DataStore persons;
    /**
     * Starts empty, so opening the manage screen before the first load finishes passes an empty
     * string.
     */
    private String personsJson = "";
    private String selectedPersonName;
    private String selectedPersonId;
    /**
     * Holds -1 when the starting intent has no "type" extra.
     */
    private int payType;

    @BindView(R.id.list_view)
    ScrollNestedListView listView;
    @BindView(R.id.txt_current_person)
    TextView currentPersonTv;
    @BindView(R.id.txt_manage_person)
    TextView managePersonTv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.layout_manage)
    LinearLayout manageLayout;
    @BindView(R.id.btn_next)
    Button nextBtn;
    @BindView(R.id.tv_tsxx)
    TextView tvTsxx;
    @BindView(R.id.btn_yanglao)
    Button yangLaoBtn;
    @BindView(R.id.btn_yiliao)
    Button yiLiaoBtn;

    /**
     * Static, so checkAndProceed can reach the screen from a callback that holds only the calling
     * activity; set in onCreate and cleared in onDestroy.
     */
    public static BaseActivity activeInstance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_person);

        ButterKnife.bind(this);

        titleTv.setText("选择缴费人员");

        // The value comes from openPersonSelect, which stores the payment type under the same
        // "type" key.
        payType = getIntent().getIntExtra("type", -1);
        String payTypemsg = payType + "";

        // On the zaoZhuang flavor with type 5, two buttons replace the next button, and each of
        // them submits its own fixed payment type.
        if (Flavor.zaoZhuang.match()) {
            if (payType == 5) {
                yiLiaoBtn.setVisibility(View.VISIBLE);
                yangLaoBtn.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.GONE);
            }
        }

        // Listeners are attached to all three buttons even while hidden, so every button id is
        // handled in onClick.
        yiLiaoBtn.setOnClickListener(this);
        yangLaoBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        managePersonTv.setOnClickListener(this);
        manageLayout.setOnClickListener(this);

        personService = new RegistrantModel(this);
        // initList has to run before loadPersons, because the load callback clears and fills the
        // persons store that initList creates.
        initList();
        activeInstance = this;
        loadPersons();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the reference still points to this instance, so destroying an older
        // screen does not clear a newer one.
        if (activeInstance == this) activeInstance = null;
        super.onDestroy();
    }

    private void loadPersons() {
        personService.getPersons(new RegistrantModel.PersonCallback() {
            @Override
            public void onPersonsLoaded(Object personsObj, String msg) {
                // An empty or null message falls back to the default prompt string resource.
                tvTsxx.setText(StringUtils2.isEmptyOrNull(msg) ? getString(R.string.xzdjrtsxx) : msg);
                // The cast assumes RegistrantModel delivers a DataStore; any other type throws
                // ClassCastException here.
                DataStore source = (DataStore) personsObj;
                persons.clear();

                // Rows are copied one at a time; a row that throws is logged and skipped, so the
                // list can end up shorter than the source.
                for (int i = 0; i < source.size(); i++) {
                    try {
                        persons.addRow(source.getRow(i));
                    } catch (Exception e) {
                        Logger2.debug(TAG, "add to ds error : " + e);
                    }
                }
                if (personAdapter != null)
                    personAdapter.notifyDataSetChanged();
                try {
                    // The JSON snapshot is what openManagePersons passes on; if toJSON throws, the
                    // previous snapshot is kept.
                    personsJson = persons.toJSON();
                } catch (Exception e) {
                    Logger2.debug(TAG, "personDsString error : " + e);
                }
                // The first row is selected after a 100 ms delay so the list has had time to
                // create its row views, since getChildAt(0) returns null before that; the size is
                // checked again inside because the store may have changed in the meantime.
                if(persons.size()!=0)
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (persons.size() != 0)
                            onItemClick(listView,listView.getChildAt(0),0,0);
                    }
                },100);
            }

            @Override
            public void onError(Object error) {
                // A null error shows nothing.
                if (error != null)
                    ToastUtils2.forActivity(ChosePersonActivity.this).showShort("" + error);
            }
        });
    }

    private void initList() {
        persons = new DataStore();
        personAdapter = new AgentAdapter(ChosePersonActivity.this, persons);
        listView.setAdapter(personAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * The "type" extra written here is what onCreate reads back into payType.
     */
    private static void openPersonSelect(BaseActivity activity, int paymentType) {
        Intent intent = new Intent(activity, ChosePersonActivity.class);
        intent.putExtra("type", paymentType);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches openManagePersons. ManagePersonActivity returns RESULT_OK after a
        // confirmed delete or after an add, and this reload picks up those changes.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                loadPersons();
            }
        }
    }

    /**
     * Resets the selection icon of every row on screen, marks the tapped row, and stores its id
     * and name for the payment buttons. Until a row is selected, both stay null.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only the row views currently on screen are reset, because getChildCount counts only
        // visible children.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View iconView = parent.getChildAt(i).findViewById(R.id.img_select);
            ((ImageView) iconView).setImageResource(R.mipmap.icon_not_selected_56px);
        }

        ImageView iconView = (ImageView) view.findViewById(R.id.img_select);
        iconView.setImageDrawable(DrawableUtils.getDrawable(this, R.mipmap.icon_selected_56_px));

        // The position indexes the adapter, so the name and id card both come from the same row of
        // persons.
        currentPersonTv.setText(personAdapter.getName(position));

        selectedPersonId = personAdapter.getIdCard(position);
        selectedPersonName = personAdapter.getName(position);
    }

    /**
     * When djbz is "1" the payer is chosen from a list, otherwise the logged-in user pays directly.
     */
    public static void checkAndProceed(BaseActivity activity, int paymentType) {
        // For a type with no mapping the service code is null, and it is passed to queryDjbz as
        // is.
        String serviceCode = getServiceCode(paymentType);
        DjbzModel.getInstance(activity).queryDjbz(serviceCode, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response s, String msg) {
                // An empty message, or an empty djbz below, does nothing at all: no screen opens
                // and no payment starts.
                if (!StringUtils2.isEmptyOrNull(msg)) {
                    try {
                        String djbz = DataObject.parseJSON(msg).getString("djbz");
                        if (!StringUtils2.isEmptyOrNull(djbz)) {
                            // For example, djbz "1" opens the selection screen, while "0" pays
                            // straight away for the logged-in user with a null callback, so
                            // nothing here reacts to the outcome of that payment.
                            if ("1".equals(djbz)) {
                                openPersonSelect(activity, paymentType);
                            } else {
                                String registrantId = new UserLoginStore(activity).getIdcard();
                                String registrantName = new UserLoginStore(activity).getName();
                                submitPayment(activity, registrantId, registrantName, paymentType, null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils2.forActivity(activity).showShort("解析异常");
                        // This finishes whichever selection screen is currently registered, which
                        // may have been opened by an earlier call.
                        if (activeInstance != null) activeInstance.finish();
                    }
                }
            }

            @Override
            public void onError(Response error) {
                error.toString();
                // On error and on cancel the registered selection screen is closed too, so the
                // user is not left on it.
                if (activeInstance != null) activeInstance.finish();
            }

            @Override
            public void onCancel() {
                if (activeInstance != null) activeInstance.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_manage:
            case R.id.txt_manage_person:
                openManagePersons();
                break;
            case R.id.btn_next:
                // Disabled to block repeated submissions while the flow runs. It is re-enabled
                // only on error, because success finishes the screen.
                nextBtn.setEnabled(false);
                // If no row has been selected yet, the id and name passed here are null.
                submitPayment(this, selectedPersonId, selectedPersonName, payType, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }

                    @Override
                    public void onError(Object error) {
                        nextBtn.setEnabled(true);
                    }
                });
                break;
            case R.id.btn_yanglao:
                // Always submits type 5, whatever payType is. onError is empty, so the screen
                // stays open after a failure.
                submitPayment(this, selectedPersonId, selectedPersonName, 5, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }

                    @Override
                    public void onError(Object error) {

                    }
                });
                break;
            case R.id.btn_yiliao:
                // Always submits type 30, whatever payType is. The same empty onError applies.
                submitPayment(this, selectedPersonId, selectedPersonName, 30, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }

                    @Override
                    public void onError(Object error) {

                    }
                });
                break;
        }
    }

    public void openManagePersons() {
        Intent intent = new Intent(this, ManagePersonActivity.class);
        // Passes the snapshot taken at the last successful load under the "persons" key.
        intent.putExtra("persons", personsJson);
        // Request code 1 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 1);
    }

    private static void submitPayment(BaseActivity activity, String registrantId, String registrantName, int paymentType, SuccessCallback callback) {
        // Every payment path in this class goes through this method. The callback is null when
        // called from checkAndProceed.
        PaymentBillHelper.startPaymentFlow(activity, registrantId, registrantName, paymentType, callback);
    }

    /**
     * Maps a payment type to the service code used when querying djbz; unknown types give null.
     */
    public static String getServiceCode(int paymentType) {
        String serviceCode = null;

        // Types 1 and 2 depend on the weiHai flavor, for example type 1 gives "swjf" there and
        // "rgjf" elsewhere, and type 7 depends on dongYing. Types such as 3 or 30 have no case and
        // stay null.
        switch (paymentType) {
            case 1:
                serviceCode = Flavor.weiHai.match() ? "swjf" : "rgjf";
                break;
            case 2:
                serviceCode = Flavor.weiHai.match() ? "swjf" : "rmjf";
                break;
            case 4:
                serviceCode = "zg29hwjf";
                break;
            case 5:
                serviceCode = "tgryjf";
                break;
            case 6:
                serviceCode = "bztgryjfaged";
                break;
            case 7:
                serviceCode = Flavor.dongYing.match() ? "dytgryjfaged" : "dytgryjf";
                break;
            case 11:
                serviceCode = "bzrgjf";
                break;
            case 12:
                serviceCode = "bzrmjf";
                break;
            case 13:
                serviceCode = "cxrmjf";
                break;
            case 15:
                serviceCode = "rmjfbj";
                break;
            case 22:
                serviceCode = "wnrmjf";
                break;
            case 23:
                serviceCode = "cxrgjf";
                break;
            case 26:
                serviceCode = "zbtgryjf";
                break;
            case 27:
                serviceCode = "zbytgryjf";
                break;
            case 28:
                serviceCode = "bztgryjf";
                break;
            case 29:
                serviceCode = "zztxtgryjf";
                break;
            case 31:
                serviceCode = "whtgryjf";
                break;
            default:
                break;
        }
        return serviceCode;
    }
}
