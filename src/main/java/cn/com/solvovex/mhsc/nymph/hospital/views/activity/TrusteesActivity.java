/*
 * Shows a list of trustees for the current user, fetched once by PersonEventQuery.getTrustList in
 * onCreate. The title comes from the "title" extra, or a default string when that extra is empty.
 * A current name row shows only when AppPreferences holds a current name. The list and its adapter
 * are set up before the load starts, so the callback only appends rows and notifies. Error text
 * goes into the no-data view.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.hospital.models.Trustee;
import cn.com.solvovex.mhsc.nymph.hospital.views.adapter.TrusteeAdapter;
import cn.com.solvovex.mhsc.personevent.PersonEventQuery;
import cn.com.solvovex.mhsc.utils.RecycleViewDivider;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;

import org.json.JSONArray;

public class TrusteesActivity extends BaseActivity {

    private String logTag = "Debug_" + TrusteesActivity.class.getSimpleName();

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
    @BindView(R.id.rv_trustees)
    RecyclerView rvTrustees;
    @BindView(R.id.ll_current)
    TextView llCurrent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Built over trustees in onCreate and notified by the load callback.
     */
    private TrusteeAdapter trusteeAdapter;
    private PersonEventQuery trusteePresenter;

    /**
     * Each "ds" row's "xm" value becomes one Trustee name. A missing or empty store leaves both
     * the list and the no-data view unchanged.
     */
    private void loadTrustees() {

        trusteePresenter.getTrustList(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseJsonString) {
                try {
                    DataObject dataobject = DataObject.parseJSON(responseJsonString);
                    // A raw list whose items are cast to DataObject one by one.
                    ArrayList resultset = dataobject.getDataStore("ds");


                    if (resultset != null && resultset.size() > 0) {

                        JSONArray array = new JSONArray();
                        for (int i = 0; i < resultset.size(); i++) {
                            DataObject ds = (DataObject) resultset.get(i);
                            String trustName = ds.getString("xm");
                            String prid = ds.getString("prid");

                            Trustee trustee = new Trustee();
                            trustee.setTrustName(trustName);
                            // Rows are appended without clearing the list first.
                            trustees.add(trustee);
                        }

                        // Notify runs only when rows were read.
                        trusteeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A parse failure shows a system-error text in the no-data view; rows appended
                    // before it stay in the list.
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response failure) {
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * Created in onCreate before loadTrustees runs; the callback writes into this list.
     */
    private ArrayList<Trustee> trustees;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trustees);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        // An empty or missing extra falls back to R.string.txt_hospital_jzry.
        if (TextUtils.isEmpty(title)) {
            tvHospName.setText(getString(R.string.txt_hospital_jzry));
        } else {
            tvHospName.setText(title);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivMenu.setVisibility(View.GONE);
        tvMenu.setVisibility(View.GONE);

        // The current name row shows only when AppPreferences holds a name that is neither null
        // nor empty.
        if (StringUtils2.isEmptyOrNull(AppPreferences.getCurrentName())) {
            llCurrent.setVisibility(View.GONE);
        } else {
            tvName.setText(AppPreferences.getCurrentName());
            llCurrent.setVisibility(View.VISIBLE);
        }

        trustees = new ArrayList<>();
        // The adapter holds this same list object, so rows appended in the callback appear after
        // notify.
        trusteeAdapter = new TrusteeAdapter(trustees);
        rvTrustees.setAdapter(trusteeAdapter);
        rvTrustees.setLayoutManager(new LinearLayoutManager(this));
        // A divider with color bg_eaeff2 is drawn between rows.
        RecycleViewDivider divider = new RecycleViewDivider(this, R.color.bg_eaeff2,
                2);
        rvTrustees.addItemDecoration(divider);

        trusteePresenter = PersonEventQuery.create(this);

        // Runs last, after the adapter and query object exist.
        loadTrustees();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
