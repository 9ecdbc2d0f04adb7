<%@ page pageEncoding="UTF-8"%>
<%-- The process's summary (formvds) and active tasks (gridvds); opened again by its own address (刷新), the page takes the summary
	from getBusinessFormPI. --%>
<% String[] fillDataActions = request.getAttribute("formvds") == null ? new String[] { "/processDetail.do?method=getBusinessFormPI", "/processDetail.do?method=getBusinessGridPI" }
	: new String[] { "/processDetail.do?method=getBusinessGridPI" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<base href="<%= request.getContextPath() %>/"/>
<p><a href="jsp/workflow/detail/viewBusinessSummary.jsp?piid=<%= HtmlUtils.htmlEscape(request.getParameter("piid")) %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">刷新</a></p>
<%@ include file="/jsp/workflow/detail/activeTasks.jspf" %>
