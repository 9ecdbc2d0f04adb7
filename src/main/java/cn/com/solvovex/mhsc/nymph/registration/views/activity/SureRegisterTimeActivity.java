/*
 * Shows a confirmation screen for one registration slot. onCreate reads the slot details from the
 * launching Intent's string extras and fills the bound views. A tap on the confirm button asks
 * UnfinishedPayPresenter to check for unfinished orders, and the presenter answers through one of
 * two callbacks. onNoUnfinished passes the stored values on to StartOrderActivity, while onGoToPay
 * only makes the button clickable again. A ReservationReceiver listens for the "register_finish"
 * action from onCreate until onDestroy.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.content.Intent;
import android.content.IntentFilter;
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

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationReceiver;
import cn.com.solvovex.mhsc.nymph.reservation.handles.jsbridge.ConfirmJsBridge;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Map;

public class SureRegisterTimeActivity extends BaseActivity implements ConfirmJsBridge.OnConfirmClickListener, UnfinishedPayPresenter.OnNoUnfinishedListener, UnfinishedPayPresenter.OnGoToPayListener
{



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_jzr)
    TextView tvJzr;
    @BindView(R.id.tv_jzks)
    TextView tvJzks;
    @BindView(R.id.tv_jzys)
    TextView tvJzys;
    @BindView(R.id.tv_czlb)
    TextView tvCzlb;
    @BindView(R.id.tv_jzrq)
    TextView tvJzrq;
    @BindView(R.id.tv_jzsd)
    TextView tvJzsd;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.ll_cost)
    LinearLayout llCost;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;

    /**
     * These hold the values copied from the Intent in onCreate. They are kept as fields because
     * onNoUnfinished sends them on to StartOrderActivity, some under other keys: "bee_hosp_id" is
     * read into hospId and sent as "hosp_id", and cost is sent as "zje".
     */
    private String userName;
    private String deptName;
    private String docName;
    private String beeHospName;
    private String cost;
    private String dayType;
    private String schDate;
    private String registerTime;
    private String registerNote;
    private String deptId;
    private String docId;
    private String hospId;
    private String rsrcType;
    private String reserveId;

    /**
     * It is registered in onCreate and unregistered in onDestroy, and the two calls must stay
     * paired. Android throws IllegalArgumentException when a receiver that was never registered is
     * unregistered.
     */
    private ReservationReceiver registerReceiver;

    /**
     * onCreate sets this activity as both of the presenter's listeners. A query result therefore
     * comes back here through onNoUnfinished or onGoToPay.
     */
    private UnfinishedPayPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_date_register);
        // Binding must follow setContentView and come before any bound field is used, because
        // every view call below reads those fields.
        ButterKnife.bind(this);

        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        ivMenu.setVisibility(View.GONE);

        // Both listeners are attached here, before any query can start, since a query only runs
        // after a tap on the confirm button.
        presenter = new UnfinishedPayPresenter(this);
        presenter.setNoUnfinishedListener(this);
        presenter.setOnGoToPayListener(this);

        registerReceiver = new ReservationReceiver(this);
        // The receiver only gets broadcasts whose action is exactly "register_finish".
        IntentFilter intentFilter = new IntentFilter("register_finish");
        registerReceiver(registerReceiver, intentFilter);

        // A selection in the popup overwrites tvMenu and tvJzr and stores the name and id in
        // AppPreferences. The chosen entry therefore replaces the name that came in the "userName"
        // extra.
        final TrusteePopup trusteePopup = new TrusteePopup(SureRegisterTimeActivity.this, tvMenu);//弹出选择就诊人的PopupWindow
        trusteePopup.setOnTrusteeItemClickListener(new TrusteePopup.TrusteeSelectListener()
        {
            @Override
            public void onTrusteeSelected(Map<String, String> item)
            {
                //获取出点击的familyMember的对应的item对象
                tvMenu.setText(item.get("name"));
                AppPreferences.setCurrentName(item.get("name"));
                AppPreferences.setCurrentId(item.get("id"));
                tvJzr.setText(item.get("name"));
            }
        });
        tvMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                trusteePopup.showPopup(tvMenu);
            }
        });

        // A non-null bundle means the activity is being recreated after the system destroyed it.
        // finish() only schedules closing, so the rest of onCreate still runs and fills the views.
        if (savedInstanceState != null)
        {
            finish();
        }

        userName = getIntent().getStringExtra("userName");
        deptName = getIntent().getStringExtra("dept_name");

        tvHospName.setText("挂号");
        tvLeft.setText(AppPreferences.getHospShort());
        tvLeft.setVisibility(View.VISIBLE);
        docName = getIntent().getStringExtra("doc_name");
        beeHospName = getIntent().getStringExtra("bee_hosp_name");
        cost = getIntent().getStringExtra("cost");
        dayType = getIntent().getStringExtra("day_type");
        schDate = getIntent().getStringExtra("sch_date");
        registerTime = getIntent().getStringExtra("hysj");

        registerNote = getIntent().getStringExtra("register_note");
        deptId = getIntent().getStringExtra("dept_id");
        docId = getIntent().getStringExtra("doc_id");
        rsrcType = getIntent().getStringExtra("rsrc_type");
        hospId = getIntent().getStringExtra("bee_hosp_id");
        reserveId = getIntent().getStringExtra("reserveId");
        tvCzlb.setText(rsrcType);
        tvJzr.setText(userName);
        tvJzks.setText(deptName);
        // An empty or null cost hides the whole cost row. The text below is still set on that
        // hidden view.
        if (StringUtils2.isEmptyOrNull(cost))
        {
            llCost.setVisibility(View.GONE);
        }
        tvCost.setText(cost + "元");
        tvJzys.setText(docName);
        tvJzrq.setText(schDate);
        tvJzsd.setText(registerTime);
        // The notes view is shown only when a non-empty note was passed; otherwise it is GONE and
        // takes no space.
        if (StringUtils2.isEmptyOrNull(registerNote))
        {
            tvNotes.setVisibility(View.GONE);
        } else
            {
                tvNotes.setText(registerNote);
                tvNotes.setVisibility(View.VISIBLE);
            }

        btnQuery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The button is made unclickable before the query starts. Only onGoToPay and
                // onNoUnfinished make it clickable again, so taps are ignored while the presenter
                // is working.
                btnQuery.setClickable(false);
                onConfirmClick();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // This matches the registerReceiver call in onCreate.
        unregisterReceiver(registerReceiver);
    }

    @Override
    public void onGoToPay()
    {
        // The presenter found an unfinished order, so this screen does not navigate and only lets
        // the user tap again.
        btnQuery.setClickable(true);
    }

    @Override
    public void onNoUnfinished()
    {
        // No unfinished order was found, so the order screen starts with the values stored in
        // onCreate, and "ev_id" is passed as an empty string.
        Intent intent = new Intent(this, StartOrderActivity.class);
        intent.putExtra("hosp_id", hospId);
        intent.putExtra("hospName", beeHospName);
        intent.putExtra("schDate", schDate);
        intent.putExtra("dayType", dayType);
        intent.putExtra("ev_id", "");
        intent.putExtra("doc_name", docName);
        intent.putExtra("dept_name", deptName);
        intent.putExtra("deptId", deptId);
        intent.putExtra("reserveId", reserveId);
        intent.putExtra("docId", docId);
        intent.putExtra("zje", cost);
        intent.putExtra("hysj", registerTime);
        intent.putExtra("rsrc_type", rsrcType);
        startActivity(intent);
        // The button becomes clickable again after the launch, so the screen is usable if the user
        // comes back to it.
        btnQuery.setClickable(true);
    }

    @Override
    public void onConfirmClick()
    {
        // This path is shared by the button and by ConfirmJsBridge's listener interface. Both
        // query arguments are empty strings.
        presenter.queryUnfinishedOrders("", "");
    }
}
