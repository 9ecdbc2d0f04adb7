/*
 * Links a caller with AddPicActivity through static state: the caller registers a listener and
 * starts the activity, and notifyPictureSelected later hands the bitmap to that listener.
 */
package cn.com.solvovex.mhsc.weexpayment.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity.AddPicActivity;

/**
 * 选取一张图片：打开AddPicActivity(相册或拍照)，选中的图片交给最后登记的监听者。
 */
public class PicturePicker {

    /**
     * This is one shared slot: a newer registration replaces the older one, and nothing here
     * clears it.
     */
    private static PictureSelectedListener listener;

    public interface PictureSelectedListener {
        void onPictureSelected(Bitmap bitmap);
    }

    public static void setOnPictureSelectedListener(PictureSelectedListener pictureSelectedListener) {
        listener = pictureSelectedListener;
    }

    public static void startAddPicActivity(Context context) {
        context.startActivity(new Intent(context, AddPicActivity.class));
    }

    public static void notifyPictureSelected(Bitmap bitmap) {
        // With no listener registered, the bitmap is dropped.
        if (listener != null) {
            listener.onPictureSelected(bitmap);
        }
    }
}
