<%@ include file="multiLineResult.jsp" %>
