<%@ page pageEncoding="UTF-8"%>
<%-- The business page of a test process's task (BTREVIEW's application, whose variables its background task works on; DEMO's,
	REVIEW's and PAY's tasks): the process's variables. --%>
<% String[] fillDataActions = { "/process.do?method=getCBProcessVars" }; %>
<%@ include file="/jsp/workflow/fillData.jspf" %>
<%@ include file="/jsp/workflow/view.jspf" %>
</body></html>
