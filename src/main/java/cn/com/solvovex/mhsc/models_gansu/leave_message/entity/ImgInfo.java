package cn.com.solvovex.mhsc.models_gansu.leave_message.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * The answer to an uploaded picture: the address the server keeps it under.
 */
public class ImgInfo extends JsonBean {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
