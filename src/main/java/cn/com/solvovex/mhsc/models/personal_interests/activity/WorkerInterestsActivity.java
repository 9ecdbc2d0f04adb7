/*
 * Fetches the worker's summary with one POST, fills the person header, and turns the response into
 * one list row for each insurance type that has data. showInterests stores the response in person,
 * which both addWorkerRow and openRecords read, so it has to run before either of them. Tapping a
 * row builds an intent. Types 601, 701 and 801 go to residentScreen() with a PersionInterestBase
 * copied from person; the other types go to MypastureActivity with the row's summary figures.
 * Last, applyTypeAndTitle adds the type and the title.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.adapter.WorkerInterAdapter;
import cn.com.solvovex.mhsc.models.personal_interests.bean.PersionInterestBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.WorkerInterBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.WorkerInterListBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.WorkerInterestBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 职工个人权益查询：参保人信息和各险种（养老、失业、医疗、工伤、生育，以及居民养老、居民医疗）的缴费概况，
 * 点击险种查看缴费记录。点击姓名重新查询。
 */
public class WorkerInterestsActivity extends BaseActivity {
    TextView labelToolbarCenter;
    Toolbar toolbar;
    TextView nameTxt;
    TextView typeTxt;
    PullToRefreshListView workerInterPtr;
    TextView sexTxt;
    TextView brithDayTxt;
    TextView idCardTxt;
    LinearLayout llayout_wcb;
    TextView tvJbjg;
    TextView tvCbdw;
    LinearLayout llJbjg;
    LinearLayout llCbdw;

