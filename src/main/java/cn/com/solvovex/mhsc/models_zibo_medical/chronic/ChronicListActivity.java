/*
 * Shows a list of chronic entries that arrives in one request, and lets the user open a PDF for
 * any entry. loadData asks ApiClient for the list and parses the JSON with JsonUtils. It then
 * hands the ds list to BaseListActivity through onDataLoaded, or reports onLoadFailed. Tapping an
 * entry's print view sends its sjid and jbjgid and decodes the Base64 printpdf field of the reply
 * into bytes. Those bytes go to PdfViewerActivity with the screen title. Plain row taps do
 * nothing.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.chronic;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.content.Intent;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonUtils;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.ApiClient;
import cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity.PdfViewerActivity;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.ChronicList;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.PrindPdf;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;

public class ChronicListActivity extends BaseListActivity<ChronicList.Chronic> {
    @Override
    protected String getTitleText() {
        // The title comes from the "title" extra of the launching intent, and the same value is
        // forwarded to the PDF viewer.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Returning false tells the base list that the whole list arrives in one loadData call.
        return false;
    }

    @Override
    protected BaseQuickAdapter<ChronicList.Chronic, BaseViewHolder> createAdapter() {
        ChronicAdapter adapter = new ChronicAdapter(R.layout.item_chronic);
        // Only child views registered by ChronicAdapter, here the print view, reach this listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_print) {
                    ChronicList.Chronic chronic = (ChronicList.Chronic) adapter.getItem(position);
                    // The null check skips a tap whose position maps to no entry.
                    if (chronic != null) {
                        // The request carries only the two identifiers of the tapped entry, under
                        // the keys sjid and jbjgid.
                        HashMap<String, String> param = new HashMap<>();
                        param.put("sjid", chronic.getSjid());
                        param.put("jbjgid", chronic.getJbjgid());
                        ApiClient.printChronicPdf(activity, param, true, new SimpleDealListener() {
                            @Override
                            public void onError(String errStr) {
                                // Request errors are shown as an alert, and no viewer opens.
                                dialogAlert(errStr);
                            }

                            @Override
                            public void onSuccess(String result) {
                                PrindPdf prindPdf = JsonUtils.fromJson(result, PrindPdf.class);
                                // A null parse result ends the tap with no message, unlike
                                // loadData, which reports it.
                                if (prindPdf != null) {
                                    String base64 = prindPdf.getPrintpdf();
                                    CharacterDecoder base64Decoder = new BASE64Decoder();
                                    try {
                                        // decodeBuffer turns the Base64 text into raw bytes, and
                                        // the viewer gets that byte array under the key base64,
                                        // with isBase64 set to true.
                                        byte[] b = base64Decoder.decodeBuffer(base64);
                                        Intent i = new Intent(activity, PdfViewerActivity.class);
                                        i.putExtra("isBase64", true);
                                        i.putExtra("base64", b);
                                        i.putExtra("title", getIntent().getStringExtra("title"));
                                        startActivity(i);
                                    } catch (IOException e) {
                                        // A decode failure is printed and shown, and no viewer
                                        // opens.
                                        e.printStackTrace();
                                        dialogAlert("PDF解析失败");
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadData() {
        // The whole list is fetched in one request, which matches isLoadMoreEnabled returning
        // false.
        ApiClient.queryChronicList(activity, true, new SimpleDealListener() {
            @Override
            public void onError(String errStr) {
                onLoadFailed(errStr);
            }

            @Override
            public void onSuccess(String result) {
                ChronicList chronicList = JsonUtils.fromJson(result, ChronicList.class);
                // A reply that fromJson cannot map yields null and is reported as a load failure
                // rather than shown as an empty list.
                if (chronicList == null) {
                    onLoadFailed("数据解析失败");
                    return;
                }
                // getDs supplies the rows; the base class decides how a null or empty list is
                // shown.
                onDataLoaded(chronicList.getDs());
            }
        });
    }
}
