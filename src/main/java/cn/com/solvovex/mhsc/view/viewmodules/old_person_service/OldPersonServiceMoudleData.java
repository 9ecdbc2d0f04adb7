/*
 * Holds the image URL and target page URL for the OldPersonServiceMoudle banner, and reports the
 * data valid only when both are non-null and non-empty.
 */
package cn.com.solvovex.mhsc.view.viewmodules.old_person_service;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

public class OldPersonServiceMoudleData extends ViewData{

    String lnrfwzqimageurl;
    String lnrfwzqurl;

    public String getLnrfwzqimageurl() {
        return lnrfwzqimageurl;
    }

    public String getLnrfwzqurl() {
        return lnrfwzqurl;
    }

    @Override
    public boolean isDataValid() {
        // For example, a filled image URL with an empty page URL returns false, and so does either
        // URL being null.
        if (lnrfwzqimageurl == null || lnrfwzqimageurl.isEmpty() || lnrfwzqurl == null || lnrfwzqurl.isEmpty()) {
            return false;
        }
        return true;
    }

    public void setLnrfwzqimageurl(String lnrfwzqimageurl) {
        this.lnrfwzqimageurl = lnrfwzqimageurl;
    }

    public void setLnrfwzqurl(String lnrfwzqurl) {
        this.lnrfwzqurl = lnrfwzqurl;
    }

}
