/*
 * Shows a closing screen for the collection flow. It inflates its layout, binds the toolbar title,
 * back icon and confirm button, sets a fixed title and hides the back icon. Tapping confirm
 * finishes the hosting activity.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;

public class CollectSuccessFragment extends InfoCollectBaseFragment {
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.btn_confirm)
    Button confirmBtn;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    private void initView(){
        titleTv.setText("社保卡信息采集");
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not shift.
        backIv.setVisibility(View.INVISIBLE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // activity is set in InfoCollectBaseFragment.onViewCreated, which runs after
                // onCreateView, so it is assigned by the time a click can arrive.
                activity.finish();
            }
        });
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_success,container,false);
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }
}
