<%@ page pageEncoding="UTF-8"%>
<% String[] fillDataActions = { "/systemMonitor.do?method=refreshActiveThreadInfo" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- A listed thread by its number: its last SQL, its SQL traced from now on or no longer, ended at its next SQL, its state (JSON). --%>
<form action="systemMonitor.do" target="answer"><input type="hidden" name="__usersession_uuid" value="<%= HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))) %>"/>
线程编号 <input name="uuid"/> <button name="method" value="queryLastSqlDetail" formtarget="_self">最后一条SQL</button>
<button name="method" value="trackSql">跟踪SQL</button> <button name="method" value="endTrackSql">停止跟踪SQL</button>
<button name="method" value="endThread">结束线程</button> <button name="method" value="getDetailInfoByThreadId">线程状态</button></form>
<iframe name="answer"></iframe>
</body></html>
