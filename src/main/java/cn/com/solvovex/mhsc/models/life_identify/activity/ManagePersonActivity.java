/*
 * Lists the user's saved persons and lets them add a person through AddPersonActivity or delete
 * one after confirming. Rows come from personService into personStore, which backs personAdapter.
 * Each load or delete changes the store and then notifies the adapter so the list redraws. The
 * activity is both the adapter's DeleteListener and the click listener for the add area. RESULT_OK
 * is set whenever a person is added or a delete is confirmed, so the caller can tell the list
 * changed.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.models.bank.activity.AddPersonActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ChosePersonActivity;
import cn.com.solvovex.mhsc.models.bank.adpter.PersonAdapter;
import cn.com.solvovex.mhsc.models.identify.request.AddressRequest;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

public class ManagePersonActivity extends BaseActivity implements View.OnClickListener, PersonAdapter.DeleteListener {
    @BindView(R.id.list_view)
    ScrollNestedListView listView;
    @BindView(R.id.txt_current_person)
    TextView currentPersonTv;

    @BindView(R.id.layout_add)
    LinearLayout addLayout;
    private PersonAdapter personAdapter;
    private AddressRequest personService;
    private DataStore personStore;

    /**
     * Log tag for rows that fail to copy in loadPersons.
     */
    private static final String debugTag = "debug_" + ChosePersonActivity.class.getSimpleName();

    private void startAddPerson() {
        Intent intent = new Intent(this, AddPersonActivity.class);
        // Request code 1 is the only code onActivityResult acts on.
        startActivityForResult(intent, 1);
    }

    /**
     * The row is removed locally only after the server reports success, using the position
     * captured when the delete was requested. On error, the message object, if any, is shown as a
     * toast and the list is left unchanged.
     */
    private void deletePerson(final int index, String personId) {
        personService.deletePerson(personId, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                personStore.remove(index);
                personAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object o) {
                if (o != null) {
                    String errorMsg = "" + o;
                    ToastUtils2.forActivity(ManagePersonActivity.this).showShort(errorMsg);
                }
            }
        });
    }

    private void loadPersons() {
        personService.getPersons(new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    // Any failure in this block is caught below and only printed. If the cast
                    // fails, the list is untouched. A later failure may leave the list cleared or
                    // partly filled.
                    DataObject dataObject = (DataObject) o;
                    personStore.clear();
                    DataStore re = dataObject.getDataStore("ds");
                    for (int i = 0; i < re.size(); i++) {
                        // Row 0 of the returned "ds" store is skipped and each later row is
                        // copied. For example, a result of 4 rows yields 3 list entries.
                        if (i != 0) {
                            try {
                                // A row that fails to copy is logged and skipped, so the remaining
                                // rows still load.
                                personStore.addRow(re.getRow(i));
                            } catch (Exception e) {
                                Logger2.debug(debugTag, "add to ds error : " + e);
                            }
                        }
                    }
                    personAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object o) {
                if (o != null) {
                    String errorMsg = "" + o;
                    ToastUtils2.forActivity(ManagePersonActivity.this).showShort(errorMsg);
                }
            }
        });
    }

    private void initAdapter() {
        personStore = new DataStore();
        personAdapter = new PersonAdapter(this, personStore, this);
        listView.setAdapter(personAdapter);
    }

    @Override
    public void onDelete(final String code, final int index) {

        // RESULT_OK is set as soon as the user confirms, before the server answers the delete
        // request.
        DialogUtils.showConfirmDialog(this, "", "您确认要删除该常用人员吗?", new DialogUtils.PositiveClickListener() {
            @Override
            public void onClick(DialogInterface dia, int which) {
                setResult(RESULT_OK);
                deletePerson(index, code);
                dia.dismiss();
            }
        }, new DialogUtils.NegativeClickListener() {
            @Override
            public void onClick(DialogInterface dia, int which) {
                dia.dismiss();
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Only a successful add reloads the whole list from the server and passes
                // RESULT_OK on to this activity's caller.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    loadPersons();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add:
                startAddPerson();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_person_identify);
        ButterKnife.bind(this);

        addLayout.setOnClickListener(this);

        personService = new AddressRequest(this);
        // The adapter must exist before loadPersons runs, because its callbacks write into
        // personStore and notify personAdapter.
        initAdapter();
        loadPersons();
    }
}
