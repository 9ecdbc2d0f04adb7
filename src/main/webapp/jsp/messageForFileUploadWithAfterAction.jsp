<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>提示</title></head>
<body><div id="message"><%= request.getAttribute("message") %></div></body></html>
