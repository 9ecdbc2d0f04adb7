/*
 * Hosts the certification history list. It reads the title and the sfzhm, xm and cerType extras
 * from the launching intent, sets the toolbar title, and puts one list fragment into the
 * layout_container frame. The active Flavor decides which fragment is built and which arguments it
 * gets. For CertificationHistoryFragment, the argument keys put here must match the keys it reads
 * in requestPage.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.certificationhistory.fragment.CertificationHistoryFragment;
import cn.com.solvovex.mhsc.models_yingkou.certification.fragment.CertificationHistoryYkFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CertificationHistoryActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.layout_container)
    FrameLayout containerLayout;

    /**
     * Set only under the zaoZhuang flavor and read only in that flavor's branch; under other
     * flavors it stays null.
     */
    private String cerType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_history);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView writes to the bound titleTv.
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        String sfzhm = getIntent().getStringExtra("sfzhm");
        String xm = getIntent().getStringExtra("xm");
        if (Flavor.zaoZhuang.match()){
            cerType = getIntent().getStringExtra("cerType");
        }
        titleTv.setText(title);
        Fragment fragment;
        // yingKou is checked before every other flavor and is the only one that passes xm as well
        // as sfzhm.
        if (Flavor.yingKou.match()) {
            //营口传身份证号和姓名
            fragment = new CertificationHistoryYkFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sfzhm", sfzhm);
            bundle.putString("xm", xm);
            fragment.setArguments(bundle);
        } else {
            fragment = new CertificationHistoryFragment();
            // Under flavors other than zaoZhuang, heZe and deZhou, no arguments are set, and
            // CertificationHistoryFragment then queries the logged-in user's own id card number.
            if(Flavor.zaoZhuang.match()){
                Bundle bundle = new Bundle();
                bundle.putString("sfzhm", sfzhm);
                bundle.putString("cerType", cerType);
                fragment.setArguments(bundle);
            }else if(Flavor.heZe.match()){
                Bundle bundle = new Bundle();
                bundle.putString("sfzhm", sfzhm);
                fragment.setArguments(bundle);
            }else if(Flavor.deZhou.match()){
                Bundle bundle = new Bundle();
                bundle.putString("sfzhm", sfzhm);
                fragment.setArguments(bundle);
            }
        }


        // replace is used instead of add, so the container holds a single list fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_container, fragment)
                .commit();
    }

}
