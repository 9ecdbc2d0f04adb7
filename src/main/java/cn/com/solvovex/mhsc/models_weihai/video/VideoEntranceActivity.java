/*
 * Shows the video entries fetched from the server as one unpaged list, one title per row. A tap
 * opens the entry either in the in-app player or as a web page. loadData asks CommonApi for the
 * list and parses the JSON reply into a VideoList. On success it hands the ds entries to the base
 * list's onDataLoaded; on failure it passes the error text to onLoadFailed.
 */
package cn.com.solvovex.mhsc.models_weihai.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_weihai.video.adapter.VideoAdapter;
import cn.com.solvovex.mhsc.models_weihai.video.entity.VideoList;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.WebviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoEntranceActivity extends BaseListActivity<VideoList.Video> {

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoEntranceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<VideoList.Video, BaseViewHolder> createAdapter() {
        return new VideoAdapter(R.layout.item_video);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoList.Video video = (VideoList.Video) adapter.getItem(position);
        // A null item is ignored, so nothing is opened.
        if (video == null)
            return;
        // The literal comes first, so a null type causes no error. Every type other than "video",
        // null included, goes to the web view with the same URL and title.
        if ("video".equals(video.getType())) { // 在应用内播放视频
            VideoActivity.start(activity, video.getVideotitle(), video.getVideourl());
        } else { // 打开标准网页
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("url", video.getVideourl());
            intent.putExtra("title", video.getVideotitle());
            startActivity(intent);
        }
    }



    @Override
    protected void loadData() {
        CommonApi.getVideoList(activity, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                onLoadFailed(msg);
            }

            @Override
            public void onSuccess(String entity) {
                VideoList videoList= JsonBean.fromJson(entity, VideoList.class);
                onDataLoaded(videoList.getDs());
            }
        });
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The whole list arrives in one request, so paging is turned off.
        return false;
    }

    @Override
    protected String getTitleText() {
        return "互联网+督查";
    }

}
