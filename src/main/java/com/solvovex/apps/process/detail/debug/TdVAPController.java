/*
 * Serves the task point description pages. Most actions call TdVAPBPO by method name and forward
 * the result to a JSP under debug/tdvap. fwUserTask also copies several first-row values into
 * request attributes. viewDptDiagram writes the stored PNG straight to the response and returns
 * null, so Spring renders no view for it.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 *  活动描述页面
 */
public class TdVAPController extends BizDispatchControler {
    public ModelAndView fwReceiveTask(HttpServletRequest request, HttpServletResponse response, DataObject dataObject) throws Exception {
        DataObject pageData = newBPO(TdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwReceiveTask", dataObject, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/tdvap/taskType/pageReceiveTask.jsp", pageData);
    }

    /**
     * Besides forwarding pageData, this copies six columns from the first vds2 row into request
     * attributes under the same names. The page can then read them without going through the
     * DataStore.
     */
    public ModelAndView fwUserTask(HttpServletRequest request, HttpServletResponse response, DataObject dataObject) throws Exception {
        DataObject pageData = newBPO(TdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwUserTask", dataObject, getUser(request));
        DataStore ds = pageData.getDataStore("vds2");

        String task_operation = ds.getString(0, "task_operation");
        String todoabstractmodel = ds.getString(0, "todoabstractmodel");
        String atofullname = ds.getString(0, "atofullname");
        String tpwatchdogclass = ds.getString(0, "tpwatchdogclass");
        String tpwatchdogmethod = ds.getString(0, "tpwatchdogmethod");
        String tpwatchdogappid = ds.getString(0, "tpwatchdogappid");

        request.setAttribute("task_operation", task_operation);
        request.setAttribute("todoabstractmodel", todoabstractmodel);
        request.setAttribute("atofullname", atofullname);
        request.setAttribute("tpwatchdogclass", tpwatchdogclass);
        request.setAttribute("tpwatchdogmethod", tpwatchdogmethod);
        request.setAttribute("tpwatchdogappid", tpwatchdogappid);
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/tdvap/taskType/pageUserTask.jsp", pageData);
    }

    public final ModelAndView getTaskBelongDp(HttpServletRequest request, HttpServletResponse response, DataObject vo) throws Exception {
        DataObject ds = newBPO(TdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getTaskBelongDp", vo, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/tdvap/pageDPinTp.jsp", ds);
    }

    public ModelAndView getTaskFjsx(HttpServletRequest request, HttpServletResponse response, DataObject vo) throws Exception {
        DataObject ds = newBPO(TdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getTaskFjsx", vo, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/tdvap/pageFjsx.jsp", ds);
    }

    public ModelAndView getTaskRole(HttpServletRequest request, HttpServletResponse response, DataObject pageData) throws Exception {
        DataObject ds = newBPO(TdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getTaskRole", pageData, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/tdvap/pageTaskRole.jsp", ds);
    }

    /**
     * Runs no query; the incoming request data is passed to the diagram page unchanged.
     */
    public final ModelAndView processDiagram(HttpServletRequest request, HttpServletResponse response, DataObject vo) throws Exception {
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/tdvap/pageDptDiagram.jsp", vo);
    }

    /**
     * Sends the image bytes directly. Any failure is printed, not thrown, so the caller always
     * gets null.
     */
    public ModelAndView viewDptDiagram(HttpServletRequest request, HttpServletResponse response, DataObject dataObject) {
        DataObject ds = new DataObject();
        InputStream inputStream = null;
        ServletOutputStream sos = null;
        try {
            DataObject vo = newBPO(TdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "viewDptDiagram", dataObject, getUser(request));
            inputStream = (InputStream) vo.get("imageStream");
            // The DPMNPNG column holds the diagram as a PNG.
            response.setContentType("image/png");
            sos = response.getOutputStream();
            // available() may report 0 for blob streams, so keep a minimum buffer size
            byte[] buffer = new byte[Math.max(inputStream.available(), 4096)];
            int count;
            // read returns -1 at end of stream. Only count bytes are written because the last read
            // may fill the buffer partly.
            while ((count = inputStream.read(buffer)) != -1) {
                sos.write(buffer, 0, count);
            }
            sos.flush();
            // The finally block closes both streams again to cover the error path. closeQuietly
            // skips null streams and swallows IOException, so the repeat close does not fail.
            inputStream.close();
            sos.close();
            return null;
        } catch (Exception e) {
            // The response ends with whatever bytes were already written; the error is not
            // reported to the client.
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(sos);
        }
        return null;
    }
}
