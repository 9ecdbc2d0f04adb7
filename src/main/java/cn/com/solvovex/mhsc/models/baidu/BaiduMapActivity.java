/*
 * Hosts a screen with a back button and a radio group that switches a single container between a
 * display fragment and a search fragment. onCreate binds the views with ButterKnife, creates both
 * fragments once and shows the display fragment first. Later radio changes replace the container's
 * contents with one of those same two instances.
 */
package cn.com.solvovex.mhsc.models.baidu;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.baidu.fragment.DotSearchFragment;
import cn.com.solvovex.mhsc.models.baidu.fragment.DotShowFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BaiduMapActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.rb_dot_show)
    RadioButton rbDotShow;
    @BindView(R.id.rb_dot_search)
    RadioButton rbDotSearch;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    private FragmentManager fragmentManager;
    private DotSearchFragment searchFragment;
    private DotShowFragment showFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        // Binding must come before the view setup below, because ivBack and the other bound fields
        // are null until it runs.
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        labelToolbarCenter.setText("网点查询");

        radioGroup.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // Both fragments are built once and reused for every switch, so switching tabs never
        // creates new instances.
        searchFragment = new DotSearchFragment();
        showFragment = new DotShowFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The display fragment is shown at the start directly, without any radio check event.
        transaction.replace(R.id.llayout_contioner, showFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (i) {
            case R.id.rb_dot_show:
                transaction.replace(R.id.llayout_contioner, showFragment);
                break;
            case R.id.rb_dot_search:
                transaction.replace(R.id.llayout_contioner, searchFragment);
                break;
            // For any other id the transaction is still committed, but it holds no operations.
            default:
                break;
        }
        transaction.commit();
    }
}
