/*
 * Wraps a single Bitmap, stored in imagestream, behind a getter and setter.
 */
package cn.com.solvovex.mhsc.models.business_progress.bean;

import android.graphics.Bitmap;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DetailBean extends JsonBean {
  Bitmap imagestream;
  public Bitmap getImagestream() {
    return imagestream;
  }

  public void setImagestream(Bitmap imagestream) {
    this.imagestream = imagestream;
  }

}
