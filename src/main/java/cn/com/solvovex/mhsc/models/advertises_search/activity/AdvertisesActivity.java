/*
 * Collects job-ad search criteria from a form and starts the result list with them as intent
 * extras. onCreate fires two requests: the criteria reply fills the post-type, pay-level and
 * education lists and the education spinner, and the region reply fills the district spinner. Post
 * type and pay level are chosen on a separate list screen started for result with request codes 1
 * and 2, and kept as indexes into those lists. Dates come from a date dialog. search() maps
 * spinner positions and indexes back to list entries, allowing for the leading catch-all row each
 * spinner gets.
 */
package cn.com.solvovex.mhsc.models.advertises_search.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertiseDBean;
import cn.com.solvovex.mhsc.models.advertises_search.bean.CitysBean;
import cn.com.solvovex.mhsc.models.advertises_search.bean.CitysData;
import cn.com.solvovex.mhsc.models.b.c.JobHuntingRepository;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Search form for recruitment ads: district, keyword, post type, pay level (or a typed pay
 * range), education and a publishing period, handed to AdvertisesListActivity as extras. The
 * choices come from the job-hunting criteria and the region list.
 */
public class AdvertisesActivity extends BaseActivity implements View.OnClickListener {

    TextView labelToolbarCenter;
    Toolbar toolbar;
    ImageView backIv;
    /**
     * Despite its name this is the district Spinner; its row 0 is the "全部" entry added before the
     * cities.
     */
    Spinner cityNameEt;
    EditText descEd;
    TextView txt_city_name;
    TextView txt_type;
    TextView et_money_range;
    TextView txt_gzdd;
    TextView txt_xl;
    TextView txt_degree_name;
    TextView typeEt;
    TextView startTimeEt;
    TextView stopTimeEt;
    EditText upMoneyEt;
    EditText downMoneyEt;
    Button searchBtn;
    RelativeLayout start_date_layout;
    RelativeLayout end_date_layout;
    Spinner spDegreeName;
    RelativeLayout llayoutWorkAddress;
    RelativeLayout llayoutWorkType;
    RelativeLayout llayoutPayLevel;
    RelativeLayout llayoutXlLevel;
    RelativeLayout llayout_work_years;
    RelativeLayout llayout_salary_level;
    RelativeLayout llayout_info_data;
    TextView txt_info_data;
    TextView tv_years;
    TextView txt_salary;

