/*
 * Holds a captured Bitmap together with its string form; both are set only in the constructor,
 * since no setters exist.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import android.graphics.Bitmap;

/**
 * 拍摄的一张材料照片：图片及其上传用的 Base64 文本
 */
public class PhotoStringBean {
    private Bitmap photo;
    private String photoString;

    public PhotoStringBean(Bitmap photo, String photoString) {
        this.photo = photo;
        this.photoString = photoString;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public String getPhotoString() {
        return photoString;
    }
}
