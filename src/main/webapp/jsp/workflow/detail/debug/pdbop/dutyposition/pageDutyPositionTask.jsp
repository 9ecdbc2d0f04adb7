<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each duty position's roles and task types --%>
<ul id="dutypositions"><% DataStore dps = (DataStore) request.getAttribute("vds"); for (int i = 0; i < dps.rowCount(); i++) { %>
<li><a href="sefpdvap.do?method=fwDutyPosLabel&pdid=<%= HtmlUtils.htmlEscape(String.valueOf(request.getAttribute("pdid"))) %>&dptdid=<%= HtmlUtils.htmlEscape(dps.getString(i, "dptdid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"><%= HtmlUtils.htmlEscape(dps.getString(i, "dptdlabel")) %></a></li>
<% } %></ul>
</body></html>
