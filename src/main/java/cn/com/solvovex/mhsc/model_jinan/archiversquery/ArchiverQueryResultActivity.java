/*
 * Shows the archive record passed in the "archiver" extra, using the values of getPersonname,
 * getArchivecode, getSaveorgname and getPersontypetext. Tapping the underlined proof label decodes
 * the record's base64 msg into bytes and opens them in PdfViewerActivity. The back icon finishes
 * the screen.
 */
package cn.com.solvovex.mhsc.model_jinan.archiversquery;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model_jinan.archiversquery.bean.ArchiverData;
import cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity.PdfViewerActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ArchiverQueryResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_name_result)
    TextView tv_name_result;
    @BindView(R.id.tv_dabh_result)
    TextView tv_dabh_result;
    @BindView(R.id.tv_cdjgmc_result)
    TextView tv_cdjgmc_result;
    @BindView(R.id.tv_cdlb_result)
    TextView tv_cdlb_result;
    @BindView(R.id.tv_cdzm)
    TextView tv_cdzm;

    /**
     * Set once in initView from the intent and read again when the proof label is tapped.
     */
    private ArchiverData archiveData;


    private void initView() {
        // ArchiverQueryInfoActivity puts the parsed response here for type "1". The getters below
        // are called on it directly, so the extra must be present.
        archiveData = (ArchiverData) getIntent().getSerializableExtra("archiver");

        labelToolbarCenter.setText("档案查询");
        tv_name_result.setText(archiveData.getPersonname());
        tv_dabh_result.setText(archiveData.getArchivecode());
        tv_cdjgmc_result.setText(archiveData.getSaveorgname());
        tv_cdlb_result.setText(archiveData.getPersontypetext());
        // setFlags adds the underline to the existing paint flags, which marks tv_cdzm as a
        // tappable link.
        tv_cdzm.getPaint().setFlags(tv_cdzm.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        backIv.setOnClickListener(this);
        tv_cdzm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cdzm:
                // Decoding happens on each tap rather than at load, and Base64.decode throws
                // IllegalArgumentException if msg is not valid base64.
                if (archiveData != null) {
                    Intent intent = new Intent(context, PdfViewerActivity.class);
                    intent.putExtra("title", archiveData.getPersonname() + "的存档证明");
                    intent.putExtra("isBase64", true);
                    intent.putExtra("base64", Base64.decode(archiveData.getMsg(), Base64.DEFAULT));
                    startActivity(intent);
                } else {
                    dialogAlert("数据错误");
                }
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must run after setContentView and before initView, because the bound fields stay
        // null until then and initView uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archiver_result);
        ButterKnife.bind(this);

        initView();
    }

}
