/*
 * Data holder for one event: a logo, title, subtitle and id string, plus a list of PayClickModel
 * entries. Each field has a getter and setter that store and return the value as given.
 */
package cn.com.solvovex.mhsc.nymph.home_page.models;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.nymph.payment.models.PayClickModel;

import java.util.ArrayList;

public class EventModel extends JsonBean {
    private String TAG = "Debug_" + EventModel.class.getSimpleName();

    /**
     * The getter returns this list itself, so callers that modify it change the model's contents;
     * it stays null until set.
     */
    private ArrayList<PayClickModel> payClickModels;
    private String evt_logo;
    private String title;
    private String subtitle;
    private String evid;

    public String getEvid() {
        return evid;
    }

    public String getEvt_logo() {
        return evt_logo;
    }

    public ArrayList<PayClickModel> getPayClickModels() {
        return payClickModels;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setEvid(String evid) {
        this.evid = evid;
    }

    public void setEvt_logo(String evt_logo) {
        this.evt_logo = evt_logo;
    }

    public void setPayClickModels(ArrayList<PayClickModel> payClickModels) {
        this.payClickModels = payClickModels;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
