/*
 * Adapts Glide to Matisse's ImageEngine so the picker loads its grid thumbnails and full previews
 * through Glide. Thumbnails, GIFs included, load as square, centre-cropped bitmaps over the
 * placeholder Matisse supplies. A GIF in the grid therefore shows a still frame. Full images are
 * resized to resizeX by resizeY at high priority. loadGifImage decodes with asGif so the preview
 * animates, and supportAnimatedGif returns true to tell Matisse that animation is supported.
 */
package cn.com.solvovex.weex_support.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class MyGlideEngine implements ImageEngine {


    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);
        // asGif decodes an animated drawable; a URI that is not a GIF fails to load here.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop();
        // asBitmap takes a single frame, so GIF thumbnails stay still in the grid.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // dontAnimate turns off Glide's transition, so the image is swapped in without a fade.
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .dontAnimate();
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // For example, resize 200 loads a 200 by 200 bitmap cropped around its centre.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
