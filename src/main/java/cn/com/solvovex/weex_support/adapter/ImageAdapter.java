/*
 * Loads images for the Weex engine with Glide into the given ImageView. Every load uses the same
 * placeholder and error drawable and the fitCenter transform. A URL containing the PNG data-URI
 * prefix is first decoded from Base64 into bytes; any other URL goes to Glide unchanged.
 */
package cn.com.solvovex.weex_support.adapter;

import android.content.Context;
import android.util.Base64;
import android.widget.ImageView;

import cn.com.solvovex.weex_support.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class ImageAdapter implements IWXImgLoaderAdapter {
    private static final String BASE64_HEADER = "data:image/png;base64,";

    /**
     * WeexSupport.init passes the Application here, so Glide requests follow the application
     * lifecycle, not a single screen.
     */
    private Context context;
    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setImage
            (String url, final ImageView view, WXImageQuality quality, final WXImageStrategy strategy) {
        RequestOptions options;
        byte[] imageBytes;
        // The prefix is removed wherever it appears in the string, and only the text left over is
        // decoded.
        if (url!=null&&url.contains(BASE64_HEADER)) {
            imageBytes = base64ToBytes(url.replace(BASE64_HEADER, ""));
            options = new RequestOptions().placeholder
                    (R.mipmap.bg_loading_holder).fitCenter().error(R.mipmap.bg_loading_holder);
            Glide.with(context)
                    .load(imageBytes)
                    .apply(options)
                    .into(view);
        }else{
            options = new RequestOptions().placeholder
                    (R.mipmap.bg_loading_holder).fitCenter().error(R.mipmap.bg_loading_holder);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(view);
        }
    }

    private byte[] base64ToBytes(String base64) {
        // Base64.DEFAULT decoding throws IllegalArgumentException if the text is not valid Base64.
        return Base64.decode(base64, Base64.DEFAULT);
    }

}
