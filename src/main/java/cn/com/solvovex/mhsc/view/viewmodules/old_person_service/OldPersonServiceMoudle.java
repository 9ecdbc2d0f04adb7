/*
 * Shows one banner module with a title and an image that opens a web page, filled from an
 * OldPersonServiceMoudleData. The base class builds the holder through createViewHolder and later
 * passes that holder and the data to bindData. The holder's getLayoutId picks the layout, and its
 * fields are filled through ButterKnife. Anything is set only when the liaoCheng flavor matches;
 * under every other flavor the views keep what the layout gives them.
 */
package cn.com.solvovex.mhsc.view.viewmodules.old_person_service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;
import cn.com.solvovex.pandora.view.PandoraWebActivity;

import com.zhy.autolayout.utils.AutoUtils;

public class OldPersonServiceMoudle extends BaseViewModule<OldPersonServiceMoudleData, OldPersonServiceMoudle.VH> {

    public OldPersonServiceMoudle(@NonNull ViewGroup parent) {
        super(parent);
    }


    @Override
    protected void bindData(OldPersonServiceMoudle.VH vh, OldPersonServiceMoudleData data) {
        if(Flavor.liaoCheng.match()){
            vh.tv_name.setText("老年人服务专区");
            // Casting the context means the module must live in a BaseActivity, or this line
            // throws ClassCastException.
            ImageLoaderHelper.create(((BaseActivity) this.context), R.mipmap.bg_load_banner, R.mipmap.bg_failed_banner).display(data.getLnrfwzqimageurl(),vh.imageView);
            // The click opens PandoraWebActivity with the page URL under the extra key "url". The
            // URL is read from data at click time, so the lambda keeps the data object alive.
            vh.imageView.setOnClickListener(v -> {
                Intent zoosIntent = new Intent(context, PandoraWebActivity.class);
                zoosIntent.putExtra("url", data.getLnrfwzqurl());
                context.startActivity(zoosIntent);
            });
        }

    }

    @Override
    protected OldPersonServiceMoudle.VH createViewHolder(@NonNull ViewGroup parent) {
        return new OldPersonServiceMoudle.VH(parent);
    }

    class VH extends ModuleViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView  tv_name;

        /**
         * AutoUtils sizes the parent only after the base constructor has run, and the ButterKnife
         * bind follows the sizing.
         */
        public VH(ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            ButterKnife.bind(parent);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_person_internet_business;
        }
    }

}
