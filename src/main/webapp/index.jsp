<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>sef</title></head>
<body>
<h3>sef</h3>
<ul>
<li><a href="pwe.do?method=openPweMonitor">计划任务监控</a></li>
<li><a href="systemMonitor.do?method=openSystemMonitor">系统监控</a></li>
</ul>
</body></html>
