/*
 * Shows a blank payment page: it inflates the blank layout, binds its views, makes its toolbar
 * visible with a title, makes the back icon finish the host activity and hides the menu icon.
 * onStartup runs last, after the listener is set.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

public class PaymentHospInnerFragment extends BankBaseFragment {

    private String TAG = "Debug_" + PaymentHospInnerFragment.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.iv_back_nymph)
    ImageView ivBackNymph;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_blank has to contain all twelve ids bound to this class, or the bind call below
        // throws.
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        AutoUtils.auto(view);

        // Fields are null until this call, so everything after it depends on it.
        ButterKnife.bind(this, view);

        // rlToolbar, bound from rl_toolbar, is the bar made visible here, not rlToobar from
        // rl_toobar.
        rlToolbar.setVisibility(View.VISIBLE);
        tvHospName.setText("交费");

        // Uses the inherited activity field rather than getActivity().
        ivBackNymph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        ivMenu.setVisibility(View.GONE);

        onStartup();

        return view;
    }

    private void onStartup() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
