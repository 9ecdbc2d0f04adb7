/*
 * Shows article rows with a thumbnail, title and update time, and opens the article in
 * WebViewActivity when a row is tapped.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.ArticleList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeNewsAdapter extends BaseQuickAdapter<ArticleList.Article, BaseViewHolder> {
    public HomeNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleList.Article article) {
        ImageView imageView = helper.getView(R.id.iv_news_pic);
        // Glide loads the thumbnail URL and center-crops it so the image fills the ImageView.
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(mContext).load(article.getThumbnail_url()).apply(options).into(imageView);
        helper.setText(R.id.tv_title,article.getArticletitle());
        helper.setText(R.id.tv_time,article.getUpdatetime());
        helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the content URL, the title and needTitle true as extras. The listener
                // captures this row's article, so each tap opens the page for that row.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", article.getContent_url());
                intent.putExtra("title", article.getArticletitle());
                intent.putExtra("needTitle", true);
                mContext.startActivity(intent);
            }
        });
    }
}
