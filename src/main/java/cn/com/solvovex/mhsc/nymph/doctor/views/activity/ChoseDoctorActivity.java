/*
 * Screen that lists doctors for a department, with a horizontal row of dates above a
 * pull-to-refresh list. onCreate reads the title and the hospital and department ids from the
 * Intent, binds the views, builds both adapters over lists this activity keeps, and starts in the
 * all-dates state. Tapping a date or the all-dates label sets allSelected and selectedIndex, then
 * calls refreshDoctorList. That method rewrites each date map's "isSelected" flag and refills
 * doctorList from allDoctors or from the chosen doctorGroups entry. The lists are handed to the
 * adapters once and then changed in place, each time followed by notifyDataSetChanged.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.docquery.DocumentQuery;
import cn.com.solvovex.mhsc.nymph.doctor.models.ChoseDoctorModel;
import cn.com.solvovex.mhsc.nymph.doctor.models.DoctorModel;
import cn.com.solvovex.mhsc.nymph.doctor.views.adapter.ChoseDoctorDateAdapter;
import cn.com.solvovex.mhsc.nymph.doctor.views.adapter.ChoseDoctorListAdapter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Map;

public class ChoseDoctorActivity extends BaseActivity implements View.OnClickListener, ChoseDoctorDateAdapter.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    private String TAG = "Debug_" + ChoseDoctorActivity.class.getSimpleName();
    //科室编号
    private String departmentId;
    //医院编号
    private String hospitalId;

    /**
     * Source for the all-dates view; refreshDoctorList copies it into doctorList on each refresh
     * instead of showing it directly.
     */
    private ArrayList<DoctorModel> allDoctors;

    /**
     * One map per date: onItemClick reads its "index" value, and refreshDoctorList writes
     * "isSelected" as "1" or "0".
     */
    private ArrayList<Map<String, String>> dateList;
    private ArrayList<DoctorModel> doctorList;

    private ChoseDoctorDateAdapter dateAdapter;
    private ChoseDoctorListAdapter listAdapter;

    /**
     * Indexed by selectedIndex, so it needs an entry at every index a date item can report, or
     * refreshDoctorList throws IndexOutOfBoundsException.
     */
    private ArrayList<ChoseDoctorModel> doctorGroups;
    private String defaultCode = "111";
    /**
     * These two fields go together: true with -1 means all dates, and false with an index into
     * dateList and doctorGroups means one date.
     */
    private boolean allSelected = true;
    private int selectedIndex = -1;

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.rv_chose_doctor)
    RecyclerView rvChoseDoctor;
    @BindView(R.id.pfl_chose_doctor_list)
    PullToRefreshListView pflChoseDoctorList;
    @BindView(R.id.tv_chose_doctor_alldate)
    TextView tvChoseDoctorAlldate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chose_doctor);
        ButterKnife.bind(this);
        txtNodata.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        hospitalId = getIntent().getStringExtra("hospitalId");
        departmentId = getIntent().getStringExtra("departmentId");

        // A null or empty title extra falls back to the default label.
        title = StringUtils2.isEmptyOrNull(title) ? "选择医生" : title;
        // mutate() gives this toolbar its own drawable state, so the alpha change does not spread
        // to other views that share the same background drawable.
        toolbar.getBackground().mutate().setAlpha(255);
        labelToolbarCenter.setText(title);

        new DocumentQuery(this);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvChoseDoctorAlldate.setOnClickListener(this);
        // Both lists start empty; refreshDoctorList reads them, so they must exist before any
        // click can arrive.
        doctorGroups = new ArrayList<>();
        allDoctors = new ArrayList<>();
        setupDateList();
        setupDoctorList();

        // No refresh runs here, so the all-dates label is marked selected directly to match the
        // starting state.
        allSelected = true;
        selectedIndex = -1;
        tvChoseDoctorAlldate.setSelected(true);
    }


    /**
     * The adapter reports taps back through onItemClick(Map), which changes the selection and
     * refreshes.
     */
    private void setupDateList() {
        dateList = new ArrayList<>();
        dateAdapter = new ChoseDoctorDateAdapter(this, dateList);
        dateAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChoseDoctor.setLayoutManager(linearLayoutManager);
        rvChoseDoctor.setAdapter(dateAdapter);
    }

    private void setupDoctorList() {
        doctorList = new ArrayList<>();
        listAdapter = new ChoseDoctorListAdapter(this, doctorList, true);
        pflChoseDoctorList.setAdapter(listAdapter);
        pflChoseDoctorList.setOnItemClickListener(this);
        // Pulling is enabled only from the top of the list.
        pflChoseDoctorList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pflChoseDoctorList.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Integer.parseInt throws NumberFormatException if "index" is missing or not a number.
     * Choosing a date switches off all-dates mode before the refresh.
     */
    @Override
    public void onItemClick(Map<String, String> data) {
        int index = Integer.parseInt(data.get("index"));
        this.allSelected = false;
        this.selectedIndex = index;
        refreshDoctorList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chose_doctor_alldate:
                // Restores the all-dates state, the same one onCreate sets up, and then rebuilds
                // both lists.
                tvChoseDoctorAlldate.setSelected(true);
                allSelected = true;
                selectedIndex = -1;
                refreshDoctorList();
                break;

        }
    }

    /**
     * Rebuilds both views from allSelected and selectedIndex. For one date, doctors whose workTime
     * is "1" come first, then the rest in their original order, and the first of the rest is
     * tagged dayType "-1". Example: A, B, C and D with workTimes "0", "1", "1" and "2" come out as
     * B, C, A, D, with A tagged.
     */
    private void refreshDoctorList() {
        tvChoseDoctorAlldate.setSelected(allSelected);
        // In single-date mode only the map at selectedIndex gets "1"; if that index is outside
        // dateList, every map gets "0". In all-dates mode every map gets "0".
        if (!allSelected) {
            int i = 0;
            for (i = 0; i < dateList.size(); i++) {
                if (i == selectedIndex) {
                    dateList.get(i).put("isSelected", "1");
                } else {
                    dateList.get(i).put("isSelected", "0");
                }
            }
        } else {
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).put("isSelected", "0");
            }
        }
        dateAdapter.notifyDataSetChanged();
        listAdapter.setHideDetails(allSelected);
        // Cleared first so that repeated refreshes do not add duplicate entries.
        doctorList.clear();
        if (allSelected) {
            //1.全部日期
            doctorList.addAll(allDoctors);
        } else {
            //2.非全部日期
            doctorList.addAll(doctorGroups.get(selectedIndex).getDoctorModels());

            // The split keeps the relative order inside each group, because both passes walk
            // doctorList from the start.
            ArrayList<DoctorModel> doctorsOpen = new ArrayList<>();
            ArrayList<DoctorModel> doctorsStop = new ArrayList<>();

            for (int i = 0; i < doctorList.size(); i++) {
                if ("1".equals(doctorList.get(i).getWorkTime())) {
                    doctorsOpen.add(doctorList.get(i));
                } else {
                    doctorsStop.add(doctorList.get(i));
                }
            }
            // The size check avoids get(0) on an empty list when every doctor for the date has
            // workTime "1".
            if (doctorsStop.size() > 0) {
                doctorsStop.get(0).setDayType("-1");
            }
            // The list is reordered in place, so the adapter keeps the same list object it was
            // given.
            doctorList.clear();
            doctorList.addAll(doctorsOpen);
            doctorList.addAll(doctorsStop);
        }
        listAdapter.notifyDataSetChanged();
    }
}
