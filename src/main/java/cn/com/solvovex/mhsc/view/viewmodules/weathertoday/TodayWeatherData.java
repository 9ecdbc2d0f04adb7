/*
 * Holds four strings for the today-weather card: TodayWeatherModule shows xm as the title name,
 * tqjs and wd as text, and matches dqtq against weather labels to pick an icon.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weathertoday;

import android.text.TextUtils;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

public class TodayWeatherData extends ViewData {

    private String xm;
    private String dqtq;
    private String tqjs;
    private String wd;

    public String getDqtq() {
        return dqtq;
    }

    public String getTqjs() {
        return tqjs;
    }

    public String getWd() {
        return wd;
    }

    public String getXm() {
        return xm;
    }

    /**
     * Valid when at least one of the four fields is non-empty; TextUtils.isEmpty treats null and
     * "" alike, so all four null or empty gives false.
     */
    @Override
    public boolean isDataValid() {
        return !TextUtils.isEmpty(xm) || !TextUtils.isEmpty(dqtq) || !TextUtils.isEmpty(tqjs) || !TextUtils.isEmpty(wd);
    }

    public void setDqtq(String dqtq) {
        this.dqtq = dqtq;
    }

    public void setTqjs(String tqjs) {
        this.tqjs = tqjs;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
