/*
 * Shows the user's insurance summary. onCreate attaches a RecyclerView adapter to the shared
 * categories list and calls loadSummary. On success, loadSummary parses the JSON into
 * InsuranceSummaryData, fills the name, birthday, ID card, agency and employer views, and refills
 * categories through CategoryFactory.filter before notifying the adapter. Errors, exceptions and
 * unparseable data reveal the no-data layout with a message, and cancelling the request finishes
 * the screen. Tapping a category opens InsuranceDetailActivity; on the zaoZhuang flavor this first
 * goes through SocialCardGuard.
 */
package cn.com.solvovex.mhsc.models.insurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.adapter.InsuranceSummaryAdapter;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryBean;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.models.insurance.categories.BaseCategory;
import cn.com.solvovex.mhsc.models.insurance.factory.CategoryFactory;
import cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog.SocialCardGuard;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class InsuranceSummaryActivity extends BaseActivity implements ItemClickListener<BaseCategory> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_no_data)
    LinearLayout noDataLayout;
    @BindView(R.id.tv_err)
    TextView errTv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.txt_name)
    TextView nameTv;
    @BindView(R.id.txt_birthday)
    TextView birthdayTv;
    @BindView(R.id.txt_id_card)
    TextView idCardTv;
    @BindView(R.id.zz_cbjg)
    LinearLayout zz_cbjg;
    @BindView(R.id.zz_dwmc)
    LinearLayout zz_dwmc;
    @BindView(R.id.txt_id_cbjg)
    TextView txt_id_cbjg;
    @BindView(R.id.txt_id_dwmc)
    TextView txt_id_dwmc;

    /**
     * This list is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<BaseCategory> categories = new ArrayList<>();
    private String tag = "Debug_" + InsuranceSummaryActivity.class.getSimpleName();
    private CategoryFactory categoryFactory;
    private InsuranceSummaryAdapter adapter;

    /**
     * Builds the extras that InsuranceDetailActivity reads (title, rydjid and config), plus the
     * summary under "data" and the type under "xzbz".
     */
    private void openDetail(BaseCategory category,int position){
        Intent intent = new Intent(InsuranceSummaryActivity.this, InsuranceDetailActivity.class);
        intent.putExtra("title", category.getTitle());
        intent.putExtra("rydjid", category.getSummary().getRydjid());
        intent.putExtra("data", category.getSummary());
        intent.putExtra("config", category.provideDetailConfig());
        intent.putExtra("xzbz",categories.get(position).getType());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_summary);
        ButterKnife.bind(this);
        adapter = new InsuranceSummaryAdapter(categories);
        titleTv.setText("参保信息");
        // Stays hidden until a load finds no data or fails.
        noDataLayout.setVisibility(View.GONE);
        // The agency and employer rows are shown only on the zaoZhuang flavor, but their TextViews
        // are still filled on every successful load.
        if(Flavor.zaoZhuang.match()) {
            zz_cbjg.setVisibility(View.VISIBLE);
            zz_dwmc.setVisibility(View.VISIBLE);
        }else{
            zz_cbjg.setVisibility(View.GONE);
            zz_dwmc.setVisibility(View.GONE);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setItemClickListener(this);
        categoryFactory = new CategoryFactory(this);
        // Runs after the adapter and factory exist, because the success callback uses both.
        loadSummary();
    }

    public void loadSummary() {
        CommonApi.queryInsuranceSummary(InsuranceSummaryActivity.this, true, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    categories.clear();
                    new Gson();
                    InsuranceSummaryBean summaryBean = JsonBean.fromJson(data, InsuranceSummaryBean.class);
                    InsuranceSummaryData insuranceSummaryData = summaryBean.getData();
                    String tblb = insuranceSummaryData.getTblb();
                    // A null or empty tblb means there is no insured record, so only the no-data
                    // layout is shown and categories stay empty.
                    if(tblb==null || tblb.equals("")){ //代表木有数据
                        noDataLayout.setVisibility(View.VISIBLE);
                    }else {
                        String birthday = insuranceSummaryData.getCsrq();
                        // Dates of eight or more characters are cut into year, month and day:
                        // "19900115" becomes "1990.01.15" and anything after the eighth character
                        // is dropped. Null or shorter values are shown unchanged.
                        if(birthday != null && birthday.length()>=8) {
                            birthday = birthday.substring(0, 4) + "." + birthday.substring(4, 6) + "." + birthday.substring(6, 8);
                        }
                        String name = insuranceSummaryData.getXm();
                        if (birthdayTv != null)
                            birthdayTv.setText(birthday);
                        if (nameTv != null)
                            nameTv.setText(name);
                        if (insuranceSummaryData.getSfzhmtm() != null && idCardTv != null)
                            idCardTv.setText(insuranceSummaryData.getSfzhmtm());
                        String cbjg = insuranceSummaryData.getJbjgmc();
                        if (txt_id_cbjg != null)
                            txt_id_cbjg.setText(cbjg);
                        String dwmc = insuranceSummaryData.getDwmc();
                        if (txt_id_dwmc != null)
                            txt_id_dwmc.setText(dwmc);
                        categories.clear();
                        categories.addAll(categoryFactory.filter(insuranceSummaryData));
                    }
                } catch (Exception e) {
                    // Any failure while parsing or filling lands here, including a null bean or
                    // null data, and shows a parse-failure message.
                    e.printStackTrace();
                    DebugLog.logDebug(tag,"Exception:"+e);
                    errTv.setText("数据解析失败");
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                // Runs on every success path, including after an exception, so the list shows
                // whatever categories holds at that point.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg, String errCode) {
                errTv.setText(errMsg);
                noDataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                // Cancelling the request closes the screen instead of leaving it empty.
                finish();
            }

            @Override
            public void onException(@Nullable Exception e, String hint, @Nullable String result) {
                errTv.setText(hint);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.tv_cancel) public void onClick() { }

    /**
     * On the zaoZhuang flavor the detail screen is opened from a Runnable passed to
     * SocialCardGuard.requireSocialCard; other flavors open it directly.
     */
    @Override
    public void onItemCLick(final BaseCategory category, final int position) {
        if (Flavor.zaoZhuang.match()) {
            SocialCardGuard.requireSocialCard(this, new Runnable() {
                @Override
                public void run() {
                    openDetail(category,position);
                }
            });
        } else {
            openDetail(category,position);
        }
    }
}
