/*
 * Base for service pager pages; each subclass supplies its tab title.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild;

import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

public abstract class ServiceChildFragment extends AbstractFragment {
    public abstract String getTitle();
}
