/*
 * Web entry points for a planned-work monitor: each handler passes the request parameters and the
 * current user from getUser to a PweBPO business object made by newBPO, naming the business method
 * to run as a string under GlobalNames.DEFAULT_BIZ. Handlers reply in one of three ways. Action
 * handlers write one result string straight to the response and return null. The fwPage and fwd
 * handlers forward the loaded DataObject to a JSP under /jsp/pwe, and the refresh handlers pass
 * the loaded data to fillData. Several handlers copy pwdid or pwiid from the parameters into
 * request attributes before the business call so the target page can read them. Handler names are
 * the method values used in the pwe.do links that the monitor tree builds.
 */
package com.solvovex.framework.pwe.monitor;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class PWEControler extends BizDispatchControler {
    /**
     * Runs the business method cancelPause and writes only the canCancelPauseFlag entry of its
     * result to the response as text. Returning null means no view is forwarded, so that flag is
     * the whole reply.
     */
    public ModelAndView cancelPause(HttpServletRequest request,
                                    HttpServletResponse response,
                                    DataObject para) throws Exception {
        ActionUtil.writeMessageToResponse(response,
                newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                        "cancelPause", para, getUser(request)).
                getString("canCancelPauseFlag"));
        return null;
    }

    /**
     * Runs dealBusinessError for its side effects only; the result is discarded, nothing is
     * written to the response and null is returned.
     */
    public ModelAndView dealBusinessError(HttpServletRequest request,
                                          HttpServletResponse response,
                                          DataObject para) throws Exception {
        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "dealBusinessError", para, getUser(request));
        return null;
    }

    /**
     * Same pattern as dealBusinessError, but for the dealError business method.
     */
    public ModelAndView dealError(HttpServletRequest request,
                                  HttpServletResponse response, DataObject para) throws
            Exception {
        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "dealError",
                para, getUser(request));
        return null;
    }

    /**
     * Runs dowork and sends back only the msg entry of its result as text.
     */
    public ModelAndView dowork(HttpServletRequest request,
                               HttpServletResponse response,
                               DataObject para) throws Exception {
        ActionUtil.writeMessageToResponse(response,
                                          newBPO(PweBPO.class).
                                          doMethod(GlobalNames.DEFAULT_BIZ,
                "dowork", para, getUser(request)).
                getString("msg"));
        return null;
    }

    /**
     * Opens the page for one disabled task. pwdid is set as a request attribute before
     * loadDisableWork runs, so the JSP has the id alongside the loaded data.
     */
    public ModelAndView fwPageDisableWorkJsp(HttpServletRequest request,
                                             HttpServletResponse response,
                                             DataObject para) throws Exception {
        request.setAttribute("pwdid", para.getString("pwdid"));
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadDisableWork", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ,
                       "/jsp/pwe/disableWorkPage.jsp", data);
    }

    /**
     * Loads the disabled-task list for disableWorkListPage.jsp; unlike the single-task pages it
     * sets no request attribute, because no one pwdid applies.
     */
    public ModelAndView fwPageDisableWorkListJsp(HttpServletRequest request,
                                                 HttpServletResponse response,
                                                 DataObject para) throws
            Exception {
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadDisableWorkList", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ,
                "/jsp/pwe/disableWorkListPage.jsp", data);
    }

    /**
     * Enabled-task counterpart of fwPageDisableWorkJsp, using loadEnableWork and
     * enableWorkPage.jsp.
     */
    public ModelAndView fwPageEnableWorkJsp(HttpServletRequest request,
                                            HttpServletResponse response,
                                            DataObject para) throws Exception {
        request.setAttribute("pwdid", para.getString("pwdid"));
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadEnableWork", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ,
                "/jsp/pwe/enableWorkPage.jsp", data);
    }

    public ModelAndView fwPageEnableWorkListJsp(HttpServletRequest request,
                                                HttpServletResponse response,
                                                DataObject para) throws
            Exception {
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadEnableWorkList", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ,
                "/jsp/pwe/enableWorkListPage.jsp", data);
    }

    /**
     * Shows one work instance: pwiid is exposed as a request attribute and loadPwi supplies the
     * page data.
     */
    public ModelAndView fwPagePwiJsp(HttpServletRequest request,
                                     HttpServletResponse response,
                                     DataObject para) throws Exception {
        request.setAttribute("pwiid", para.getString("pwiid"));
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadPwi", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/pwe/pwiPage.jsp", data);
    }

    /**
     * Calls no business method and forwards with no data, so pwixxPage.jsp receives only the pwiid
     * attribute. Every instance node in the monitor tree links here.
     */
    public ModelAndView fwPagePwixx(HttpServletRequest request,
                                    HttpServletResponse response,
                                    DataObject para) throws Exception {
        request.setAttribute("pwiid", para.getString("pwiid"));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/pwe/pwixxPage.jsp");
    }

    /**
     * The fwd*Page handlers for one instance share a shape: set pwiid, run the matching load
     * method, then forward to its JSP. Here loadBusinessExcpLog feeds businessExcpPage.jsp.
     */
    public ModelAndView fwdBusinessExcpPage(HttpServletRequest request,
                                            HttpServletResponse response,
                                            DataObject para) throws Exception {
        request.setAttribute("pwiid", para.getString("pwiid"));
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadBusinessExcpLog", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ,
                "/jsp/pwe/businessExcpPage.jsp", data);
    }

    public ModelAndView fwdBusinessLogPage(HttpServletRequest request,
                                           HttpServletResponse response,
                                           DataObject para) throws Exception {
        request.setAttribute("pwiid", para.getString("pwiid"));
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadBusinessLog", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ,
                "/jsp/pwe/businessLogPage.jsp", data);
    }

    public ModelAndView fwdErrorPage(HttpServletRequest request,
                                     HttpServletResponse response,
                                     DataObject para) throws Exception {
        request.setAttribute("pwiid", para.getString("pwiid"));
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadError", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/pwe/errorPage.jsp", data);
    }

    public ModelAndView fwdHistoryPage(HttpServletRequest request,
                                       HttpServletResponse response,
                                       DataObject para) throws Exception {
        request.setAttribute("pwiid", para.getString("pwiid"));
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadHistory", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/pwe/historyPage.jsp", data);
    }

    /**
     * Opens the pause settings for one task definition. Both pwdid and pauseflag are passed
     * through as attributes, so the page knows which task and pause state it was opened with,
     * while loadPwd supplies the task data.
     */
    public ModelAndView fwdPauseSetPage(HttpServletRequest request,
                                        HttpServletResponse response,
                                        DataObject para) throws Exception {
        request.setAttribute("pwdid", para.getString("pwdid"));
        request.setAttribute("pauseflag", para.getString("pauseflag"));
        DataObject data = newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadPwd", para, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/pwe/pauseSetPage.jsp", data);
    }

    /**
     * Makes the same business call as fwPageEnableWorkJsp, but returns the data through fillData
     * instead of forwarding to a JSP.
     */
    public ModelAndView loadEnableWork(HttpServletRequest request,
                                       HttpServletResponse response,
                                       DataObject para) throws Exception {
        request.setAttribute("pwdid", para.getString("pwdid"));
        return fillData(request, response,
                        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadEnableWork", para, getUser(request)));
    }

    /**
     * Entry page of the monitor; forwards without calling the business object.
     */
    public ModelAndView openPweMonitor(HttpServletRequest request,
                                       HttpServletResponse response,
                                       DataObject para) throws Exception {
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/pwe/enterPwePage.jsp");
    }

    /**
     * Runs pause and replies with its pauseFlag entry as text, the counterpart of cancelPause.
     */
    public ModelAndView pause(HttpServletRequest request,
                              HttpServletResponse response,
                              DataObject para) throws Exception {
        ActionUtil.writeMessageToResponse(response,
                                          newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "pause", para, getUser(request)).
                getString("pauseFlag"));
        return null;
    }

    /**
     * Reloads history data. It calls loadHistory, the same method fwdHistoryPage uses, and returns
     * the result through fillData.
     */
    public ModelAndView refresh(HttpServletRequest request,
                                HttpServletResponse response, DataObject para) throws
            Exception {
        return fillData(request, response,
                        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadHistory", para, getUser(request)));
    }

    /**
     * Each refresh handler pairs with a fwd*Page handler and reuses its load method, so a
     * refreshed page gets data of the same shape; this one matches fwdBusinessExcpPage. The
     * refresh handlers set no pwiid attribute, so the load method sees the id only through para.
     */
    public ModelAndView refreshBusinessError(HttpServletRequest request,
                                             HttpServletResponse response,
                                             DataObject para) throws Exception {
        return fillData(request, response,
                        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadBusinessExcpLog", para, getUser(request)));
    }

    public ModelAndView refreshBusinessLog(HttpServletRequest request,
                                           HttpServletResponse response,
                                           DataObject para) throws Exception {
        return fillData(request, response,
                        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "loadBusinessLog", para, getUser(request)));
    }

    public ModelAndView refreshError(HttpServletRequest request,
                                     HttpServletResponse response,
                                     DataObject para) throws Exception {
        return fillData(request, response,
                        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "loadError",
                para, getUser(request)));
    }

    /**
     * Periodic refresh for a task definition: pwdid is set as an attribute, as on the task pages,
     * and the refreshperminutes result goes through fillData.
     */
    public ModelAndView refreshperminutes(HttpServletRequest request,
                                          HttpServletResponse response,
                                          DataObject para) throws Exception {
        request.setAttribute("pwdid", para.getString("pwdid"));
        return fillData(request, response,
                        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "refreshperminutes", para, getUser(request)));
    }

    /**
     * Instance-level periodic refresh; unlike refreshperminutes it sets no request attribute.
     */
    public ModelAndView refreshpwiperminutes(HttpServletRequest request,
                                             HttpServletResponse response,
                                             DataObject para) throws Exception {
        return fillData(request, response,
                        newBPO(PweBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "refreshpwiperminutes", para, getUser(request)));
    }

}
