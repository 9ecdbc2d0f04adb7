<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<ul><li><a href="sefpdavap.do?method=fwViewDPMNPng&pdaid=<%= HtmlUtils.htmlEscape(request.getParameter("pdaid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>">流程图</a></li></ul>
</body></html>
