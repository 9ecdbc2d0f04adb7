<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- The HSU processes' portal (the debug entrance's HSU流程): every version with its opening modes (fwPageHsuPortal), those whose
	process id begins as the search says (pdid: fwHsuPortalSearchPdid), or a process's newest version (leaf: fwPageHsuProcessInLeaf);
	each process listed links its newest version here and its opening configuration (configHsuProcess). --%>
<% String leaf = request.getParameter("leaf");
	String[] fillDataActions = { leaf != null ? "/sefpdavap.do?method=fwPageHsuProcessInLeaf&pdid=" + java.net.URLEncoder.encode(leaf, "UTF-8")
		: request.getParameter("pdid") != null ? "/sefpdavap.do?method=fwHsuPortalSearchPdid" : "/sefpdavap.do?method=fwPageHsuPortal" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<base href="<%= request.getContextPath() %>/"/>
<% String hsuUuid = HtmlUtils.htmlEscape(String.valueOf(request.getParameter("__usersession_uuid"))); %>
<form id="search" action="jsp/workflow/detail/debug/openhsuprocess/pageHsuPortal.jsp"><input type="hidden" name="__usersession_uuid" value="<%= hsuUuid %>"/>
流程 <input name="pdid"/> <button>查询</button></form>
<ul id="processes"><% DataStore models = (DataStore) request.getAttribute("processmodel");
	for (int i = 0; models != null && i < models.rowCount(); i++) { String pdid = HtmlUtils.htmlEscape(models.getString(i, "pdid")); %>
<li><a href="jsp/workflow/detail/debug/openhsuprocess/pageHsuPortal.jsp?leaf=<%= pdid %>&__usersession_uuid=<%= hsuUuid %>"><%= pdid %></a>
 <a href="sefpdavap.do?method=configHsuProcess&pdid=<%= pdid %>&__usersession_uuid=<%= hsuUuid %>">配置<%= pdid %></a></li>
<% } %></ul>
</body></html>
