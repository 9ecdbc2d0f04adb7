<%@ page pageEncoding="UTF-8"%>
<% boolean frame = true; %>
<%@ include file="/jsp/workflow/entrance/doTask.jspf" %>
