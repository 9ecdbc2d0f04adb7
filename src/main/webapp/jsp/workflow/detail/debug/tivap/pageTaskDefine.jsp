<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<p><a href="seftdvap.do?method=fwUserTask&tpid=<%= HtmlUtils.htmlEscape(request.getParameter("tpid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>">任务节点</a></p>
</body></html>
