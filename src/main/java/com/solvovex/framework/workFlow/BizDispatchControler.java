/*
 * Gives controllers shared helpers for sending back results: message pages, forwards to JSPs whose
 * paths may be replaced by a customized one, raw text or JSON written straight to the response,
 * and one exception handler. fillGrid wraps a DataStore and passes it to fillData, which saves it
 * in the session under a fresh UUID and writes only that key to the client. handleException
 * branches on a client-type request parameter: CS clients get a GBK XML error document written
 * directly, other clients get an error view. initBinder registers converters for Date, int, double
 * and BigDecimal request fields.
 */
package com.solvovex.framework.workFlow;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.custom.BusinessCustomHandler;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.exception.ExceptionCode;
import com.solvovex.framework.exception.ExceptionSolution;
import com.solvovex.framework.exception.RemoteException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.log.LogWriter4DB;
import com.solvovex.framework.plugin.CustomizationCache;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.MyCustomNumberEditor;
import com.solvovex.framework.util.SessionUtil;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.StringUtil;
import com.solvovex.framework.util.XMLUtil;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

/**
 * Title:在正常业务处理Controller后台之前的一些方法集的继承类,如显示错误信息等 								<br>
 */

public abstract class BizDispatchControler extends MultiActionController
{
	/**
	 * 从数据库获取前台显示的错误信息
	 */
	private String getAppExceptionSolutionStr()
	{
		// solution stays null when the query returns no rows, so the caller falls back to its own
		// default text.
		String solution = null;
		try
		{
			Sql sql = new Sql();
			// Only the csz value of the first returned row is used if several rows match.
			sql.setSql(" SELECT csz FROM sep.exceptioninfo where csbh = 'APPEXCEPTIONINFO' ");
			DataStore ds = sql.executeQuery();
			solution = (ds.size() > 0 ? ds.getString(0, "csz") : solution);
		}
		catch (Exception e)
		{
			// Any failure, including a failed query, is logged by message only and reported as
			// null rather than thrown, so the error page can still be built.
			solution = null;
			LogHandler.log(e.getMessage());
		}
		return solution;
	}

	/**
	 * alertMessage
	 * 
	 * @param message
	 * @return ModelAndView
	 */
	public ModelAndView alertMessage(String message)
	{
		// Delegates to showMessage, so the view is message.jsp with the text under the model key
		// "message".
		return showMessage(message);
	}
	public ModelAndView alertMessageForFileUpLoad(String message)
	{
		// Delegates to showMessageForFileUpLoad, giving the messageForFileUpload.jsp view.
		return showMessageForFileUpLoad(message);
	}

	/**
	 * @param message
	 * @return ModelAndView
	 */
	public ModelAndView alertSuccessMessage(String message)
	{
		return showSuccessMessage(message);

	}

	/**
	 * fillData
	 * 
	 * @param HttpServletRequest
	 *            ,HttpServletResponse,DataObject
	 * @return null,DataObject放入session，其键通过HttpServletResponse返回客户端
	 */
	public ModelAndView fillData(HttpServletRequest req,
			HttpServletResponse resp, DataObject data)
	{
		// 将DataObject放入session
		String sessionKey = StringUtil.getUUID();
		// A failure to store is logged and not rethrown; the key is written to the response either
		// way.
		try
		{
			SessionUtil.putObject(req, sessionKey, data);
		}
		catch (AppException e)
		{
			LogHandler.saveException(e);
			e.printStackTrace();
		}

		// 将sessionKey写入响应返回给客户端
		ActionUtil.writeMessageToResponse(resp, sessionKey);

		// Returning null tells Spring MVC the response is already complete, so no view is
		// rendered.
		return null;

	}

