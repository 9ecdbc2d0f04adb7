<% String[] fillDataActions = { "/processDetail.do?method=getApproveLog" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
