/*
 * Lets the user pick a morning or afternoon registration slot for one doctor and passes the chosen
 * slot on to SureRegisterTimeActivity. onCreate copies the doctor, hospital, cost and schedule
 * extras into fields and fills the header. initView then builds the adapter, and loadDateTable
 * parses the date_week extra into slot cells that buildTimeTable lays out as a three-column grid.
 * Tapping a bookable cell calls querySchedule, which asks ReservationApi for that slot's source
 * list: one remaining source opens the confirmation screen directly, several open showTimePopup,
 * and none shows a full-slot dialog. The popup is kept in a field so the back key and its empty
 * area can close it.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.registration.views.adapter.TimePointAdapter;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationReceiver;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.nymph.reservation.models.DateModel;
import cn.com.solvovex.mhsc.nymph.reservation.views.adapter.DateTableAdapter;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.image.CircleCropTransform;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.request.RequestOptions;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Receives date-table taps through DateTableAdapter.OnDateTableItemClickListener, registered on
 * the adapter in initView; the String fields below are filled once in onCreate from the launching
 * intent and read by every later request and intent.
 */
public class ChoseRegisterTimeActivity extends BaseActivity implements DateTableAdapter.OnDateTableItemClickListener {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_doctor_bg)
    ImageView ivDoctorBg;
    @BindView(R.id.iv_doctor_photo)
    ImageView ivDoctorPhoto;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_post)
    TextView tvDoctorPost;
    @BindView(R.id.rl_doctor_photo)
    RelativeLayout rlDoctorPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbar;

    @BindView(R.id.rv_date_table)
    RecyclerView rvDateTable;

    @BindView(R.id.ns_doctor_info)
    NestedScrollView nsDoctorInfo;
    @BindView(R.id.tv_label_title)
    TextView tvLabel;
    @BindView(R.id.tv_goodat)
    TextView tvGoodat;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.ll_frame)
    LinearLayout llFragme;

    /**
     * Built over the same dateModels list that buildTimeTable later fills before notifying it, so
     * replacing that list instead of filling it would leave the adapter showing the old one.
     */
    private DateTableAdapter dateTableAdapter;
    /**
     * Grid cells in row-major order, three per row: the header row first, then one row per date.
     */
    private ArrayList<DateModel> dateModels;
    private String hospId;
    private String docId;
    private String hospName;
    private String docName;
    private String deptName;
    private String photoUrl;
    /**
     * Passed on as the cost extra: upCost when the day type is am, downCost for any other type.
     */
    private String downCost;
    private String upCost;
    /**
     * Raw date_week extra: JSON objects separated by ';', each with a type; only the first one's
     * week and date are read.
     */
    private String dateWeek;
    private String deptId;
    private String rsrcType;
    private String rsrcTypeId;

    private ReservationApi reservationRequester;
    /**
     * Labels for the date column, one per data row; buildTimeTable reads entry i / 3 - 1 for cell
     * i.
     */
    private ArrayList<String> dateTexts;
    /**
     * Registered for the register_finish action in onCreate and unregistered in onDestroy.
     */
    private ReservationReceiver receiver;
    /**
     * Most recently shown time popup; null until showTimePopup first runs, and checked by
     * onBackPressed and the popup's empty-area click.
     */
    private PopupWindow popupWindow;

    private String TAG = "Debug_" + ChoseRegisterTimeActivity.class.getSimpleName();

    /**
     * 处理数据
     *
     * @param n      表格行数
     */
    private void buildTimeTable(int n, ArrayList<DateModel> models) {
        // Cells 0-2 form the header, a cell with i % 3 == 0 is a date label, and every other cell
        // copies the slot model whose x + y * 3 equals i, the last match winning; a cell with no
        // match keeps a fresh DateModel. With n = 2 and models am (x=1, y=1) and pm (x=2, y=1),
        // cell 3 gets dateTexts[0], cell 4 matches 1 + 3 and cell 5 matches 2 + 3. dateTexts needs
        // at least n - 1 entries.
        int n1 = n * 3;
        // Replaces the one-column manager set in initView so each row of three cells fills one
        // grid row.
        rvDateTable.setLayoutManager(new GridLayoutManager(this, 3));
        for (int i = 0; i < n1; i++) {
            DateModel model = new DateModel();
            //第一列日期
            if (i == 0) {
                model.setTxt("日期");
                model.setData(false);
            } else if (i == 1) {
                model.setTxt("上午");
                model.setData(false);
            } else if (i == 2) {
                model.setTxt("下午");
                model.setData(false);
            } else if (i % 3 == 0) {
                // Grid row i / 3 is data row i / 3 - 1 because row 0 is the header.
                model.setTxt(dateTexts.get((i / 3 - 1)));
                model.setData(false);
            } else {
                for (int j = 0; j < models.size(); j++) {
                    int x = models.get(j).getX();
                    int x0 = x + models.get(j).getY() * 3;
                    if (x0 == i) {
                        model.setSchId(models.get(j).getSchId());
                        model.setData(models.get(j).isData());
                        model.setTxt(models.get(j).getTxt());
                        model.setEndTime(models.get(j).getEndTime());
                        model.setSchDate(models.get(j).getSchDate());
                        model.setStartTime(models.get(j).getStartTime());
                        model.setDayType(models.get(j).getDayType());
                    }
                }
            }
            // Appends to the list the adapter already holds; cells already there are kept.
            dateModels.add(model);
        }

        dateTableAdapter.notifyDataSetChanged();
    }


    /**
     * 展示挂号次数
     */
    private void showTimePopup(DataStore dataStore, String dayType, String schDate, String registerNote) throws Exception {
        // Each source_list entry becomes a map with its hysj text, its position as index, its
        // isremain value and flag 0. Because these entries come first, each index equals its
        // position in items, which the click handler relies on. A new PopupWindow is built on
        // every call and stored in popupWindow.
        final ArrayList<Map<String, String>> items = new ArrayList<>();
        for (int j = 0; j < dataStore.size(); j++) {
            DataObject object = dataStore.get(j);
            Map<String, String> map0 = new HashMap<>();
            String hysj = object.getString("hysj");
            String isRemain = object.getString("isremain");
            map0.put("flag", "0");
            map0.put("txt", hysj);
            map0.put("index", j + "");
            map0.put("isremain", isRemain);
            items.add(map0);
        }

        // Three filler cells with empty txt and index and no isremain key; the click listener
        // skips them because of the empty index.
        for (int j = 0; j < 3; j++) {
            Map<String, String> map0 = new HashMap<>();
            map0.put("flag", "0");
            map0.put("txt", "");
            map0.put("index", "");
            items.add(map0);
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_time_table_point, null);
        AutoUtils.auto(contentView);
        // Tapping the empty area around the list closes the popup.
        RelativeLayout rlEmpty = contentView.findViewById(R.id.ll_empty);
        rlEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_time_table);
        TimePointAdapter timePointAdapter = new TimePointAdapter(items, this);
        timePointAdapter.setOnTableItemClickListener(new TimePointAdapter.OnTimePointClickListener() {
            @Override
            public void onItemClick(Map<String, String> item) {
                if (!StringUtils2.isEmptyOrNull(item.get("index"))) {
                    // Clears every flag so that only the tapped entry is marked 1 after
                    // notifyDataSetChanged.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).put("flag", "0");
                    }
                    // For example, the third source has index "2" and sits at items.get(2).
                    int index = Integer.parseInt(item.get("index"));
                    items.get(index).put("flag", "1");
                    timePointAdapter.notifyDataSetChanged();
                    Intent intent = new Intent(ChoseRegisterTimeActivity.this, SureRegisterTimeActivity.class);

                    //姓名，科室名称，医院，医生，
                    intent.putExtra("userName", AppPreferences.getCurrentName());
                    intent.putExtra("dept_name", deptName);
                    intent.putExtra("bee_hosp_name", hospName);
                    intent.putExtra("doc_name", docName);
                    // Any day type other than am is charged downCost.
                    if ("am".equals(dayType)) {
                        intent.putExtra("cost", upCost);
                    } else {
                        intent.putExtra("cost", downCost);
                    }

                    intent.putExtra("bee_hosp_id", hospId);
                    intent.putExtra("doc_id", docId);
                    intent.putExtra("dept_id", deptId);
                    intent.putExtra("day_type", dayType);
                    intent.putExtra("rsrc_type", rsrcType);
                    intent.putExtra("rsrc_type_id", rsrcTypeId);
                    intent.putExtra("sch_date", schDate);
                    intent.putExtra("register_note", registerNote);
                    intent.putExtra("hysj", item.get("txt"));
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(timePointAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        popupWindow = new PopupWindow(this);
        WindowManager wm = this.getWindowManager();
        // Full display size, so the translucent background covers the whole screen around the
        // list.
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();
        //设置弹出窗体的宽和高
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setContentView(contentView);
        // Focusable so the popup receives key input; outside touches are delivered as well.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Context.getDrawable(int) exists from API 21; older versions use Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setBackgroundDrawable(getDrawable(R.color.bg_5F000000));
        } else {
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bg_5F000000));
        }
        // nsDoctorInfo only supplies the window; Gravity.BOTTOM with zero offsets places the popup
        // at the bottom of the screen.
        popupWindow.showAtLocation(nsDoctorInfo, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * Shows the loading placeholder and creates the lists and request object, then wires the table
     * before loading it. loadDateTable switches straight back to the table unless parsing fails.
     */
    private void initView() {
        tvTxt.setText("加载中..");
        txtNodata.setVisibility(View.VISIBLE);
        llFragme.setVisibility(View.GONE);
        dateModels = new ArrayList<>();
        dateTexts = new ArrayList<>();
        reservationRequester = new ReservationApi(this);

        dateTableAdapter = new DateTableAdapter(this, dateModels);
        // Temporary single-column manager; buildTimeTable replaces it with a three-column one.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);
        rvDateTable.setLayoutManager(manager);
        // Nested scrolling is off so the table moves with the enclosing NestedScrollView instead
        // of scrolling by itself.
        rvDateTable.setHasFixedSize(true);
        rvDateTable.setNestedScrollingEnabled(false);
        rvDateTable.setAdapter(dateTableAdapter);
        dateTableAdapter.setOnDateTableItemClickListener(this);
        // Column offsets are computed from the spanCount of 3 given here, not from the layout
        // manager's span count.
        rvDateTable.addItemDecoration(new GridSpacingItemDecoration(2, true, 3));
        loadDateTable();
    }

    /**
     * 加载日期信息
     */
    private void loadDateTable() {
        // Builds the table from the date_week extra alone, with no request. The first segment's
        // date and week make the single row label and every slot's schDate. Each segment adds one
        // bookable cell: type am goes to column 1, any other type to column 2, always in row 1, so
        // segments am and pm give cells 4 and 5 of a two-row table. Any exception, including a
        // null date_week or malformed JSON, shows the parse-error message instead of the table.
        try {
            txtNodata.setVisibility(View.GONE);
            llFragme.setVisibility(View.VISIBLE);
            String[] weeks = this.dateWeek.split(";");
            ArrayList<DateModel> models = new ArrayList<>();
            if (weeks != null && weeks.length > 0) {
                String week0 = weeks[0];
                JSONObject jsonObject = new JSONObject(week0);
                String week0txt = jsonObject.getString("week");
                String date = jsonObject.getString("date");
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                // Strips "YYYY-" only for the current year, so a date in another year keeps its
                // year; the label is the short date, a line break, then the weekday text.
                String shortDate = date.replace(year + "-", "");
                dateTexts.add(shortDate + "\n" + week0txt);
                for (int k = 0; k < weeks.length; k++) {
                    String s = weeks[k];
                    JSONObject jo = new JSONObject(s);
                    String type = jo.getString("type");
                    DateModel model = new DateModel();
                    model.setDayType(type);
                    // Every cell gets the first segment's date, whichever segment it came from.
                    model.setSchDate(date);
                    if ("am".equals(type)) {
                        model.setX(1);
                    } else {
                        model.setX(2);
                    }
                    model.setY(1);
                    model.setData(true);
                    model.setTxt("挂号");
                    models.add(model);

                }
                buildTimeTable(2, models);
            } else {
                //无号源
                tvTxt.setText("预约已满，请选择其他医师");
                txtNodata.setVisibility(View.VISIBLE);
                llFragme.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvTxt.setText("数据解析异常");
            txtNodata.setVisibility(View.VISIBLE);
            llFragme.setVisibility(View.GONE);
        }
    }

    /**
     * 查询挂号次数
     */
    private void querySchedule(final String dayType, final String schDate) {
        // Sends hospId, docId and dayType; schDate is not sent but travels in the closure to the
        // next screen. More than one source opens the popup. Exactly one source goes straight to
        // SureRegisterTimeActivity when its isremain is "y". An empty or missing list, or a single
        // source with any other isremain, shows the full-slot dialog.
        reservationRequester.getRegisterResource(hospId, docId, dayType, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String content) {
                try {
                    // Parse failures, and any exception from showTimePopup, end in the catch below
                    // and show a generic toast.
                    DataObject dataObject = DataObject.parseJSON(content);
                    DataStore dataStore = dataObject.getDataStore("source_list");
                    String registerNote = dataObject.getString("register_note");
                    if (dataStore != null && dataStore.size() > 0) {
                        if (dataStore.size() > 1) {
                            showTimePopup(dataStore, dayType, schDate, registerNote);
                        } else {
                            DataObject object = dataStore.get(0);
                            String isRemain = object.getString("isremain");
                            if ("y".equals(isRemain)) {
                                String hysj = object.getString("hysj");
                                Intent intent = new Intent(ChoseRegisterTimeActivity.this, SureRegisterTimeActivity.class);

                                //姓名，科室名称，医院，医生，
                                intent.putExtra("userName", AppPreferences.getCurrentName());
                                intent.putExtra("dept_name", deptName);
                                intent.putExtra("bee_hosp_name", hospName);
                                intent.putExtra("doc_name", docName);
                                // Same cost rule as the popup path: am uses upCost, any other type
                                // uses downCost.
                                if ("am".equals(dayType)) {
                                    intent.putExtra("cost", upCost);
                                } else {
                                    intent.putExtra("cost", downCost);
                                }
                                intent.putExtra("register_note", registerNote);
                                intent.putExtra("bee_hosp_id", hospId);
                                intent.putExtra("doc_id", docId);
                                intent.putExtra("dept_id", deptId);
                                intent.putExtra("day_type", dayType);
                                intent.putExtra("rsrc_type", rsrcType);
                                intent.putExtra("rsrc_type_id", rsrcTypeId);
                                intent.putExtra("sch_date", schDate);
                                intent.putExtra("hysj", hysj);
                                startActivity(intent);
                            } else {
                                DialogUtils.showSimpleDialog(ChoseRegisterTimeActivity.this, "", "该时间段挂号已满，请选择其他时间", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                        }
                    } else {
                        DialogUtils.showSimpleDialog(ChoseRegisterTimeActivity.this, "", "该时间段挂号已满，请选择其他时间", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ChoseRegisterTimeActivity.this, "系统异常", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response) {
                // A server error only shows a retry toast; the table is left as it is.
                Toast.makeText(ChoseRegisterTimeActivity.this, "服务器异常，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Header and date-label cells are built with data false and are ignored; only the slot cells
     * from loadDateTable start a query.
     */
    @Override
    public void onItemClick(DateModel dateModel) {
        if (dateModel.isData()) {
            querySchedule(dateModel.getDayType(), dateModel.getSchDate());
        }

    }

    /**
     * Back first closes an open time popup and leaves the screen only when none is showing.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_chose_time);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //注册广播接收器
        receiver = new ReservationReceiver(this);
        // Registered before the finish call below, and paired with unregisterReceiver in
        // onDestroy, which still runs when onCreate finishes the activity.
        IntentFilter intentFilter = new IntentFilter("register_finish");
        this.registerReceiver(receiver, intentFilter);
        // Fields are read before initView because loadDateTable needs dateWeek and the later
        // requests need the ids.
        hospId = getIntent().getStringExtra("hosp_id");
        docId = getIntent().getStringExtra("doc_id");
        photoUrl = getIntent().getStringExtra("photo");
        String goodat = getIntent().getStringExtra("goodat");
        hospName = getIntent().getStringExtra("hosp_name");
        docName = getIntent().getStringExtra("doc_name");
        String post = getIntent().getStringExtra("post");
        deptName = getIntent().getStringExtra("dept_name");
        dateWeek = getIntent().getStringExtra("date_week");
        downCost = getIntent().getStringExtra("downCost");
        upCost = getIntent().getStringExtra("upCost");
        deptId = getIntent().getStringExtra("dept_id");
        rsrcType = getIntent().getStringExtra("rsrc_type");
        rsrcTypeId = getIntent().getStringExtra("rsrc_type_id");

        tvLabel.setText("挂号");
        tvLeft.setText(AppPreferences.getHospShort());
        tvLeft.setVisibility(View.VISIBLE);

        // An empty or missing post becomes "", so the line reads " " plus the department rather
        // than starting with null.
        if (StringUtils2.isEmptyOrNull(post)) {
            post = "";
        }
        tvDoctorPost.setText(post + " " + deptName);
        tvDoctorName.setText(docName);
        tvGoodat.setText(goodat);
        // The icon_photo image shows while loading and on failure; the loaded bitmap is cropped by
        // CircleCropTransform.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_photo).transform(new CircleCropTransform()).error(R.mipmap.icon_photo);
        com.bumptech.glide.Glide.with(this).asBitmap().load(photoUrl).apply(options).into(ivDoctorPhoto);

        final TrusteePopup trusteePopup = new TrusteePopup(this, tvMenu);
        trusteePopup.setOnTrusteeItemClickListener(new TrusteePopup.TrusteeSelectListener() {
            @Override
            public void onTrusteeSelected(Map<String, String> user) {
                // The chosen name is stored in AppPreferences and read back as the userName extra
                // when a slot is confirmed.
                tvMenu.setText(user.get("name"));
                AppPreferences.setCurrentName(user.get("name"));
                AppPreferences.setCurrentId(user.get("id"));
            }
        });
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trusteePopup.showPopup(tvMenu);
            }
        });
        // A non-null bundle means the activity is being recreated; it finishes itself, yet
        // initView still runs for this instance.
        if (savedInstanceState != null) {
            finish();
        }
        initView();
    }

    /**
     * Removes the receiver registered in onCreate, which registers before any path can finish, so
     * each instance has one to remove.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册广播接收器
        unregisterReceiver(receiver);
    }

    /**
     * Adds gaps between grid cells using integer math over a fixed spanCount. With includeEdge and
     * spacing 2 over 3 columns, column 0 gets left 2 right 0, column 1 gets left 2 right 1, and
     * column 2 gets left 1 right 2. Each pair of neighbouring sides still sums to 2, although
     * truncation makes the outer edges uneven.
     */
    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private boolean includeEdge;
        private int spanCount;

        public GridSpacingItemDecoration(int spacing, boolean includeEdge, int spanCount) {
            this.spacing = spacing;
            this.includeEdge = includeEdge;
            this.spanCount = spanCount;
        }

        @Override

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view); // item position
            // Column is the adapter position modulo spanCount, which holds only while every item
            // spans one column.
            int column = position % spanCount; // item column
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets a top gap and every row gets a bottom gap, so rows are
                // separated by spacing once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides stay at 0 and the inner gaps are split between
                // neighbours; with spacing 2 over 3 columns that gives 0/2, 0/1 and 1/0 for
                // left/right. Rows after the first get a top gap instead of a bottom one.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


}
