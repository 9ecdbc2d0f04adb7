/*
 * Carries the address of an account QR code image as one read-only string.
 */
package cn.com.solvovex.mhsc.models_taian.ecard_entrance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 账户码：image 为二维码图片的地址
 */
public class AccountCodeBean extends JsonBean {
    private String image;

    public String getImage() {
        return image;
    }
}
