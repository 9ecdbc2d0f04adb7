<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<p><a href="seftdvap.do?method=getTaskFjsx&tpid=<%= HtmlUtils.htmlEscape(request.getParameter("tpid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>">任务节点的附加属性</a></p>
</body></html>
