/*
 * Lists the user's emergency records and is the way into adding one. initView sets up the list,
 * fetches a tip banner unless the user chose never to see it again, and calls loadRecords. The
 * loadRecords response supplies both the rows and the patient details (jbjgid, xb, sfzhm, xm) that
 * the add button forwards to AddEmergencyActivity. Its xjbz flag decides whether that button is
 * enabled. When that screen returns RESULT_OK under request code 100, the list is loaded again.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_rizhao.emergency.adapter.EmergencyRecordAdapter;
import cn.com.solvovex.mhsc.models_rizhao.emergency.bean.EmergencyRecord;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.SharedPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmergencyRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rl_tips)
    View rl_tips;
    @BindView(R.id.btn_konw)
    Button btn_konw;
    @BindView(R.id.btn_never_show)
    Button btn_never_show;
    @BindView(R.id.tv_message)
    TextView tv_message;

    /**
     * records is given to the adapter when it is created and later refilled in place by
     * loadRecords; the item click reads it by position.
     */
    private EmergencyRecordAdapter adapter;
    private List<EmergencyRecord.Data> records = new ArrayList<>();

    /**
     * Patient details from the last successful loadRecords response, forwarded as extras when
     * tv_add is clicked; they are null until a response arrives.
     */
    private String institutionId;

    private String sexCode;

    private String idCardNumber;

    private String patientName;

    private void initView() {
        tv_title.setText("急诊备案");
        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        btn_konw.setOnClickListener(this);
        btn_never_show.setOnClickListener(this);

        adapter = new EmergencyRecordAdapter(R.layout.item_emergency_record, records);
        // The empty view appears whenever records has no items, including before the first
        // response.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty_emergency, null));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmergencyRecord.Data data = records.get(position);
                if (data != null) {
                    EmergencyDetailActivity.start(EmergencyRecordActivity.this, data.getTsid(), data.getYwid());
                }

            }
        });

        // Only the never-show button sets the "tips" flag in the "emergency_tip" preferences.
        // While the flag is false, the banner is fetched each time this screen is created.
        if (SharedPrefs.getInstance("emergency_tip").getBoolean("tips", false)) {
            rl_tips.setVisibility(View.GONE);
        } else {
            loadTips();
        }

        loadRecords();
    }

    private void loadTips() {
        CommonApi.queryEmergencyTips(this, true, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                // A failed fetch hides the banner instead of reporting an error.
                rl_tips.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                // The banner becomes visible before parsing, so a parse failure or an empty mbnr
                // still shows it with the layout's default message. mbnr is rendered as HTML.
                rl_tips.setVisibility(View.VISIBLE);
                try {
                    String mbnr = DataObject.parseJSON(result).getString("mbnr");
                    if (!TextUtils.isEmpty(mbnr)) {
                        tv_message.setText(Html.fromHtml(mbnr));
                    }
                } catch (AppException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadRecords() {
        HashMap<String, String> params = new HashMap<>();
        CommonApi.queryEmergencyRecords(this, params, true, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                ToastUtils2.showShortToastInContext(EmergencyRecordActivity.this, e);
                // On failure the add button is greyed and made unclickable, so no record can be
                // started without patient details.
                tv_add.setBackgroundColor(getResources().getColor(R.color.bgColor_overlay));
                tv_add.setClickable(false);
            }

            @Override
            public void onSuccess(String result) {
                EmergencyRecord record = JsonBean.fromJson(result, EmergencyRecord.class);

                institutionId = record.getJbjgid();
                sexCode = record.getXb();
                idCardNumber = record.getSfzhm();
                patientName = record.getXm();

                // 可以添加
                if ("1".equals(record.getXjbz())) {
                    tv_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    tv_add.setClickable(true);
                } else {
                    tv_add.setBackgroundColor(getResources().getColor(R.color.bgColor_overlay));
                    tv_add.setClickable(false);
                }

                // Clearing before addAll replaces the list instead of appending, so a reload after
                // adding a record shows no duplicates; notifyDataSetChanged then redraws every
                // row.
                records.clear();
                records.addAll(record.getBaxxds());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used for AddEmergencyActivity in onClick, which returns
        // RESULT_OK only after a successful submit.
        if (resultCode == RESULT_OK && requestCode == 100) {
            loadRecords();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_konw:
                // btn_konw hides the banner for this visit only. btn_never_show also stores the
                // flag that initView checks.
                rl_tips.setVisibility(View.GONE);
                break;
            case R.id.btn_never_show:
                SharedPrefs.getInstance("emergency_tip").putBoolean("tips", true);
                rl_tips.setVisibility(View.GONE);
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddEmergencyActivity.class);
                intent.putExtra("jbjgid", institutionId);
                intent.putExtra("xb", sexCode);
                intent.putExtra("sfzhm", idCardNumber);
                intent.putExtra("name", patientName);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_record);
        ButterKnife.bind(this);

        initView();
    }
}
