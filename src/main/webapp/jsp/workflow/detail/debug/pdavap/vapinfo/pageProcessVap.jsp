<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<%-- each VAP's panel --%>
<ul id="vaps"><% DataStore vaps = (DataStore) request.getAttribute("vapGrid"); for (int i = 0; i < vaps.rowCount(); i++) { %>
<li><a href="sefpdavap.do?method=fillVapInfoPanelData&pdaid=<%= HtmlUtils.htmlEscape(request.getParameter("pdaid")) %>&vapsn=<%= vaps.getString(i, "vapsn") %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>"><%= HtmlUtils.htmlEscape(String.valueOf(vaps.get(i).get("vaplabel"))) %></a></li>
<% } %></ul>
</body></html>
