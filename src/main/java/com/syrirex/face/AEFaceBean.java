package com.syrirex.face;

/**
 * The pictures a recognition session took: the face pictures and the liveness pictures, Base64.
 */
public class AEFaceBean {
    public String[] images = new String[0];
    public String[] alive = new String[0];

    public String getStrImage(int index) {
        return images[index];
    }

    public String getAlive(int index) {
        return alive[index];
    }
}
