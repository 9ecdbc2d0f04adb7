/*
 * Holds a root row's date, week and left text views plus a divider view. ButterKnife fills these
 * fields by id through the matching binding class.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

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
