/*
 * Loads one page of certification history for this variant. It reads "sfzhm" and "xm" from the
 * fragment arguments and passes them, with the page index and size, to the common history query,
 * which reports to the given listener.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.os.Bundle;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.certificationhistory.fragment.CertificationHistoryFragment;

public class CertificationHistoryYkFragment extends CertificationHistoryFragment {
    @Override
    protected void requestPage(final int pageIndex, int pageSize, int typeCode, ResponseDealer.DealResponseListener listener) {
        // The fragment must be created with arguments holding these keys; without a Bundle,
        // getString would be called on null.
        Bundle arguments = getArguments();
        String sfzhm = arguments.getString("sfzhm");
        String xm = arguments.getString("xm");
        CommonApi.queryCertificationHistory(context, pageIndex, pageSize, sfzhm, xm, false, listener);
    }
}
