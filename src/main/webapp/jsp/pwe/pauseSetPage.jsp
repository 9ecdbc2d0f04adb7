<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- A work's pause: the time it pauses from and to (pause; yyyy-MM-dd HH:mm), or no pause (cancelPause), answered 1 when set. --%>
<% String pwdid = (String) request.getAttribute("pwdid"), pweUuid = request.getParameter("__usersession_uuid"); %>
<html><head><title>暂停设置</title></head>
<body>
<h3>暂停设置</h3>
<% request.setAttribute("tableName", "pwd"); %>
<%@ include file="table.jspf" %>
<form action="pwe.do" target="answer"><input type="hidden" name="pwdid" value="<%= pwdid %>"/><input type="hidden" name="__usersession_uuid" value="<%= pweUuid %>"/>
暂停开始 <input name="pausebegintime" placeholder="yyyy-MM-dd HH:mm"/> 暂停结束 <input name="pauseendtime" placeholder="yyyy-MM-dd HH:mm"/> <button name="method" value="pause">暂停</button> <button name="method" value="cancelPause">取消暂停</button></form>
<p><a href="pwe.do?method=fwdPauseSetPage&pwdid=<%= pwdid %>&__usersession_uuid=<%= pweUuid %>">刷新</a></p>
<iframe name="answer"></iframe>
</body></html>
