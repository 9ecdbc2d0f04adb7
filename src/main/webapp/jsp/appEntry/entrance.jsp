<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%
	String uuid = (String) request.getAttribute("__usersession_uuid");
	String entryid = request.getParameter("entryid");
	String appUrl = "appEntry.do?method=getAPPUrl&entryid=" + java.net.URLEncoder.encode(entryid, "UTF-8") + "&__usersession_uuid=" + uuid;
%>
<html><head><title>sef</title>
<script>
// Asks the server for the URL of this entry and opens it.
var xhr = new XMLHttpRequest();
xhr.open("GET", "<%= appUrl %>", false);
xhr.send();
if (xhr.status == 200 && xhr.responseText) {
	window.location.href = xhr.responseText + (xhr.responseText.indexOf("?") < 0 ? "?" : "&") + "__usersession_uuid=<%= uuid %>";
}
</script></head>
<body><div id="entry"><%= entryid %></div><div id="usersession"><%= uuid %></div></body></html>
