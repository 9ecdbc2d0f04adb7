/*
 * Wraps each encoded image string in an Image object inside a list. The class has a setter and a
 * constructor but no getters.
 */
package cn.com.solvovex.pandora.entity;

import java.util.List;

/**
 * 返回给页面的图片列表，每张图片为Base64
 */
public class ImageBean {
    private List<Image> images;

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public static class Image {
        private String image;

        public Image(String image) {
            this.image = image;
        }
    }
}
