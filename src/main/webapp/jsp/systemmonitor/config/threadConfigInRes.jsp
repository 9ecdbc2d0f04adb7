<%@ page pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/systemMonitor.do?method=refreshThreadConfig" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- This machine's new threads' ASO traced or not; the traced SQL of this machine's threads, or of all, deleted (said on the page). --%>
<% String monitorUuid = HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))), clientip = request.getRemoteAddr(); %>
<ul>
<li><a href="systemMonitor.do?method=beginTraceASOInNewThreadByClient&trackaso=true&clientip=<%= clientip %>&__usersession_uuid=<%= monitorUuid %>" onclick="return done(this.href, '已开始跟踪本机（<%= clientip %>）新请求的ASO，以一天为限。')">跟踪本机请求的ASO</a>
 <a href="systemMonitor.do?method=beginTraceASOInNewThreadByClient&trackaso=false&clientip=<%= clientip %>&__usersession_uuid=<%= monitorUuid %>" onclick="return done(this.href, '已停止跟踪本机新请求的ASO；已在跟踪的请求跟踪到其结束。')">停止跟踪</a></li>
<li><a href="systemMonitor.do?method=deleteAllThreadSQlTraceByClient&clientip=<%= clientip %>&__usersession_uuid=<%= monitorUuid %>" onclick="return done(this.href, '已删除本机（<%= clientip %>）线程的SQL跟踪。')">删除本机线程的SQL跟踪</a>
 <a href="systemMonitor.do?method=deleteAllThreadSQLTrace&__usersession_uuid=<%= monitorUuid %>" onclick="return done(this.href, '已删除所有线程的SQL跟踪。')">删除所有线程的SQL跟踪</a></li>
<li><a href="systemMonitor.do?method=fwdThreadConfig&clientip=<%= clientip %>&__usersession_uuid=<%= monitorUuid %>">刷新</a></li>
</ul>
<%@ include file="/jsp/workflow/answer.jspf" %>
</body></html>
