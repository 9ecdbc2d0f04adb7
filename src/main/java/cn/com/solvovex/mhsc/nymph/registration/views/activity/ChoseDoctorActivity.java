/*
 * Shows today's schedule for one hospital department as a list of doctors, and opens the
 * booking-time screen when a doctor is tapped. onCreate reads the hospital and department from the
 * intent extras, sets up the toolbar and the patient popup, and registers a receiver for
 * "register_finish". It then calls initView, which builds the list and requests the schedule. Each
 * schedule entry becomes one DoctorModel for either the morning or the afternoon, and
 * mergeSchedules folds a doctor's am and pm entries into one row. The adapter shares doctorList,
 * so edits to that list appear after notifyDataSetChanged.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.registration.request.RegistrationApi;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.nymph.registration.views.adapter.ChoseDoctorListAdapter;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationReceiver;
import cn.com.solvovex.mhsc.nymph.reservation.models.DoctorModel;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择医生页面
 */
public class ChoseDoctorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these view fields through the generated binding class, so
     * they are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.pfl_chose_doctor_list)
    PullToRefreshListView pflChoseDoctorList;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    /**
     * These are read from the intent in onCreate, sent with the schedule request, and passed on to
     * the next screen.
     */
    private String hospId;
    private String deptId;
    private String hospName;
    private String deptName;

    //删除磁盘缓存
    private void clearDiskCache() {
        // Glide's clearDiskCache must not run on the main thread, so it runs on a new thread that
        // nothing waits for.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(ChoseDoctorActivity.this).clearDiskCache();
            }
        }).start();
    }

    /**
     * Created in initView, which must happen before loadSchedules uses it.
     */
    private RegistrationApi presenter;

    /**
     * The adapter holds this same list instance, so the callbacks change it in place and then
     * notify the adapter rather than replacing it.
     */
    private ArrayList<DoctorModel> doctorList;
    private ChoseDoctorListAdapter adapter;

    //日志打印标记
    private String logTag = "Debug_" + ChoseDoctorActivity.class.getSimpleName();

    //初始化排班信息
    private void loadSchedules() {
        // The request is asynchronous, and each callback ends the list's refresh state and sets
        // the empty-view text.
        presenter.getTodaySchedule(hospId, deptId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                try {
                    txtNodata.setVisibility(View.GONE);
                    DataObject dataObject = DataObject.parseJSON(s);
                    ArrayList schedule_info_list = dataObject.getDataStore("schedule_info_list");
                    // The week and date are top-level values that apply to every entry, and they
                    // default to "" when absent.
                    String week = dataObject.getString("week", "");
                    String date = dataObject.getString("date", "");
                    if (schedule_info_list != null && schedule_info_list.size() > 0) {
                        for (int i = 0; i < schedule_info_list.size(); i++) {
                            DataObject object = (DataObject) schedule_info_list.get(i);
                            // Concatenating with "" turns a null value into the text "null"
                            // instead of throwing an exception.
                            String dayType = object.get("daytype") + "";//上午/下午
                            String cost = object.get("cost") + "";//价格
                            String doctorId = object.get("doctorid") + "";//医生ID
                            String goodat = object.get("goodat") + "";//专业
                            String isRemain = object.get("isremain") + "";//是否可以挂号
                            String doctorName = object.get("doctorname") + "";//姓名
                            String rsrctype = object.get("rsrctype") + "";//科组ID
                            String photo = object.get("headphoto") + "";
                            DoctorModel model = new DoctorModel();
                            model.setInfo(goodat);
                            model.setRsrctype(rsrctype);
                            model.setPhotoUrl(photo);
                            JSONObject dateJSON = new JSONObject();
                            dateJSON.put("type", dayType);
                            dateJSON.put("week", week);//星期
                            dateJSON.put("date", date);//日期
                            // dateWeek holds one JSON object followed by ";", such as
                            // {"type":"am","week":…,"date":…};. mergeSchedules appends the other
                            // half-day's text, which gives two objects, each ending in ";".
                            model.setDateWeek(new StringBuffer(dateJSON.toString()).append(";"));
                            // A dayType other than "am" or "pm" sets neither half-day cost and
                            // leaves the up/down flags unset.
                            switch (dayType) {
                                case "am":
                                    model.setUpCost(cost);
                                    break;
                                case "pm":
                                    model.setDownCost(cost);
                                    break;
                            }
                            model.setCost(cost);
                            model.setDayType(dayType);//上午下午信息
                            model.setDoctorId(doctorId);//医生ID
                            model.setDoctorName(doctorName);//医生姓名
                            switch (dayType) {
                                case "am":
                                    // Only the exact text "y" makes the slot bookable; any other
                                    // value, including "null", marks it as full.
                                    if ("y".equals(isRemain)) {
                                        model.setUpRegister(true);
                                        model.setUpDesc(" 可以挂号就诊");
                                    } else {
                                        model.setUpRegister(false);
                                        model.setUpDesc(" 排队满员，无法挂号");
                                    }
                                    model.setUp(true);
                                    model.setDown(false);
                                    break;
                                case "pm":
                                    if ("y".equals(isRemain)) {
                                        model.setDownRegister(true);
                                        model.setDownDesc(" 可以挂号就诊");
                                    } else {
                                        model.setDownRegister(false);
                                        model.setDownDesc(" 排队满员，无法挂号");
                                    }
                                    model.setUp(false);
                                    model.setDown(true);
                                    break;
                            }
                            doctorList.add(model);
                        }
                    }
                    // An empty list shows the no-doctors message and skips merging.
                    if (doctorList == null || doctorList.size() <= 0) {
                        tvNodata.setText("暂无医生信息");
                        txtNodata.setVisibility(View.VISIBLE);
                    } else {
                        //合并排班信息
                        mergeSchedules();
                    }
                    //更新ListView
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any failure while parsing, such as an entry that is not a DataObject, shows
                    // the parse-error text. Rows added before the failure stay in doctorList, but
                    // the adapter is not notified of them.
                    e.printStackTrace();
                    tvNodata.setText("数据解析异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
                // Runs after both the success path and the parse-failure path.
                pflChoseDoctorList.onRefreshComplete();
            }

            @Override
            public void onCancel() {
                pflChoseDoctorList.onRefreshComplete();
                // Cancelling keeps any rows already listed and hides the message.
                if (doctorList != null && doctorList.size() > 0) {
                    txtNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setText("数据获取已取消，请重试");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response) {
                pflChoseDoctorList.onRefreshComplete();
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Must run before loadSchedules, because the callback writes into doctorList and adapter.
     */
    private void setupListView() {
        doctorList = new ArrayList<>();
        //设置Adapter
        adapter = new ChoseDoctorListAdapter(this, doctorList);
        pflChoseDoctorList.setAdapter(adapter);
        //刷新模式禁用
        pflChoseDoctorList.setMode(PullToRefreshBase.Mode.DISABLED);
        //ListView条目监听
        pflChoseDoctorList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                openRegisterActivity(parent, view, position, id);
            }
        });
        pflChoseDoctorList.setClickable(true);
    }

    /**
     * 条目点击
     */
    private void openRegisterActivity(android.widget.AdapterView<?> parent, View view, int position2, long id) {
        // List positions are one ahead of doctorList indexes, and position 0 is ignored. For
        // example, position 3 opens doctorList.get(2).
        if (position2 > 0) {
            int position = position2 - 1;
            DoctorModel doctor = doctorList.get(position);
            //获取医生ID
            String doctorId = doctor.getDoctorId();
            //获取医生姓名
            String doctorName = doctor.getDoctorName();
            //医生头像
            String photoUrl = doctor.getPhotoUrl();
            //获取医生职称
            String post = doctor.getPost();
            //获取排班信息
            String schid = doctor.getSchid();
            //科组
            String rsrctype = doctor.getRsrctype();
            //获取医院排班日期
            String schDate = doctor.getSchDate();
            //获取上午下午
            String dayType = doctor.getDayType();
            //擅长部位说明
            String info = doctor.getInfo();
            //资源类型
            String rsrctypeid = doctor.getRsrctypeid();
            //上下午收费金额,挂号传参使用
            String upCost = doctor.getUpCost();
            String downCost = doctor.getDownCost();
            //星期,挂号传参使用
            String date_week = doctor.getDateWeek().toString();
            //是否可以挂号
            boolean isUpRegister = doctor.isUpRegister();
            boolean isDownRegister = doctor.isDownRegister();
            Intent intent = new Intent(this, ChoseRegisterTimeActivity.class);
            intent.putExtra("doc_id", doctorId);
            intent.putExtra("isUpRegister", isUpRegister);
            intent.putExtra("isDownRegister", isDownRegister);
            intent.putExtra("goodat", info);
            intent.putExtra("rsrctypeid", rsrctypeid);
            intent.putExtra("date_week", date_week);
            intent.putExtra("schDate", schDate);
            intent.putExtra("dayType", dayType);
            intent.putExtra("sch_id", schid);
            intent.putExtra("hosp_id", hospId);
            intent.putExtra("doc_name", doctorName);
            intent.putExtra("photo", photoUrl);
            intent.putExtra("post", post);
            intent.putExtra("dept_name", deptName);
            intent.putExtra("hosp_name", hospName);
            intent.putExtra("dept_id", deptId);
            intent.putExtra("rsrc_type", rsrctype);
            intent.putExtra("upCost", upCost);
            intent.putExtra("downCost", downCost);
            // reserveId is sent as a single space.
            intent.putExtra("reserveId", " ");
            startActivity(intent);
        }
    }

    /**
     * For each row i, this scans the whole list for the first row j with the same doctor id and a
     * different day type. It copies j's half-day fields and dateWeek text into i, marks both
     * halves, removes j, and stops scanning for i. Example: [A am, B pm, A pm] becomes [A am+pm, B
     * pm]. Rows with the same id and the same day type are not merged.
     */
    private void mergeSchedules() {
        for (int i = 0; i < doctorList.size(); i++) {
            for (int j = 0; j < doctorList.size(); j++) {
                if (doctorList.get(i).getDoctorId().equals(doctorList.get(j).getDoctorId()) && !doctorList.get(i)
                        .getDayType().equals(doctorList.get(j).getDayType())) {
                    doctorList.get(i).setUp(true);
                    doctorList.get(i).setDown(true);
                    // When row i is the morning entry, it takes j's afternoon fields; otherwise it
                    // takes j's morning fields.
                    if ("am".equals(doctorList.get(i).getDayType())) {
                        doctorList.get(i).setDownRegister(doctorList.get(j).isDownRegister());
                        doctorList.get(i).setDownDesc(doctorList.get(j).getDownDesc());
                        doctorList.get(i).setDownCost(doctorList.get(j).getDownCost());
                        doctorList.get(i).setDowntEndTime(doctorList.get(j).getDowntEndTime());
                        doctorList.get(i).setDownStartTime(doctorList.get(j).getDownStartTime());
                        doctorList.get(i).getDateWeek().append(doctorList.get(j).getDateWeek().toString());
                    } else {
                        doctorList.get(i).setUpRegister(doctorList.get(j).isUpRegister());
                        doctorList.get(i).setUpDesc(doctorList.get(j).getUpDesc());
                        doctorList.get(i).setUpCost(doctorList.get(j).getUpCost());
                        doctorList.get(i).setUpStartTime(doctorList.get(j).getUpStartTime());
                        doctorList.get(i).setUptEndTime(doctorList.get(j).getUptEndTime());
                        doctorList.get(i).getDateWeek().append(doctorList.get(j).getDateWeek().toString());
                    }
                    // Removing j shifts the later rows left, so the break ends the inner scan
                    // before the changed indexes are used.
                    doctorList.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * Receives "register_finish" broadcasts. It is registered in onCreate and unregistered in
     * onDestroy.
     */
    private ReservationReceiver receiver;

    /**
     * Shows "loading" until a callback replaces that text. It runs at the end of onCreate, after
     * the views are bound.
     */
    protected void initView() {
        tvNodata.setText("加载中..");
        txtNodata.setVisibility(View.VISIBLE);
        presenter = new RegistrationApi(this);
        //初始化toolbar
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        setupListView();
        //加载排班信息
        loadSchedules();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_doctor_register);
        // Must come before any access to a bound view field.
        ButterKnife.bind(this);
        // Each getStringExtra returns null when its key is absent.
        hospId = this.getIntent().getStringExtra("bee_hosp_id");
        deptId = this.getIntent().getStringExtra("dept_id");
        hospName = this.getIntent().getStringExtra("bee_hosp_name");
        deptName = this.getIntent().getStringExtra("dept_name");
        //初始化toolbar
        tvHospName.setText("挂号");
        receiver = new ReservationReceiver(this);
        IntentFilter filter = new IntentFilter("register_finish");
        registerReceiver(receiver, filter);

        ivBack.setOnClickListener(this);
        ivMenu.setVisibility(View.GONE);
        //初始化toolbar
        String shortName = AppPreferences.getHospShort();
        tvLeft.setText(shortName);
        tvLeft.setVisibility(View.VISIBLE);

        //就诊人选择弹窗
        final TrusteePopup trusteePopup = new TrusteePopup(this, tvMenu);
        //就诊人菜单弹窗
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trusteePopup.showPopup(tvMenu);
            }
        });
        trusteePopup.setOnTrusteeItemClickListener(new TrusteePopup.TrusteeSelectListener() {
            @Override
            public void onTrusteeSelected(Map<String, String> item) {
                // The chosen patient's name is shown in the toolbar, and both the name and the id
                // are stored in AppPreferences.
                tvMenu.setText(item.get("name"));
                AppPreferences.setCurrentName(item.get("name"));
                AppPreferences.setCurrentId(item.get("id"));
            }
        });
        // When the activity is recreated from saved state it calls finish, and initView still runs
        // below.
        if (savedInstanceState != null) {
            finish();
        }

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The catch lets the cache clearing be skipped without a crash, for example when
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        try {
            unregisterReceiver(receiver);
            Glide.get(ChoseDoctorActivity.this).clearMemory();
            // The memory cache is cleared on the calling thread, and the disk cache on a
            // background thread.
            clearDiskCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
