/*
 * Shows knowledge elements as an icon with a name, and opens a Weex page when an element of type
 * weex is tapped. bindItem sets the name and loads the element's image URL through Glide. Each
 * holder installs its own click handler, which reads the tapped bean from the shared items list by
 * layout position. For a weex item, the bean's URL, id, long name and kcid are packed into an
 * Intent, which is passed to WeexSupport to start WeexActivity.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeMenuElementBean;
import cn.com.solvovex.mhsc.weex.WeexActivity;
import cn.com.solvovex.weex_support.WeexSupport;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class KnowledgeElementAdapter extends KnowledgeBaseAdapter<KnowledgeMenuElementBean, KnowledgeElementAdapter.VH> {

    public KnowledgeElementAdapter(Context context, ArrayList<KnowledgeMenuElementBean> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(VH holder, KnowledgeMenuElementBean bean) {

        holder.tvName.setText(bean.getItemname());

        // centerCrop scales the image to fill the ImageView and crops what overflows; the
        // placeholder drawable shows until the image loads.
        RequestOptions opts = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_knowledge_holder);
        Glide.with(context)
                .load(bean.getItemimg())
                .apply(opts)
                .into(holder.ivIcon);

    }

    @Override
    protected VH createViewHolder(View v) {
        return new VH(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_knowledge_segment_element;
    }


    class VH extends KnowledgeBaseViewHolder {
        @BindView(R.id.iv_knowlwdge_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_knowledge_name)
        TextView tvName;

        public VH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position as it is currently laid out,
                    // which is used as the index into items.
                    handleItemClick(items.get(getLayoutPosition()));
                }
            });
        }

        private void handleItemClick(KnowledgeMenuElementBean bean) {
            String previewType = bean.getItemtype();
            switch (previewType) {
                case "weex":
                    openWeexPage(bean.getItemurl(),bean.getItemid(),bean.getLongName(),bean.getKcid());
                    break;
                case "native":

                    break;
                case "web":

                    break;
            }
        }

        private void openWeexPage(String pageUrl, String fnid, String fnname, String kcid) {
            Intent intent = new Intent(context, WeexActivity.class);
            String pageName = "社保服务事项";
            intent.putExtra("pageName", pageName);
            // The page URL travels as the Intent's data URI, while the fixed title goes in the
            // pageName extra.
            intent.setData(Uri.parse(pageUrl));
            Bundle bundle = new Bundle();
            // The Weex page receives its options as one JSON string under the options key, built
            // from two fixed display flags, the app's base URL and the element's id, long name and
            // kcid.
            JSONObject opts = new JSONObject();
            opts.put("hideback", "false");
            opts.put("showclose", "false");
            opts.put("serveraddress", BaseApplication.baseUrl);
            opts.put("fnid", fnid);
            opts.put("fnname", fnname);
            opts.put("kcid", kcid);
            String result = opts.toJSONString();
            bundle.putSerializable("options", result);
            intent.putExtras(bundle);
            WeexSupport.startWeexActivity(context, intent);
        }
    }
}
