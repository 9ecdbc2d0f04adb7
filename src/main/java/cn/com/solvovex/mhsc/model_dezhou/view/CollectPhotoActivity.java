/*
 * Lets the user pick a person whose face photo will be collected, checks that person with the back
 * end, and then moves on to CommitmentActivity. loadPersons fills personStore, the DataStore that
 * AgentAdapter renders, and selects the first row after a short delay. onItemClick records the
 * chosen row in personId and personName, which submitPersonCheck sends and openCommitmentPage
 * passes on. The manage link opens ManagePersonActivity with the current list as JSON, and a
 * RESULT_OK return reloads the list. initPersonList must run before loadPersons because
 * loadPersons writes into personStore.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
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
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

public class CollectPhotoActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private String personId;
    private String personName;

    private AddressRequest personService;
    private DataStore personStore;
    private AgentAdapter personAdapter;
    /**
     * Starts empty, so the manage page receives "" if no list has loaded yet. It is refreshed
     * after each load whose toJSON call succeeds.
     */
    private String personsJson = "";

    @BindView(R.id.list_view)
    ScrollNestedListView listView;

    @BindView(R.id.txt_current_person)
    TextView currentPersonTv;

    @BindView(R.id.layout_manage)
    LinearLayout manageLayout;

    @BindView(R.id.btn_next)
    Button nextBtn;

    @BindView(R.id.tv_indentify_tip_content)
    TextView tvIndentifyTipContent;

    @BindView(R.id.tv_indentify_tip_label)
    TextView tvIndentifyTipLabel;

    /**
     * Uses personId and personName from the last row tap; both are null if no row was selected.
     * The back end's refusal shows the not-eligible message; a failed request shows its own.
     */
    private void submitPersonCheck() {
        CommonApi.checkRecollect(this, personId, personName, "zpsc", true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                // The back end's msg is not shown; this fixed text is used for any refusal.
                dialogAlert("该人员不是待遇领取人员，不需要替换照片！");
            }

            @Override
            public void onException(Exception e, String desc, String json) {
                dialogAlert(desc);
            }

            @Override
            public void onSuccess(String body) {
                openCommitmentPage();
            }
        });
    }

    private void loadPersons() {
        // o is expected to be a DataObject; anything else ends in the outer catch.
        personService.getPersons(new SuccessCallback() {
            @Override
            public void onError(Object o) {
                if (o != null) {
                    ToastUtils2.forActivity(CollectPhotoActivity.this).showShort("" + o);
                }
            }

            @Override
            public void onSuccess(Object o) {
                try {
                    DataObject result = (DataObject) o;
                    // tsxx only decides visibility. When tsxx is present, the tip shows the fixed
                    // HTML text below, not tsxx itself.
                    boolean isHideTip = StringUtils2.isEmptyOrNull(result.getString("tsxx"));
                    if (isHideTip) {
                        if (tvIndentifyTipContent != null) {
                            tvIndentifyTipContent.setVisibility(View.GONE);
                            tvIndentifyTipLabel.setVisibility(View.GONE);
                        }
                    } else {
                        if (tvIndentifyTipLabel != null) {
                            tvIndentifyTipContent.setVisibility(View.VISIBLE);
                            tvIndentifyTipLabel.setVisibility(View.VISIBLE);
                            // Html.fromHtml renders the font tag, so the marked phrase appears in
                            // the given colour.
                            tvIndentifyTipContent.setText(Html.fromHtml("本功能支持为其他<font color = '#D9001B'>待遇领取人员采集其本人人脸照片</font>，您可以在上方选择要采集照片的人员，也可以通过【管理常用人员】维护常用人员"));
                        }
                    }
                    // Cleared first so that a reload after managing persons replaces the rows
                    // instead of appending to them.
                    personStore.clear();
                    try {
                        DataStore ds = result.getDataStore("ds");
                        if (ds != null) {
                            for (int i = 0; i < ds.size(); i++) {
                                // Rows are copied one by one into the store the adapter holds. If
                                // copying throws midway, the rows added so far stay and the error
                                // is only logged.
                                personStore.addRow(ds.getRow(i));
                            }
                        }
                    } catch (Exception ex) {
                        Logger2.debug(TAG, "add to ds error : " + ex);
                    }
                    if (personAdapter != null) {
                        // Redraws the list from the refilled personStore.
                        personAdapter.notifyDataSetChanged();
                    }
                    try {
                        // Snapshot handed to ManagePersonActivity; if toJSON throws, the previous
                        // value is kept.
                        personsJson = personStore.toJSON();
                    } catch (Exception e) {
                        Logger2.debug(TAG, "personDsString error : " + e);
                    }
                    if (personStore.size() != 0) {
                        // Select the first person once the list has been laid out
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The size is checked again because a later load may have emptied
                                // the store during the 100 ms delay. onItemClick needs the first
                                // row's view to mark it, so getChildAt(0) is passed with position
                                // 0.
                                if (personStore.size() != 0) {
                                    onItemClick(listView, listView.getChildAt(0), 0, 0);
                                }
                            }
                        }, 100);

                    } else {
                        // With no persons, the old selection is dropped, so the next check sends a
                        // null id and name.
                        personId = null;
                        personName = null;
                        currentPersonTv.setText("");
                    }
                } catch (Exception ex) {
                    // Any other failure in this handler is printed, and the rest of the update is
                    // skipped.
                    ex.printStackTrace();
                }
            }
        });
    }

    private void openCommitmentPage() {
        // Passes the selected id and name. finish() closes this screen, so going back does not
        // return here.
        Intent intent = new Intent(this, CommitmentActivity.class);
        intent.putExtra("id", personId);
        intent.putExtra("name", personName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void initPersonList() {
        personStore = new DataStore();
        // The adapter and this class share one DataStore, so later clear and addRow calls appear
        // after notifyDataSetChanged.
        personAdapter = new AgentAdapter(this, personStore);
        listView.setAdapter(personAdapter);
        listView.setOnItemClickListener(this);
    }

    private void openManagePersons() {
        Intent intent = new Intent(CollectPhotoActivity.this, ManagePersonActivity.class);
        intent.putExtra("persons", personsJson);
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the manage page triggers a reload; any other result keeps
        // the current list and selection.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadPersons();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Resets the icon on each row currently attached to the list, then marks the tapped row's
        // view. For example, tapping position 2 leaves only that row marked and sets personId from
        // getIdCard(2) and personName from getName(2).
        for (int i = 0; i < parent.getChildCount(); i++) {
            ImageView itemIcon = (ImageView) parent.getChildAt(i).findViewById(R.id.img_select);
            itemIcon.setImageResource(R.mipmap.icon_not_selected_56px);
        }
        ImageView selectedIcon = (ImageView) view.findViewById(R.id.img_select);
        selectedIcon.setImageDrawable(DrawableUtils.getDrawable(this, R.mipmap.icon_selected_56_px));
        currentPersonTv.setText(personAdapter.getName(position));
        personId = personAdapter.getIdCard(position);
        personName = personAdapter.getName(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_photo);
        // Binding must come before the listeners and initPersonList, which use the bound views.
        ButterKnife.bind(this);

        nextBtn.setOnClickListener(this);
        manageLayout.setOnClickListener(this);

        // Must exist before loadPersons, which calls it.
        personService = new AddressRequest(this);

        initPersonList();
        loadPersons();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_manage:
                openManagePersons();
                break;
            case R.id.btn_next:
                submitPersonCheck();
                break;
            default:
                break;
        }
    }
}
