<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*"%>
<%
	String uuid = (String) request.getAttribute("__usersession_uuid");
	if (uuid == null) uuid = request.getParameter("__usersession_uuid");
	CurrentUser user = uuid == null || !SessionUtil.isUserExist(request) ? null : SessionUtil.getUser(request);
%>
<html><head><title>sef</title></head>
<body>
<div id="user"><%= user == null ? "未登录" : user.getUsername() + "(" + user.getUserid() + ")" %></div>
<ul>
<li><a href="pwe.do?method=openPweMonitor&__usersession_uuid=<%= uuid %>">计划任务监控</a></li>
<li><a href="systemMonitor.do?method=openSystemMonitor&__usersession_uuid=<%= uuid %>">系统监控</a></li>
<li><a href="jsp/updateLog/showUpdateLog.jsp?__usersession_uuid=<%= uuid %>">升级说明</a><%@ include file="jsp/updateLog/isShowUpdataLog.jspf" %></li>
<li><a href="worklist.do?method=fwDispAllWorklistRes&__usersession_uuid=<%= uuid %>">待办任务</a></li>
<li><a href="businessList.do?method=fwbusinessListRes&__usersession_uuid=<%= uuid %>">在办业务</a>
 <a href="businessList.do?method=fwbusinessListResFinished&__usersession_uuid=<%= uuid %>">办结业务</a></li>
<li><a href="btlist.do?method=fwbtListRes&__usersession_uuid=<%= uuid %>">后台任务</a></li>
<li><a href="jsp/dukey/dukey.jsp">U盾验证</a></li>
<li><a href="sefpivap.do?method=forwardProcessDetailEntrance&__usersession_uuid=<%= uuid %>">流程调试</a></li>
</ul>
<form action="processDetail.do"><input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
流程实例 <input name="piid"/> <button name="method" value="enterViewProcess">详情</button>
<button name="method" value="forwardDoTaskWithoutFrameEntrance" formaction="process.do">办理</button>
<button name="method" value="forwardTabApproveLog">审批记录</button> <button name="method" value="forwardTabWorkSheetPublicedContent">工作表单</button></form>
<%-- A process is started by its id in an institution, with the variables its start needs (name=value&...), which the script adds. --%>
<form id="start" action="process.do"><input type="hidden" name="method" value="doNewProcess"/><input type="hidden" name="__usersession_uuid" value="<%= uuid %>"/>
流程 <input name="pdid"/> 办理机构 <input name="bljgid"/> 流程变量 <input id="vars"/> <button>发起</button> <button value="fwSelectPDARES">选择版本</button> <button value="fwSelectPDARESForMe">为自己发起</button></form>
<%@ include file="/jsp/workflow/mainFrameProcess.jspf" %>
</body></html>