	/**
	 * fillGrid 方法说明：将数据填充入GRID
	 * 
	 * @param HttpServletRequest
	 * @param HttpServletResponse
	 * @param DataStore
	 * @return ModelAndView
	 */
	public ModelAndView fillGrid(HttpServletRequest request,
			HttpServletResponse response, DataStore ds) throws AppException
	{

		DataObject data = new DataObject();
		// The store goes under the fixed key __pageablegridds and is then saved and returned by
		// key through fillData.
		data.put("__pageablegridds", ds);
		return fillData(request, response, data);

	}
	/**
	 * 将分页模式GRID的汇总信息填充入前端
	 * 
	 * @param request
	 * @param response
	 * @param pagerSummaryInfo ：横坐标为信息属性名，纵坐标为信息值，仅纵坐标添加行 入：row_count | 201 入：record_count | 255
	 *            则 json为：row_count:201,record_count:255
	 * @return
	 * @throws AppException
	 */
	public ModelAndView fillPagerGridInfo(HttpServletRequest request,
			HttpServletResponse response, DataObject pagerSummaryInfo) throws AppException
	{
		// Both checks run before anything is written, so a null or incomplete summary throws
		// AppException with an empty response.
		if (pagerSummaryInfo == null)
		{
			throw new AppException("分页模式GRID，入参【pagerSummaryInfo】不能为null，请检查!");
		}
		if (!pagerSummaryInfo.containsKey("row_count"))
		{
			throw new AppException("分页模式GRID，入参【pagerSummaryInfo】中必须包含关键字【row_count】，用以指明分页GRID的总行数，请检查!");
		}

		JSONObject jsonRecord = new JSONObject();
		if (pagerSummaryInfo != null)
		{
			// Every key becomes a JSON field holding its object value; a JSONException from put is
			// rethrown wrapped in AppException.
			for (String feildName : (Set<String>) pagerSummaryInfo.keySet())
			{
				try
				{
					jsonRecord.put(feildName,
							pagerSummaryInfo.getObject(feildName));
				}
				catch (JSONException e)
				{
					throw new AppException(e);
				}
			}
		}
		// The JSON text is the whole response body, and null is returned so no view follows.
		ActionUtil.writeMessageToResponse(response, jsonRecord
				.toString());
		return null;
	}

	public ModelAndView flushResult2Client(DataObject o)
	{
		// Every entry of o becomes a model attribute; no view name is set, so Spring falls back to
		// its default view-name resolution.
		ModelAndView mv = new ModelAndView().addAllObjects(o);
		return mv;
	}

	protected ModelAndView forward(String modulePath, String jspPath)
	{
		// The view name is the customized path for this module if one exists, otherwise the
		// trimmed jspPath.
		String customizedJspPath = getCustomJSP(modulePath, jspPath);
		return new ModelAndView(customizedJspPath);
	}


	/**
	 * 
	 * 根据当前模式基本路径获取定制目录下对应路径下的jsp
	 * 
	 * @param modulePath
	 * @param jspPath
	 * @return
	 */
	protected String getCustomJSP(String modulePath, String jspPath)
	{
		// 查找定制的jsp路径，没有定制时使用原路径
		jspPath = jspPath.trim();
		// jspPath is trimmed before the lookup so surrounding spaces don't prevent a match; a null
		// jspPath throws NullPointerException at trim.
		String custom = CustomizationCache
				.getCustomization(modulePath, jspPath);
		// With no customization for this module and path, the trimmed original path is used.
		if (custom == null)
			custom = jspPath;
		
		return custom;
	}

	/**
	 * getUser
	 * 
	 * @param request
	 * @return CurrentUser
	 */
	public CurrentUser getUser(HttpServletRequest request) throws AppException
	{
		// Delegates to SessionUtil; an AppException from it propagates to the caller.
		return SessionUtil.getUser(request);
	}

