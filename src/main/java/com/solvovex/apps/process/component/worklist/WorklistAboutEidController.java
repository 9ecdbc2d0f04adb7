/*
 * Exposes the worklist BPO methods to the web: two actions render a task-choice JSP with the
 * user's tasks for an eid, and two write the BPO's code and info as a small JSON body straight to
 * the response, returning no view.
 */
package com.solvovex.apps.process.component.worklist;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

public class WorklistAboutEidController extends BizDispatchControler{
    public ModelAndView fwBeaconMultiWorklist(HttpServletRequest request,
            HttpServletResponse response,
            DataObject parameters) throws Exception
    {
    	// The piid parameter only goes back to the JSP as a request attribute; the BPO reads the
    	// eid parameter for its own lookup.
    	String eid = parameters.getString("piid");
    	DataStore todolist=newBPO(WorklistAboutEidBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getWorklistAboutEid",parameters,getUser(request)).getDataStore("worklistds");
    	request.setAttribute("piid", eid);
    	return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/component/worklist/beaconSelectWorklist.jsp","worklistds", todolist);
    }
    
    public ModelAndView fwRESMultiWorklist(HttpServletRequest request,
            HttpServletResponse response,
            DataObject parameters) throws Exception
    {
    	// Same flow as fwBeaconMultiWorklist, forwarding the list to the RES selection page
    	// instead.
    	String eid = parameters.getString("piid");
    	DataStore todolist=newBPO(WorklistAboutEidBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"getWorklistAboutEid",parameters,getUser(request)).getDataStore("worklistds");
    	request.setAttribute("piid", eid);
    	return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/component/worklist/resSelectWorklist.jsp","worklistds", todolist);
    }

    
    public ModelAndView getWorklistAboutEidForMe(HttpServletRequest request,
                                   HttpServletResponse response,
                                   DataObject parameters)
        throws Exception
    {
        DataObject result = newBPO(WorklistAboutEidBPO.class).doMethod(GlobalNames.
                DEFAULT_BIZ, "getWorklistAboutEidForMe", parameters,
                getUser(request));



        // Only the two gettask fields are passed on; both are read as strings, so gettask_info
        // stays an embedded JSON string rather than a nested object.
        String code=result.getString("gettask_code");
        String info=result.getString("gettask_info");
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("gettask_code", code);
        jsonObject.put("gettask_info", info);
        ActionUtil.writeMessageToResponse(response,jsonObject.toString());
        // Returning null tells Spring the response is already written, so no view is resolved.
        return null;
    }
    
    public ModelAndView goProcess(HttpServletRequest request,
            HttpServletResponse response,
            DataObject parameters) throws Exception
    {

    	DataObject result = newBPO(WorklistAboutEidBPO.class).doMethod(GlobalNames.
        		DEFAULT_BIZ, "goProcess", parameters,
                getUser(request));
        // Re-wrapped the same way as getWorklistAboutEidForMe, under the goprocess keys.
        String code=result.getString("goprocess_code");
        String info=result.getString("goprocess_info");
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("goprocess_code", code);
        jsonObject.put("goprocess_info", info);
        ActionUtil.writeMessageToResponse(response,jsonObject.toString());
        return null;		
    }

}
