/*
 * Holds a root row's date, week and left text views plus a divider view, which the matching
 * binding class fills by id.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;

class TreeRootAdapter$ViewHoler {
    @BindView(R.id.tv_rootview_date)
    TextView tvRootviewDate;
    @BindView(R.id.tv_rootview_week)
    TextView tvRootviewWeek;
    @BindView(R.id.tv_rootview_left)
    TextView tvRootviewLeft;
    @BindView(R.id.view_rootview_divider)
    View viewRootviewDivider;
}
