/*
 * Servlet filter that turns a single sign-on request marked by fromsso=1 into a local logon before
 * the page is served. On a front-end deployment it relays the request to the back end through
 * HttpClientUtil and writes back the raw bytes. Otherwise it checks the ssoticket parameter with
 * the checkSSOTicket service and logs on reflectively through the class named by
 * DwssoNames.LOGON_CLASS. It then stores the returned session uuid as a request attribute and
 * forwards to the main frame or entry page. Logon failures are logged and reported to the browser
 * as a script alert that closes the window.
 */
package com.solvovex.framework.dwsso;

import com.solvovex.framework.deployConfig.DeployPluginNames;
import com.solvovex.framework.deployConfig.FE.HttpClientUtil;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.lesb.serviceclient.LocalServiceClient;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public class DwssoFilter implements Filter
{
    /**
     * Set in init and cleared in destroy; nothing else in this class reads it.
     */
    protected FilterConfig config = null;

    /**
     * The checkSSOTicket reply must carry deal_result, deal_message, userid and ssopassword. Only
     * a deal_result of "false" is a failure, and any other value, including a missing one, is
     * treated as success.
     */
    private Object LogonBySsoTicketInRequest(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception
    {
        if(DeployPluginNames.isDeployAsFe())
        {
            throw new BusinessException("单点登录时,FE端不能调用【LogonBySsoTicketInRequest】方法!");
        }
        
        String ssoTicket = httpRequest.getParameter("ssoticket");
        DataObject inputData = new DataObject();
        inputData.put("ssoticket", ssoTicket);
        DataObject outputData = new DataObject();
        try
        {
            outputData = LocalServiceClient.invokeService("ODSSUService", "checkSSOTicket", inputData);
        }
        catch (Exception ex)
        {
            // Wrapping keeps the service failure as the cause, and dealExceptionWhenSsoLogon
            // displays the cause's message.
            throw new BusinessException("调用服务【ODSSUService.checkSSOTicket】时出错!" , ex);
        }
        if ("false".equals(outputData.getString("deal_result")))
        {
            throw new BusinessException(outputData.getString("deal_message"));
        }

        String userId = outputData.getString("userid");
        String ssoPassword = outputData.getString("ssopassword");
        DataObject logonData = new DataObject();
        logonData.put("userid", userId);
        logonData.put("passwd", ssoPassword);

        // The password returned by the SSO service is sent under the "passwd" key in place of a
        // user-typed password.
        return doLogon(httpRequest, httpResponse, logonData);
    }
    
    private void dealExceptionWhenSsoLogon(HttpServletResponse httpResponse , Exception e)
    {
        LogHandler.saveException(e);
        e.printStackTrace();
        
        // Prefers the cause's message, so a wrapped service failure shows the underlying error
        // rather than the wrapper's text; the message is escaped before it is inlined into the
        // alert string.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        String ss = "<script id=\"script_exe\" defer=\"defer\">" +
                    "alert(\"" +
                    transToHtmlText(cause.getMessage()) +
                    "\");" +
                    "window.close();" +
                    "</script>";
        
        ActionUtil.writeMessageToResponse(httpResponse, ss);
        return;
    }
    
    /**
     * Loads the logon class by name and creates a new instance on each call. That class needs a
     * public no-argument constructor and a public doLogonCheck(HttpServletRequest,
     * HttpServletResponse, DataObject). Reflection errors propagate to the caller, and doFilter
     * casts the result to a JSON String.
     */
    private Object doLogon(HttpServletRequest httpRequest, HttpServletResponse httpResponse, DataObject logonData) throws Exception
    {
        if(DeployPluginNames.isDeployAsFe())
        {
            throw new BusinessException("单点登录时,FE端不能调用【doLogon】方法!");
        }
        
        Class<?> c = Class.forName(DwssoNames.LOGON_CLASS);
        Object instance = c.newInstance();
        Method m = c.getMethod("doLogonCheck", HttpServletRequest.class, HttpServletResponse.class, DataObject.class);
        return m.invoke(instance, httpRequest, httpResponse, logonData);
    }
    
    /**
     * Prepares text for a double-quoted JavaScript string inside the alert script; null becomes an
     * empty string.
     */
    private String transToHtmlText(String s)
    {
        if (s == null)
        {
            return "";
        }
        // 转义反斜杠、双引号和尖括号，避免破坏脚本中的字符串
        s=s.replaceAll("\\\\","\\\\\\\\");
        s=s.replaceAll("\"","\\\\\"");
        s=s.replaceAll("<","\\\\u003c").replaceAll(">","\\\\u003e");
        // Quoted spans turn into bracketed ones and any leftover single quote into an opening
        // bracket, e.g. name 'x' bad becomes name 【x】 bad.
        s=s.replaceAll("'([^']*)'","【$1】").replaceAll("'","【");
        // A literal newline becomes the two characters backslash and n, so the alert text stays on
        // one script line.
        s=s.replaceAll("\n","\\\\n");
        s=s.replaceAll("\\n","\\\\\\\\n");
        s=s.replaceAll("\\t","\\\\\\\\t");
        return s;
    }

    public void destroy()
    {
        this.config = null;
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException
    {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        
        // Requests without fromsso=1 continue down the chain unchanged.
        if(!"1".equals(request.getParameter("fromsso")))
        {
            chain.doFilter(request, response);
            return;
        }

        if(DeployPluginNames.isDeployAsFe())
        {
            OutputStream out = null;
            try
            {
                String url = httpRequest.getRequestURI();
                // The last URI path segment names the back-end method, e.g. /app/ssoLogin relays
                // to ssoLogin.
                String function = url.substring(url.lastIndexOf("/") + 1);
                byte[] b = HttpClientUtil.executeBeMethod(httpRequest, httpResponse, function, null);
                out = response.getOutputStream();
                out.write(b);
                // The return still runs the finally block, which flushes and closes the stream.
                return;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                LogHandler.saveException(ex);
            }
            finally
            {
                if (out != null)
                {
                    out.flush();
                    out.close();
                }
            }
            // 调用后台失败时交由后续过滤器处理
            chain.doFilter(request, response);
            return;
        }
        else
        {
            String servletPath = httpRequest.getServletPath();
            // Servlet paths begin with a slash, so a path containing one of these page names gives
            // a positive index; those requests skip the logon and continue down the chain.
            if (servletPath.indexOf("entrance.jsp") <= 0 && servletPath.indexOf("mainFrame.jsp") <= 0 && servletPath.indexOf("index.jsp") <= 0)
            {
                String ss = null;
                try
                {
                    //执行登录过程,返回值为{ __usersession_uuid : "sessionuuidxxxxxxxxxx"}
                    //参数__usersession_uuid作为以后访问后台的凭证,可以接口提供
                    ss = (String) LogonBySsoTicketInRequest(httpRequest, httpResponse);
                }
                catch (Exception e)
                {
                    // The response already holds the alert script, so the chain is not continued.
                    dealExceptionWhenSsoLogon(httpResponse , e);
                    return;
                }
                try
                {
                    // A reply that is not JSON or lacks __usersession_uuid is reported in the same
                    // way as a failed logon.
                    JSONObject json = new JSONObject(ss);
                    request.setAttribute("__usersession_uuid", json.getString("__usersession_uuid"));
                }
                catch (Exception e)
                {
                    dealExceptionWhenSsoLogon(httpResponse , e);
                    return;
                }
                // A missing or empty entryid goes to mainFrame.jsp, any other value to
                // entrance.jsp. Forwarding keeps the same request, so the session uuid attribute
                // reaches the page.
                String entryid = request.getParameter("entryid");
                if (entryid == null || "".equals(entryid))
                {
                    //forward到主页的jsp
                    RequestDispatcher dispatcher = request.getRequestDispatcher("mainFrame.jsp");
                    dispatcher.forward(request, response);
                    return;
                }
                else
                {
                    //forward到入口的jsp
                    RequestDispatcher dispatcher = request.getRequestDispatcher("jsp/appEntry/entrance.jsp");
                    dispatcher.forward(request, response);
                    return;
                }
            }
            else
            {
                chain.doFilter(request, response);
                return;
            }
        }
        
    }

    public void init(FilterConfig config) throws ServletException
    {
        this.config = config;
    }
}
