/*
 * Entry screen for the certification history query. The own-record button and the query button
 * each start CertificationHistoryActivity with an sfzhm and the title taken from this screen's own
 * launching intent. The other-person button only reveals the input row. The query button in that
 * row then sends whatever text was typed.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CertificationHistoryEnterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.query_layout)
    LinearLayout queryLayout;
    @BindView(R.id.et_idCard)
    EditText et_query;
    @BindView(R.id.btn_query)
    Button queryBtn;
    @BindView(R.id.enterBenRen)
    Button benRenBtn;
    @BindView(R.id.enterTaRen)
    Button taRenBtn;
    @BindView(R.id.tsxx)
    TextView tv_tsxx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_history_enter);
        ButterKnife.bind(this);

        titleTv.setText("资格认证历史查询");

        queryBtn.setOnClickListener(this);
        benRenBtn.setOnClickListener(this);
        taRenBtn.setOnClickListener(this);
        tv_tsxx.setText(R.string.heze_zgrzls_zysx);
    }

    @Override
    public void onClick(View v) {
        // A new intent is built on every click, including enterTaRen, which only changes
        // visibility and never starts it.
        Intent intent = new Intent(this, CertificationHistoryActivity.class);
        String title = getIntent().getStringExtra("title");
        switch(v.getId()){
            case R.id.btn_query:
                // The text is sent exactly as typed; an empty field sends an empty sfzhm.
                intent.putExtra("sfzhm", et_query.getText().toString());
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.enterBenRen:
                // Hides the other-person row and clears its input, so an earlier number is not
                // left showing after an own-record query.
                queryLayout.setVisibility(View.GONE);
                et_query.setText("");
                // Own record: the number comes from the logged-in user store, not from the input
                // field.
                intent.putExtra("sfzhm", UserLoginStore.getInstance().getIdcard());
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.enterTaRen:
                queryLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
