/*
 * Shows the user's card collection outlet and issuing bank, fetched by one query, under a title
 * passed in by the caller. onCreate binds the views, starts the query and then sets the title. The
 * reply either fills the two text rows or swaps the content area for a no-data panel.
 */
package cn.com.solvovex.mhsc.models_liaocheng;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_liaocheng.bean.CollarCard;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

public class CollarCardActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.tv_fkyh)
    TextView tvFkyh;

    @BindView(R.id.tv_lkwdxx)
    TextView tvLkwdxx;

    @BindView(R.id.ll_content)
    LinearLayout llcotent;

    @BindView(R.id.txt_nodata)
    LinearLayout llnodata;

    /**
     * The reply is parsed with Gson straight into the bean. Both text rows are set first, and only
     * when the outlet and the bank name are both empty or null is the content hidden in favour of
     * the no-data panel.
     */
    public void loadCollarCard() {
        CommonApi.queryCollarCard(this, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                CollarCard collarCard = gson.fromJson(response, CollarCard.class);
                tvLkwdxx.setText(collarCard.getLkwdxx());
                tvFkyh.setText(collarCard.getYhmc());
                if (StringUtils2.isEmptyOrNull(collarCard.getLkwdxx()) && StringUtils2.isEmptyOrNull(collarCard.getYhmc())) {
                    llcotent.setVisibility(View.GONE);
                    llnodata.setVisibility(View.VISIBLE);
                }

            }

            // A failed query shows the error, hides the content layout and shows the no-data panel.
            @Override
            public void onError(String e) {
                llcotent.setVisibility(View.GONE);
                llnodata.setVisibility(View.VISIBLE);
                dialogAlert(e);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collar_card);
        ButterKnife.bind(this);

        loadCollarCard();

        // Falls back to the default title when the launching intent carries no "title" extra.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "领卡网点查询";
        }
        tvTitle.setText(title);
    }
}
