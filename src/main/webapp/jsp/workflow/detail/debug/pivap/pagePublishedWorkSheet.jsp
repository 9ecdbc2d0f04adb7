<%@ page pageEncoding="UTF-8"%>
<% request.setAttribute("__html", "work_sheet_html"); %>
<%@ include file="/jsp/workflow/view.jspf" %>
</body></html>
