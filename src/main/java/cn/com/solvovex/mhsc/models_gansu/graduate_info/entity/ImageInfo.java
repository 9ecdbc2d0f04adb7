/*
 * Holds one attachment for upload: a category code in fjxl, the bdlsh and jbjgid that tie it to a
 * record, and an encoded image string in fileupload. UploadImageActivity builds one per image and
 * sends it as the map from JsonBean's toHashMap.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ImageInfo extends JsonBean {
    private String fjxl;
    private String bdlsh;
    private String fileupload;
    private String jbjgid;

    /**
     * All four values are set here; UploadImageActivity passes the same bdlsh and jbjgid for every
     * image in a batch.
     */
    public ImageInfo(String fjxl, String bdlsh, String fileupload, String jbjgid) {
        this.fjxl = fjxl;
        this.bdlsh = bdlsh;
        this.fileupload = fileupload;
        this.jbjgid = jbjgid;
    }

    public String getBdlsh() {
        return bdlsh;
    }

    public String getFileupload() {
        return fileupload;
    }

    public String getFjxl() {
        return fjxl;
    }

    public String getJbjgid() {
        return jbjgid;
    }

    public void setBdlsh(String bdlsh) {
        this.bdlsh = bdlsh;
    }

    public void setFileupload(String fileupload) {
        this.fileupload = fileupload;
    }

    public void setFjxl(String fjxl) {
        this.fjxl = fjxl;
    }

    public void setJbjgid(String jbjgid) {
        this.jbjgid = jbjgid;
    }
}
