/*
 * Data for a picture block: the strings bmiid and piid and a list of BusinessPictureBean that
 * starts empty. getPictures returns the list itself, so adding to it changes this object;
 * setPictures replaces it, and passing null leaves no list.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessPictureBean;

import java.util.ArrayList;
import java.util.List;

public class BusinessPictureData extends ViewData {
    private String bmiid;
    private String piid;
    public List<BusinessPictureBean> pictures = new ArrayList<>();

    public String getBmiid() {
        return bmiid;
    }

    public List<BusinessPictureBean> getPictures() {
        return pictures;
    }

    public String getPiid() {
        return piid;
    }

    public void setBmiid(String bmiid) {
        this.bmiid = bmiid;
    }

    public void setPictures(List<BusinessPictureBean> pictures) {
        this.pictures = pictures;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }
}
