/*
 * Handles the debug table-view requests. Each action hands the request data and current user to
 * TableBPO through newBPO(...).doMethod, naming the business method as a string. It then forwards
 * the returned DataObject to a JSP under debug/table. The strings must match TableBPO public
 * method names, since a rename there is not caught by the compiler.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class TableController extends BizDispatchControler {

    /**
     * Rows keyed by pdaid, rendered on the multi-line page.
     */
    public final ModelAndView fwMultiLineResultJSP(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject dataObject) throws Exception {
        DataObject pageData = newBPO(TableBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwMultiLineResultJSP", dataObject, getUser(httpServletRequest));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/table/multiLineResult.jsp", pageData);
    }

    /**
     * Rows keyed by pdid, rendered on the single-line page.
     */
    public final ModelAndView fwSingleLineResultForPdidJSP(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject dataObject) throws Exception {
        DataObject pageData = newBPO(TableBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwSingleLineResultForPdidJSP", dataObject, getUser(httpServletRequest));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/table/singleLineResult.jsp", pageData);
    }

    public final ModelAndView fwSingleLineResultJSP(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject dataObject) throws Exception {
        // This runs the pdaid-keyed query, the same as fwMultiLineResultJSP. It differs from it
        // only in forwarding to the single-line page.
        DataObject pageData = newBPO(TableBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwMultiLineResultJSP", dataObject, getUser(httpServletRequest));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/table/singleLineResult.jsp", pageData);
    }
    /**
     * This and the next two actions take only pdaid and show a fixed table; all three use the
     * multi-line page with the same two keys.
     */
    public final ModelAndView fwdproletype(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject dataObject) throws Exception {
        DataObject pageData = newBPO(TableBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwdproletype", dataObject, getUser(httpServletRequest));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/table/multiLineResult.jsp", pageData);
    }

    public final ModelAndView fwdutyposition_task(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject dataObject) throws Exception {
        DataObject pageData = newBPO(TableBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwdutyposition_task", dataObject, getUser(httpServletRequest));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/table/multiLineResult.jsp", pageData);
    }

    public final ModelAndView fwdutyposition_task_role(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject dataObject) throws Exception {
        DataObject pageData = newBPO(TableBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwdutyposition_task_role", dataObject, getUser(httpServletRequest));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/table/multiLineResult.jsp", pageData);
    }
}
