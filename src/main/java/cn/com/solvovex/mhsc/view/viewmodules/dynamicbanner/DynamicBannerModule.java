/*
 * Home-screen module that shows a Banner carousel. bindData configures the banner and starts it at
 * once with local drawable ids. It then asks the server for banners of the data's class id; a
 * non-empty reply replaces the images with sorted BannerBeans and adds click handling. MyLoader's
 * type tells the banner whether each item is a resource id or a bean. mBanners is shared by the
 * reply callback and the click listener, so click positions index the same list that is shown.
 */
package cn.com.solvovex.mhsc.view.viewmodules.dynamicbanner;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.BannerBean;
import cn.com.solvovex.mhsc.view.fragment.main.BannerDetailActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicBannerModule extends BaseViewModule<DynamicBannerData, DynamicBannerModule.VH> {

    /**
     * Server banners in display order; cleared and refilled on each successful reply.
     */
    private List<BannerBean> mBanners = new ArrayList<>();

    public DynamicBannerModule(@NonNull ViewGroup root) {
        super(root);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup root) {
        return new VH(root);
    }

    private void initBanner() {
        holder.banner.setBannerStyle(1);
        holder.banner.setBannerAnimation(Transformer.Default);
        // Pages advance every 3 * 1000 ms, i.e. three seconds.
        holder.banner.setDelayTime(3 * 1000);
        holder.banner.isAutoPlay(true);
        holder.banner.setIndicatorGravity(6);

    }

    @Override
    protected void bindData(VH vh, DynamicBannerData dynamicBannerData) {
        initBanner();
        // Type 0 means items are Integer resource ids. This must match the list passed to
        // setImages, or the cast in displayImage fails.
        vh.banner.setImageLoader(new MyLoader(0));
        List<Integer> images = new ArrayList<>();
        for (int i : dynamicBannerData.getImageRes()) {
            images.add(i);
        }
        vh.banner.setImages(images);
        vh.banner.start();
        // The local images keep playing until the reply arrives. onError does nothing, so on
        // failure they stay.
        queryBanners(dynamicBannerData);
    }

    private void queryBanners(DynamicBannerData dynamicBannerData) {
        // The module's context is cast to BaseActivity, so the host must be one.
        CommonApi.queryBannerList((BaseActivity) context, dynamicBannerData.getClassId(), new SimpleDealListener() {

            @Override
            public void onSuccess(String s) {
                DynamicBannerData data = JsonBean.fromJson(s, DynamicBannerData.class);
                List<BannerBean> list = data.getBannerUrls();
                // Clearing before adding keeps repeated binds from piling up duplicates.
                mBanners.clear();
                if (list != null)
                    mBanners.addAll(list);
                // A null or empty list leaves the local images on screen.
                if (list != null && list.size() > 0) {
                    // Sorted before display so click positions line up with the pages the user
                    // sees.
                    ListUtils.sortByIndexAscending(mBanners);
                    // Switch to type 1 because the items are now BannerBeans.
                    holder.banner.setImageLoader(new MyLoader(1));
                    holder.banner.setImages(mBanners).start();

                    holder.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            BannerBean bean = mBanners.get(position);
                            // Only banners flagged clickable with "1" react.
                            if (!"1".equals(bean.getClicktag()))
                                return;
                            // "sef" with a function id runs that registered function; "url" with a
                            // web URL opens BannerDetailActivity under the "url" extra. Any other
                            // combination is ignored.
                            String clicktype = bean.getClicktype();
                            if ("sef".equals(clicktype) && !TextUtils.isEmpty(bean.getFunctionid())) {
                                //功能事件
                                FunctionRegistry.getInstance().performFunction(bean.getFunctionid(), holder.banner);
                            } else if ("url".equals(clicktype) && !TextUtils.isEmpty(bean.getWebUrl())) {
                                //链接
                                Intent intent = new Intent(context, BannerDetailActivity.class);
                                intent.putExtra("url", bean.getWebUrl());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    static class VH extends ModuleViewHolder {

        @BindView(R.id.banner)
        Banner banner;

        public VH(@NonNull ViewGroup root) {
            super(root);
            AutoUtils.autoSize(root);
        }

        @Override
        protected int getLayoutId() {
            // This layout must contain R.id.banner, which the generated binding requires.
            return R.layout.layout_dynamic_banner;
        }
    }


    private class MyLoader extends ImageLoader {

        /**
         * 0 means resource ids, any other value means BannerBeans.
         */
        private int type;

        public MyLoader(int type) {
            this.type = type;
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.bg_failed_banner);
            // Uses the application context, so Glide ties the request to the app rather than to an
            // activity.
            Glide.with(context.getApplicationContext())
                    .load(type == 0 ? (Integer) path : ((BannerBean) path).getFigureurl())
                    .apply(options)
                    .into(imageView);
        }
    }

}
