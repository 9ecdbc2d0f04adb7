<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%
	String uuid = (String) request.getAttribute("__usersession_uuid");
	String entryid = request.getParameter("entryid");
%>
<html><head><title>sef</title>
<script src="jsp/workflow/task.js"></script>
<script>
// Asks the server for the URL of this entry and opens it.
var uuid = "<%= uuid %>", url = call("appEntry.do", "getAPPUrl", "entryid=<%= java.net.URLEncoder.encode(entryid, "UTF-8") %>");
if (url) {
	window.location.href = url + (url.indexOf("?") < 0 ? "?" : "&") + "__usersession_uuid=" + uuid;
}
</script></head>
<body><div id="entry"><%= entryid %></div></body></html>