	/**
	 * handleException 方法说明：异常处理控制，如果CS直接写回给客户端XML中，如果BS转到错误页面
	 */
	public ModelAndView handleException(HttpServletRequest req,
			HttpServletResponse res, Throwable e)
	{
		// Any clientType other than CS_CLIENT, including an absent parameter, takes the browser
		// branch.
		boolean isCS = false;
		// 判断是否CS或者BS方式客户端
		String clientType = req.getParameter(GlobalNames.CLIENT_TYPE);
		isCS = GlobalNames.CS_CLIENT.equals(clientType);
		ModelAndView mav = null;
		// 将错误信息转换为DataObject返回给客户端
		if (isCS)
		{
			HashMap map = new HashMap();
			CharArrayWriter caw = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(caw, true);
			// The stack trace is captured before the type checks and kept in the server's log only;
			// __error__stack__ goes to the client empty.
			e.printStackTrace(pw);
			LogHandler.saveException(caw.toString());
			// The checks run in this order, so an exception that fits more than one branch takes
			// the first; each branch sets both the code and the text.
			int errorCode = ExceptionCode.defaultCode;
			String errorInfo = null;
			if (e instanceof BusinessException)
			{
				// Business errors always report code -10001 together with the exception's plain
				// message.
				errorCode = -10001;
				errorInfo = ((BusinessException) e).getMessage();
			}
			else if (e instanceof RemoteException)
			{
				errorCode = ((RemoteException) e).getErrorCode();
				errorInfo = ((RemoteException) e).getClientDesc();
			}
			else if (e instanceof AppException)
			{
				errorCode = ((AppException) e).getErrorCode();
				errorInfo = ((AppException) e).getClientDesc();
			}
			else
			{
				errorCode = ExceptionCode.defaultCode;
				errorInfo = e.getMessage();
			}
			// These three entries form the DataObject that XMLUtil turns into the whole XML
			// response.
			map.put("__error__code__", errorCode);
			map.put("__error__info__", errorInfo);
			map.put("__error__stack__", "");
			PrintWriter writer = null;
			try
			{
				String xml = XMLUtil.DataObjectToXmlString(new DataObject(map));

				// 将XML返回给客户端
				res.setCharacterEncoding("GBK");
				// The length is counted in GBK bytes, matching the encoding set above; a character
				// count would be too small for Chinese text, which takes two bytes per character
				// in GBK.
				res.setContentLength(xml.getBytes("GBK").length);
				writer = res.getWriter();
				writer.println(xml);
				writer.flush();
			}
			catch (Exception e1)
			{
				// Reached when XML conversion or writing fails; the writer may already be open if
				// the failure came after getWriter, and String.valueOf turns a null errorInfo into
				// the text "null".
				LogHandler.saveException(e1);
				// The fallback XML is built by hand, with the error's message and no stack trace.
				String xml = "<?xml version=\"1.0\" encoding=\"GBK\" ?><p>"
						+ "<s __errorinfo=\"" + ExceptionCode.defaultCode
						+ "|IO错误|" + XMLUtil.stripNonValidXMLCharacters(String.valueOf(errorInfo)) + "\" /></p>";
				res.setCharacterEncoding("GBK");
				try
				{
					// The writer from the first attempt is reused if one was obtained.
					if (writer == null)
						writer = res.getWriter();
					res.setContentLength(xml.getBytes("GBK").length);
				}
				catch (IOException e2)
				{
					e2.printStackTrace();
				}
				writer.println(xml);
				writer.flush();
			}
		}
		// 将错误信息用BS界面提示
		else
		{
			// 根据异常级别进行分级处理
			if (e instanceof BusinessException)
			{
				// The user and message go to BusinessCustomHandler, and its view is returned as
				// is.
				try
				{
					DataObject o = new DataObject();
					o.put("user", getUser(req));
					o.put("message",
							((BusinessException) e).getMessage());
					return BusinessCustomHandler.handleApplicationException(o);
				}
				catch (Exception e1)
				{
					// If building the custom view fails, including getUser throwing, the error
					// page shows e.toString(), which puts the class name before the message.
					String message = e.toString();
					LogHandler.saveException(message);
					req.setAttribute("exception", e);
					mav = new ModelAndView("/jsp/errorPage.jsp", "message",
							message);
				}
			}
			else if (e instanceof RemoteException)
			{
				// 远程异常直接显示，无须处理跟踪信息
				String message = ((RemoteException) e).getClientDesc();
				try
				{
					DataObject o = new DataObject();
					o.put("user", getUser(req));
					o.put("message", message);
					// As for business errors, the custom handler's view is returned directly; only
					// on failure is errorPage.jsp used.
					return BusinessCustomHandler.handleApplicationException(o);
				}
				catch (Exception e1)
				{
					LogHandler.saveException(message);
					req.setAttribute("exception", e);
					mav = new ModelAndView("/jsp/errorPage.jsp", "message",
							message);
				}
			}
			else if (e instanceof AppException)
			{
				// Solution text comes from the database, else CONNECTDW; errorCode -105 replaces
				// either with ExceptionSolution.NET, so a -105 error always shows NET.
				String solution = null;
				// 获取系统错误类型
				int errorCode = ((AppException) e).getErrorCode();
				solution = getAppExceptionSolutionStr();
				solution = (solution == null ? ExceptionSolution.CONNECTDW
						: solution);
				if (errorCode == -105)
					solution = ExceptionSolution.NET;

				// 获取系统异常信息
				String message = ((AppException) e).getClientDesc();
				// 获取代码跟踪信息
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(caw, true);
				e.printStackTrace(pw);
				// 处理前台错误日志记录
				try
				{
					// Parameters are logged one per line as name=value; getParameter gives only
					// the first value of a multi-valued parameter.
					StringBuffer dealStr = new StringBuffer();
					Enumeration enumer = req.getParameterNames();
					while (enumer.hasMoreElements())
					{
						String name = (String) enumer.nextElement();
						String value = req.getParameter(name);
						dealStr.append(name).append("=").append(value).append(
								"\r\n");
					}
					// Failures while writing to the database log are caught, so the error page is
					// still returned.
					LogWriter4DB.saveLog(req.getRequestURI(), dealStr
							.toString(), e.getMessage(), caw.toString(),
							new Date());
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					LogHandler.saveException(ex);
				}
				// 记录日志
				LogHandler.saveException(message + "\n" + caw.toString());
				req
						.setAttribute("exception", e);
				// The page message is the client description, an HTML break, then the solution
				// text.
				mav = new ModelAndView("/jsp/errorPage.jsp", "message", message
						+ "<br>" + solution);
			}
			else if (e instanceof Exception)
			{
				String message = e.getMessage();
				// 获取代码跟踪信息
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(caw, true);
				e.printStackTrace(pw);
				// 记录日志
				LogHandler.saveException(message + "\n" + caw.toString());
				req
						.setAttribute("exception", e);
				mav = new ModelAndView("/jsp/errorPage.jsp", "message", message);
			}
			// For a Throwable that is not an Exception, no branch matches and mav is still null
			// here.
			return mav;
		}

		// Only the CS branch reaches this; null means the XML response has already been written.
		return null;
	};

