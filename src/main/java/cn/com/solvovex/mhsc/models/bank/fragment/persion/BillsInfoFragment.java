/*
 * Loads and shows the detail of one finished bill, identified by piid. onCreateView binds the
 * views and, only when piid is non-null, calls loadBillsDetail. That method posts piid to
 * getBillsDetail, parses the outer Response, then parses its data string as a BankBase that
 * showBills copies into the text views. A null response, a non-zero errorCode or a parse exception
 * leaves the views as laid out and shows no message. The host activity must implement
 * BankFragmentListener, or attach fails.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BillsInfoFragment extends BankBaseFragment {

    @BindView(R.id.txt_ddh)
    TextView txt_ddh;
    @BindView(R.id.txt_zje)
    TextView txt_zje;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_jfnd)
    TextView txt_jfnd;
    @BindView(R.id.txt_jysj)
    TextView txt_jysj;
    @BindView(R.id.txt_ddzt)
    TextView txt_ddzt;
    /**
     * Copied from the "param1" and "param2" arguments in onCreate; both stay null when the
     * fragment has no arguments.
     */
    private String arg1;
    private String arg2;
    @BindView(R.id.txt_jfrylb)
    TextView txt_jfrylb;

    private void loadBillsDetail() {
        // Any loading indicator already showing is closed before a new one opens; every callback
        // path closes it again.
        dismissLoading();
        showLoading("数据加载中....");
        String url = BaseApplication.apiRoot + "secure/businessHandle/getBillsDetail";
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        HttpRequestManager.getInstanceForActivity(baseActivity).postWithTag(baseActivity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onResponse2(String response) {
                dismissLoading();
                Gson gson = new Gson();
                try {
                    Logger2.debug("Debug_" + "BillsInfoFragment", "response" + response);
                    Response ret = gson.fromJson(response, Response.class);
                    // Gson yields null for an empty body, so that case ends here quietly with the
                    // views unchanged.
                    if (ret == null) {
                        return;
                    }
                    // Like Pay29Fragment, the data field is a JSON string parsed a second time;
                    // codes other than "0" are dropped without a message.
                    if (ret.getErrorCode() != null && "0".equals(ret.getErrorCode())) {
                        String data = ret.getData();
                        BankBase base = gson.fromJson(data, BankBase.class);
                        if (base != null) {
                            showBills(base);
                        } else {
                            Logger2.debug("Debug_" + "BillsInfoFragment", "获取数据错误");
                        }
                    }
                } catch (Exception e1) {

                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void showBills(BankBase base) {
        // The order number shown is the bill's own piid field from the response, not the piid that
        // was sent.
        String ddh = base.getPiid();
        String zje = base.getJfje();
        String jfnd = base.getJfnd();
        String jysj = base.getPijssj();
        String jfrylb = base.getRgjfrylb();
        String ddzt = base.getDdzt();

        txt_ddh.setText(ddh);
        txt_zje.setText(zje);
        // The name view is always set to an empty string rather than filled from the bill.
        txt_name.setText("");
        txt_jfnd.setText(jfnd);
        txt_jysj.setText(jysj);
        txt_jfrylb.setText(jfrylb);
        txt_ddzt.setText(ddzt);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is only checked, not kept, so the check just enforces the host type; a host
        // without it makes attach throw a RuntimeException.
        if (context instanceof BankFragmentListener) {
            BankFragmentListener listener = (BankFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString returns null for a missing key, so either field can stay null even when
            // arguments exist.
            arg1 = getArguments().getString("param1");
            arg2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_bills_info, container, false);
        ButterKnife.bind(this, rootView);
        // Without a piid no request is made; a toast is shown and the empty layout is returned.
        if (piid == null) {
            Toast.makeText(baseActivity, R.string.string_tip_bill_no_null, Toast.LENGTH_SHORT).show();
            return rootView;
        }
        loadBillsDetail();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
