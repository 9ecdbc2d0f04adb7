/*
 * Lists registered persons from RegistrantModel, except the first row, and lets the user delete
 * one after a confirmation or add one through AddPersonActivity. The persons DataStore is shared
 * with PersonAdapter, which calls onDelete back when a row's delete control is used. A confirmed
 * delete, or an add screen returning RESULT_OK, sets RESULT_OK on this screen, so
 * ChosePersonActivity reloads its own list when this one closes.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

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
import cn.com.solvovex.mhsc.models.bank.adpter.PersonAdapter;
import cn.com.solvovex.mhsc.models.payment.RegistrantModel;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import com.solvovex.framework.util.DataStore;

public class ManagePersonActivity extends BaseActivity implements View.OnClickListener, PersonAdapter.DeleteListener{
    private static final String TAG = "debug_" + ChosePersonActivity.class.getSimpleName();
    private RegistrantModel personService;
    private PersonAdapter personAdapter;
    /**
     * PersonAdapter reads this same instance, so it is refilled in place and never replaced.
     */
    private DataStore persons;

    @BindView(R.id.list_view)
    ScrollNestedListView listView;
    @BindView(R.id.txt_current_person)
    TextView currentPersonTv;
    @BindView(R.id.layout_add)
    LinearLayout addLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_person);
        ButterKnife.bind(this);
        addLayout.setOnClickListener(this);
        personService = new RegistrantModel(this);
        // initList creates persons, so it must run before loadPersons.
        initList();
        loadPersons();
    }

    private void loadPersons() {
        personService.getPersons(new RegistrantModel.PersonCallback() {
            @Override
            public void onPersonsLoaded(Object personsObj, String msg) {
                DataStore source = (DataStore) personsObj;
                persons.clear();

                // The first row is skipped and not listed here.
                for (int i = 0; i < source.size(); i++) {
                    // List positions are shifted by one, so source row 1 becomes list position 0.
                    if (i==0)continue;
                    try {
                        persons.addRow(source.getRow(i));
                    } catch (Exception e) {
                        Logger2.debug(TAG, "add to ds error : " + e);
                    }
                }
                personAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object error) {
                // A null error shows nothing.
                if (error != null)
                    ToastUtils2.forActivity(ManagePersonActivity.this).showShort("" + error);
            }
        });
    }

    private void initList() {
        persons = new DataStore();
        // This activity is passed as the adapter's DeleteListener, and that is how onDelete gets
        // called.
        personAdapter = new PersonAdapter(ManagePersonActivity.this, persons, this);
        listView.setAdapter(personAdapter);
    }

    @Override
    public void onDelete(String personId,final int position) {
        DialogUtils.showConfirmDialog(this, "", "您确认要删除该缴费人员吗?", new DialogUtils.PositiveClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result is set before the deletion is known to succeed, so the caller reloads
                // even when the delete request fails.
                setResult(RESULT_OK);
                deletePerson(position,personId);
                dialog.dismiss();
            }
        }, new DialogUtils.NegativeClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches openAddPerson.
        if (requestCode==1) {
            if (resultCode== RESULT_OK){
                // Passes the change on to ChosePersonActivity as well as reloading here.
                setResult(RESULT_OK);
                loadPersons();
            }
        }
    }

    private void deletePerson(final int position,String personId){
        personService.deleteRegistrant(personId, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                // Removes the row locally by position instead of fetching the list again.
                persons.remove(position);
                personAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object error) {
                if (error != null)
                    ToastUtils2.forActivity(ManagePersonActivity.this).showShort("" + error);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the add layout is registered with this listener.
        switch(view.getId()){
            case R.id.layout_add:
                openAddPerson();
                break;
        }
    }

    private void openAddPerson(){
        Intent intent = new Intent(this,AddPersonActivity.class);
        startActivityForResult(intent,1);
    }
}
