package cn.com.solvovex.mhsc.models.bank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * First screen of a bill payment. It shows only a toolbar title chosen by tpid and a home
 * button that finishes the activity.
 */
public class InitBillFragment extends BankBaseFragment implements View.OnClickListener {
    private String param1Value;
    private String param2Value;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.iv_home)
    TextView ivHome;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 and param2 stay null when the fragment was created without arguments.
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_init_bill, container, false);
        ButterKnife.bind(this, view);

        ivHome.setVisibility(View.VISIBLE);

        // The first matching tpid wins. Any "tgryjf" id other than one containing "bztgryjf"
        // gets the flavor-specific title. A null or unmatched tpid keeps the layout's default
        // title.
        if (this.tpid != null && tpid.contains("tgryjf")) {
            if (tpid.contains("bztgryjf")) {
                label_toolbar_center.setText("个体人员缴费");
            } else {
                if (Flavor.zaoZhuang.match()) {
                    label_toolbar_center.setText(R.string.zaozhuang_tgjf_title);

                } else {
                    label_toolbar_center.setText("档案托管人员缴费");
                }
            }
        } else if (this.tpid != null && this.tpid.contains("rgjf")) {
            label_toolbar_center.setText("居民养老缴费");
        } else if (this.tpid != null && this.tpid.contains("rmjf")) {
            label_toolbar_center.setText("居民医疗缴费");
        } else if (this.tpid != null && this.tpid.contains("zg29hwjf")) {
            label_toolbar_center.setText("29号文补缴");
        } else if (this.tpid != null && this.tpid.contains("dwjf")) {
            label_toolbar_center.setText("单位缴费");
        }


        ivHome.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
