<% String[] fillDataActions = { "/systemMonitor.do?method=queryclosedThreadSQLDetail" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
