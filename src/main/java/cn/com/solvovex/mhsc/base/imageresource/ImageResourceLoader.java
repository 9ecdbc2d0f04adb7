/*
 * Loads an ImageResource's URL for the current flavor into an ImageView with Glide, decoded as a
 * bitmap at the given width and height, with a loading placeholder and an error icon; the request
 * is tied to the activity DialogUtils finds for the view.
 */
package cn.com.solvovex.mhsc.base.imageresource;

import android.widget.ImageView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageResourceLoader {

    public static void load(ImageResource imageResource, ImageView into, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_webview_loading)
                .override(width, height)
                .error(R.mipmap.icon_eror_dialog);
        Glide.with(DialogUtils.getActivity(into))
                .asBitmap()
                .load(imageResource.url())
                .apply(options)
                .into(into);
    }
}
