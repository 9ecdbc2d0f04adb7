/*
 * Describes one banner as a JsonBean of string fields and supplies an IndexedItem index derived
 * from the string xh.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;

public class BannerBean extends JsonBean implements IndexedItem {

    private String androclickevent;
    private String xh;
    private String clicktag;
    private String figureurl;
    private String clicktype;
    /**
     * functionid and weburl have getters here but no setters.
     */
    private String functionid;
    private String weburl;

    public String getAndroclickevent() {
        return androclickevent;
    }

    public String getClicktag() {
        return clicktag;
    }

    public String getClicktype() {
        return clicktype;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public String getFunctionid() {
        return functionid;
    }

    @Override
    public int getIndex() {
        // Starts at Integer.MAX_VALUE so that a null or non-numeric xh yields MAX_VALUE; for
        // example xh "3" gives 3, while "a" throws NumberFormatException, which is caught and
        // printed, leaving MAX_VALUE.
        int sxh = Integer.MAX_VALUE;
        try {
            sxh = Integer.valueOf(xh);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return sxh;
    }

    /**
     * The getter is spelled getWebUrl, with a capital U, while the field is weburl.
     */
    public String getWebUrl() {
        return weburl;
    }

    public String getXh() {
        return xh;
    }

    public void setAndroclickevent(String androclickevent) {
        this.androclickevent = androclickevent;
    }

    public void setClicktag(String clicktag) {
        this.clicktag = clicktag;
    }

    public void setClicktype(String clicktype) {
        this.clicktype = clicktype;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
}
