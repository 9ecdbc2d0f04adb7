<%@ page pageEncoding="UTF-8"%>
<%-- The exception of a task's watchdog (errords): when it failed and its text as the BPO gives it for showing (error_txt_str), not
	the CLOB it is read from (error_txt). --%>
<% DataStore errords = new DataStore();
	for (DataObject error : (DataStore) request.getAttribute("errords")) { error.remove("error_txt"); errords.addRow(error); }
	request.setAttribute("errords", errords); %>
<%@ include file="/jsp/workflow/view.jspf" %>