    /**
     * cities is appended to in place, while the three lists below are replaced wholesale when the
     * criteria reply carries them.
     */
    private final List<CitysData> cities = new ArrayList<>();
    private List<AdvertiseDBean.DsGwlbBean> types = new ArrayList<>();
    private List<AdvertiseDBean.DsQxbzBean> pays = new ArrayList<>();
    private List<AdvertiseDBean.DsXlyqBean> degrees = new ArrayList<>();
    /**
     * -1 means nothing picked yet; search() then sends an empty string, and pick() passes -1 as
     * the current position.
     */
    private int typeIndex = -1, payIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertises);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("招聘信息查询");
        backIv.setOnClickListener(this);
        llayoutWorkType.setOnClickListener(this);
        llayoutPayLevel.setOnClickListener(this);
        start_date_layout.setOnClickListener(this);
        end_date_layout.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        // Both requests only act on success; on error or cancel the lists stay empty and the
        // spinners get no adapter.
        JobHuntingRepository.getInstance(this).getLevel(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                AdvertiseDBean bean = JsonBean.fromJson(text, AdvertiseDBean.class);
                // A null array in the reply keeps the previous list, so the loops here and in
                // onClick never iterate a null.
                if (bean.getDs_gwlb() != null) types = bean.getDs_gwlb();
                if (bean.getDs_qxbz() != null) pays = bean.getDs_qxbz();
                if (bean.getDs_xlyq() != null) degrees = bean.getDs_xlyq();
                List<String> names = new ArrayList<>();
                // Row 0 is the "no limit" choice, so spinner position n corresponds to
                // degrees.get(n - 1).
                names.add("不限");
                for (AdvertiseDBean.DsXlyqBean degree : degrees) names.add(degree.getContent());
                spDegreeName.setAdapter(new ArrayAdapter<>(AdvertisesActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
        JobHuntingRepository.getInstance(this).getRegion(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                CitysBean bean = JsonBean.fromJson(text, CitysBean.class);
                List<String> names = new ArrayList<>();
                names.add("全部");
                // Cities are only added when both levels of data are present; otherwise the
                // spinner shows just "全部".
                if (bean.getData() != null && bean.getData().getData() != null) {
                    cities.addAll(bean.getData().getData());
                    for (CitysData city : cities) names.add(city.getContent());
                }
                cityNameEt.setAdapter(new ArrayAdapter<>(AdvertisesActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Sends the names as an ArrayList extra together with the current index, and the request code
     * tells onActivityResult which list the answer belongs to.
     */
    private void pick(String title, List<String> names, int position, int requestCode) {
        Intent intent = new Intent(this, AdertisesLevelSelectActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("list", new ArrayList<>(names));
        startActivityForResult(intent, requestCode);
    }

    private void pickDate(final TextView target) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1; month 0 and day 7 become
                // "-01-07" after the four-digit year.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.llayout_work_type) {
            List<String> names = new ArrayList<>();
            for (AdvertiseDBean.DsGwlbBean type : types) names.add(type.getContent());
            // If the criteria request has not returned yet, types is empty and the picker gets an
            // empty list.
            pick("岗位类别", names, typeIndex, 1);
        } else if (id == R.id.llayout_pay_level) {
            List<String> names = new ArrayList<>();
            for (AdvertiseDBean.DsQxbzBean pay : pays) names.add(pay.getContent());
            pick("工资水平", names, payIndex, 2);
        } else if (id == R.id.rrlayout_start_date) {
            pickDate(startTimeEt);
        } else if (id == R.id.rrlayout_end_date) {
            pickDate(stopTimeEt);
        } else if (id == R.id.btn_search) {
            search();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AdertisesLevelSelectActivity answers with result code 1 and the row's position.
        if (resultCode != 1 || data == null) return;
        // The position must index the current list; the -1 default or any out-of-range value
        // leaves the earlier choice unchanged.
        int position = data.getIntExtra("position", -1);
        if (requestCode == 1 && position >= 0 && position < types.size()) {
            typeIndex = position;
            txt_type.setText(types.get(position).getContent());
        } else if (requestCode == 2 && position >= 0 && position < pays.size()) {
            payIndex = position;
            et_money_range.setText(pays.get(position).getContent());
        }
    }

    private void search() {
        Intent intent = new Intent(this, AdvertisesListActivity.class);
        intent.putExtra("title", "招聘信息查询结果");
        int city = cityNameEt.getSelectedItemPosition();
        // Position 3 sends cities.get(2), the third city; position 0 ("全部") sends an empty string.
        intent.putExtra("cityName", city > 0 ? cities.get(city - 1).getContent() : "");
        intent.putExtra("desc", descEd.getText().toString().trim());
        intent.putExtra("type", typeIndex >= 0 ? types.get(typeIndex).getContent() : "");
        String low = downMoneyEt.getText().toString().trim(), up = upMoneyEt.getText().toString().trim();
        // The chosen pay level fills the bounds only when both boxes are empty; if just one box is
        // typed, the typed value is sent and the other stays empty.
        if (low.isEmpty() && up.isEmpty() && payIndex >= 0) {
            low = pays.get(payIndex).getLower();
            up = pays.get(payIndex).getUpper();
        }
        intent.putExtra("lowMoney", low);
        intent.putExtra("upMoney", up);
        int degree = spDegreeName.getSelectedItemPosition();
        // Education sends the entry's code, whereas district and post type send their display
        // content.
        intent.putExtra("degree", degree > 0 ? degrees.get(degree - 1).getCode() : "");
        // The date texts are sent as shown, whatever the view holds if no date was picked.
        intent.putExtra("startTime", startTimeEt.getText().toString());
        intent.putExtra("endTime", stopTimeEt.getText().toString());
        startActivity(intent);
    }
}
