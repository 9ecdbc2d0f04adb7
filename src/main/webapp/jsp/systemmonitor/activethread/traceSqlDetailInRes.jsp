<% String[] fillDataActions = { "/systemMonitor.do?method=queryTraceSqlDetail" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
