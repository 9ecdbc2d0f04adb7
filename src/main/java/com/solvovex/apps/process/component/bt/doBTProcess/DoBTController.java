/*
 * Serves the background-task (bt) screens by handing each action to DoBTUTO through newUTO and
 * doMethod, where the method name is passed as a string that must match a public DoBTUTO method.
 * The eid in inData selects the task, and the current user from getUser is passed with each call.
 * Results either become a JSON reply written straight to the response, become request attributes
 * for a JSP reached through forward, or are dropped, in which case null is returned.
 */
package com.solvovex.apps.process.component.bt.doBTProcess;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.AbstractTrancationObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.activiti.engine.impl.util.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

/**
 * 执行后台任务的Controller类。
 */
public class DoBTController extends BizDispatchControler {

    /**
     * 取消执行选中的后台任务，更新后台任务注销标志为“已注销”。
     */
    public ModelAndView cancelSelectedBT(HttpServletRequest request, HttpServletResponse response, DataObject inData) throws Exception {        
    	AbstractTrancationObject uto = newUTO(DoBTUTO.class);        
    	// The UTO result is discarded, so the client gets an empty response whether the cancel
    	// touched one row or several.
    	uto.doMethod(GlobalNames.DEFAULT_BIZ, "cancelSelectedBT", inData, getUser(request));
        return null;
    }
    
    /**
     * 根据POID获取有效后台任务数量，判断是否可以打开POID对应的单据。
     */
    public ModelAndView checkBTCountByPoid(HttpServletRequest request, HttpServletResponse response, DataObject inData) throws Exception {        
    	AbstractTrancationObject uto = newUTO(DoBTUTO.class);        
    	DataObject outData = uto.doMethod(GlobalNames.DEFAULT_BIZ, "checkBTCountByPoid", inData, getUser(request));
        // "openres" is "1" when waiting or running tasks with a larger btid exist on the same
        // POID, and "0" after the current task has been marked cancelled.
        String btflag = outData.getString("openres");
        
        // The reply is a one-field JSON object such as {"openres":"1"}, written directly to the
        // response, so the method returns null instead of a view.
        JSONObject jo = new JSONObject();
        jo.put("openres",btflag);
        ActionUtil.writeMessageToResponse(response, jo.toString());
        return null;
    }
    
    /**
     * 定位到后台任务执行结果页面（btControllerUTC）。
     */
    public ModelAndView fwBTControllerUTC(HttpServletRequest request, HttpServletResponse response, DataObject inData) throws Exception {        
    	AbstractTrancationObject uto = newUTO(DoBTUTO.class);        
    	DataObject outData = uto.doMethod(GlobalNames.DEFAULT_BIZ, "fwBTControllerUTC", inData, getUser(request));
        String btflag = outData.getString("btflag");
        // Only flags "5", "3" and "4" get a label. Any other value, such as "2" for success or
        // "6", leaves btflagtext empty for the page.
        String btflagtext = "";
        if("5".equals(btflag))
        	btflagtext = "取消执行";
        else if("3".equals(btflag))
        	btflagtext = "执行失败";
        else if("4".equals(btflag))
        	btflagtext = "出现异常";
        // The task fields from DoBTUTO.fwBTControllerUTC are copied one by one into request
        // attributes, with executetime already formatted as text.
        request.setAttribute("btflag", btflag);
        request.setAttribute("btflagtext", btflagtext);
        request.setAttribute("btreporttext", outData.getString("btreporttext"));
        request.setAttribute("executetime", outData.getString("executetime"));
        request.setAttribute("bkoclass", outData.getString("bkoclass"));
        request.setAttribute("bkomethod", outData.getString("bkomethod"));
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/bt/doBTProcess/btControllerUTC.jsp");
    }
    
    /**
     * 定位到取消后台任务说明页面（selectCancelBTRES）。
     */
    public ModelAndView fwSelectCancelBTRES(HttpServletRequest request, HttpServletResponse response, DataObject inData) throws Exception {        
    	AbstractTrancationObject uto = newUTO(DoBTUTO.class);        
    	DataObject outData = uto.doMethod(GlobalNames.DEFAULT_BIZ, "fwSelectCancelBTRES", inData, getUser(request));
        // eid comes from inData because the UTO returns only btlist.
        String eid = inData.getString("eid");
    	DataStore btlist = outData.getDataStore("btlist");
    	request.setAttribute("eid", eid);
        // btlist is handed to forward as a named extra value and is not set as a request attribute
        // like eid.
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/bt/doBTProcess/selectCancelBTRES.jsp", "btlist", btlist);
    }
    
    /**
     * 定位到后台任务申请入口页面（testApplyUTC）。
     */
    public ModelAndView fwTestApplyUTC(HttpServletRequest request, HttpServletResponse response, DataObject inData) throws Exception {        
        // Forwards with no UTO call and no data lookup.
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/bt/doBTProcess/testApplyUTC.jsp");
    }
    
    /**
     * 定位到后台任务查阅结果入口页面（testViewResultUTC）。
     */
    public ModelAndView fwTestViewResultUTC(HttpServletRequest request, HttpServletResponse response, DataObject inData) throws Exception {        
        return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/bt/doBTProcess/testViewResultUTC.jsp");
    }
    
    /**
     * 重办后台任务，更新后台任务状态为“等待执行”
     */
    public ModelAndView redoBT(HttpServletRequest request, HttpServletResponse response, DataObject inData) throws Exception {        
    	AbstractTrancationObject uto = newUTO(DoBTUTO.class);        
    	// The UTO resets the current task's flag to "0". Nothing is returned to the client.
    	uto.doMethod(GlobalNames.DEFAULT_BIZ, "redoBT", inData, getUser(request));
        return null;
    }
}
