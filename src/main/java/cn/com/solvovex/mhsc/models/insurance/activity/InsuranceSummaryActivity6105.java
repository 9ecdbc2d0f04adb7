/*
 * Shows an insurance summary list built from the "ds" array of a JSON response. The cbrq, xzbz and
 * xzbzmc of each entry are copied into a new InsuranceSummaryData and passed through
 * CategoryFactory6105.filter, and every result is appended to categories before the adapter is
 * notified. Tapping a category maps its type to a target. Medical, maternity, injury and
 * resident-medical types open SelectInsuredInformationActivity with a query code and title from
 * applyTypeAndTitle. Any other type opens InsuranceDetailActivity with the category's title,
 * rydjid, summary and config. An empty list or an error shows the no-data layout, and cancelling
 * finishes the screen.
 */
package cn.com.solvovex.mhsc.models.insurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.adapter.InsuranceSummaryAdapter;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryBean6105;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.models.insurance.categories.BaseCategory;
import cn.com.solvovex.mhsc.models.insurance.factory.CategoryFactory6105;
import cn.com.solvovex.mhsc.models.personal_interests.activity.SelectInsuredInformationActivity;
import cn.com.solvovex.mhsc.models.personal_interests.activity.WorkerInterestsActivity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 参保信息页 (不带姓名什么的都出来)
 */
public class InsuranceSummaryActivity6105 extends BaseActivity implements ItemClickListener<BaseCategory> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_no_data)
    LinearLayout noDataLayout;
    @BindView(R.id.tv_err)
    TextView errTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Shared with the adapter; it is cleared and appended to in place, and the adapter is then
     * notified.
     */
    private List<BaseCategory> categories = new ArrayList<>();
    private String tag = "Debug_" + WorkerInterestsActivity.class.getSimpleName();
    private CategoryFactory6105 categoryFactory;
    private InsuranceSummaryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_summary_6105);
        ButterKnife.bind(this);
        adapter = new InsuranceSummaryAdapter(categories);
        titleTv.setText("参保信息");
        // Kept hidden until the load reports no entries or a failure.
        noDataLayout.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // Created before loadSummary, because the success callback filters each entry through it.
        categoryFactory = new CategoryFactory6105(this);
        loadSummary();
    }

    public void loadSummary() {
        CommonApi.queryInsuranceSummary6105(InsuranceSummaryActivity6105.this, true, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String data) {
                // Cleared first so that a repeated load replaces the earlier rows instead of
                // duplicating them.
                categories.clear();
                InsuranceSummaryBean6105 summaryBean = JsonBean.fromJson(data, InsuranceSummaryBean6105.class);
                List<InsuranceSummaryBean6105.DsBean> ds = summaryBean.getDs();
                if (ds != null && ds.size() > 0) {
                    // Each entry becomes its own InsuranceSummaryData with only its date and type
                    // fields set, and whatever filter returns for it is appended in response
                    // order.
                    for(InsuranceSummaryBean6105.DsBean item: ds){
                        InsuranceSummaryData insuranceSummaryData = new InsuranceSummaryData();
                        insuranceSummaryData.setCbrq(item.getCbrq());
                        insuranceSummaryData.setXzbz(item.getXzbz());
                        insuranceSummaryData.setXzbzmc(item.getXzbzmc());
                        categories.addAll(categoryFactory.filter(insuranceSummaryData));
                    }
                } else {
                    // A null or empty ds shows the no-data layout, and the adapter is still
                    // notified of the now-empty list.
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg, String errCode) {
                errTv.setText(errMsg);
                noDataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                // Cancelling the request finishes the activity.
                finish();
            }

            @Override
            public void onException(@Nullable Exception e, String hint, @Nullable String result) {
                errTv.setText(hint);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Works in two steps: the category type string is first mapped to a letter, and the letter
     * then picks the target screen and query code.
     */
    @Override
    public void onItemCLick(final BaseCategory category, final int position) {
        // Types other than the four listed below keep 'c', which only the default branch handles.
        char chr = 'c';
        switch (category.getType()) {
            case "medi":
                chr = 'a';
                break;
            case "birth":
                chr = 'b';
                break;
            case "harm":
                chr = 'e';
                break;
            case "jmmedi":
                chr = 'd';
                break;
        }
        // medi uses code 301, birth uses 501, harm uses 401 and jmmedi uses 801, and each of them
        // opens the insured-information selection screen.
        switch (chr) {
            case 'a':
                Intent intent2 = new Intent(InsuranceSummaryActivity6105.this, SelectInsuredInformationActivity.class);
                applyTypeAndTitle(intent2, "301");
                // Set after applyTypeAndTitle, so it overwrites the "title" extra that method
                // stored under the same key; the three branches below do the same.
                intent2.putExtra("title", " 职工医疗查询");
                startActivity(intent2);
                break;
            case 'b':
                Intent intent3 = new Intent(InsuranceSummaryActivity6105.this, SelectInsuredInformationActivity.class);
                applyTypeAndTitle(intent3, "501");
                intent3.putExtra("title", " 职工生育查询");
                startActivity(intent3);
                break;
            case 'd':
                Intent intent4 = new Intent(InsuranceSummaryActivity6105.this, SelectInsuredInformationActivity.class);
                applyTypeAndTitle(intent4, "801");
                intent4.putExtra("title", " 居民医疗查询");
                startActivity(intent4);
                break;
            case 'e':
                Intent intent5 = new Intent(InsuranceSummaryActivity6105.this, SelectInsuredInformationActivity.class);
                applyTypeAndTitle(intent5, "401");
                intent5.putExtra("title", " 职工工伤查询");
                startActivity(intent5);
                break;
            default:
                // Types not mapped above open the tabbed detail screen with the extras that
                // InsuranceDetailActivity reads.
                Intent intent = new Intent(InsuranceSummaryActivity6105.this, InsuranceDetailActivity.class);
                intent.putExtra("title", category.getTitle());
                intent.putExtra("rydjid", category.getSummary().getRydjid());
                intent.putExtra("data", category.getSummary());
                intent.putExtra("config", category.provideDetailConfig());
                startActivity(intent);
                break;
        }
    }

    /**
     * Stores the query code under "type" and a title looked up from that code under "title", and
     * returns the same intent. A null or unknown code leaves the title null. Codes 601 and 701
     * share one title, and only code 801 also writes a "rydjid" extra.
     */
    public Intent applyTypeAndTitle(Intent intent, String type) {
        String title = null;
        String rydjid = null;
        String min = null;
        String max = null;
        DebugLog.logDebug(tag, "max+min+type1:" + max + "|" + min + "|" + type);
        if (type != null) {
            switch (type) {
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
                    title = "居民养老";
                    break;
                case "701":
                    title = "居民养老";
                    break;
                case "801":
                    title = "居民医疗";
                    intent.putExtra("rydjid", rydjid);
                    DebugLog.logDebug(tag, "rydjid:" + rydjid);
                    break;
                case "201":
                    title = "我的失业";
                    break;
                case "101":
                    title = "我的养老";
                    break;
                default:
                    break;
            }
        }
        // Both keys are written even when type is null, so the receiving screen finds them in
        // every case.
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }
}
