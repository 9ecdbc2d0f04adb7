/*
 * Shows a screen that hosts one of three fragments in a single container, chosen through a radio
 * group. onCreate puts TrustFragment in place first, then requests the user's details; the
 * onSuccess reply fills the person fields and decides which radio options become visible.
 * onCheckedChanged builds each fragment on its first selection, passing the fetched name and, for
 * the third option, a filtered personType, and reuses it afterwards. Back and close just finish
 * the activity, while the ignore button first stores a flag in SharedPreferences.
 */
package cn.com.solvovex.mhsc.models.trust.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.checkapp.api.CheckAppApi;
import cn.com.solvovex.mhsc.models.trust.fragment.TrustFragment;
import cn.com.solvovex.mhsc.models.trust.fragment.TrustJmFragment;
import cn.com.solvovex.mhsc.models.trust.fragment.TrustZgFragment;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

public class TrustActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The bound view fields are package-private so TrustActivity_ViewBinding in the same package
     * can assign them; making them private would break the binding.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.llayout_contioner)
    LinearLayout llayoutFragmentContainer;
    @BindView(R.id.llayout_radio)
    LinearLayout llayoutRadio;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.txt_workers_endowment)
    TextView txtWorkersEndowment;
    @BindView(R.id.txt_close)
    TextView txt_close;
    @BindView(R.id.txt_igno)
    TextView txt_igno;

    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;

    private FragmentManager fragmentManager;
    private TrustFragment trustFragment;
    private TrustZgFragment zgFragment;
    private TrustJmFragment jmFragment;
    /**
     * Resolves to "Debug_TrustActivity" and tags the verbose log written when the details reply
     * arrives.
     */
    public String logTag = "Debug_" + TrustActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trust);
        ButterKnife.bind(this);
        //设置默认界面
        trustFragment = new TrustFragment();
        // Kept in a field because onCheckedChanged starts its own transactions on the same
        // manager.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so the container holds only this fragment; later radio switches
        // replace it the same way.
        transaction.replace(R.id.llayout_contioner, trustFragment);
        transaction.commit();

        String cityName = Flavor.current().getCityName();

        String txt_workers_endowment = txtWorkersEndowment.getText().toString();
        if (txt_workers_endowment != null) {
            // Every occurrence of the fixed city literal in the layout text is swapped for the
            // current flavor's city name; text without that literal is set back unchanged.
            txt_workers_endowment = txt_workers_endowment.replace("威海", cityName);
            txtWorkersEndowment.setText(txt_workers_endowment);
        }

        labelToolbarCenter.setText("安全提醒");
        ivBack.setVisibility(View.VISIBLE);


        ivBack.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        txt_close.setOnClickListener(this);
        txt_igno.setOnClickListener(this);

        // The reply arrives through this callback; until onSuccess runs, name and personType stay
        // null and the radio row and rb2/rb3 keep their layout visibility.
        CheckAppApi.getInstance(this).queryCheckAppPerInfo(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response resp, String msgText) {
                Logger2.verbose(logTag, "queryCheckAppPerInfo:" + msgText);
                DataObject obj = null;
                try {
                    // A failure anywhere in this block jumps to the catch, so fields read before
                    // the failing call keep their values while later ones and the visibility
                    // changes are skipped.
                    obj = DataObject.parseJSON(msgText);
                    name = obj.getString("xm");
                    ethnicity = obj.getString("mz");
                    idNumber = obj.getString("sfzhm");
                    phone = obj.getString("lxdh");
                    socialCardNo = obj.getString("sbk");
                    personType = obj.getString("rqlb");
                    // Any non-null personType shows the radio row, and each option beyond rb1
                    // needs its own letter: "AB" shows both rb2 and rb3, "B" only rb3.
                    if (personType != null) {
                        llayoutRadio.setVisibility(View.VISIBLE);
                    }
                    if (personType != null && personType.contains("A")) {
                        rb2.setVisibility(View.VISIBLE);
                    }

                    if (personType != null && personType.contains("B")) {
                        rb3.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {
                    // Failures are only printed; the screen stays on the default fragment with
                    // whatever options were already shown.
                    e.printStackTrace();
                }
            }

            // Errors and cancellation leave the screen as it is, on the default fragment with the
            // options the layout defines.
            @Override
            public void onError(Response resp) {
            }

            @Override
            public void onCancel() {

            }
        });
        // Assigned within onCreate, after the request is started, so preferences is set before any
        // click can reach onClick.
        preferences = getSharedPreferences("WARN_CONTROL", MODE_MULTI_PROCESS);

    }

    /**
     * Filled only by the onSuccess callback; name and personType feed the fragments built in
     * onCheckedChanged, while ethnicity, idNumber, phone and socialCardNo are only stored.
     */
    private String name;
    private String ethnicity;
    private String idNumber;
    private String phone;
    private String socialCardNo;
    private String personType;

    SharedPreferences preferences;


    /**
     * Back and close share one branch and just finish; ignore first records the choice, and clicks
     * on other views do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.txt_close: {
                finish();
                break;
            }
            case R.id.txt_igno: {
                // commit writes synchronously before finish, storing true under the key
                // "WARN_CONTROL" in the preferences file of the same name.
                preferences.edit().putBoolean("WARN_CONTROL", true).commit();
                finish();
                break;
            }
        }
    }

    /**
     * Each call begins a fresh transaction; an unknown id falls to default, leaving that
     * transaction uncommitted and the current fragment in place.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rb_1:
                // Fragments are created once and cached in fields, so switching back reuses the
                // same instance instead of building a new one.
                if (trustFragment == null) {
                    trustFragment = new TrustFragment();
                }

                transaction.replace(R.id.llayout_contioner, trustFragment);
                transaction.commit();
                break;
            case R.id.rb_2:
                // zgFragment takes name as it is at its first selection and is never rebuilt, so a
                // later onSuccess does not change what it received.
                if (zgFragment == null) {
                    zgFragment = TrustZgFragment.newInstance(name, "");
                }

                transaction.replace(R.id.llayout_contioner, zgFragment);
                transaction.commit();
                break;
            case R.id.rb_3:
                if (jmFragment == null) {
                    // rb3 is made visible only when personType contains "B", so personType is
                    // non-null here; removing "A" turns, for example, "AB" into "B" before it
                    // reaches the fragment.
                    String personTypes = personType.replace("A", "");
                    jmFragment = TrustJmFragment.newInstance(name, personTypes);
                }

                transaction.replace(R.id.llayout_contioner, jmFragment);
                transaction.commit();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
