/*
 * Hosts two BusinessProgressFragment instances in one container and switches between them with a
 * radio group. The first radio button shows the fragment given setBjMode(false), and the second
 * shows the one given setBjMode(true). onCreate places the rb_1 fragment directly and registers
 * the change listener only after that.
 */
package cn.com.solvovex.mhsc.models.business_progress.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.business_progress.fragment.BusinessProgressFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BusinessProgressActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.label_toolbar_center) TextView txt_title;
    @BindView(R.id.rb_1) RadioButton rb1;
    @BindView(R.id.rb_2) RadioButton rb2;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;

    private BusinessProgressFragment cardFragment;
    private BusinessProgressFragment listFragment;
    private FragmentManager fragmentManager;

    /**
     * Builds both fragments anew on every call. onCheckedChanged calls it too, so each tab switch
     * shows a newly created fragment rather than the earlier instance.
     */
    public void initViews() {
        listFragment = new BusinessProgressFragment();
        listFragment.setBjMode(true);
        cardFragment = new BusinessProgressFragment();
        cardFragment.setBjMode(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        initViews();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An id other than rb_1 or rb_2 replaces nothing, and the empty transaction is still
        // committed.
        switch (i) {
            case R.id.rb_1:
                transaction.replace(R.id.llayout_contioner, cardFragment);
                break;
            case R.id.rb_2:
                transaction.replace(R.id.llayout_contioner, listFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_progress);
        ButterKnife.bind(this);

        initViews();

        txt_title.setText("办事进度查询");


        // The container starts with the rb_1 fragment without going through onCheckedChanged.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.llayout_contioner, cardFragment);
        transaction.commit();

        radioGroup.setOnCheckedChangeListener(this);
    }
}
