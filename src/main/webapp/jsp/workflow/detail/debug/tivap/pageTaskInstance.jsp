<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<ul><li><a href="seftivap.do?method=getTaskProvessVar&tiid=<%= HtmlUtils.htmlEscape(request.getParameter("tid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>">任务变量</a></li></ul>
</body></html>
