/*
 * Plain holder for three text values that are read and written directly.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DocumentHeader extends JsonBean {
    /**
     * Each field starts as null.
     */
    private String fileinfo;
    private String filename;
    /**
     * Kept as a String, so no value for it is enforced as a number or boolean here.
     */
    private String flag;

    public String getFileinfo() {
        return fileinfo;
    }

    public String getFilename() {
        return filename;
    }

    public String getFlag() {
        return flag;
    }

    public void setFileinfo(String fileinfo) {
        this.fileinfo = fileinfo;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFlag(String flag) {
        // Stores whatever text is passed, including null.
        this.flag = flag;
    }
}
