/*
 * A hospital picker: a paged list inherited from BaseListActivity, filled from queryHospitalList
 * using the search text and the yyjb level passed in by the caller. Pressing search hides the
 * keyboard, resets to page 1 and reloads, and loadData hands each page to onDataLoaded. When
 * needResult is true, which is the default, tapping a row returns the hospital's yymc and yybm
 * together with the same yyjb as the result, and closes the screen. Otherwise taps do nothing.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.bean.Hospital;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.bean.HospitalList;
import cn.com.solvovex.mhsc.utils.KeyboardUtil;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SearResultActivity extends BaseListActivity<Hospital> {


    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    /**
     * Read from the intent in initView; it is true when the extra is absent.
     */
    private boolean needResult;
    private String defaultHospitalTypeCode = "ddyljg";
    private String hospitalLevel;

    @Override
    protected void initView() {
        super.initView();
        // The type radio group is hidden, so only the keyword and the level filter the query.
        rg_type.setVisibility(View.GONE);
        needResult = getIntent().getBooleanExtra("needResult", true);
        hospitalLevel = getIntent().getStringExtra("yyjb");
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(activity);
                // Resetting the page before loading makes a new search start from the first page
                // instead of continuing the previous paging.
                page = 1;
                loadData();
            }
        });

    }

    @Override
    protected BaseQuickAdapter<Hospital, BaseViewHolder> createAdapter() {
        return new ZqFixedMedicalAdapter(R.layout.item_zq_fixed_medical);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The result carries the level the screen was opened with, not a value taken from the
        // tapped item.
        if (needResult) {
            Intent data = new Intent();
            data.putExtra("name", this.adapter.getItem(position).getYymc());
            data.putExtra("code", this.adapter.getItem(position).getYybm());
            data.putExtra("yyjb", hospitalLevel);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zq_fixed_medical;
    }

    @Override
    protected String getTitleText() {
        return "请选择医院";
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // page and pageSize come from BaseListActivity and are sent as strings. For example, the
        // second page with a pageSize of 20 sends page "2" and count "20".
        map.put("cxbz", "1");
        map.put("gjz", et_search.getText().toString());
        map.put("page", page + "");
        map.put("count", pageSize + "");
        // hospitalLevel is null when the caller passed no yyjb, and it is put into the map as is.
        map.put("yyjb", hospitalLevel);

        CommonApi.queryHospitalList(activity, map, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String netStr) {
                HospitalList list = JsonBean.fromJson(netStr, HospitalList.class);
                List<Hospital> hospitals = list.getDs();
                onDataLoaded(hospitals);
                // onDataLoaded runs before the empty check, so the list still receives an empty
                // page; the toast only informs the user.
                if (hospitals.size() == 0) {
                    ToastUtils2.showShortToast("查无数据");
                }
            }

            @Override
            public void onError(String errorMsg) {
                activity.dialogAlert(errorMsg);
            }
        });
    }

    public class ZqFixedMedicalAdapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {

        public ZqFixedMedicalAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Hospital item) {
            helper.setText(R.id.tv_name, item.getYymc());
        }
    }
}
