/*
 * Shows a paged, searchable list of designated medical providers and, when opened for a result,
 * hands the chosen entry's name back to the caller. The intent extra "type" sets the filter. A
 * value of 0 leaves the radio group visible so the user can switch between the two type codes, and
 * any other value hides the group and fixes the code. A radio change and the search button both
 * reset page to 1 and call loadData. loadData sends the current type code, trimmed keywords, page
 * and page size to the server and passes the parsed rows to onDataLoaded.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.fixed_medical;

import android.app.Activity;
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
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.ZqFixedMedicalAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.FixedMedical;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.FixedMedicalList;
import cn.com.solvovex.mhsc.utils.KeyboardUtil;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZqFixedMedicalActivity extends BaseListActivity<FixedMedical> {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.btn_search)
    Button btn_search;

    /**
     * Type code sent as the "type" parameter. It starts as the same code the agency choice sets,
     * so requests use it until a radio change or a fixed type replaces it.
     */
    private String typeCode = "ddyljg";

    /**
     * Values a caller may pass as the "type" extra; 0, which is also the default when the extra is
     * absent, lets the user pick the type instead.
     */
    public static int TYPE_HOSPITAL = 1;

    public static int TYPE_AGENCY = 2;

    private int type;

    /**
     * Read from the "needResult" extra; when false, tapping a row does nothing.
     */
    private boolean needResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zq_fixed_medical;
    }

    @Override
    protected String getTitleText() {
        return "定点医疗机构";
    }

    @Override
    protected void initView() {
        super.initView();
        needResult = getIntent().getBooleanExtra("needResult", false);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_hospital:
                            typeCode = "ddyy";
                            break;
                        case R.id.rb_agency:
                            typeCode = "ddyljg";
                            break;
                    }
                    // Start again from the first page so the new filter does not continue the old
                    // paging.
                    page = 1;
                    loadData();
                }
            });
        } else {
            rg_type.setVisibility(View.GONE);
            // Any nonzero value other than TYPE_HOSPITAL, not just TYPE_AGENCY, falls to the
            // agency code; for example, 5 gives the same filter as 2.
            if (type == TYPE_HOSPITAL) {
                typeCode = "ddyy";
            } else {
                typeCode = "ddyljg";
            }
        }
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(activity);
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected BaseQuickAdapter<FixedMedical, BaseViewHolder> createAdapter() {
        return new ZqFixedMedicalAdapter(R.layout.item_zq_fixed_medical);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (needResult) {
            Intent intent = new Intent();
            // The row's name goes back under the "result" key with RESULT_OK, and then the screen
            // closes.
            intent.putExtra("result", this.adapter.getItem(i).getName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", typeCode);
        // Keywords are trimmed, so a query of only spaces is sent as an empty string.
        map.put("keywords", et_search.getText().toString().trim());
        // Paging values go as strings; for example, page 2 with a pageSize of 20 sends "2" and
        // "20".
        map.put("page", "" + page);
        map.put("count", "" + pageSize);
        CommonApi.requestFixedMedicalList(activity, map, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }

            @Override
            public void onSuccess(String json) {
                List<FixedMedical> list = JsonBean.fromJson(json, FixedMedicalList.class).getDs();
                onDataLoaded(list);
                // The toast comes after onDataLoaded, so the list is updated even when the page
                // comes back empty.
                if (list.size() == 0) {
                    ToastUtils2.showShortToast("查无数据");
                }
            }
        });
    }
}
