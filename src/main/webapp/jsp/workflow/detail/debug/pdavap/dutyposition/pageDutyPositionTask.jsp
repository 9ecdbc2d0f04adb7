<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each duty position's roles and its diagram --%>
<% String pdaid = HtmlUtils.htmlEscape(String.valueOf(request.getAttribute("pdaid"))), uuid = HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")); %>
<ul id="dutypositions"><% DataStore dps = (DataStore) request.getAttribute("vds"); for (int i = 0; i < dps.rowCount(); i++) { String dptdid = HtmlUtils.htmlEscape(dps.getString(i, "dptdid")); %>
<li><a href="sefpdavap.do?method=fwDutyPosLabel&pdaid=<%= pdaid %>&dptdid=<%= dptdid %>&__usersession_uuid=<%= uuid %>"><%= HtmlUtils.htmlEscape(dps.getString(i, "dptdlabel")) %></a>
 <a href="sefpdavap.do?method=dptDptDiagram&pdaid=<%= pdaid %>&dptdid=<%= dptdid %>&__usersession_uuid=<%= uuid %>">岗位流程图</a></li>
<% } %></ul>
</body></html>
