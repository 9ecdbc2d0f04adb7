/*
 * Serves the system-monitor screens. Each handler reads its inputs by key from userObject and then
 * does one of three things: switches tracing on or off in ActiveThread, runs a named operation on
 * SystemMonitorBPO through doMethod, or forwards to a JSP. Handlers that only change tracing state
 * return null, so nothing is rendered. Query handlers pass the BPO result to fillData or forward,
 * and two write JSON straight to the response. Single-thread handlers use the "uuid" key and
 * client-wide ones use "clientip".
 */
package com.solvovex.framework.systemmonitor;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.AbstractTrancationObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Every public handler takes the same request, response and DataObject arguments. The class keeps
 * no fields of its own, so all tracing state lives in ActiveThread or behind SystemMonitorBPO.
 */
public class SystemMonitorControler extends BizDispatchControler{
	/**
	 * 开始跟踪某客户端某进程的ASO等数据
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView beginTraceASOInNewThreadByClient(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		// One handler both starts and stops ASO tracing: trackaso true begins tracing for the
		// client at clientip, and false ends it.
		boolean blnTrackAso =  userObject.getBoolean("trackaso");
		String strClientIp = userObject.getString("clientip");
		
		//调用设置ASO
		if(blnTrackAso){
			ActiveThread.beginTraceASOInNewThreadByClient(strClientIp);
		}else{
			ActiveThread.endTraceAsoInNewThreadByClient(strClientIp);
		}
		
		// A null ModelAndView tells Spring MVC not to render a view, so the caller gets no page
		// back; the same holds for every handler here that returns null.
		return null;
	}
	/**
	 * 开始跟踪某客户端某进程的SQL数据
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView beginTraceNewThreadSQLByClient(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		// Same switch as the ASO handler, but for SQL tracing of new threads: trackthread true
		// begins and false ends, keyed by clientip.
		boolean blnTrackThread =  userObject.getBoolean("trackthread");
		String clientIp = userObject.getString("clientip");
		
		//调用设置TrackObject
		if(blnTrackThread){
			ActiveThread.beginTraceNewThreadSQLByClient(clientIp);
		}else{
			ActiveThread.endTraceNewThreadSQLByClient(clientIp);
		}
		
		return null;
	}
	/**
	 * 删除所有已关闭的SQL信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView delAllEndThread(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		// Makes the same ActiveThread.deleteAllThreadSQLTrace call as the deleteAllThreadSQLTrace
		// handler below, so both requests have the same effect.
		ActiveThread.deleteAllThreadSQLTrace();
		
		return null;
	}
	
	/**
	 * 删除当前已关闭线程的SQL数据
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView delCurrentTreadTrace(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		//获取线程id
		String strUuid =  userObject.getString("uuid");
				
		// The uuid names one traced thread, and only that thread's SQL trace is removed.
		ActiveThread.deleteThreadSQLTrace(strUuid);

		return null;
	}
	/**
	 * 删除所有线程的SQL信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView deleteAllThreadSQLTrace(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		ActiveThread.deleteAllThreadSQLTrace();

		return null;
	}
	/**
	 * 删除客户端某进程线程的SQL信息
	 * */
	public ModelAndView deleteAllThreadSQlTraceByClient(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		String strClientIp = userObject.getString("clientip");
		
		// Removes the traces of all threads recorded for this client IP, unlike
		// delCurrentTreadTrace, which works on one uuid.
		ActiveThread.deleteAllThreadSQlTraceByClient(strClientIp);
		
		return null;
	}
	/**
	 * 关闭当前线程
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView endThread(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		//获取线程id
		String strUuid =  userObject.getString("uuid");
		
		// Only hands the uuid to ActiveThread.setThreadToClose; what closing means is decided
		// there, and this request returns at once with no page.
		ActiveThread.setThreadToClose(strUuid);
		
		return null;
	}	
	
	/**
	 * 获取已关闭的线程的SQL信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView querySQLinClosedTread(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		DataObject retObj = new DataObject();
		// newBPO builds the business object, and doMethod picks the operation by the string name
		// given. That string and the SystemMonitorBPO method name have to be kept in step.
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "querySQLinClosedTread",
				userObject, getUser(request));
		
		// fillData hands the BPO result back to the requesting page as data instead of forwarding
		// to a JSP.
		return fillData(request, response, retObj);
	}
	
	/**
	 * 获取最后一条sql的跟踪信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView queryLastSqlDetail(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		String strUUId = userObject.getString("uuid");
		
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		// Two BPO calls with the same input build the page model. queryLastSqlDetail supplies the
		// base object, and the thread record from getDetailInfoByuuid becomes the only row of a
		// DataStore under threadinfo, so the page reads it like a one-row table.
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "queryLastSqlDetail", userObject, getUser(request));
	
		DataObject dataObject = (DataObject) bpo.doMethod(GlobalNames.DEFAULT_BIZ, "getDetailInfoByuuid", userObject, getUser(request));
		DataStore dataStore = new DataStore();
		
		dataStore.addRow(dataObject);
		retObj.put("threadinfo", dataStore);
		// The uuid is copied into the model so the JSP knows which thread it is showing.
		retObj.put("uuid", strUUId);
		
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/activethread/viewlastSqlInRes.jsp", retObj);
	}
	/**
	 * 获取某线程最后一条sql的跟踪信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView queryThreadLastSqlDetail(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		String strUUId = userObject.getString("uuid");
		
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		// Builds the same model as queryLastSqlDetail above without the intermediate variable, and
		// both forward to the same page.
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "queryLastSqlDetail", userObject, getUser(request));
		
		DataStore dataStore = new DataStore();
		dataStore.addRow(bpo.doMethod(GlobalNames.DEFAULT_BIZ, "getDetailInfoByuuid", userObject, getUser(request)));
		retObj.put("threadinfo", dataStore);
		retObj.put("uuid", strUUId);
		
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/activethread/viewlastSqlInRes.jsp", retObj);
	}
	/**
	 * 刷新线程最后一条SQL信息
	 * @param request
	 * @param response
	 * @param userObject
	 * @throws Exception 
	 * */
	public ModelAndView refreshThreadLastSql(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		String strUuid = userObject.getString("uuid");
		
		//定义变量dataobject
		DataObject retDataObject =  new DataObject();
		DataStore threadDataStore =  new DataStore();
		DataStore sqlDataStore =  new DataStore();
		
		//获取内存中线程信息
		DataObject tmpThreadObject = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		// Thread details come through the BPO, while the next call reads the latest SQL straight
		// from ActiveThread's cache. Each is wrapped as a one-row DataStore, so the page gets
		// threadinfo and sqldetail in the same table shape.
		tmpThreadObject = (DataObject) bpo.doMethod(GlobalNames.DEFAULT_BIZ, "getDetailInfoByuuid", userObject, this.getUser(request));
		threadDataStore.addRow(tmpThreadObject);
		
		//从缓存中获取当前线程的sql信息
		sqlDataStore.addRow(ActiveThread.getLastSqlInfoOfActiveThread(strUuid));
		
		//在dataobject放入信息
		retDataObject.put("sqldetail", sqlDataStore);
		retDataObject.put("threadinfo", threadDataStore);
		
		//返回前台
		return fillData(request, response, retDataObject);
	}
	/**
	 * 刷新线程配置信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView refreshThreadConfig(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		
		// The BPO does all the work, and its result goes back to the page unchanged.
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "refreshThreadConfig",
				userObject, getUser(request));
		
		return fillData(request, response, retObj);
	}
	/**
	 * 刷新所有closethrad信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView refreshClosedThreadInfo(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "getClosedThreadInfo",
				userObject, getUser(request));
		
		return fillData(request, response, retObj);
	}
	/**
	 * 刷新线程跟踪信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView refreshActiveThreadInfo(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "getActiveThreadInfo",
				userObject, getUser(request));
		
		return fillData(request, response, retObj);
	}
	/**
	 * 进入线程配置界面
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView fwdThreadConfig(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		 // The incoming values pass on unchanged as the page model.
		 return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/config/threadConfigInRes.jsp", userObject);
	}
	
	/**
	 * 进入系统监听界面
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView openSystemMonitor(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		 // Forwards with no model, unlike the page handlers that pass userObject along.
		 return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/systemMonitorRes.jsp");
	}
	/**
	 * 详细查看某跟踪某线程的SQL执行情况
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView viewThreadSQLTarce(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/activethread/traceSqlDetailInRes.jsp", userObject);
	}
	
	/**
	 * 查看某跟踪线程的详细信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView viewThreadTarceDetail(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		 return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/activethread/traceThreadDetailInRes.jsp", userObject);
	}
	/**
	 * 查看某跟踪线程跟踪SQL的详细信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView queryTraceSqlDetail(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "queryTraceSqlDetail",
				userObject, getUser(request));
		
		return fillData(request, response, retObj);
	}
	/**
	 * 查看某线程的跟踪层
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView queryclosedThreadSQLDetail(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "queryclosedThreadSQLDetail",
				userObject, getUser(request));
		
		return fillData(request, response, retObj);
	}
	/**
	 * 查看某跟踪线程运行信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView viewActiveThreadDetail(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		// The getFlag result, not userObject, becomes the page model, so the page sees only what
		// that BPO method returns.
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "getFlag",
				userObject, getUser(request));

		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/activethread/viewActiveThreadInRes.jsp", retObj);
	}
	
	/**
	 * 是否进行sql跟踪
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView trackSql(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		//获取线程id
		String strUuid =  userObject.getString("uuid");
		
		// Starts SQL tracing for the single thread named by uuid; endTrackSql below stops it using
		// the same key.
		ActiveThread.beginTraceSql(strUuid);
		
		return null;
	}
	/**
	 * 停止对某线程跟踪
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView endTrackSql(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		//获取线程id
		String strUuid =  userObject.getString("uuid");
		
		ActiveThread.endTraceSql(strUuid);
		
		return null;
	}
	/**
	 * 对那些被成功关闭的线程的SQL信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView viewclosedThreadSQLTarce(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{

		 return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/closetread/viewclosedThreadSQLInRes.jsp", userObject);
	}
	
	/**
	 * 对于未被成功关闭线程的信息
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView viewClosedThreadDetail(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{

		 return forward(GlobalNames.DEFAULT_BIZ, "/jsp/systemmonitor/closetread/viewCloseThreadInRes.jsp", userObject);
	}
	
	/**
	 * 查看某线程的跟踪层
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView getClosedThreadInfoById(HttpServletRequest request, HttpServletResponse response, DataObject userObject) throws Exception
	{
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "getClosedThreadInfoById", userObject, this.getUser(request));

		// A null result is answered with an empty JSON array, so the caller still gets parsable
		// JSON.
		if (retObj != null)
		{
			ActionUtil.writeMessageToResponse(response, retObj.toJSON());
		}
		else
		{
			ActionUtil.writeMessageToResponse(response, "[]");
		}

		return null;
	}
	
	/**
	 * 存在于某一实例中的线程出现异常，查看线程详细跟踪层
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView getDetailInfoByThreadId(HttpServletRequest request, HttpServletResponse response, DataObject userObject) throws Exception
	{
		DataObject retObj=new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		retObj = bpo.doMethod(GlobalNames.DEFAULT_BIZ, "getDetailInfoByThreadId", userObject, this.getUser(request));
		if (retObj != null)
		{
			ActionUtil.writeMessageToResponse(response, retObj.toJSON());
		}
		else
		{
			// When the BPO returns null, the caller receives an object whose closeflag is 1 in
			// place of thread details.
			ActionUtil.writeMessageToResponse(response, "{\"closeflag\":1}");
		}
		return null;
	}
	
	/**
	 * 生成txt文件
	 */
	
