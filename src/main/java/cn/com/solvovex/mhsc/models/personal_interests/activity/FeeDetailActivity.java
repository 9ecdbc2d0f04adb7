/*
 * Shows a total fee and a list of fee items passed in by the launching Intent. onCreate inflates
 * the layout and binds the views. It then formats the "money" extra behind a ￥ prefix. Finally it
 * sorts the "detailList" extra by its xh field and hands the result to a FeeDetailAdapter on the
 * ListView.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.adapter.FeeDetailAdapter;
import cn.com.solvovex.mhsc.models.personal_interests.bean.FeeDetailBean;
import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 费用项详情
 */
public class FeeDetailActivity extends BaseActivity {
    public static final String TAG = FeeDetailActivity.class.getSimpleName();
    /**
     * Starts as an empty list so the adapter receives a non-null list even when the Intent carries
     * no items.
     */
    ArrayList<FeeDetailBean> feeDetails = new ArrayList<>();

    @BindView(R.id.amount_detail_money)
    TextView txt_money;

    @BindView(R.id.amount_detail_list)
    ListView listView;

    FeeDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amount_detail);
        ButterKnife.bind(this);

        /**
         * @Param money 总费用
         * detailList:费用项集合
         */
        Intent intent = getIntent();
        ArrayList<FeeDetailBean> detailList = intent.getParcelableArrayListExtra("detailList");
        String money = intent.getStringExtra("money");
        money = "￥" + MoneyFormatter.formatMoneyPlain(money);
        txt_money.setText(money);


        Logger2.debug(TAG, "取到List大小" + (detailList == null ? 0 : detailList.size()));

        if (detailList != null && detailList.size() != 0) {
            // The list is replaced only when items exist; for a null or empty extra the empty
            // default from the field is kept.
            feeDetails = ListUtils.sortByField("xh", detailList, true);
        }

        adapter = new FeeDetailAdapter(this, feeDetails);
        listView.setAdapter(adapter);


    }
}
