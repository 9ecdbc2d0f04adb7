/*
 * Shows one of two sample query screens, chosen by the "tag" string extra. "1" titles it as an
 * insurance information query; any other value titles it as a personal account query and puts a
 * success message in tvErr. The back action finishes the activity, and item clicks do nothing.
 */
package cn.com.solvovex.mhsc.Scene;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models.insurance.categories.BaseCategory;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

public class InsuranceSceneActivity extends BaseActivity implements ItemClickListener<BaseCategory> {

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolbar)
    FakeToolbar toolbar;
    @BindView(R.id.tv_err)
    TextView tvErr;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_scene);
        // Must follow setContentView so the bound views already exist in the layout.
        ButterKnife.bind(this);

        // Example: tag "1" changes only the title, while tag "2" sets both the title and the tvErr
        // message.
        if (getIntent().getStringExtra("tag").equals("1")){
            labelToolbarCenter.setText("参保信息查询");
        }else {
            //个人账户查询示例场景
            labelToolbarCenter.setText("个人账户查询");
            tvErr.setText("您已成功进入个人账户查询示例页");
        }
    }

    @Override
    public void onItemCLick(BaseCategory category, int position) {
    }

    @Override
    public void back(View v) {
        finish();
    }


}
