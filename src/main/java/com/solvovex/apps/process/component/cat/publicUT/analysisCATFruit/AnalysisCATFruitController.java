/*
 * Serves the HTTP actions of a task analysis page by passing the request parameters and the
 * current user to the matching method of AnalysisCATFruitUTO through newUTO(...).doMethod.
 * canDoNext writes a bare true/false string to the response. fwAnalysisCATFruitUTC copies the
 * result into request attributes and forwards to the JSP. reAnalysisCATFruit reruns the analysis
 * before reading the result, while refreshStatus only reads the stored result; both then write the
 * work flag, execution time and encoded report text as a JSON object. Exceptions thrown by the
 * UTO, such as a task row that no longer exists, propagate out of every action.
 */
package com.solvovex.apps.process.component.cat.publicUT.analysisCATFruit;

import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

public class AnalysisCATFruitController extends BizDispatchControler {

    /**
     * 判断当前任务是否可以进行业务流转
     *
     * @param request
     * @param response
     * @param params
     * @return null，是否可以流转写入响应
     * @throws Exception
     */
    public ModelAndView canDoNext(HttpServletRequest request, HttpServletResponse response, DataObject params)
            throws Exception {
        // The response body is only the "candofalg" value, "true" or "false". The page reads it
        // directly, so nothing else may be written to the response here.
        ActionUtil.writeMessageToResponse(response,
                newUTO(AnalysisCATFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "canDoNext", params, getUser(request))
                        .getString("candofalg"));
        return null;
    }

    /**
     * 执行业务逻辑(Foreward方式)
     *
     * @param request
     * @param response
     * @param params
     * @return ModelAndView 待转向的Jsp
     * @throws Exception
     */
    public ModelAndView fwAnalysisCATFruitUTC(HttpServletRequest request, HttpServletResponse response, DataObject params)
            throws Exception {
        DataObject result = newUTO(AnalysisCATFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwAnalysisCATFruitUTC",
                params, getUser(request));

        // The JSP reads these three request attributes. Each is copied from the DataObject the UTO
        // method of the same name returns.
        request.setAttribute("workflag", result.getString("workflag"));
        request.setAttribute("reporttext", result.getString("reportText"));
        request.setAttribute("exetime", result.getString("exetime"));
        return forward(GlobalNames.DEFAULT_BIZ,
                "/jsp/workflow/component/cat/publicUT/analysisCATFruit/analysisCATFruitUTC.jsp");
    }

    /**
     * 重新进行审批计算
     *
     * @param request
     * @param response
     * @param params
     * @return null，结果以JSON写入响应
     * @throws Exception
     */
    public ModelAndView reAnalysisCATFruit(HttpServletRequest request, HttpServletResponse response, DataObject params)
            throws Exception {
        JSONObject json = new JSONObject();
        // The UTO runs the analysis first and then reads the updated row. The JSON below therefore
        // reflects the new run.
        DataObject result = newUTO(AnalysisCATFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "reAnalysisCATFruit",
                params, getUser(request));
        String workFlag = result.getString("workflag");
        String reportText = result.getString("reporttext");
        String exeTime = result.getString("exetime");

        json.put("workflag", workFlag);
        json.put("exetime", exeTime);
        // The report text is passed through JsonEncode before it goes into the JSON. Only this
        // field is encoded, since it is the free-text column.
        json.put("reporttext", new ProcessTool().JsonEncode(reportText));
        ActionUtil.writeMessageToResponse(response, json.toString());
        return null;
    }

    /**
     * 刷新审批结果
     *
     * @param request
     * @param response
     * @param params
     * @return null，结果以JSON写入响应
     * @throws Exception
     */
    public ModelAndView refreshStatus(HttpServletRequest request, HttpServletResponse response, DataObject params)
            throws Exception {
        JSONObject json = new JSONObject();
        // This calls the read-only UTO method instead of reAnalysisCATFruit, so polling the status
        // never starts a new analysis run.
        DataObject result = newUTO(AnalysisCATFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwAnalysisCATFruitUTC",
                params, getUser(request));
        String workFlag = result.getString("workflag");
        String reportText = result.getString("reporttext");
        String exeTime = result.getString("exetime");

        json.put("workflag", workFlag);
        json.put("exetime", exeTime);
        json.put("reporttext", new ProcessTool().JsonEncode(reportText));
        ActionUtil.writeMessageToResponse(response, json.toString());
        return null;
    }
}
