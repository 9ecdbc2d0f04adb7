/*
 * Shows the five strings of a DrawCardBean in five text views of the fragment_draw_card_info
 * layout, with a null field shown as empty text. setBean must be called before initView runs,
 * because initView reads the bean directly.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.bean.DrawCardBean;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

public class FinishInfoFragment extends AbstractFragment {

    private static final String TAG = "Debug_" + FinishInfoFragment.class.getSimpleName();

    @BindView(R.id.tv_company)
    TextView companyTv;

    @BindView(R.id.tv_bank)
    TextView bankTv;

    @BindView(R.id.tv_date)
    TextView dateTv;

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.tv_phone)
    TextView phoneTv;

    /**
     * Set only through setBean; initView reads it without a null check, so it must be set first.
     */
    private DrawCardBean bean;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The mapping is lkdw to the company view, fkyh to the bank view, lksj to the date view,
        // lkrxm to the name view and lkrdh to the phone view.
        companyTv.setText(bean.getLkdw()!=null?bean.getLkdw():"");
        bankTv.setText(bean.getFkyh()!=null?bean.getFkyh():"");
        dateTv.setText(bean.getLksj()!=null?bean.getLksj():"");
        nameTv.setText(bean.getLkrxm()!=null?bean.getLkrxm():"");
        phoneTv.setText(bean.getLkrdh()!=null?bean.getLkrdh():"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw_card_info;
    }

    public void setBean(DrawCardBean bean) {
        this.bean = bean;
    }
}
