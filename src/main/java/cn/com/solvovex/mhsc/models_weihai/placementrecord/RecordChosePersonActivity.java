/*
 * Shows a list of persons fetched from the server, lets the user pick one, and passes the chosen
 * person's id card number, user id and name on to RelocationRecordActivity. onCreate binds the
 * views, builds the list over an empty DataStore that it shares with AgentAdapter, and then starts
 * both the person load and the tip load. loadPersons refills that same store and, when it is not
 * empty, selects the first row after a short delay. The manage entry opens ManagePersonActivity
 * with the current list as JSON under request code 1. A RESULT_OK reply to that request reloads
 * the list, so changes made there show up here.
 */
package cn.com.solvovex.mhsc.models_weihai.placementrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.bank.adpter.AgentAdapter;
import cn.com.solvovex.mhsc.models.life_identify.activity.ManagePersonActivity;
import cn.com.solvovex.mhsc.models.identify.request.AddressRequest;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.activity.RelocationRecordActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ValidationUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

public class RecordChosePersonActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String TAG = "debug_" + RecordChosePersonActivity.class.getSimpleName();

    @BindView(R.id.list_view)
    ScrollNestedListView listView;

    @BindView(R.id.txt_current_person)
    TextView currentPersonTv;

    @BindView(R.id.txt_manage_person)
    TextView managePersonTv;

    @BindView(R.id.layout_manage)
    LinearLayout manageLayout;

    @BindView(R.id.btn_next)
    Button nextBtn;

    @BindView(R.id.tv_indentify_tip_label)
    TextView tvIndentifyTipLabel;

    @BindView(R.id.tv_indentify_tip_content)
    TextView tvIndentifyTipContent;

    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;

    @BindView(R.id.tv_select_person)
    TextView tvSelectPerson;



    /**
     * Created in onCreate; getPersons hands its result to the callback inside loadPersons.
     */
    private AddressRequest personApi;

    private AgentAdapter adapter;

    /**
     * Row source shared with the adapter: loadPersons clears and refills this same instance
     * instead of replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private DataStore personStore;

    /**
     * JSON copy of personStore, taken after each successful load; it stays empty until the first
     * load succeeds and is what openManagePerson hands over.
     */
    private String personsJson = "";

    /**
     * The current selection, set by onItemClick and cleared when a load returns no persons; the
     * next button sends it as extras. userId and userName start as null, while idCard starts
     * empty.
     */
    private String userId;
    private String userName;
    String idCard = "";

    /**
     * Set to this in onCreate and used as the context for starting the next screen.
     */
    BaseActivity activity;

    /**
     * On error only a toast with the error text is shown, and only when the error is non-null; the
     * old list and selection stay. On success each row of the result's "ds" store is copied into
     * personStore, and a missing "ds" leaves the list empty.
     */
    private void loadPersons() {
        personApi.getPersons(new SuccessCallback() {
            @Override
            public void onError(Object error) {
                if (error != null) {
                    ToastUtils2.forActivity(RecordChosePersonActivity.this).showShort(error + "");
                }
            }

            @Override
            public void onSuccess(Object result) {
                try {
                    DataObject jsonObject = (DataObject) result;
                    // Cleared before copying, so a reload replaces the rows rather than appending
                    // to them.
                    personStore.clear();
                    try {
                        DataStore dataStore = jsonObject.getDataStore("ds");
                        if (dataStore != null) {
                            for (int i = 0; i < dataStore.size(); i++) {
                                personStore.addRow(dataStore.getRow(i));
                            }
                        }
                    } catch (Exception e) {
                        LogUtils2.debug(TAG, "add to ds error : " + e);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    try {
                        personsJson = personStore.toJSON();
                    } catch (Exception e) {
                        LogUtils2.debug(TAG, "personDsString error : " + e);
                    }

                    // Select the first person once the list has been laid out
                    if (personStore.size() != 0) {
                        // The 100 ms delay on the main looper gives the list time to create its
                        // row views, since onItemClick needs listView.getChildAt(0); the size is
                        // checked again when the delay ends.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (personStore.size() != 0) {
                                    onItemClick(listView, listView.getChildAt(0), 0, 0);
                                }
                            }
                        }, 100);
                    } else {
                        // With no persons the earlier selection is dropped, so the next button
                        // then sends an empty id card and a null user id and name.
                        idCard = "";
                        userId = null;
                        userName = null;
                        currentPersonTv.setText("");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the parameter "ydaztsxx" through CommonApi and shows its "tsxx" text in the tip
     * label and content views. An empty or null text hides both views, and a failed request shows
     * an alert dialog instead.
     */
    private void loadTipMessage() {
        CommonApi.queryParameter(this, "ydaztsxx", false, new SimpleDealListener() {

            @Override
            public void onError(String error) {
                dialogAlert("获取提示信息失败");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    DataObject obj = DataObject.parseJSON(result);
                    String message = obj.getString("tsxx");
                    if (!ValidationUtils.isEmptyOrNull(message)) {
                        // Turns the markup into display text: each <holder/> becomes a full-width
                        // space and each <br/> a line break, so "a<br/>b" shows on two lines.
                        message = message.replace("<holder/>", "　").replace("<br/>", "\n");
                        tvIndentifyTipContent.setVisibility(View.VISIBLE);
                        tvIndentifyTipLabel.setVisibility(View.VISIBLE);
                        tvIndentifyTipContent.setText(message);
                    } else {
                        if (tvIndentifyTipContent != null) {
                            tvIndentifyTipContent.setVisibility(View.GONE);
                            tvIndentifyTipLabel.setVisibility(View.GONE);
                        }
                    }
                } catch (AppException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run before loadPersons, because the load callback writes into personStore and refreshes
     * adapter.
     */
    private void initList() {
        personStore = new DataStore();
        adapter = new AgentAdapter(this, personStore);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Opens this screen without extras; nothing here reads the launching intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RecordChosePersonActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reload happens only for request code 1, the code openManagePerson uses, with
        // RESULT_OK; a cancelled return keeps the current list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadPersons();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Sends the current selection as the extras sfzhm, userid and name, then finishes
                // this screen so that back does not return here.
                Intent intent = new Intent(activity, RelocationRecordActivity.class);
                intent.putExtra("sfzhm", idCard);
                intent.putExtra("userid", userId);
                intent.putExtra("name", userName);
                activity.startActivity(intent);
                finish();
                break;
            // The layout and the text inside it both open the manage screen.
            case R.id.layout_manage:
            case R.id.txt_manage_person:
                openManagePerson();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_person_indentify);
        ButterKnife.bind(this);

        activity = this;
        label_toolbar_center.setText("选择备案人员");
        tvSelectPerson.setText("当前选择的备案人员:");
        nextBtn.setOnClickListener(this);
        managePersonTv.setOnClickListener(this);
        manageLayout.setOnClickListener(this);

        personApi = new AddressRequest(this);
        initList();
        loadPersons();
        loadTipMessage();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Resets every shown row's icon before the tapped row is marked, so only one row shows as
        // selected.
        for (int i = 0; i < parent.getChildCount(); i++) {
            ((ImageView) parent.getChildAt(i).findViewById(R.id.img_select)).setImageResource(R.mipmap.icon_not_selected_56px);
        }
        ((ImageView) view.findViewById(R.id.img_select)).setImageDrawable(DrawableUtils.getDrawable(this, R.mipmap.icon_selected_56_px));
        // position indexes the adapter's data, so these reads match either the tapped row or row 0
        // when loadPersons makes the choice.
        idCard = adapter.getIdCard(position);
        userId = adapter.getUserId(position);
        userName = adapter.getName(position);
        currentPersonTv.setText(adapter.getName(position));
    }

    /**
     * Sends the list as it was last loaded, through personsJson; request code 1 is the code
     * onActivityResult checks for.
     */
    public void openManagePerson() {
        Intent intent = new Intent(this, ManagePersonActivity.class);
        intent.putExtra("persons", personsJson);
        startActivityForResult(intent, 1);
    }
}
