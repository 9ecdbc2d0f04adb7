<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- The system monitor: its views, and a thread's views by its number (uuid, from the thread lists); the SQL of this machine's new
	requests traced or no longer (said on the page); a test thread of many SQL (startThread); the data view of a query's rows (at most
	300, or all) and the query's text to a file. --%>
<% String uuid = org.springframework.web.util.HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))); %>
<html><head><title>系统监控</title></head>
<body>
<h3>系统监控</h3>
<ul>
<li><a href="systemMonitor.do?method=viewActiveThreadDetail&zxsbjxc=false&clientip=<%= request.getRemoteAddr() %>&__usersession_uuid=<%= uuid %>">活动线程</a></li>
<li><a href="systemMonitor.do?method=viewClosedThreadDetail&SQL=0&__usersession_uuid=<%= uuid %>">已关闭线程</a></li>
<li><a href="systemMonitor.do?method=fwdSQLinClosedTread&__usersession_uuid=<%= uuid %>">已关闭线程的SQL</a></li>
<li><a href="systemMonitor.do?method=fwdThreadConfig&clientip=<%= request.getRemoteAddr() %>&__usersession_uuid=<%= uuid %>">线程跟踪配置</a></li>
<li><a href="systemMonitor.do?method=beginTraceNewThreadSQLByClient&trackthread=true&clientip=<%= request.getRemoteAddr() %>&__usersession_uuid=<%= uuid %>" onclick="return done(this.href, '已开始跟踪本机（<%= request.getRemoteAddr() %>）新请求的SQL，以一天为限；请求结束后，其SQL见已关闭线程。')">跟踪本机请求的SQL</a>
 <a href="systemMonitor.do?method=beginTraceNewThreadSQLByClient&trackthread=false&clientip=<%= request.getRemoteAddr() %>&__usersession_uuid=<%= uuid %>" onclick="return done(this.href, '已停止跟踪本机新请求的SQL；已在跟踪的请求跟踪到其结束。')">停止跟踪</a></li>
<li><a href="systemMonitor.do?method=openSysInfoPage&__usersession_uuid=<%= uuid %>">系统信息</a></li>
<li><a href="systemMonitor.do?method=startThread&__usersession_uuid=<%= uuid %>" target="answer">运行测试线程</a></li>
</ul>
<form action="systemMonitor.do">
<input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
线程编号 <input name="uuid"/>
<button name="method" value="queryThreadLastSqlDetail">最后一条SQL</button>
<button name="method" value="viewThreadSQLTarce">SQL跟踪</button>
<button name="method" value="viewThreadTarceDetail">线程跟踪</button>
<button name="method" value="viewclosedThreadSQLTarce">已关闭线程的SQL明细</button>
</form>
<form action="systemMonitor.do" method="post">
<input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
<textarea name="trysqlstr"></textarea>
<button name="method" value="tryToExecuteSql">试执行SQL</button>
<button formaction="dataView.do" name="method" value="tryToExecuteSqlWithIn300">查看数据</button>
<button formaction="dataView.do" name="method" value="tryToExecuteSqlAll">查看全部数据</button>
<button formaction="dataView.do" name="method" value="exportToFile">导出SQL</button>
</form>
<iframe name="answer"></iframe>
<%@ include file="/jsp/workflow/answer.jspf" %>
</body></html>
