/*
 * Renders each video entry into the given row layout by filling its tv_title text view with the
 * entry's title. No other row view is touched.
 */
package cn.com.solvovex.mhsc.models_weihai.video.adapter;

import android.support.annotation.LayoutRes;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.video.entity.VideoList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoAdapter extends BaseQuickAdapter<VideoList.Video, BaseViewHolder>{


    public VideoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoList.Video title) {
        helper.setText(R.id.tv_title, title.getVideotitle());
    }
}
