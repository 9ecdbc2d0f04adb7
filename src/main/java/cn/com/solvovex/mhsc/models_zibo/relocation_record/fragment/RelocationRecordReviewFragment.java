/*
 * Shows the review outcome of a relocation filing. When loaded, the fragment queries the review
 * record for the inherited `piid`, fills the detail rows and switches the result icon, text and
 * buttons according to the review state. `setupViews` chooses which rows are shown for each build
 * flavor. The flavor checks in `loadData` choose which of those rows also receive text. The finish
 * row closes the page.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.bean.ReviewInfoBean;
import cn.com.solvovex.mhsc.view.fragment.AbsBankBaseFragment;

public class RelocationRecordReviewFragment extends AbsBankBaseFragment {

    /**
     * Every field below is filled by ButterKnife from the layout returned by `getLayoutId`, so
     * each id must exist in that layout.
     */
    @BindView(R.id.ll_dy)
    View ll_dy;
    @BindView(R.id.iv_result)
    ImageView resultIv;
    @BindView(R.id.tv_result)
    TextView resultTv;
    @BindView(R.id.tv_reason)
    TextView reasonTv;
    @BindView(R.id.tv_sqsj)
    TextView tvSqsj;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_xjzdz)
    TextView tvXjzdz;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.tv_zydyy)
    TextView tvZydyy;
    @BindView(R.id.tv_sfydjy)
    TextView tv_sfydjy;
    @BindView(R.id.tv_badq)
    TextView tv_badq;
    @BindView(R.id.tv_finish)
    TextView finishTv;
    @BindView(R.id.tv_bayy)
    TextView tv_bayy;
    @BindView(R.id.rl_finish)
    RelativeLayout finishRl;
    @BindView(R.id.ll_zydyy)
    LinearLayout llzydyy;
    @BindView(R.id.ll_yltclb)
    LinearLayout ll_yltclb;
    @BindView(R.id.tv_yllclb)
    TextView tv_yllclb;
    @BindView(R.id.ll_bayy)
    LinearLayout ll_bayy;
    @BindView(R.id.ll_jg)
    LinearLayout ll_jg;
    @BindView(R.id.ll_xjzdz)
    LinearLayout ll_xjzdz;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relocation_record_review;
    }

    @Override
    protected String getTitleText() {
        return "异地安置备案";
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean isFinishOnDestroy() {
        return false;
    }

    @Override
    protected void loadData() {
        // Errors reach the user only as an alert showing the returned error code; no fields are
        // filled on that path.
        CommonApi.queryRelocationReviewInfo(activity, piid, true, new SimpleDealListener() {
            @Override
            public void onError(String errorCode) {
                activity.dialogAlert(errorCode);
            }

            @Override
            public void onSuccess(String resultJson) {
                // Every later step dereferences `bean`, so the response must parse into a non-null
                // bean.
                ReviewInfoBean bean = JsonBean.fromJson(resultJson, ReviewInfoBean.class);
                String qsrq = bean.getQsrq();
                // yyyyMMdd -> yyyy.MM.dd
                StringBuilder strbuilder =new StringBuilder(qsrq);
                // The later position is inserted first so that the dot at index 4 does not shift
                // it. Reversing the order would put the second dot one character too early.
                strbuilder.insert(6,".");
                strbuilder.insert(4,".");
                String str=strbuilder.toString();
                tvSqsj.setText(str);
                tvLxdh.setText(bean.getLxdh());
                // True for every flavor except weiHai, and true for taiAnMedical even when weiHai
                // also matches.
                if(!Flavor.weiHai.match()||Flavor.taiAnMedical.match()) {
                    tvXjzdz.setText(bean.getXjzdz());
                    tvJg.setText(bean.getJg());
                    tvZydyy.setText(bean.getZydyy());
                    tv_bayy.setText(bean.getYymc());
                    tv_yllclb.setText(bean.getYltclbmc());
                }
                // These two rows get text under every flavor.
                tv_sfydjy.setText(bean.getYdlwjymc());
                tv_badq.setText(bean.getDqmc());
                // Only "undo", "success" and "fail" are handled. Any other state, or null, leaves
                // the result views as the layout defines them.
                String shzt = bean.getShzt();
                if ("undo".equals(shzt)) {
                    resultTv.setText("您的异地备案正在审核中，\n请耐心等待！");
                    reasonTv.setVisibility(View.GONE);
                    finishRl.setVisibility(View.GONE);
                    resultIv.setImageResource(R.mipmap.icon_ydjy_undo);
                } else if ("success".equals(shzt)) {
                    resultTv.setText("您的异地备案申请已通过！");
                    reasonTv.setVisibility(View.GONE);
                    finishRl.setVisibility(View.VISIBLE);
                    resultIv.setImageResource(R.mipmap.icon_ydjy_success);
                    // Only the approved state calls `goNext`, after the result views are updated.
                    goNext();

                } else if ("fail".equals(shzt)) {
                    resultTv.setText("您的异地备案申请未通过！");
                    reasonTv.setVisibility(View.VISIBLE);
                    finishRl.setVisibility(View.VISIBLE);
                    // The reason row is shown only for a rejection, and its text is the prefix
                    // followed by `getShsm()` as returned, even if that is null.
                    reasonTv.setText("原因：" + bean.getShsm());
                    resultIv.setImageResource(R.mipmap.icon_ydjy_fail);
                }
            }
        });
    }

    /**
     * The checks run in order and later ones override earlier ones. Example: under taiAnMedical
     * the first block hides `ll_dy`, and the last block shows it again.
     */
    @Override
    protected void setupViews(View contentView) {
        if(Flavor.dongYingMedical.match()){
            ll_dy.setVisibility(View.VISIBLE);
        }else{
            ll_dy.setVisibility(View.GONE);
        }
        if(Flavor.ziBoMedical.match()){
            llzydyy.setVisibility(View.GONE);
            ll_jg.setVisibility(View.GONE);
            ll_xjzdz.setVisibility(View.GONE);
        }
        if(Flavor.weiHai.match()||Flavor.taiAnMedical.match()){
            ll_dy.setVisibility(View.VISIBLE);
            ll_xjzdz.setVisibility(View.GONE);
            ll_jg.setVisibility(View.GONE);
            llzydyy.setVisibility(View.GONE);
            ll_bayy.setVisibility(View.GONE);
            ll_yltclb.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_finish)
    public void onFinishClick() {
        closePage();
    }

}
