/*
 * Shows the calculation rows received from PensionCalculationActivity in a vertical list and lets
 * the user move on to registration for the same person. onCreate reads the "dataList" and "idCard"
 * bundle entries, initViews builds a ResultAdapter over the rows, and the register button passes
 * idCard on to PensionCalculationRegisterActivity.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.adapter.ResultAdapter;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.CalculateResultItemBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class PensionCalculationResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleView;
    @BindView(R.id.rv_result)
    RecyclerView recyclerView;
    @BindView(R.id.btn_go_register)
    Button button;

    ArrayList<CalculateResultItemBean> resultItems;
    String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pension_calculation_result);
        ButterKnife.bind(this);

        titleView.setText("养老待遇测算");
        button.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // The unchecked cast relies on PensionCalculationActivity putting an ArrayList of
        // CalculateResultItemBean under this key.
        resultItems = (ArrayList<CalculateResultItemBean>) bundle.getSerializable("dataList");
        idCard = bundle.getString("idCard");

        initViews();
    }

    private void initViews() {
        ResultAdapter adapter = new ResultAdapter(resultItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void goToRegister() {
        Intent intent = new Intent(this, PensionCalculationRegisterActivity.class);
        // The id card is passed on so the registration is for the same person the calculation was
        // for.
        intent.putExtra("idCard", idCard);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_register:
                goToRegister();
                break;
        }
    }
}
