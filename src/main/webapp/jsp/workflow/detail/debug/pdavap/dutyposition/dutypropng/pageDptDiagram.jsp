<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<img src="sefpdavap.do?method=viewDptDiagramWithRed&pdaid=<%= HtmlUtils.htmlEscape(request.getParameter("pdaid")) %>&dptdid=<%= HtmlUtils.htmlEscape(request.getParameter("dptdid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"/>
</body></html>
