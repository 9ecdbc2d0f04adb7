<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<img src="sefpdavap.do?method=viewDPMNPng&pdaid=<%= HtmlUtils.htmlEscape(request.getParameter("pdaid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"/>
</body></html>
