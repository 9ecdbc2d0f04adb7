<% String[] fillDataActions = { "/systemMonitor.do?method=refreshThreadLastSql" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
