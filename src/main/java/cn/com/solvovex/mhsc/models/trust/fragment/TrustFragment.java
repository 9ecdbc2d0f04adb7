/*
 * Builds a list of labelled text rows from a check-app query. onLazyLoad runs query(), which
 * subclasses override to call another endpoint. The reply comes back to this fragment as the
 * ResponseCallback and is parsed. The overridable showRows turns it into rows, and the tsxx tip is
 * shown below them.
 */
package cn.com.solvovex.mhsc.models.trust.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.checkapp.api.CheckAppApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * 安全提醒：个人信息，逐行列出核对的内容
 */
public class TrustFragment extends AbstractFragment implements ResponseHandler.ResponseCallback {
    private LinearLayout rowsLayout;
    private TextView tipsTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trust;
    }

    @Override
    protected void initView(View view) {
        rowsLayout = (LinearLayout) view.findViewById(R.id.llayout_rows);
        tipsTv = (TextView) view.findViewById(R.id.tv_tips);
    }

    @Override
    protected void onLazyLoad() {
        query(CheckAppApi.getInstance(activity));
    }

    /**
     * The hook that subclasses replace; in every shown version, the fragment itself is passed as
     * the callback.
     */
    protected void query(CheckAppApi api) {
        api.queryCheckAppPerInfo(this);
    }

    /**
     * 个人信息各项
     */
    protected void showRows(DataObject result) throws Exception {
        addRow("姓名", result.getString("xm"));
        addRow("民族", result.getString("mz"));
        addRow("身份证号", result.getString("sfzhm"));
        addRow("联系电话", result.getString("lxdh"));
        addRow("社保卡号", result.getString("sbk"));
    }

    protected void addRow(String label, String value) {
        TextView row = (TextView) View.inflate(activity, R.layout.item_trust_row, null);
        // A null value leaves just the label and colon, for example 民族：.
        row.setText(label + "：" + (value == null ? "" : value));
        rowsLayout.addView(row);
    }

    @Override
    public void onSuccess(Response response, String responseString) {
        // If the views are not set up yet, the reply is dropped rather than touching null views.
        if (rowsLayout == null) {
            return;
        }
        // Clearing first keeps a repeated query from stacking a second set of rows.
        rowsLayout.removeAllViews();
        try {
            DataObject result = DataObject.parseJSON(responseString);
            showRows(result);
            tipsTv.setText(result.getString("tsxx", ""));
        } catch (Exception e) {
            // Rows added before the exception stay on screen above this message.
            tipsTv.setText("数据解析异常");
        }
    }

    @Override
    public void onError(Response response) {
        if (tipsTv != null) {
            tipsTv.setText(response.getErrorText());
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * 服务端给出的核对项（ds：mc 名称、nr 内容）
     */
    protected void showItems(DataObject result) throws Exception {
        DataStore items = result.getDataStore("ds", new DataStore());
        // An empty or missing ds adds no rows.
        for (int i = 0; i < items.size(); i++) {
            DataObject item = items.get(i);
            addRow(item.getString("mc"), item.getString("nr"));
        }
    }
}
