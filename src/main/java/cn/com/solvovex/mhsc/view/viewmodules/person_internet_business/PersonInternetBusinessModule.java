/*
 * Shows one banner module whose title, image and target page depend on the build flavor, read from
 * a PersonInternetBusinessData. The base class builds the holder through createViewHolder and
 * hands it to bindData along with the data. A click on the image starts PandoraWebActivity with
 * the chosen URL as the "url" extra. The flavor groups tested here are the same as those in the
 * data's isDataValid, so each branch reads exactly the fields that validation required to be
 * non-empty.
 */
package cn.com.solvovex.mhsc.view.viewmodules.person_internet_business;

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

public class PersonInternetBusinessModule extends BaseViewModule<PersonInternetBusinessData, PersonInternetBusinessModule.VH> {

    public PersonInternetBusinessModule(@NonNull ViewGroup parent) {
        super(parent);
    }


    @Override
    protected void bindData(PersonInternetBusinessModule.VH vh, PersonInternetBusinessData data) {
        // liaoCheng sets a title and a click target but loads no image, so the picture is whatever
        // the layout holds. The click opens wburl.
        if (Flavor.liaoCheng.match()) {
            vh.tv_name.setText("社保业务专区");
            vh.imageView.setOnClickListener(v -> {
                Intent zoosIntent = new Intent(context, PandoraWebActivity.class);
                zoosIntent.putExtra("url", data.getWburl());
                context.startActivity(zoosIntent);
            });
        }

        // The three checks are separate ifs rather than else-ifs. If more than one flavor matched,
        // a later branch would overwrite the title and click listener set by an earlier one.
        if (Flavor.ziBo.match() || Flavor.jining.match() || Flavor.heZe.match() || Flavor.binZhou.match() || Flavor.weiHai.match()) {
            vh.tv_name.setText("老年人服务专区");
            // The cast requires the context to be a BaseActivity. The image and page both come
            // from the lnrfwzq fields.
            ImageLoaderHelper.create(((BaseActivity) this.context), R.mipmap.bg_load_banner, R.mipmap.bg_failed_banner).display(data.getLnrfwzqimageurl(),vh.imageView);
            vh.imageView.setOnClickListener(v -> {
                Intent zoosIntent = new Intent(context, PandoraWebActivity.class);
                zoosIntent.putExtra("url", data.getLnrfwzqurl());
                context.startActivity(zoosIntent);
            });
        }
        // jiNan shows the same title as the previous group, but takes its image and page from the
        // deputy fields that isDataValid checks for this flavor.
        if (Flavor.jiNan.match()) {
            vh.tv_name.setText("老年人服务专区");
            ImageLoaderHelper.create(((BaseActivity) this.context), R.mipmap.bg_load_banner, R.mipmap.bg_failed_banner).display(data.getDeputyzqimageurl(),vh.imageView);
            vh.imageView.setOnClickListener(v -> {
                Intent zoosIntent = new Intent(context, PandoraWebActivity.class);
                zoosIntent.putExtra("url", data.getDeuptyurl());
                context.startActivity(zoosIntent);
            });
        }

    }

    @Override
    protected PersonInternetBusinessModule.VH createViewHolder(@NonNull ViewGroup parent) {
        return new PersonInternetBusinessModule.VH(parent);
    }

    class VH extends ModuleViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView  tv_name;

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
