/*
 * Serves debug pages that show process-definition data. Most handlers pass the request's
 * DataObject and the user from getUser to a business object's doMethod under
 * GlobalNames.DEFAULT_BIZ, naming the operation by string, then forward the result to a JSP; some
 * first copy single values into request attributes for the page. Two handlers write a small JSON
 * object straight to the response, two stream a PNG into the response body, and a few hand the
 * result to the inherited fillData. The class declares no fields, so each call works only from its
 * request and input.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.io.InputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

/**
 * 流程定义分析，VAP体系相关页面Controller <br>
 * 主要是流程定义相关数据的页面展现 <br>
 *
 */
public class PdaVAPController extends BizDispatchControler
{	
	/**
	 * Answers an existence check as JSON of the form {"exist": value} written directly to the
	 * response, and returns null because the body is already written.
	 */
	public final ModelAndView checkPdExist(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
		 DataObject returnData  =newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "checkPdExist", inputData, getUser(request));
		 String exist  = returnData.getString("exist");
		JSONObject json  = new JSONObject();
		// org.json drops a key whose value is null, so if the business object set no "exist" entry
		// the client receives {} rather than an "exist" key.
		json.put("exist", exist);
		com.solvovex.framework.util.ActionUtil.writeMessageToResponse(response, json.toString());
		return null;
	}
	public final ModelAndView configHsuProcess(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
		 // The configuration data from the business object becomes the model of the config page.
		 DataObject returnData  =newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "configHsuProcess", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/openhsuprocess/pageConfigHsuProcess.jsp" , returnData);
	}
	/**
	 * 查询流程各个维度的定义，定位子图
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView dptDptDiagram(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// No business object is called here; pdaid and dptdid are exposed as request attributes,
		// and the raw input is the page model.
		request.setAttribute("pdaid", inputData.getString("pdaid"));
		request.setAttribute("dptdid", inputData.getString("dptdid"));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/dutyposition/dutypropng/pageDptDiagram.jsp" , inputData);
	}
	public final ModelAndView fillVapInfoPanelData(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
		 // The result must contain a "vapinfo" DataStore with at least one row, because the four
		 // values below are read from row 0 only.
		 DataObject returnData =newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fillVapInfoPanelData", inputData, getUser(request));
		 DataStore vapdsInfo  =returnData.getDataStore("vapinfo");
		 String className  =vapdsInfo.getString(0, "vaptreeclassname");
		 String loc  = vapdsInfo.getString(0, "vapurl");
		 String para  = vapdsInfo.getString(0, "vaptreepara");
		 String vaptreeinitmethod  =vapdsInfo.getString(0, "vaptreeinitmethod");
		 // Each value is stored under the same name as its column, so the JSP reads
		 // vaptreeclassname, vapurl, vaptreepara and vaptreeinitmethod as attributes.
		 request.setAttribute("vaptreeclassname", className);
		 request.setAttribute("vapurl", loc);
		 request.setAttribute("vaptreepara", para);
		 request.setAttribute("vaptreeinitmethod", vaptreeinitmethod);
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/vapinfo/pageProcessVapInfo.jsp" , returnData);		
	}
	/**
	 * 服务基本信息及属性
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwCatInfo(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// The operation name is "fwCATInfo", with different capitals from this handler's name.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwCATInfo", inputData,
		getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/callactiviti/pageCATInfo.jsp", returnData);
	}
	/**
	 * 辅助业务对象(AdditionalPO)：流程版本的additionalpo表数据
	 */
	public final ModelAndView fwAdditionalPO(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// Setting "table" to ADDITIONALPO makes the generic TableBPO multi-line query read that
		// table, whatever other keys the request carries.
		inputData.put("table", "ADDITIONALPO");
		DataObject returnData = newBPO(TableBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwMultiLineResultJSP", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/table/multiLineResult.jsp", returnData);
	}
	/**
	 * 查询特定环节的环节角色、绑定的活动节点、发单绑定的模型节点
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwDutyPosLabel(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		//调用业务处理程序
		request.setAttribute("pdaid", inputData.getString("pdaid"));
		// The business operation is named "dutypos", not after this handler; pdaid is set as an
		// attribute before the call so the page gets it straight from the input.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "dutypos", inputData,
		getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/dutyposition/pageDutyPositionTaskLabel.jsp", returnData);
	}
	public final ModelAndView fwHsuPortalSearchPdid(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// Instead of naming a JSP, the result goes to the inherited fillData.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwHsuPortalSearchPdid", inputData, getUser(request));
		return fillData(request, response, returnData);
	}
	/**
	 * 多层级导航根节点页面
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageHsuPortal(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// Like fwHsuPortalSearchPdid, this returns through fillData rather than forwarding to a
		// named page.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageHsuPortal", inputData, getUser(request));
		return fillData(request, response, returnData);
	}
	public final ModelAndView fwPageHsuProcess(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// Renders the "fwPageHsuProcess" result as a full page; fwPageHsuProcessInLeaf calls the
		// same operation.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageHsuProcess", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdbop/pageHSUinfo.jsp", returnData);
	}
	/**
	 * 查询下级菜单，最底层采用本方法，数据结果通过ajax传递给页面
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageHsuProcessInLeaf(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// Runs the same "fwPageHsuProcess" operation as fwPageHsuProcess but returns through
		// fillData, so a change to that operation affects both handlers.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageHsuProcess", inputData, getUser(request));
		return fillData(request, response, returnData);
	}
	public final ModelAndView fwPageLoadWorkSheetTableJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{

		// The worksheet-table load result becomes the model of pageLoadWorkSheetTable.jsp.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageLoadWorkSheetTableJsp", inputData,
		getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/worksheet/pageLoadWorkSheetTable.jsp", returnData);
	}
	/**
	 * PDA选择叶子节点后的详细信息查询页面
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPagePDAHsuProcess(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// The result of "fwPagePDAHsuProcess" is forwarded unchanged to the leaf detail page.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPagePDAHsuProcess", inputData,
		getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/pagePDAHsuProcess.jsp", returnData);
	}
	/**
	 * 查询pd属性采用本方法,页面是通用结果页面，如果只返回一个值，可能没有表格呈现
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPagePDYwgfcEjdwJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{

		// Uses "queryPDYwfcEjdw" but forwards to the same pageYwfcEjdw.jsp as fwPageYwgfcEjdwJsp,
		// which uses "queryYwfcEjdw", so that page must accept either result.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "queryPDYwfcEjdw", inputData,
		getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/ywfc/pageYwfcEjdw.jsp", returnData);
	}
	public final ModelAndView fwPagePdaInfoJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPagePdvInfo", inputData, getUser(request));
		
		// Needs a "vds" DataStore with at least one row; only row 0's wso_fullname is exposed as
		// an attribute.
		String fpname = returnData.getDataStore("vds").getString(0, "wso_fullname");
		//是否为版本集定义的PD属性
		String versiontype = returnData.getString("versiontype");
		request.setAttribute("wso_fullname", fpname);
		request.setAttribute("versiontype", versiontype);
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/pdainfo/pagePDAInfo.jsp", returnData);
	}
	/**
	 * 服务    环节流转图，展示执行构件及与其它环节之间的关系
	 * 
	 * 参数传递过程中的具体流程是，JSP页面→本controller→service(BPO) ，其中service(BPO)方法的返回结果充填到返回JSP中
	 */
	public final ModelAndView fwPagePostTaskJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// pdaid is taken from the input, not from the business result, before forwarding to the
		// duty-position task page.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPagePostTask", inputData, getUser(request));

		request.setAttribute("pdaid", inputData.getString("pdaid"));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/dutyposition/pageDutyPositionTask.jsp", returnData);
	}
	
	/**
	 * 服务或构件定义加载采用本方法
	 * 
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageProcessVapJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// The "fwPageProcessVapJsp" result becomes the model of pageProcessVap.jsp.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageProcessVapJsp", inputData,
		getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/vapinfo/pageProcessVap.jsp", returnData);
	}
	
	public final ModelAndView fwPageProcessVarJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// The operation is "fwPageProcessVar"; its result goes to the definition-level process
		// variable page.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageProcessVar", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/processvar/pageProcessVar.jsp", returnData);
	}
	/**
	 * 服务-工作表定义  基于活动表单采用本方法 
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageWorkSheetTableJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// The operation is "fwPageWorkSheet"; its result goes to pageWorkSheetTable.jsp.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageWorkSheet", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/worksheet/pageWorkSheetTable.jsp", returnData);
	}
	/**
	 * 选择工时定义查询的页面
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageYwgfcEjdwJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{

		// Uses "queryYwfcEjdw"; shares its target JSP with fwPagePDYwgfcEjdwJsp.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "queryYwfcEjdw", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/ywfc/pageYwfcEjdw.jsp", returnData);
	}
	/**
	 * 工作点-工作点作用环节图
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPagedutyPositioJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{

		// The operation is "fwdutyPosition"; its result goes to the task point page.
		DataObject returnData = newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwdutyPosition", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/taskpoint/pageTaskPoint.jsp", returnData);
	}
	
	public final ModelAndView fwViewDPMNPng(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// No business object is called; the page receives pdaid as an attribute and the raw input
		// as its model.
		request.setAttribute("pdaid", inputData.getString("pdaid"));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pdavap/dutyposition/dutypropng/viewDPMNPng.jsp" , inputData);
		
	}
	
	public final ModelAndView getVapRow(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
		 // Returns JSON of the form {"rowNum": value}; as with "exist", a null rowNum yields {}.
		 DataObject returnData  =newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getVapRow", inputData, getUser(request));
		 String rowNum  = returnData.getString("rowNum");
		JSONObject json  = new JSONObject();
		json.put("rowNum", rowNum);
		com.solvovex.framework.util.ActionUtil.writeMessageToResponse(response, json.toString());
		return null;
	}
	public final ModelAndView modifyHsuProcssMedel(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
		 // Performs the modification through the business object, then writes no body and returns
		 // null.
		 DataObject returnData  =newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "modifyHsuProcssMedel", inputData, getUser(request));
		return null;
	}
	public final ModelAndView searchHsuBP(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
		 // The search result goes to fillData, like the other portal handlers.
		 DataObject returnData  =newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "searchHsuBP", inputData, getUser(request));
		return fillData(request, response, returnData);
	}
	public final ModelAndView viewDPMNPng(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{

		// The business object must put an InputStream under "imageStream"; any other type fails
		// the cast below, and the failure is rethrown by the catch.
		DataObject returnData = new DataObject();
        InputStream imageStream;
		try {
			returnData  =newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "viewDPMNPng", inputData, getUser(request));
			imageStream =(InputStream)returnData.get("imageStream");
			 // The content type is set before the output stream is obtained and written, so it is
			 // sent as image/png ahead of the body.
			 response.setContentType("image/png");  
			 ServletOutputStream out = response.getOutputStream(); 
			byte[] inBuffer = new byte[4096];  
	           
	        // Copies in chunks until read returns -1, writing only the i bytes each read filled; a
	        // 10000-byte image goes out as 4096, 4096 and 1808 bytes.
	        for (int i = imageStream.read(inBuffer);i!=-1;i=imageStream.read(inBuffer)) {
	                out.write(inBuffer, 0, i);  
	        } 
	        // Flushes the image out before both streams are closed.
	        out.flush();  
	        //关闭流  
	        imageStream.close();  
	        out.close();  
		} catch (Exception e) {
			// A failure anywhere in the try is printed and rethrown to the dispatcher.
			e.printStackTrace();
			throw e;
		}
        // Returns null because the image is already the response body.
        return null;
	}
	/**
	 * Streams a PNG from the "viewDptDiagramWithRed" operation, using the same copy loop as
	 * viewDPMNPng.
	 */
	public final ModelAndView viewDptDiagramWithRed(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
		//调用业务处理程序
		DataObject returnData = new DataObject();
        InputStream imageStream;
		try {
			returnData  =newBPO(PdaVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "viewDptDiagramWithRed", inputData, getUser(request));
			// Same precondition as viewDPMNPng: "imageStream" must hold an InputStream.
			imageStream =(InputStream)returnData.get("imageStream");
			 response.setContentType("image/png");  
			 ServletOutputStream out = response.getOutputStream(); 
			byte[] inBuffer = new byte[4096];  
	           
	        // A 4096-byte buffer is refilled until read returns -1, with each write limited to the
	        // bytes just read.
	        for (int i = imageStream.read(inBuffer);i!=-1;i=imageStream.read(inBuffer)) {
	                out.write(inBuffer, 0, i);  
	        } 
	        out.flush();  
	        //关闭流  
	        imageStream.close();  
	        // Output is flushed before the image and response streams are closed.
	        out.close();  
		} catch (Exception e) {
			// The error is printed and rethrown, so the dispatcher still sees the failure.
			e.printStackTrace();
			throw e;
		}
        // No view follows, since the PNG has already been written.
        return null;
	}
}