	public ModelAndView printSqlByDsToTxt(HttpServletRequest request, HttpServletResponse response, DataObject userObject) throws Exception{
		DataObject retObj = new DataObject();
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		retObj =  bpo.doMethod(GlobalNames.DEFAULT_BIZ, "printSqlByDsToTxt", userObject, this.getUser(request));

		// The attachment disposition makes the browser save the body as sql.txt. The bytes are
		// written as they are, and the GBK charset only labels them.
		response.setHeader("Content-disposition", "attachment;filename=sql.txt");
		// 指定MIME类型
		response.setContentType("application/octet-stream; charset=GBK");

		OutputStream fos = null;
		try {
			fos = response.getOutputStream();
			// The BPO has to put a byte array under result; any other type fails this cast with a
			// ClassCastException.
			fos.write((byte[]) retObj.get("result"));
		} catch (IOException e) {
			// An IOException is wrapped as AppException, and the finally block closes the stream
			// whether or not the write succeeded.
			throw new AppException(e);
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
		// Returning null keeps Spring from rendering a view over the file already written.
		return null;
	}
	/**
	 * 进入系统信息页面
	 * @param request
	 * @param response
	 * @param userObject
	 * */
	public ModelAndView openSysInfoPage(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		return this.forward(GlobalNames.DEFAULT_BIZ, "/jsp/lane/enterSysInfoPage.jsp");
	}
	
	
	
	/**
	 * 执行sql
	 * @param request
	 * @param response
	 * @param userObject
	 * @throws Exception
	 */
	public ModelAndView startThread(HttpServletRequest request,
			HttpServletResponse response, DataObject userObject) throws Exception{
		Sql sql = new Sql();
		// Runs 10000 queries through one Sql object. Only the pass with i equal to 2 sets the
		// other statement, and its AppException is caught and printed so the loop goes on; a
		// failure on any other pass leaves the method.
		for(int i=0;i<10000;i++){
			if(i==2){
				try {
					sql.setSql("select 1 from be3.xxx;");
					sql.executeQuery();
				} catch (AppException e) {
					e.printStackTrace();
				}
			}
			else{
				sql.setSql("select 1 from dual");
				sql.executeQuery();
				}
		}

		return null;
	}
	
	/**
	 * 跳转至已关闭线程SQL查看页面
	 * 
	 * @param request
	 * @param response
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public ModelAndView fwdSQLinClosedTread(HttpServletRequest request,
			HttpServletResponse response, DataObject dataObject)
			throws Exception {
		
		return this.forward(GlobalNames.DEFAULT_BIZ,
				"/jsp/systemmonitor/sqlinclosedtread/viewSqlInclosedThread.jsp", dataObject);
	}
	
	/**
	 * 跳转至尝试执行sql的页面
	 * 
	 * @param request
	 * @param response
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public ModelAndView tryToExecuteSql(HttpServletRequest request,
			HttpServletResponse response, DataObject dataObject)
			throws Exception {
		
		DataObject dataobject=new DataObject();
		
		AbstractTrancationObject bpo = this.newBPO(SystemMonitorBPO.class);
		
		
		// The page model is the tryToExecuteSql result, not the incoming dataObject.
		dataobject=bpo.doMethod(GlobalNames.DEFAULT_BIZ, "tryToExecuteSql", dataObject, this.getUser(request));
		
		
		
		return this.forward(GlobalNames.DEFAULT_BIZ,"/jsp/systemmonitor/closetread/tryToExecuteSql.jsp", dataobject);
	}
	
	
}
