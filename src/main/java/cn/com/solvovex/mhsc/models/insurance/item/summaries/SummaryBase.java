/*
 * Base for insurance summary items. Each subclass supplies a view type, a layout and a holder, and
 * the inflating createViewHolder puts the layout into that holder before setData fills it. It also
 * keeps a view type string and start and end year and month values parsed from date strings.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.insurance.adapter.BaseSummaryVH;

/**
 * 详情基类
 */

public abstract class SummaryBase extends JsonBean implements Parcelable {
    
    protected String type;
    protected String rydjid;
    /**
     * These four stay 0 until the parse methods below set them.
     */
    protected int startYear;
    protected int startMonth;
    protected int endYear;
    protected int endMonth;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRydjid() {
        return rydjid;
    }

    public int getStartYear() {
        return startYear;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public int getEndYear() {
        return endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    /**
     * 返回详情界面 ViewType
     */
    public abstract int viewType();

    @LayoutRes
    protected abstract int itemLayoutRes();

    public abstract BaseSummaryVH createViewHolder(View view);

    /**
     * viewType is ignored, and the layout comes from itemLayoutRes. Inflating with attachToRoot
     * false leaves the view unattached; parent only supplies its layout parameters.
     */
    public BaseSummaryVH createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutRes(), parent, false);
        return createViewHolder(view);
    }

    public abstract boolean setData(BaseSummaryVH vh);

    /**
     * Dots are removed first, so "2015.03" becomes "201503", giving year 2015 and month 3.
     * Separate try blocks let the year survive a short input: "2015" sets the year and leaves the
     * month as it was, and null changes nothing.
     */
    protected void parseStartDate(String startDate) {
        if (startDate != null) {
            try {
                startDate = startDate.replace(".", "");
                String year = startDate.substring(0, 4);
                startYear = Integer.valueOf(year);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String month = startDate.substring(4, 6);
                startMonth = Integer.valueOf(month);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works exactly like parseStartDate but sets endYear and endMonth.
     */
    protected void parseEndDate(String endDate) {

        if (endDate != null) {
            try {
                endDate = endDate.replace(".", "");
                String year = endDate.substring(0, 4);
                endYear = Integer.valueOf(year);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String month = endDate.substring(4, 6);
                endMonth = Integer.valueOf(month);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
