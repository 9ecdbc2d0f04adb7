// Stand-in for the single sign-on service ODSSUService of the organisation system (another
// system, not served by any registry), reached through LocalServiceClient. It keeps its users
// (user id, SSO password, employee number) and the tickets it issued in memory: a ticket is
// issued for a user whose password matches and is good for one check. It also stands in for the
// application's logon class named by LOGON_CLASSPATH in framePlugin.xml (doLogonCheck), which puts
// the checked user into the HTTP session.
package com.solvovex.lesb.serviceclient;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ODSSUService
{
	/** userid -> {password, empno, name} */
	private static final Map<String, String[]> users = new HashMap<String, String[]>();

	private static final Map<String, DataObject> tickets = new HashMap<String, DataObject>();

	static
	{
		users.put("admin", new String[] { "admin123", "E0001", "系统管理员" });
		users.put("zhangsan", new String[] { "zs123456", "E0002", "张三" });
	}

	private static DataObject result(boolean ok, String message)
	{
		DataObject out = new DataObject();
		out.put("deal_result", ok ? "true" : "false");
		out.put("deal_message", message);
		return out;
	}

	private static boolean matches(String userid, String password)
	{
		String[] user = users.get(userid);
		return user != null && user[0].equals(password);
	}

	public static synchronized DataObject getSSOTicket(DataObject in) throws AppException
	{
		String userid = in.getString("userid");
		if (!matches(userid, in.getString("ssopassword")))
		{
			return result(false, "用户名或密码错误");
		}
		String ticket = StringUtil.getUUID();
		DataObject entry = new DataObject();
		entry.put("userid", userid);
		entry.put("ssopassword", in.getString("ssopassword"));
		entry.put("ssoappid", in.getString("ssoappid"));
		tickets.put(ticket, entry);
		DataObject out = result(true, "");
		out.put("ssoticket", ticket);
		return out;
	}

	public static synchronized DataObject checkSSOTicket(DataObject in) throws AppException
	{
		DataObject entry = tickets.remove(in.getString("ssoticket"));
		if (entry == null)
		{
			return result(false, "单点登录票据无效或已使用");
		}
		DataObject out = result(true, "");
		out.put("userid", entry.getString("userid"));
		out.put("ssopassword", entry.getString("ssopassword"));
		return out;
	}

	public static synchronized DataObject dEmpAuth(DataObject in) throws AppException
	{
		String userid = in.getString("userid");
		if (!matches(userid, in.getString("password")))
		{
			return result(false, "用户名或密码错误");
		}
		DataObject out = result(true, "");
		out.put("empno", users.get(userid)[1]);
		return out;
	}

	/** Logs the user on: the user is kept in the session under a new key, which is returned as JSON. */
	public String doLogonCheck(HttpServletRequest request, HttpServletResponse response, DataObject logon) throws AppException
	{
		String userid = logon.getString("userid");
		if (!matches(userid, logon.getString("passwd")))
		{
			throw new AppException("用户名或密码错误");
		}
		CurrentUser user = new CurrentUser();
		user.setUserid(userid);
		user.setUsername(users.get(userid)[2]);
		user.setPassword(logon.getString("passwd"));
		user.setIp(request.getRemoteAddr());
		String key = StringUtil.getUUID();
		request.getSession(true).setAttribute(key, user);
		return "{\"__usersession_uuid\":\"" + key + "\"}";
	}
}
