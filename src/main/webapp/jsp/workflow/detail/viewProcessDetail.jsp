<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- The tabs of a process's detail (the child process, waiting task and background task tabs where its flags call for them). --%>
<% String tab = "processDetail.do?piid=" + request.getAttribute("piid") + "&__usersession_uuid=" + request.getParameter("__usersession_uuid") + "&method="; %>
<%@ include file="/jsp/workflow/detail/follow.jspf" %>
<ul id="tabs">
<li><a href="<%= tab %>forwardTabBussinessSummary">业务概要</a></li>
<li><a href="<%= tab %>forwardTabWorkSheetPublicedContent">工作表单</a></li>
<li><a href="<%= tab %>forwardTabWorkSheetPrintContent">打印表单</a></li>
<li><a href="<%= tab %>forwardTabApproveLog">审批记录</a></li>
<li><a href="<%= tab %>forwardTabProcessDoneTasks">办理过程</a></li>
<li><a href="<%= tab %>forwardTabProcessDiagram">流程图</a></li>
<li><a href="<%= tab %>forwardTabDutyPositionTask">岗位流程图</a></li>
<% if ("1".equals(request.getAttribute("haveChild"))) { %><li><a href="<%= tab %>forwardSubProcess">子流程</a></li><% } %>
<% if (!"0".equals(request.getAttribute("haveWaitingTask"))) { %><li><a href="<%= tab %>forwardWatingTask">等待任务</a></li><% } %>
<% if ("1".equals(request.getAttribute("isHaveBTFlag"))) { %><li><a href="<%= tab %>forwardBT">后台任务</a></li><% } %>
<li><a href="<%= tab %>forwardProcessInfor">流程实例</a></li>
<li><a href="sefpivap.do?method=forwardProcessDetailEntrance&piid=<%= request.getAttribute("piid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">调试</a></li>
</ul>
</body></html>
