<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each version's tree (PdaTree) and the duty positions of the definition --%>
<% String pdid = HtmlUtils.htmlEscape(request.getParameter("pdid")), uuid = HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")); %>
<ul id="versions"><% DataStore versions = (DataStore) request.getAttribute("vds"); for (int i = 0; i < versions.rowCount(); i++) { %>
<li><a href="sefpivap.do?method=entryProcessDetail&pdid=<%= pdid %>&pdaid=<%= HtmlUtils.htmlEscape(versions.getString(i, "pdaid")) %>&__usersession_uuid=<%= uuid %>"><%= HtmlUtils.htmlEscape(versions.getString(i, "pdaid")) %></a></li>
<% } %>
<li><a href="sefpdvap.do?method=fwPagePostTaskJsp&pdid=<%= pdid %>&__usersession_uuid=<%= uuid %>">岗位任务</a></li></ul>
</body></html>
