package cn.com.solvovex.mhsc.keepinfo.listener;

/**
 * Events a page reports to its host: item pick and change, residence change, refresh, title change, back
 * and cancel.
 */
public interface PageActionListener {

    public void onItemPicked(String value);

    public void onItemChanged(String value);

    public void onResidenceChanged(String residence);

    public void onRefresh();


    void onTitleChanged(String title);

    public void back();

    void onCancel();

    void onCodeReceived(String value);
}
