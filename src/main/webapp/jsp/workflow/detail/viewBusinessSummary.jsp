<% String[] fillDataActions = { "/processDetail.do?method=getBusinessGridPI" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
<%@ include file="/jsp/workflow/detail/activeTasks.jspf" %>
