/*
 * Holds two strings, photo and dbd, with plain accessors and a toString that prints both.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Photo extends JsonBean {
    private String photo;
    private String dbd;

    public String getDbd() {
        return dbd;
    }

    public String getPhoto() {
        return photo;
    }

    public void setDbd(String dbd) {
        this.dbd = dbd;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        // Prints both fields in single quotes, for example Photo{photo='a', dbd='b'}. A null field
        // shows as null, and the full photo string is included however long it is.
        return "Photo{" +
                "photo='" + photo + '\'' +
                ", dbd='" + dbd + '\'' +
                '}';
    }

}
