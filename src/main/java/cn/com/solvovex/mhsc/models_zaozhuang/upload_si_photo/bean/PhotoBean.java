/*
 * Data holder with one photo string, exposed by a getter and no setter.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PhotoBean extends JsonBean {

    private String photo;

    public String getPhoto() {
        return photo;
    }
}