    /**
     * Backing list shared with the adapter; it is cleared and refilled on each response, and the
     * adapter is notified afterwards.
     */
    private final List<WorkerInterListBean> workerList = new ArrayList<>();
    private WorkerInterAdapter adapter;
    /**
     * Data from the latest response, or null after a rejected query; every row click reads it.
     */
    private WorkerInterBase person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_interests);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        labelToolbarCenter.setText(title != null ? title : "个人权益查询");
        adapter = new WorkerInterAdapter(this, workerList);
        // Pull-to-refresh is turned off, so a new query happens only through onClick.
        workerInterPtr.setMode(PullToRefreshBase.Mode.DISABLED);
        workerInterPtr.setAdapter(adapter);
        workerInterPtr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is fetched through the adapter view rather than by indexing workerList
                // directly, and the instanceof check ignores any item that is not a data row.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof WorkerInterListBean) {
                    openRecords((WorkerInterListBean) item);
                }
            }
        });
        loadInterests();
    }

    /**
     * 点击姓名：重新查询
     */
    public void onClick() {
        loadInterests();
    }

    public void loadInterests() {
        HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true,
                BaseApplication.apiRoot + "secure/businessQuery/getZgPerNatl", null, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorCode) {
                        // A network failure only shows a toast; the current list and person are
                        // left as they were.
                        ToastUtils2.forActivity(WorkerInterestsActivity.this).showShort("网络异常");
                    }

                    @Override
                    public void onResponse2(String response) {
                        WorkerInterestBean bean = new Gson().fromJson(response, WorkerInterestBean.class);
                        // Only error code "0" counts as success. Any other code, or a null parse
                        // result, goes through showInterests(null), which empties the list and
                        // shows the placeholder.
                        if (bean != null && "0".equals(bean.getErrorCode())) {
                            showInterests(bean.getData());
                        } else {
                            showInterests(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showInterests(WorkerInterBase base) {
        // person must be assigned before any row is built, because addWorkerRow reads
        // person.getJbjgmczg().
        person = base;
        workerList.clear();
        if (base != null) {
            nameTxt.setText(base.getXm());
            typeTxt.setText(base.getTblbmc());
            sexTxt.setText(base.getXbmc());
            brithDayTxt.setText(base.getCsrq());
            idCardTxt.setText(base.getSfzhm());
            showOptional(llJbjg, tvJbjg, base.getJbjgmc());
            showOptional(llCbdw, tvCbdw, base.getDwmc());
            // The five types go in a fixed order, 101, 201, 301, 401, 501. Only 101 and 301 pass
            // an account total; the others pass a null fee.
            addWorkerRow("101", base.getA_minny(), base.getA_maxny(), base.getA_zdqk(), base.getA_jfys(), base.getAgedaccsum());
            addWorkerRow("201", base.getL_minny(), base.getL_maxny(), base.getL_zdqk(), base.getL_jfys(), null);
            addWorkerRow("301", base.getM_minny(), base.getM_maxny(), base.getM_zdqk(), base.getM_jfys(), base.getMediaccsum());
            addWorkerRow("401", base.getH_minny(), base.getH_maxny(), base.getH_zdqk(), base.getH_jfys(), null);
            addWorkerRow("501", base.getB_minny(), base.getB_maxny(), base.getB_zdqk(), base.getB_jfys(), null);
            // The resident aged row appears only when a category code is present. Its type is 701
            // for that one code and 601 for any other non-empty code.
            if (!StringUtils2.isEmptyOrNull(base.getRg_cbrylb())) {
                // C0C 为待遇领取人员
                WorkerInterListBean row = new WorkerInterListBean();
                row.setType("C0C".equals(base.getRg_cbrylb()) ? "701" : "601");
                row.setRg_cbrylb(base.getRg_cbrylb());
                row.setRg_cbrq(base.getRg_cbrq());
                row.setMonth(base.getRg_ljjfns());
                row.setMax(base.getRg_cbrylbmc());
                row.setFfzt(base.getRg_dyffztmc());
                row.setRg_grzhze(base.getRg_grzhze());
                row.setJbjgmcage(base.getJbjgmcage());
                workerList.add(row);
            }
            // The resident medical row depends only on a non-empty Rm_rydjid; openRecords later
            // forwards that same value as the rydjid extra.
            if (!StringUtils2.isEmptyOrNull(base.getRm_rydjid())) {
                WorkerInterListBean row = new WorkerInterListBean();
                row.setType("801");
                row.setRm_rydjid(base.getRm_rydjid());
                row.setMin(base.getRm_cbrylbmc());
                row.setMax(base.getRm_jfrylbmc());
                row.setMonth(base.getRm_zhjfnd());
                row.setJbjgmcmedi(base.getJbjgmcmedi());
                workerList.add(row);
            }
        }
        // The placeholder shows whenever no row was added, whether the query was rejected or the
        // person has no data for any type.
        llayout_wcb.setVisibility(workerList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the row for an empty or null value, but still sets the text.
     */
    private static void showOptional(LinearLayout row, TextView text, String value) {
        row.setVisibility(StringUtils2.isEmptyOrNull(value) ? View.GONE : View.VISIBLE);
        text.setText(value);
    }

    private void addWorkerRow(String type, String min, String max, String interrupt, String months, String fee) {
        // 没有这一险种的缴费记录
        if (StringUtils2.isEmptyOrNull(min) && StringUtils2.isEmptyOrNull(months)) {
            return;
        }
        WorkerInterListBean row = new WorkerInterListBean();
        row.setType(type);
        row.setMin(min);
        row.setMax(max);
        row.setTime(min + "-" + max);
        row.setInterupt(interrupt);
        row.setMonth(months);
        row.setFee(fee);
        row.setCurrentMonth(max);
        row.setJbjgmczg(person.getJbjgmczg());
        workerList.add(row);
    }

    /**
     * 职工险种看缴费汇总、明细、中断；居民险种看账户和缴费记录
     */
    private void openRecords(WorkerInterListBean row) {
        String type = row.getType();
        Intent intent;
        // Resident types open the screen returned by residentScreen(). The header fields are
        // copied from person, not from the row, so here the row supplies only the type.
        if ("601".equals(type) || "701".equals(type) || "801".equals(type)) {
            intent = new Intent(this, residentScreen());
            PersionInterestBase value = new PersionInterestBase();
            value.setXm(person.getXm());
            value.setXbmc(person.getXbmc());
            value.setCsrq(person.getCsrq());
            value.setSfzhm(person.getSfzhm());
            // 801 passes the id twice, once as an extra and once inside value, and
            // MyResident1Activity prefers the extra. 601 and 701 set neither, so that screen falls
            // back to value.getRydjid(), which this branch never fills.
            if ("801".equals(type)) {
                value.setCbrylbmc(person.getRm_cbrylbmc());
                value.setRydjid(person.getRm_rydjid());
                value.setJbjgmc(person.getJbjgmcmedi());
                intent.putExtra("rydjid", person.getRm_rydjid());
            } else {
                value.setCbrylb(person.getRg_cbrylb());
                value.setCbrylbmc(person.getRg_cbrylbmc());
                value.setCbrq(person.getRg_cbrq());
                value.setDyxsztmc(person.getRg_dyffztmc());
                value.setJbjgmc(person.getJbjgmcage());
            }
            intent.putExtra("value", value);
        } else {
            // The other types pass the row's own summary figures instead of fields from person.
            intent = new Intent(this, MypastureActivity.class);
            intent.putExtra("min", row.getMin());
            intent.putExtra("max", row.getMax());
            intent.putExtra("time", row.getTime());
            intent.putExtra("interupt", row.getInterupt());
            intent.putExtra("month", row.getMonth());
            intent.putExtra("fee", row.getFee());
        }
        // Both branches receive the type and the title last, just before the screen starts.
        applyTypeAndTitle(intent, type);
        startActivity(intent);
    }

    /**
     * 居民险种的记录界面
     */
    protected Class<?> residentScreen() {
        return MyResident1Activity.class;
    }

    /**
     * Maps each known type code to its title, with 601 and 701 sharing one. An unknown code still
     * puts the type extra but leaves the title null.
     */
    public Intent applyTypeAndTitle(Intent intent, String type) {
        String title = null;
        switch (type) {
            case "101":
                title = "我的养老";
                break;
            case "201":
                title = "我的失业";
                break;
            case "301":
                title = "我的医疗";
                break;
            case "401":
                title = "我的工伤";
                break;
            case "501":
                title = "我的生育";
                break;
            case "601":
            case "701":
                title = "居民养老";
                break;
            case "801":
                title = "居民医疗";
                break;
        }
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }
}
