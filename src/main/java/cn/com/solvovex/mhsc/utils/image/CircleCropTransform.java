package cn.com.solvovex.mhsc.utils.image;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 把图片裁成圆形（医生头像）
 */
public class CircleCropTransform extends CircleCrop {
}
