/*
 * Shows one job posting and its company from a JobDetailData.GwdsBean passed as a Serializable
 * under "GwdsBean". onCreate inflates the layout, binds the views, reads the bean, then runs
 * initView to wire the back button and bindData to copy the bean's getters into the text views.
 * The two contact fields are filled only for a logged-in user. Otherwise the contact label turns
 * red and opens LoginActivity when tapped.
 */
package cn.com.solvovex.mhsc.models_zibo.job_search.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_zibo.job_search.bean.JobDetailData;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

public class JobCompanyActivity extends BaseActivity{
    /**
     * Set once in onCreate. bindData dereferences it without a null check, so the launching Intent
     * must carry the extra.
     */
    private JobDetailData.GwdsBean jobDetail ;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView backIv ;
    @BindView(R.id.txt_company_name)
    TextView companyNameTxt ;
    @BindView(R.id.txt_hylx)
    TextView hylxTxt ;
    @BindView(R.id.txt_jjlx)
    TextView jjlxTxt ;
    @BindView(R.id.txt_gwmc)
    TextView gwmcTxt ;
    @BindView(R.id.txt_gzfw)
    TextView gzfwTxt ;
    @BindView(R.id.tv_fbsj)
    TextView fbsjTxt ;
    @BindView(R.id.tv_ssdq)
    TextView ssdqTxt ;
    @BindView(R.id.txt_nlyq)
    TextView nlyqTxt ;
    @BindView(R.id.txt_xlyq)
    TextView xlyqTxt ;
    @BindView(R.id.tv_zprs)
    TextView zprsTxt ;
    @BindView(R.id.tv_jnyq)
    TextView jnyqTxt ;
    @BindView(R.id.tv_nxrs)
    TextView tvNxrs ;
    @BindView(R.id.tv_nvxrs)
    TextView tvNvxrs ;

    @BindView(R.id.tv_dwmc)
    TextView tvDwmc ;
    @BindView(R.id.tv_jjlx)
    TextView tvJjlx ;
    @BindView(R.id.tv_hylx)
    TextView tvHylx ;
    @BindView(R.id.tv_dwdz)
    TextView tvDwdz ;
    @BindView(R.id.tv_lxr)
    TextView tvLxr ;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh ;

    @BindView(R.id.tv_lxfs_txt)
    TextView tvLxfsTxt ;

    @BindView(R.id.ll_zibo_yq_third)
    LinearLayout llZiboLxfs ;

    /**
     * The back icon is made visible here, and tapping it simply finishes the activity.
     */
    private void initView(){
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void bindData(){
        // Some getters feed two views. getAab004 fills companyNameTxt and tvDwmc, getAab020 fills
        // jjlxTxt and tvJjlx, and getBab022 fills hylxTxt and tvHylx.
        companyNameTxt.setText(jobDetail.getAab004());

        hylxTxt.setText(jobDetail.getBab022());
        jjlxTxt.setText(jobDetail.getAab020());
        gwmcTxt.setText(jobDetail.getAcb217());
        gzfwTxt.setText(jobDetail.getXzfw());
        fbsjTxt.setText(jobDetail.getAae397());
        ssdqTxt.setText(jobDetail.getXzqhmc());
        nlyqTxt.setText(jobDetail.getNlfw());
        xlyqTxt.setText(jobDetail.getAac011());
        zprsTxt.setText(jobDetail.getAcb240());
        jnyqTxt.setText(jobDetail.getAac015());
        tvNxrs.setText(jobDetail.getAcb21d());
        tvNvxrs.setText(jobDetail.getAcb21e());

        tvDwmc.setText(jobDetail.getAab004());
        tvJjlx.setText(jobDetail.getAab020());
        tvHylx.setText(jobDetail.getBab022());
        tvDwdz.setText(jobDetail.getAae006());

        // contact details are only shown to logged-in users
        if(!UserLoginStore.getInstance().isLogin()){
            // The login check runs only once, from onCreate. After returning from LoginActivity
            // the screen still shows this state until the activity is created again.
            tvLxfsTxt.setText("联系方式(您还未登陆，请登陆后查看)");
            tvLxfsTxt.setTextColor(Color.RED);
            llZiboLxfs.setVisibility(View.GONE);
            tvLxfsTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JobCompanyActivity.this, LoginActivity.class) ;
                    startActivity(intent);
                }
            });

        }else{
            // In this branch tvLxfsTxt keeps its layout text and has no click listener.
            tvLxr.setText(jobDetail.getAae004());
            tvLxdh.setText(jobDetail.getAae005());

        }




    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_company);
        // initView and bindData both use bound views, so they must run after this bind and after
        // jobDetail is read.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        jobDetail = (JobDetailData.GwdsBean) intent.getSerializableExtra("GwdsBean");
        initView();
        bindData();
    }
}
