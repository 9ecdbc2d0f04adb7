<%@ include file="selectPdaVersionRES.jsp" %>
