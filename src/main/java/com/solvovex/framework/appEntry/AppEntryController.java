/*
 * Serves four request handlers. Each one writes a single plain string straight into the HTTP
 * response and returns null, so no view is rendered. One handler asks a business object, created
 * through the inherited newBPO, for an app URL. The other three fill a DataObject with user,
 * password and app keys and call the local ODSSUService through LocalServiceClient, either for a
 * single sign-on ticket or to authenticate and return an employee number. A service call that
 * throws, or that does not report a true deal_result, becomes a BusinessException whose text
 * carries the reason.
 */
package com.solvovex.framework.appEntry;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;
import com.solvovex.lesb.serviceclient.LocalServiceClient;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class AppEntryController  extends BizDispatchControler {
	/**
	 * Runs the default business method getAPPUrl of AppEntryBPO with the current user and writes
	 * back only the appurl field of its result.
	 */
	public ModelAndView getAPPUrl(HttpServletRequest request, HttpServletResponse response, DataObject parameterObject) throws AppException {
		DataObject returnObject = new DataObject();
     try{
		AppEntryBPO appEntryBpo=newBPO(AppEntryBPO.class);
		returnObject = appEntryBpo.doMethod(GlobalNames.DEFAULT_BIZ, "getAPPUrl", parameterObject, this.getUser(request));
				ActionUtil.writeMessageToResponse(response,returnObject.getString("appurl"));
     }catch (Exception e) {
         // An AppException is rethrown unchanged so callers keep its type. Any other exception is
         // wrapped in a RuntimeException, because this method declares only AppException.
         e.printStackTrace();
         if (e instanceof AppException) {
             throw (AppException) e;
         }
         throw new RuntimeException(e);
     }
		return null;
	}
	/**
	 * 获取当前用户登录从系统的SSOTicket
	 * @param request
	 * @param response
	 * @param parameterObject
	 * @return
	 * @throws AppException
	 * @throws BusinessException
	 */
    public ModelAndView getSlaveLoginSSOTicket(HttpServletRequest request, HttpServletResponse response, DataObject parameterObject) throws AppException, BusinessException {
    	//入参appid
    	String appid = parameterObject.getString("appid");
    	// User id and password come from the logged-in session user, not from the request, so
    	// appid is the only parameter read.
    	CurrentUser currentUser = this.getUser(request);
    	DataObject input = new DataObject();
    	input.put("userid", currentUser.getUserid());
    	input.put("ssopassword", currentUser.getPassword());
    	input.put("ssoappid", appid);
    	DataObject dataObject = new DataObject();
         try {
			 // The key names userid, ssopassword and ssoappid are what the getSSOTicket operation
			 // is called with, so renaming them changes the request sent.
			 dataObject = LocalServiceClient.invokeService("ODSSUService", "getSSOTicket", input);
         } catch (Exception e) {
			 throw new BusinessException("调用服务获取SSOTicket时出现异常："+e.getMessage());
         }
		 // A call that returns normally can still report failure, so deal_result is checked and
		 // deal_message is put into the exception.
		 if(!dataObject.getBoolean("deal_result"))
		   {
			   throw new BusinessException("调用服务获取SSOTicket时出现异常"+dataObject.getString("deal_message"));
		   }
         // The ticket is written as raw response text, and null is returned so the dispatcher
         // renders nothing further.
         ActionUtil.writeMessageToResponse(response, dataObject.getString("ssoticket"));
    	return null;
    }

	/**
	 * Follows the same flow as getSlaveLoginSSOTicket, except that the user id and password come
	 * from the request parameters userId and passWord rather than from the session user.
	 */
	public ModelAndView getSlaveLoginSSOTicketWithUser(HttpServletRequest request, HttpServletResponse response, DataObject parameterObject) throws AppException, BusinessException {
		//入参appid
		String appid = parameterObject.getString("appid");
		String userId = parameterObject.getString("userId");
		String passWord = parameterObject.getString("passWord");
		DataObject input = new DataObject();
		input.put("userid", userId);
		input.put("ssopassword", passWord);
		input.put("ssoappid", appid);
		DataObject dataObject = new DataObject();
		try {
			dataObject = LocalServiceClient.invokeService("ODSSUService", "getSSOTicket", input);
		} catch (Exception e) {
			throw new BusinessException("调用服务获取SSOTicket时出现异常："+e.getMessage());
		}
		if(!dataObject.getBoolean("deal_result"))
		{
			throw new BusinessException("调用服务获取SSOTicket时出现异常"+dataObject.getString("deal_message"));
		}
		ActionUtil.writeMessageToResponse(response, dataObject.getString("ssoticket"));
		return null;
	}

	/**
	 * Authenticates through the dEmpAuth operation and writes back its empno field. The login name
	 * is sent under the key userid and the password under password, not ssopassword.
	 */
	public ModelAndView getUserIdByLoginName(HttpServletRequest request, HttpServletResponse response, DataObject parameterObject) throws AppException, BusinessException {
		String loginName = parameterObject.getString("loginName");
		String passWord = parameterObject.getString("passWord");

		DataObject input = new DataObject();
		input.put("userid", loginName);
		input.put("password", passWord);
		DataObject dataObject = new DataObject();
		try {
			dataObject = LocalServiceClient.invokeService("ODSSUService", "dEmpAuth", input);
		} catch (Exception e) {
			throw new BusinessException("调用服务获取empno时出现异常："+e.getMessage());
		}
		if(!dataObject.getBoolean("deal_result"))
		{
			throw new BusinessException("调用服务获取empno时出现异常"+dataObject.getString("deal_message"));
		}
		ActionUtil.writeMessageToResponse(response, dataObject.getString("empno"));
		return null;
	}
}
