package cn.com.solvovex.mhsc.models.advertises_search.bean;

/**
 * One choice of a single-choice level list: its name and whether it is the checked one.
 */
public class AdvertiseLevelBean {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
