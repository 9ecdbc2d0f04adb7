/*
 * Lets the user pick a region from a spinner and opens TrainingListActivity for that region.
 * onCreate binds the views, sets up the spinner with a placeholder entry, then requests the
 * regions; the response fills both the spinner list and cityCodes, which maps region names to
 * codes. Choosing an entry stores its name in selectedCity, and the search button looks up that
 * name's code and passes it on with a fixed title. A region error or a cancelled request closes
 * the screen.
 */
package cn.com.solvovex.mhsc.models_zibo.training_institutions_search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.b.c.JobHuntingRepository;
import cn.com.solvovex.mhsc.models_zibo.training_institutions_search.bean.TrainingData;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TrainingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.sp_city_training_name)
    Spinner cityTrainingName;
    @BindView(R.id.btn_search)
    Button searchBtn;
    @BindView(R.id.txt_gzdd)
    TextView tvGzdd;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    /**
     * Backs cityAdapter directly, so entries added here appear after notifyDataSetChanged; index 0
     * always holds the placeholder.
     */
    private List<String> cities;
    private String selectedCity;
    /**
     * Maps each region name shown in the spinner to its code; when names repeat, the last code
     * wins while the spinner lists the name twice.
     */
    Map<String, String> cityCodes = new HashMap<>();

    ArrayAdapter<String> cityAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // selectedCity is null before any selection and empty after the placeholder is
                // picked, and in both cases only a toast is shown.
                if (selectedCity == null || selectedCity.equals("")) {
                    ToastUtils2.showShortToast("请选择所在地区");
                } else {
                    Intent intent = new Intent(this, TrainingListActivity.class);
                    intent.putExtra("title", "培训机构信息");
                    intent.putExtra("code", cityCodes.get(selectedCity));
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);
        cityCodes.clear();
        // initView must run before loadRegions, because the response callback appends to the
        // cities list and cityAdapter that initView creates.
        initView();
        loadRegions();
    }

    private void initView() {
        Intent intent=getIntent();
        labelToolbarCenter.setText(intent.getStringExtra("title"));
        cities = new LinkedList<>();
        cities.add("请选择地区");
        cityAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, cities);
        cityTrainingName.setAdapter(cityAdapter);
        searchBtn.setOnClickListener(this);
        cityTrainingName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Spinner spinner = (Spinner) parent;
                // The picked item's string form becomes selectedCity; the placeholder becomes an
                // empty string and leaves tvGzdd unchanged.
                selectedCity = spinner.getItemAtPosition(position) + "";
                if ("请选择地区".equals(selectedCity)) {
                    selectedCity = "";
                } else {
                    tvGzdd.setText("" + selectedCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(getApplicationContext(), "没有改变的处理", Toast.LENGTH_LONG)
                        .show();

            }
        });
    }

    private void loadRegions() {

        JobHuntingRepository.getInstance(this).getRegion(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String res) {
                Logger2.verbose(TAG, "res:" + res);
                Gson gson = new Gson();
                // The whole response body is parsed with Gson into TrainingData, only its dsqydy
                // list is used, and a null or empty list leaves just the placeholder.
                TrainingData data = gson.fromJson(res, TrainingData.class);
                List<TrainingData.DsqydyBean> dsqydy = data.getDsqydy();
                if (dsqydy != null && dsqydy.size() > 0) {
                    for (int i = 0; i < dsqydy.size(); i++) {
                        TrainingData.DsqydyBean dsqydyBean = dsqydy.get(i);
                        // Each entry's content is both the map key and the spinner label, which is
                        // how a selected label finds its code on search.
                        cityCodes.put(dsqydyBean.getContent(), dsqydyBean.getCode());
                        cities.add(dsqydyBean.getContent());
                        cityAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response response) {
                // Shows the response's error text and then closes the activity, while a cancelled
                // request closes it with no message.
                ToastUtils2.forActivity(TrainingActivity.this).showShort(response.getErrorText() + "");
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }
}
