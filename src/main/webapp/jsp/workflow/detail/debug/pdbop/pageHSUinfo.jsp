<%@ page pageEncoding="UTF-8"%>
<%@ include file="/jsp/workflow/view.jspf" %>
<p><a href="sefpdavap.do?method=configHsuProcess&pdid=<%= HtmlUtils.htmlEscape(request.getParameter("pdid")) %>&__usersession_uuid=<%= HtmlUtils.htmlEscape(request.getParameter("__usersession_uuid")) %>">配置开启模式</a></p>
</body></html>