	/**
	 * 注册自定义的PropertyEditor(属性编辑器)
	 */
	@Override
	protected void initBinder(HttpServletRequest req,
			ServletRequestDataBinder binder) throws Exception
	{

		// The parent registrations run first; with true, the date editor turns an empty string
		// into null, and the null field path applies each editor to every property of that type.
		super.initBinder(req, binder);
		// 对于需要转换为Date类型的属性，使用DateEditor进行处理
		binder.registerCustomEditor(java.util.Date.class,
				new CustomDateEditor(new SimpleDateFormat(
						GlobalNames.DateFormatString), true));
		// 对于需要转换为Integer类型的属性，使用MyCustomNumberEditor进行处理
		binder.registerCustomEditor(int.class, null,
				new MyCustomNumberEditor(Integer.class, null, true));
		// 对于需要转换为Double类型的属性，使用MyCustomNumberEditor进行处理
		binder.registerCustomEditor(double.class, null,
				new MyCustomNumberEditor(Double.class, null, true));

		// BigDecimal fields use the same lenient number editor as int and double.
		binder.registerCustomEditor(java.math.BigDecimal.class, null,
				new MyCustomNumberEditor(java.math.BigDecimal.class, null, true));

	}

	protected <T extends BPO> T newBPO(Class<T> cls)
	{
		try
		{
			// Needs an accessible no-argument constructor; on instantiation or access failure the
			// stack trace is printed and null is returned, so callers must check for null.
			return cls.newInstance();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	protected <T extends UTO> T newUTO(Class<T> cls)
	{
		try
		{
			// Same creation and null-on-failure behaviour as newBPO.
			return cls.newInstance();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * showErrorMessage
	 * 
	 * @param message
	 * @return ModelAndView
	 */
	public ModelAndView showErrorMessage(String message)
	{
		// The view name is fixed under /jsp/ and takes no customization lookup, unlike forward.
		return new ModelAndView("/jsp/" + "errorMessage.jsp", "message",
				message);
	}

	/**
	 * showMessage
	 * 
	 * @param message
	 * @return ModelAndView
	 */

	public ModelAndView showMessage(String message)
	{
		// Like the other message helpers, the text is exposed under the model key "message".
		return new ModelAndView("/jsp/" + "message.jsp", "message", message);
	}

	public ModelAndView showMessageForFileUpLoad(String message)
	{
		return new ModelAndView("/jsp/" + "messageForFileUpload.jsp",
				"message",
				message);
	}
	public ModelAndView showMessageForFileUploadWithAfterAction(String message)
	{
		// Uses the upload variant that has a follow-up action, with the same "message" model key.
		return new ModelAndView("/jsp/" + "messageForFileUploadWithAfterAction.jsp",
				"message",
				message);
	}
	/**
	 * showSuccessMessage
	 * 
	 * @param message
	 * @return ModelAndView
	 */
	public ModelAndView showSuccessMessage(String message)
	{
		// Fixed success view, without customization lookup.
		return new ModelAndView("/jsp/" + "successMessage.jsp", "message",
				message);
	}
	public ModelAndView showSuccessMessageForFileUpLoad(String message)
	{
		// Upload variant of the success page.
		return new ModelAndView("/jsp/" + "successMessageForFileUpload.jsp",
				"message",
				message);
	}

	protected ModelAndView forward(
			String modulePath, String jspPath, DataObject data)
	{
		String customizedJspPath = getCustomJSP(modulePath, jspPath);
		// The DataObject is passed as the model map, so each of its entries becomes a model
		// attribute.
		return new ModelAndView(customizedJspPath, data);
	}

	protected ModelAndView forward(
			String modulePath, String jspPath, String modelName,
			DataStore data)
	{
		String customizedJspPath = getCustomJSP(modulePath, jspPath);
		// The store is the only model object, under the name the caller gives.
		return new ModelAndView(customizedJspPath, modelName, data);
	}

	/**
	 * 跳转到定制后的jsp，并附带定制参数
	 * 
	 * @param modulePath
	 * @param jspPath
	 * @param data
	 *            jsp可以取用的数据
	 * @param customPara
	 *            定制参数，以__jsp_custom_para放入data
	 * @return
	 */
	protected ModelAndView forward(
			String modulePath, String jspPath, DataObject data,
			DataObject customPara) throws AppException
	{
		String customizedJspPath = getCustomJSP(modulePath, jspPath);
		// A null data gets a fresh DataObject so the parameters can still be attached; a non-null
		// data is changed in place and keeps the __jsp_custom_para entry afterwards.
		if (data == null)
			data = new DataObject();
		data.put("__jsp_custom_para", customPara);
		return new ModelAndView(customizedJspPath, data);
	}
}
