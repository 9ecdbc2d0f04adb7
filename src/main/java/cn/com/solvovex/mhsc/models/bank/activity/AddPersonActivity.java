/*
 * Collects a person's name and ID number from two text fields and, when the save button is tapped,
 * passes them to a RegistrantModel. onCreate must run first: it binds the views, creates the model
 * and registers this activity as the save button's listener, and onClick relies on all three. A
 * successful save returns RESULT_OK to the caller and closes the screen.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.models.payment.RegistrantModel;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class AddPersonActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_id_number)
    EditText idEt;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.btn_save)
    Button saveBtn;
    /**
     * Created in onCreate; onClick uses it directly, so it must be set before any click arrives.
     */
    RegistrantModel model ;

    @Override
    public void back(View view) {
        super.back(view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                String name = nameEt.getText().toString();
                final String idNumber = idEt.getText().toString();
                // Only fully empty strings are rejected; the text is not trimmed, so a name of "
                // " passes this check and is sent to the model.
                if (name.isEmpty() || idNumber.isEmpty()){
                    DialogUtils.showSimpleDialog(this, "提示", "人员姓名和身份证号不能为空！", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Returning here stops the save request from being sent while the dialog is
                    // shown.
                    return;
                }
                model.saveRegistrant(name, idNumber, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object s) {
                        // RESULT_OK tells the starting activity that a person was added; finish
                        // then closes this screen.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Object msg) {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_agency);
        // Binding has to come before saveBtn is used below, otherwise the field is still null.
        ButterKnife.bind(this);
        model = new RegistrantModel(this);
        saveBtn.setOnClickListener(this);

    }
}
