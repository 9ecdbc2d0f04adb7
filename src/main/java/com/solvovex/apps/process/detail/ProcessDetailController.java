/*
 * Serves the workflow process-detail screens by handing each request to a business object and
 * shaping its answer. Nearly every handler calls newBPO(...).doMethod with
 * GlobalNames.DEFAULT_BIZ, a method name, the request params and the current user. The result then
 * leaves in one of four ways: it is forwarded to a JSP, returned through fillData, written as a
 * JSON or text body, or streamed as a PNG image. Handlers keep no fields and share no state, so
 * each call stands alone. Only getProcessWorkSheet, getPublishedWorkSheet, forwardProcessInfor,
 * forwardTabApproveLog and the other pure forwarders make no call, or no direct call, to recall
 * logic.
 */
package com.solvovex.apps.process.detail;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

/**
 * Every public handler takes (request, response, params) and returns a ModelAndView. The ones that
 * return null have already written the response body themselves, or write none at all.
 */
public class ProcessDetailController extends BizDispatchControler {
    /**
     * Whether the task can be recalled is decided by RecallTaskBPO rather than ProcessDetailBPO,
     * and the answer is sent as a one-key JSON object such as {"can_recall":true}.
     */
    public ModelAndView calculateContextMenuForActiveTaskGrid(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;
        dob = newBPO(RecallTaskBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "calculateContextMenuForActiveTaskGrid", params, this.getUser(request));

        JSONObject json = new JSONObject();
        json.put("can_recall", dob.getBoolean("can_recall"));
        ActionUtil.writeMessageToResponse(response, json.toString());
        return null;
    }

    /**
     * Checks a claim without performing it. The JSON carries two keys, enable and alerttext,
     * copied as they are from the business result.
     */
    public ModelAndView checkClaimTaskInActiveTaskGrid(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "checkClaimTaskInActiveTaskGrid", params, this.getUser(request));

