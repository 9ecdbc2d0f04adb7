/*
 * Lists transfer records page by page and opens a chosen record as a PDF. createAdapter builds the
 * row adapter, adds a header whose text view later shows the server's tsxx message, and wires the
 * browse view of each row. loadData sends page and pageSize, parses the reply into a Transfer,
 * sets the header text and passes the rows to onDataLoaded. A browse tap fetches that row's detail
 * by zyid, Base64-decodes printpdfstr and starts PdfViewerActivity with the bytes.
 */
package cn.com.solvovex.mhsc.models_dongying.age_transfer.view;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_dongying.age_transfer.adapter.AgeTransferAdapter;
import cn.com.solvovex.mhsc.models_dongying.age_transfer.entity.Transfer;
import cn.com.solvovex.mhsc.models_dongying.age_transfer.entity.TransferDetail;
import cn.com.solvovex.mhsc.models_dongying.age_transfer.entity.TransferItem;
import cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity.PdfViewerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;

public class AgeTransferActivity extends BaseListActivity<TransferItem> {
    /**
     * Assigned in createAdapter; loadData's success callback writes to it, so the adapter must
     * exist before the first reply arrives.
     */
    private TextView tipsText;

    @Override
    protected BaseQuickAdapter<TransferItem, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<TransferItem,BaseViewHolder> adapter =  new AgeTransferAdapter(R.layout.item_age_transfer);
        View headerView = View.inflate(activity, R.layout.header_age_transfer, null);
        tipsText = headerView.findViewById(R.id.tv_tips);
        adapter.addHeaderView(headerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the browse view reacts; any other registered child view is ignored.
                if(view.getId() == R.id.tv_browse){
                    // Reads the activity's adapter field, not the callback argument; the null
                    // check skips a position that has no item.
                    TransferItem item = AgeTransferActivity.this.adapter.getItem(position);
                    if(item != null){
                        CommonApi.queryAgeTransferDetail(activity,true, item.getZyid(), new SimpleDealListener(){

                            @Override
                            public void onError(String errMsg) {
                               dialogAlert(errMsg);
                            }

                            @Override
                            public void onSuccess(String data) {
                                TransferDetail detail = BaseBean.fromJson(data,TransferDetail.class);
                                CharacterDecoder decoder = new BASE64Decoder();
                                // Placeholder only: on a decode failure the method returns before
                                // this array is used, so the viewer never gets an empty one.
                                byte[] bytes = new byte[0];
                                try {
                                    // Turns the Base64 text of printpdfstr into the raw PDF bytes.
                                    bytes = decoder.decodeBuffer(detail.getPrintpdfstr());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Alerts and returns, so no viewer opens after a failed
                                    // decode.
                                    dialogAlert("PDF 文件解析失败");
                                    return;
                                }
                                Intent i = new Intent(activity, PdfViewerActivity.class);
                                // These extra keys and the title must match the names
                                // PdfViewerActivity looks up.
                                i.putExtra("isBase64", true);
                                i.putExtra("base64", bytes);
                                i.putExtra("title", "养老关系转移");// 设置 PdfViewerActivity  标题
                                startActivity(i);

                            }
                        });
                    }
                }
            }
        });
        return adapter;
    }

    /**
     * Empty: a tap on the row as a whole does nothing, and only the browse view opens a PDF.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadData() {
        HashMap<String, String> param = new HashMap<>();
        // Both paging values go out as decimal strings; for example, page 2 with pageSize 10 sends
        // "2" and "10".
        param.put("page", String.valueOf(page));
        param.put("count", String.valueOf(pageSize));
        CommonApi.queryAgeTransferList(activity, true, param, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                // Passes the error to the base list's failure handling instead of showing a
                // dialog.
                onLoadFailed(errMsg);
            }

            @Override
            public void onSuccess(String data) {
                Transfer transfer = BaseBean.fromJson(data, Transfer.class);
                // Set again on every page load, so the newest reply's tsxx replaces the earlier
                // text.
                tipsText.setText(transfer.getTsxx());
                onDataLoaded(transfer.getDsmoveinfo());
            }
        });
    }


    @Override
    protected String getTitleText() {
        // Title comes from the launching Intent's title extra and is null when the caller set
        // none.
        return getIntent().getStringExtra("title");
    }
}
