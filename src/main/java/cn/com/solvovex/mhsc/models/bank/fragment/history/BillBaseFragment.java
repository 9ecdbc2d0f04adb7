package cn.com.solvovex.mhsc.models.bank.fragment.history;

import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * Base for the history list pages; each page supplies its own title.
 */
public abstract class BillBaseFragment extends BankBaseFragment {
    /**
     * 返回页的标题
     */
    public abstract String getPageTitle();
}
