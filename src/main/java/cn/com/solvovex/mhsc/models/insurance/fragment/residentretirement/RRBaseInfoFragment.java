/*
 * Loads one resident retirement overview record and shows it as a fixed form of text views.
 * onLoadData starts loadBaseInfo, which posts an empty parameter map to the queryJmAgedOverview
 * endpoint and drives the MultiStateLayout msl. The error and cancel states each offer a retry
 * that repeats the request. A response switches msl to content, parses a BaseInfoBean and passes
 * it to fillBaseInfo. clearViews resets text between loads, and every view field is assigned by
 * RRBaseInfoFragment_ViewBinding.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;

import okhttp3.Call;

public class RRBaseInfoFragment extends DetailedBaseFragment {


    /**
     * Wraps the form and switches between content, error and cancel views; every state change in
     * loadBaseInfo goes through it.
     */
    @BindView(R.id.msl)
    MultiStateLayout msl;
    @BindView(R.id.tv_xb)
    TextView xbTv;
    @BindView(R.id.tv_csrq)
    TextView csrqTv;
    @BindView(R.id.tv_mz)
    TextView mzTv;
    @BindView(R.id.tv_cbrq)
    TextView cbrqTv;
    @BindView(R.id.tv_cbzt)
    TextView cbztTv;
    @BindView(R.id.tv_sfzhm)
    TextView sfzhmTv;
    @BindView(R.id.tv_hyzk)
    TextView hyzkTv;
    @BindView(R.id.tv_whcd)
    TextView whcdTv;
    @BindView(R.id.tv_xzzw)
    TextView xzzwTv;
    @BindView(R.id.tv_hkxz)
    TextView hkxzTv;
    @BindView(R.id.tv_lxdh)
    TextView lxdhTv;
    @BindView(R.id.tv_hkszd)
    TextView hkszdTv;
    @BindView(R.id.tv_jtzz)
    TextView jtzzTv;
    @BindView(R.id.tv_jbjg)
    TextView jbjgTv;
    @BindView(R.id.tv_xz)
    TextView xzTv;
    @BindView(R.id.tv_jt)
    TextView jtTv;
    @BindView(R.id.tv_yzbm)
    TextView yzbmTv;
    @BindView(R.id.tv_dydjrq)
    TextView dydjrqTv;
    @BindView(R.id.tv_dyxsksny)
    TextView dyxsksnyTv;
    @BindView(R.id.tv_dyffzt)
    TextView dyffztTv;
    @BindView(R.id.tv_sjjfnx)
    TextView sjjfnxTv;
    @BindView(R.id.tv_zrjfnx)
    TextView zrjfnxTv;
    @BindView(R.id.tv_lxr)
    TextView lxrTv;
    @BindView(R.id.tv_txdz)
    TextView txdzTv;
    /**
     * Row containers for four optional values; fillBaseInfo hides a row when its value is null or
     * empty.
     */
    @BindView(R.id.layout_dydjrq)
    LinearLayout dydjrqLayout;
    @BindView(R.id.layout_dyxsksny)
    LinearLayout dyxsksnyLayout;
    @BindView(R.id.layout_dyffzt)
    LinearLayout dyffztLayout;
    @BindView(R.id.layout_zrjfnx)
    LinearLayout zrjfnxLayout;

    /**
     * Blanks seventeen of the text views. sfzhmTv, hyzkTv, whcdTv, xzzwTv, hkxzTv, lxrTv and
     * txdzTv keep their previous text. Only text is reset, so rows hidden by fillBaseInfo stay
     * hidden.
     */
    @Override
    protected void clearViews(View view) {
        xbTv.setText("");
        csrqTv.setText("");
        mzTv.setText("");
        jtzzTv.setText("");
        lxdhTv.setText("");
        yzbmTv.setText("");
        cbrqTv.setText("");
        cbztTv.setText("");
        hkszdTv.setText("");
        jbjgTv.setText("");
        xzTv.setText("");
        jtTv.setText("");
        dydjrqTv.setText("");
        dyxsksnyTv.setText("");
        dyffztTv.setText("");
        sjjfnxTv.setText("");
        zrjfnxTv.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_retirement_base_info;
    }

    /**
     * Builds a new request and callback on each call, so a retry from the error or cancel view
     * repeats the whole post from scratch.
     */
    private void loadBaseInfo() {
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryJmAgedOverview";
        HashMap<String, String> map = new HashMap<>();
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        // Turns off the request manager's own dialog, leaving the display of request state to msl.
        httpRequestManager.setShowDialog(false);
        httpRequestManager.postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int which) {
                // The retry handler re-enters loadBaseInfo, which sends the same empty-map post
                // again.
                msl.showError(e.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBaseInfo();
                    }
                });
            }

            @Override
            public void onResponse2(String response) {
                // Switches to content before parsing; fillBaseInfo then writes the parsed values
                // into the form that is already showing.
                msl.showContent();
                BaseInfoBean baseInfoBean = JsonBean.fromJson(response, BaseInfoBean.class);
                fillBaseInfo(baseInfoBean);
            }

            @Override
            public void onCancel() {
                msl.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBaseInfo();
                    }
                });
            }

            // Left empty; the state changes happen in onFailure, onResponse2 and onCancel.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes each bean value into its text view. It reformats csrq first and hides the rows of
     * optional values that are null or empty.
     */
    private void fillBaseInfo(BaseInfoBean baseInfoBean) {
        String s = baseInfoBean.getCsrq();
        // yyyyMMdd -> yyyy-MM-dd
        if (s != null && s.length() == 8) {
            StringBuilder builder = new StringBuilder(s);
            builder.insert(6, "-");
            builder.insert(4, "-");
            s = builder.toString();
            csrqTv.setText(s);
        } else {
            csrqTv.setText(s);
        }

        sfzhmTv.setText(baseInfoBean.getSfzhm());
        hyzkTv.setText(baseInfoBean.getHyzk());
        hkxzTv.setText(baseInfoBean.getHkxz());
        xzzwTv.setText(baseInfoBean.getXzzw());
        whcdTv.setText(baseInfoBean.getWhcd());
        xbTv.setText(baseInfoBean.getXb());
        mzTv.setText(baseInfoBean.getMz());
        xbTv.setText(baseInfoBean.getXb());
        jtzzTv.setText(baseInfoBean.getJtzz());
        lxdhTv.setText(baseInfoBean.getLxdh());
        yzbmTv.setText(baseInfoBean.getYzbm());
        cbrqTv.setText(baseInfoBean.getCbrq());
        cbztTv.setText(baseInfoBean.getCbzt());
        hkszdTv.setText(baseInfoBean.getHkszd());
        jbjgTv.setText(baseInfoBean.getJbjg());
        xzTv.setText(baseInfoBean.getXz());
        jtTv.setText(baseInfoBean.getJt());
        lxrTv.setText(baseInfoBean.getLxr());
        txdzTv.setText(baseInfoBean.getTxdz());

        // These five fields have no getters and are read directly, which Java allows because
        // BaseInfoBean is nested in this class.
        dydjrqTv.setText(baseInfoBean.dydjrq);
        dyxsksnyTv.setText(baseInfoBean.dyxsksny);
        dyffztTv.setText(baseInfoBean.dyffzt);
        sjjfnxTv.setText(baseInfoBean.sjjfnx);
        zrjfnxTv.setText(baseInfoBean.zrjfnx);

        // Rows are only hidden here, never made visible again, so a row hidden after one load
        // stays hidden for later loads in the same view. sjjfnx has no row to hide.
        if (TextUtils.isEmpty(baseInfoBean.dydjrq)) {
            dydjrqLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(baseInfoBean.dyxsksny)) {
            dyxsksnyLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(baseInfoBean.dyffzt)) {
            dyffztLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(baseInfoBean.zrjfnx)) {
            zrjfnxLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLoadData() {
        loadBaseInfo();
    }

    @Override
    public String getDetailType() {
        return "基本信息";
    }


    /**
     * Filled from the overview response by JsonBean.fromJson. Every value is kept as a string,
     * including csrq, which fillBaseInfo reformats only when it has exactly eight characters.
     */
    public static class BaseInfoBean extends JsonBean {

        private String xb;
        private String hkxz;
        private String csrq;
        private String mz;
        private String hyzk;
        private String xzzw;
        private String jtzz;
        private String lxdh;
        private String whcd;
        private String cbrq;
        private String xz;
        private String jbjg;
        private String hkszd;
        private String cbzt;
        private String jt;
        private String lxr;
        private String errortext;
        private String yzbm;
        private String sfzhm;
        private String txdz;
        private String xm;

        private String dydjrq;
        private String dyxsksny;
        private String sjjfnx;
        private String dyffzt;
        private String zrjfnx;

        public String getXb() {
            return xb;
        }

        public String getHkxz() {
            return hkxz;
        }

        public String getCsrq() {
            return csrq;
        }

        public String getMz() {
            return mz;
        }

        public String getHyzk() {
            return hyzk;
        }

        public String getXzzw() {
            return xzzw;
        }

        public String getJtzz() {
            return jtzz;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getWhcd() {
            return whcd;
        }

        public String getCbrq() {
            return cbrq;
        }

        public String getXz() {
            return xz;
        }

        public String getJbjg() {
            return jbjg;
        }

        public String getHkszd() {
            return hkszd;
        }

        public String getCbzt() {
            return cbzt;
        }

        public String getJt() {
            return jt;
        }

        public String getLxr() {
            return lxr;
        }

        public String getErrortext() {
            return errortext;
        }

        public String getYzbm() {
            return yzbm;
        }

        public String getSfzhm() {
            return sfzhm;
        }

        public String getTxdz() {
            return txdz;
        }

        public String getXm() {
            return xm;
        }

    }
}
