/*
 * HTTP entry points for task pushing, each delegating to RwtsBPO through newBPO(...).doMethod with
 * the requesting user. The entry action renders the selection page, the query action returns the
 * candidate list as data for refreshing or filtering, and rwts performs the claim.
 */
package com.solvovex.apps.process.component.taskdealer.rwts;

import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class RwtsController extends BizDispatchControler
{
    public ModelAndView enterRESSelectRwtsr(HttpServletRequest request, HttpServletResponse response, DataObject p) throws Exception {
        String tid = p.getString("tid");

        // Candidates come from the same BPO query that queryRwtsr uses. The tid and the task's
        // to-do summary from TIBean are put on the request for the JSP.
        DataObject ret = this.newBPO(RwtsBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "queryCandidateUserByTid", p, this.getUser(request));
        DataStore ryds = ret.getDataStore("ryds");
        request.setAttribute("tid", tid);
        request.setAttribute("todoAbstractModel",(new TIBean(tid)).getToDoAbstractModel());

        return this.forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/component/taskdealer/rwts/resRwts.jsp", "ryds", ryds);
    }

    public ModelAndView queryRwtsr(HttpServletRequest request, HttpServletResponse response, DataObject p) throws Exception {
        return this.fillData(request, response, this.newBPO(RwtsBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "queryCandidateUserByTid", p, this.getUser(request)));
    }

    public ModelAndView rwts(HttpServletRequest request, HttpServletResponse response, DataObject p) throws Exception {
        // Returns no view, and the BPO result is discarded.
        this.newBPO(RwtsBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "rwts", p, this.getUser(request));

        return null;
    }
}
