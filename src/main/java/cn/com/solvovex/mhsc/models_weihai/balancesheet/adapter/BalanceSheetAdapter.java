/*
 * Renders each settlement record as one inflated item row, with six text fields taken from the
 * bean. Each row's button sends that row's jshid to CommonApi.queryBalanceSheetPdf. The "base64"
 * value in the response is decoded to bytes and passed in an Intent to PdfViewerActivity together
 * with a flag and a title. Parse or decode failures show a toast instead. The list is the same
 * instance the activity refills, so the item count follows its current size.
 */
package cn.com.solvovex.mhsc.models_weihai.balancesheet.adapter;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity.PdfViewerActivity;
import cn.com.solvovex.mhsc.models_weihai.balancesheet.bean.BanlanceSheetDSBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 结算单列表
 */
 public class BalanceSheetAdapter extends RecyclerView.Adapter<BalanceSheetAdapter.ViewHolder> {

     /**
      * Used to start the viewer and cast to BaseActivity for the PDF request, so a context that is
      * not a BaseActivity throws ClassCastException when the button is tapped.
      */
     private Context context;
    /**
     * Stores the caller's list reference itself, so later changes the caller makes are what this
     * adapter displays.
     */
    private List<BanlanceSheetDSBean.BanlanceSheetBean> balanceSheets;


    public BalanceSheetAdapter(Context context, List<BanlanceSheetDSBean.BanlanceSheetBean> balanceSheets) {
        this.context=context;
        this.balanceSheets = balanceSheets;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
      // position comes from RecyclerView and stays below getItemCount, that is, within
      // balanceSheets.size().
      final BanlanceSheetDSBean.BanlanceSheetBean banlanceSheetBean = balanceSheets.get(position);
      holder.yymc.setText(banlanceSheetBean.getYymc());
      holder.jbmc.setText(banlanceSheetBean.getJbmc());
      holder.jsrq.setText(banlanceSheetBean.getJsrq());
      holder.fyze.setText(banlanceSheetBean.getFyze());
      holder.zfze.setText(banlanceSheetBean.getZfze());
      holder.qzrq.setText(banlanceSheetBean.getQsrq());
      // A recycled holder gets a fresh listener on every bind, and that listener captures the bean
      // for this position, so a tap always requests the row currently shown.
      holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jshid=banlanceSheetBean.getJshid();
                HashMap<String, String> param = new HashMap<>();
                param.put("jshid",jshid);

                // Created before the request and filled only inside the success callback.
                final Intent intent = new Intent(context,PdfViewerActivity.class);
                CommonApi.queryBalanceSheetPdf((BaseActivity)context, param, true, new SimpleDealListener() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils2.showToast(context, msg);

                    }

                    @Override
                    public void onSuccess(String response) {
                        String base64 = "";
                        try {
                            // parseJSON throws AppException when the response is not parseable;
                            // that path shows a toast and returns before any decoding.
                            base64 = DataObject.parseJSON(response).getString("base64", " ");
                        } catch (AppException e) {
                            e.printStackTrace();
                            ToastUtils2.showToast(context, "报销单解析失败");
                            return;
                        }

                        if (base64 != null) {
                            BASE64Decoder base64Decoder = new BASE64Decoder();
                            byte[] pdf = null;
                            try {
                                // The extra named "base64" carries the decoded bytes rather than
                                // the text, and isBase64 tells the viewer how to read it.
                                pdf = base64Decoder.decodeBuffer(base64);
                                intent.putExtra("isBase64", true);
                                intent.putExtra("base64", pdf);
                                intent.putExtra("title", "打印报销单预览");
                                // The viewer starts only after decoding succeeds. An IOException
                                // shows a message and opens nothing.
                                context.startActivity(intent);
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils2.showToast(context, "报销单解析失败");
                            }

                        }
                    }
                });
            }
      });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_balance_sheet_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list live, so the activity's clear, addAll and notifyDataSetChanged
        // sequence sets the row count.
        return balanceSheets.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_yymc) TextView yymc;
        @BindView(R.id.tv_jbmc) TextView jbmc;
        @BindView(R.id.tv_fyze) TextView fyze;
        @BindView(R.id.tv_zfze) TextView zfze;
        @BindView(R.id.tv_jsrq) TextView jsrq;
        @BindView(R.id.tv_qzrq) TextView qzrq;
        @BindView(R.id.btn) Button btn;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means all seven fields are set before onBindViewHolder
            // first uses this holder.
            ButterKnife.bind(this,itemView);

        }
    }





}
