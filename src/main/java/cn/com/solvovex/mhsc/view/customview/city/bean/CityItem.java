/*
 * Plain holder for one selectable city: the name shown in its row, an initials string whose first
 * character CityAdapter turns into the row's letter ('#' when null or empty), and an id.
 */
package cn.com.solvovex.mhsc.view.customview.city.bean;

/**
 * 城市选择列表的一项
 */
public class CityItem {
    private String cityName;
    private String cityHeaders;
    private String cityId;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 城市名的拼音首字母，用于排序和索引
     */
    public String getCityHeaders() {
        return cityHeaders;
    }

    public void setCityHeaders(String cityHeaders) {
        this.cityHeaders = cityHeaders;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
