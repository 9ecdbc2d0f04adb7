package cn.com.solvovex.mhsc.utils.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.nostra13.universalimageloader.core.assist.FailReason;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoadListener extends com.nostra13.universalimageloader.core.l.c {
    public String logTag = "Debug_" + ImageLoadListener.class.getSimpleName();


    @Override
    public void a(String imageUri, View view, FailReason failReason) {
        super.a(imageUri, view, failReason);
        Logger2.verbose(logTag, "onLoadingFailed");
    }

    @Override
    public void d(String imageUri, View view) {
        super.d(imageUri, view);
        Logger2.verbose(logTag, "onLoadingFailed");
    }

    final List<String> loadedImageUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void c(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedImageUrls.contains(imageUri);
            if (firstDisplay) {
                com.nostra13.universalimageloader.core.j.b.b(imageView, 500);
                loadedImageUrls.add(imageUri);
            }
        }
    }
}
