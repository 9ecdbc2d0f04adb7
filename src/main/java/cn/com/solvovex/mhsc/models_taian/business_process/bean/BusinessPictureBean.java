/*
 * Wraps one picked Bitmap, which is set only through the constructor because there is no setter.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import android.graphics.Bitmap;

/**
 * 业务办理中添加的一张图片
 */
public class BusinessPictureBean {
    private Bitmap picture;

    public BusinessPictureBean(Bitmap picture) {
        this.picture = picture;
    }

    public Bitmap getPicture() {
        return picture;
    }
}