        boolean enable = dob.getBoolean("enable");
        String alerttext = dob.getString("alerttext");
        JSONObject json = new JSONObject();
        json.put("enable", enable);
        json.put("alerttext", alerttext);
        ActionUtil.writeMessageToResponse(response, json.toString());
        return null;
    }

    /**
     * Performs the claim and writes no body. A failure reaches the caller only as an exception
     * thrown out of this handler.
     */
    public ModelAndView claimTaskInActiveTaskGrid(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "claimTaskInActiveTaskGrid", params, this.getUser(request));
        return null;
    }

    //查看流程
    public ModelAndView enterViewProcess(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "enterViewProcess", params, this.getUser(request));

        // piid is echoed from the incoming params, while the other six attributes come from the
        // business result. All of them are set on the request, so the JSP sees them next to the
        // result object passed to forward.
        String piid = params.getString("piid");
        String haveChild = dob.getString("haveChild");
        String wsdataurl = dob.getString("wsdataurl");
        String pequrl = dob.getString("pequrl");
        String peqlabel = dob.getString("peqlabel");
        String haveWaitingTask = dob.getString("haveWaitingTask");
        String isHaveBTFlag = dob.getString("isHaveBTFlag");
        request.setAttribute("piid", piid);
        request.setAttribute("haveChild", haveChild);
        request.setAttribute("wsdataurl", wsdataurl);
        request.setAttribute("pequrl", pequrl);
        request.setAttribute("haveWaitingTask", haveWaitingTask);
        request.setAttribute("isHaveBTFlag", isHaveBTFlag);
        request.setAttribute("peqlabel", peqlabel);
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewProcessDetail.jsp", dob);

    }

    public ModelAndView forwardBT(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "forwardBT", params, this.getUser(request));
        request.setAttribute("piid", params.getString("piid"));
        // btid falls back to 0 when the business result holds no value for it.
        request.setAttribute("btid", dob.getInt("btid", 0));

        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/pageBT.jsp", dob);
    }

    public ModelAndView forwardProcessInfor(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        // No business call is made here. The page receives exactly the params the client sent.
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/processInstance/pagePiPortal.jsp", params);
    }

    public ModelAndView forwardSubProcess(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob = new DataObject();
        // Uses the same business method as getChildProcess, but the result is rendered by a JSP
        // instead of being returned as data.
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getChildProcess", params, this.getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewChildProcess.jsp", dob);
    }

    public ModelAndView forwardTabApproveLog(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewApproveLog.jsp", params);
    }

    public ModelAndView forwardTabBussinessSummary(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getBusinessFormPI", params, this.getUser(request));

        DataStore formvds = dob.getDataStore("formvds");
        boolean isHaveClaimBtn = dob.getBoolean("isHaveClaimBtn");
        String piendflag = dob.getString("piendflag");
        int waitingTaskNum = dob.getInt("waitingTaskNum");
        // Reads row 0 of formvds, so this handler assumes the business result includes formvds
        // with at least one row.
        String parentPiid = formvds.getString(0, "parentPiid");//设置父流程pid

        request.setAttribute("piendflag", piendflag);
        request.setAttribute("parentPiid", parentPiid);
        request.setAttribute("isHaveClaimBtn", isHaveClaimBtn);//是否有待领取任务
        // Concatenating with an empty string stores the count as text, so 3 becomes "3".
        request.setAttribute("waitingTaskNum", waitingTaskNum + "");

        // Unlike enterViewProcess, which takes haveWaitingTask from the business result, this
        // value comes from the request params and becomes "0" when absent.
        request.setAttribute("haveWaitingTask", params.getString("haveWaitingTask", "0"));//设置是否要隐藏待领取任务页签，默认值为否
        // The current user is fetched again here to expose its id and name to the page.
        CurrentUser user = this.getUser(request);
        String userid = user.getUserid();
        String username = user.getUsername();
        request.setAttribute("userid", userid);
        request.setAttribute("username", username);

        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewBusinessSummary.jsp", dob);
    }

    public ModelAndView forwardTabDutyPositionTask(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewDutyPositionTask.jsp", params);
    }

    public ModelAndView forwardTabProcessDiagram(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewProcessDiagram.jsp", params);
    }

    public ModelAndView forwardTabProcessDoneTasks(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob = new DataObject();
        // Same business call as getAllTasksByPI. That handler returns the tasks as data, while
        // this one renders them in a page.
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getAllTasksByPI", params, this.getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewProcessDoneTasks.jsp", dob);
    }

    public ModelAndView forwardTabWorkSheetPrintContent(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewWorkPrint.jsp", params);
    }

    public ModelAndView forwardTabWorkSheetPublicedContent(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/viewWorkSheet.jsp", params);
    }

    public ModelAndView forwardWatingTask(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;

        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "forwardWatingTask", params, this.getUser(request));
        // piid is taken from the request params, not from the business result.
        request.setAttribute("piid", params.getString("piid"));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/waitingTask.jsp", dob);
    }

    public ModelAndView getAllTasksByPI(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob = new DataObject();
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getAllTasksByPI", params, this.getUser(request));
        return fillData(request, response, dob);
    }

    public ModelAndView getApproveLog(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob = new DataObject();
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getApproveLog", params, this.getUser(request));
        return fillData(request, response, dob);
    }

    public ModelAndView getBusinessFormPI(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getBusinessFormPI", params, this.getUser(request));
        DataStore formvds = dob.getDataStore("formvds");
        // processstate is read from row 0 of formvds and set as a request attribute before the
        // whole result goes back through fillData.
        String processstate = formvds.getString(0, "processstate");
        request.setAttribute("processstate", processstate);
        return fillData(request, response, dob);
    }

    public ModelAndView getBusinessGridPI(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {

        return fillData(request, response, newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getBusinessGridPI", params, this.getUser(request)));
    }

    public ModelAndView getChildProcess(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob = new DataObject();
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getChildProcess", params, this.getUser(request));
        return fillData(request, response, dob);
    }

    public ModelAndView getProcessWorkSheet(HttpServletRequest request, HttpServletResponse response, DataObject params) throws AppException {
        String whtml;
        try {
            // This handler asks for getPublishedWorkSheet and stores the HTML under the key whtml.
            DataObject dataObject = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getPublishedWorkSheet", params, this.getUser(request));
            whtml = dataObject.getString("work_sheet_html");
            // A null or empty HTML string is replaced by a fixed placeholder page, so whtml always
            // has content.
            if (whtml == null || "".equals(whtml))
                whtml = "<html>没有取到数据</html>";
        } catch (Exception e) {
            // Any exception from the business call is caught here. Its message is wrapped in html
            // tags and returned as normal data rather than propagated.
            whtml = "<html>" + e.getMessage() + "</html>";
        }

        DataObject dob = new DataObject();
        // Only the HTML string is passed on. Every other field of the business result is dropped.
        dob.put("whtml", whtml);
        return fillData(request, response, dob);
    }

    public ModelAndView getPublishedWorkSheet(HttpServletRequest request, HttpServletResponse response, DataObject params) throws AppException {
        String phtml;
        try {
            // This handler asks for getWorkSheet and stores the HTML under the key phtml. Its
            // placeholder text differs from getProcessWorkSheet's by a trailing exclamation mark.
            DataObject dataObject = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getWorkSheet", params, this.getUser(request));
            phtml = dataObject.getString("work_sheet_html");
            if (phtml == null || "".equals(phtml))
                phtml = "<html>没有取到数据!</html>";
        } catch (Exception e) {
            phtml = "<html>" + e.getMessage() + "</html>";
        }

        DataObject dob = new DataObject();
        dob.put("phtml", phtml);
        return fillData(request, response, dob);
    }

    public ModelAndView handleBT(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "handleBT", params, this.getUser(request));
        // The body is whatever DataObject.toString produces, not a JSONObject built field by
        // field.
        ActionUtil.writeMessageToResponse(response, dob.toString());
        return null;
    }

    public ModelAndView handleMainWaitingTask(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;
        dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "handleMainWaitingTask", params, this.getUser(request));
        JSONObject json = new JSONObject();
        // Missing values get defaults here: need_refresh becomes true and both messages become
        // empty strings. recallTask uses different key names (msg_txt and msg_txt_detail) and
        // gives need_refresh no default.
        json.put("need_refresh", dob.getBoolean("need_refresh", true));
        json.put("msg_text", dob.getString("msg_text", ""));
        json.put("msg_detail", dob.getString("msg_detail", ""));
        ActionUtil.writeMessageToResponse(response, json.toString());
        return null;
    }

    public ModelAndView handleWaitingTask(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        // Writes no response body; success is only the absence of an exception.
        newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "handleWaitingTask", params, this.getUser(request));
        return null;
    }

    public ModelAndView recallTask(HttpServletRequest request, HttpServletResponse response, DataObject params) throws Exception {
        DataObject dob;
        // Recall goes through RecallTaskBPO, the same business object that
        // calculateContextMenuForActiveTaskGrid uses to decide can_recall.
        dob = newBPO(RecallTaskBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "recallTask", params, this.getUser(request));

        JSONObject json = new JSONObject();
        json.put("need_refresh", dob.getBoolean("need_refresh"));
        json.put("msg_txt", dob.getString("msg_txt", ""));
        json.put("msg_txt_detail", dob.getString("msg_txt_detail", ""));

        ActionUtil.writeMessageToResponse(response, json.toString());

        return null;
    }

    /**
     * Streams an image that the business object returns under imageStream. The content type is set
     * to image/png before the first byte is written.
     */
    public ModelAndView viewDptDiagram(HttpServletRequest request, HttpServletResponse response, DataObject params) {
        DataObject dob = new DataObject();
        InputStream inputStream = null;
        try {
            dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "viewDptDiagram", params, this.getUser(request));
            inputStream = (InputStream) dob.get("imageStream");
            response.setContentType("image/png");
            ServletOutputStream servletOutputStream = response.getOutputStream();
            int bytesRead = 0;
            byte[] buffer = new byte[2048];
            // read returns -1 at end of stream, and only bytesRead bytes are written each round. A
            // 5000-byte image goes out as 2048, 2048 and 904 bytes.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                servletOutputStream.write(buffer, 0, bytesRead);
            }
            servletOutputStream.flush();
            inputStream.close();
            servletOutputStream.close();
        } catch (Exception e) {
            // Errors are only printed. No error status is set and the handler still returns null,
            // so the client may receive a partial or empty body.
            e.printStackTrace();
        } finally {
            // The finally block closes the input stream even when copying stops midway, and any
            // IOException from that close is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    public ModelAndView viewProcessDiagram(HttpServletRequest request, HttpServletResponse response, DataObject params) {
        DataObject dob = new DataObject();
        InputStream inputStream = null;
        try {
            // The copy loop and the error handling match viewDptDiagram; only the business method
            // name, viewProcessDiagram, differs.
            dob = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "viewProcessDiagram", params, this.getUser(request));
            inputStream = (InputStream) dob.get("imageStream");
            response.setContentType("image/png");
            ServletOutputStream servletOutputStream = response.getOutputStream();
            int bytesRead = 0;
            byte[] buffer = new byte[2048];
            // The loop copies in 2048-byte chunks until read reports -1, writing just the bytes
            // actually read.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                servletOutputStream.write(buffer, 0, bytesRead);
            }
            servletOutputStream.flush();
            inputStream.close();
            servletOutputStream.close();
        } catch (Exception e) {
            // A failure here prints the stack trace and ends with a null return, leaving whatever
            // was already written in the response.
            e.printStackTrace();
        } finally {
            // The input stream is closed in the finally block whether or not the copy succeeded,
            // and any IOException from that close is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

}
