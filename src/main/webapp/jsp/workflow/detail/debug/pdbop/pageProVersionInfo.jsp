<%@ page pageEncoding="UTF-8"%>
<% String[] fillDataActions = request.getAttribute("topform") == null ? new String[] { "/sefpdvap.do?method=refrehTopForm" } : new String[0]; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<base href="<%= request.getContextPath() %>/"/>
<%-- each version's tree (PdaTree) and the duty positions of the definition; opened again by its own address (刷新), the page takes its
	top form from refrehTopForm --%>
<% String pdid = HtmlUtils.htmlEscape(request.getParameter("pdid")), uuid = HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")); %>
<ul id="versions"><% DataStore versions = (DataStore) request.getAttribute("vds"); for (int i = 0; versions != null && i < versions.rowCount(); i++) { %>
<li><a href="sefpivap.do?method=entryProcessDetail&pdid=<%= pdid %>&pdaid=<%= HtmlUtils.htmlEscape(versions.getString(i, "pdaid")) %>&__usersession_uuid=<%= uuid %>"><%= HtmlUtils.htmlEscape(versions.getString(i, "pdaid")) %></a></li>
<% } %>
<li><a href="sefpdvap.do?method=fwPagePostTaskJsp&pdid=<%= pdid %>&__usersession_uuid=<%= uuid %>">岗位任务</a></li>
<li><a href="jsp/workflow/detail/debug/pdbop/pageProVersionInfo.jsp?pdid=<%= pdid %>&__usersession_uuid=<%= uuid %>">刷新</a></li></ul>
</body></html>
