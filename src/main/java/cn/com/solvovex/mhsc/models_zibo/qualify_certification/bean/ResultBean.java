/*
 * Data holder extending JsonBean that carries bioType, channel and picnum as strings, three string
 * lists (alive, images, rect) and two flags. Each field has a plain getter and setter. Lists are
 * stored by reference, so the caller and this bean share and can both change the same list object.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ResultBean extends JsonBean {

    private String bioType;
    private String channel;
    private String picnum;
    private List<String> alive;
    private List<String> images;
    private List<String> rect;
    /**
     * Boolean fields start as false until set. Their accessors keep the is prefix of the field
     * names: isIsCompress/setIsCompress and isIsCrypt/setIsCrypt.
     */
    private boolean isCompress;
    private boolean isCrypt;

    public List<String> getAlive() {
        return alive;
    }

    public String getBioType() {
        return bioType;
    }

    public String getChannel() {
        return channel;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPicnum() {
        return picnum;
    }

    public List<String> getRect() {
        return rect;
    }

    public boolean isIsCompress() {
        return isCompress;
    }

    public boolean isIsCrypt() {
        return isCrypt;
    }

    public void setAlive(List<String> alive) {
        this.alive = alive;
    }

    public void setBioType(String bioType) {
        this.bioType = bioType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsCompress(boolean isCompress) {
        this.isCompress = isCompress;
    }

    public void setIsCrypt(boolean isCrypt) {
        this.isCrypt = isCrypt;
    }

    public void setPicnum(String picnum) {
        this.picnum = picnum;
    }

    public void setRect(List<String> rect) {
        this.rect = rect;
    }
}
