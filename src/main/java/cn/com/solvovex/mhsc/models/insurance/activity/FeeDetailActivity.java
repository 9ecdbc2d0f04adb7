/*
 * Shows a fee breakdown. onCreate reads a parcelable FeeDetail list under "detailList" and a total
 * amount string under "money" from the launching intent. It displays the total, formatted by
 * MoneyFormatter, after a fullwidth yuan sign. It then sorts the list by ListUtils on its "xh"
 * field and passes it to a DetailAdapter on the ListView.
 */
package cn.com.solvovex.mhsc.models.insurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.insurance.adapter.DetailAdapter;
import cn.com.solvovex.mhsc.models.insurance.item.detail.FeeDetail;
import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class FeeDetailActivity extends BaseActivity {

    public static final String TAG = FeeDetailActivity.class.getSimpleName();

    @BindView(R.id.amount_detail_money)
    TextView txt_money;
    @BindView(R.id.amount_detail_list)
    ListView listView;

    /**
     * Starts empty so that the adapter gets an empty list, not null, when the intent carries no
     * details.
     */
    ArrayList<FeeDetail> feeDetails = new ArrayList<>();
    DetailAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_fee_detail);
        ButterKnife.bind(this);

        Intent in = getIntent();
        ArrayList<FeeDetail> detailList = in.getParcelableArrayListExtra("detailList");
        String totalMoney = in.getStringExtra("money");

        String s = "\uFFE5" + MoneyFormatter.formatMoneyPlain(totalMoney);
        txt_money.setText(s);

        // A null or empty extra skips sorting and leaves this empty default in place.
        if (detailList !=null && detailList.size()!=0) {
            ArrayList<FeeDetail> carry = ListUtils.sortByField("xh", detailList, true);
            feeDetails = carry;
        }

        adapter = new DetailAdapter(this,feeDetails);
        listView.setAdapter(adapter);

    }
}
