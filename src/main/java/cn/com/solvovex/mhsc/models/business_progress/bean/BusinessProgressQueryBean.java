/*
 * Holds one step of the progress timeline. BusinessProgressQueryAdapter normalizes date for
 * display and compares state with "running", "undone" and "complete" to choose the step's icon and
 * color.
 */
package cn.com.solvovex.mhsc.models.business_progress.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BusinessProgressQueryBean extends JsonBean {
  private String TAG = "Debug_" + BusinessProgressQueryBean.class.getSimpleName();
  private String date;
  private String title;
  private String state;
  private boolean isNow;

  public String getDate() {
    return date;
  }

  public String getState() {
    return state;
  }

  public String getTitle() {
    return title;
  }

  public boolean isNow() {
    return isNow;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setNow(boolean now) {
    isNow = now;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
