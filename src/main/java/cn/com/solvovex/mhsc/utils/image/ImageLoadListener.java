/*
 * Loading listener that fades an image in the first time each URI finishes loading through this
 * instance. URIs already seen are tracked in a synchronized list, and the start and failure
 * callbacks only call Logger2.
 */
package cn.com.solvovex.mhsc.utils.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.nostra13.universalimageloader.core.assist.FailReason;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    public String logTag = "Debug_" + ImageLoadListener.class.getSimpleName();


    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        Logger2.verbose(logTag, "onLoadingFailed");
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        Logger2.verbose(logTag, "onLoadingFailed");
    }

    /**
     * Each URI is added once, after its first fade, and entries are never removed; contains scans
     * the list linearly, so cost grows with the number of distinct URIs.
     */
    final List<String> loadedImageUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // The cast requires an ImageView; any other view type throws ClassCastException here.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedImageUrls.contains(imageUri);
            if (firstDisplay) {
                // Runs a 500 ms fade; later completions of the same URI, such as a list row
                // showing it again, appear without animation.
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                loadedImageUrls.add(imageUri);
            }
        }
    }
}
