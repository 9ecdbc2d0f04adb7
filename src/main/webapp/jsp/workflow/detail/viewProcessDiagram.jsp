<%@ include file="/jsp/workflow/view.jspf" %>
<img id="diagram" src="processDetail.do?method=viewProcessDiagram&piid=<%= request.getParameter("piid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>"/>
</body></html>
