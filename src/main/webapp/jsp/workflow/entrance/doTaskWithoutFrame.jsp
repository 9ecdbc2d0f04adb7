<%@ page pageEncoding="UTF-8"%>
<% boolean frame = false; %>
<%@ include file="/jsp/workflow/entrance/doTask.jspf" %>
