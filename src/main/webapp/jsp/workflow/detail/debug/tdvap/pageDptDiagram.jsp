<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<img src="seftdvap.do?method=viewDptDiagram&tpid=<%= HtmlUtils.htmlEscape(request.getParameter("tpid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"/>
</body></html>
