<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="com.solvovex.framework.util.*,java.util.Map"%>
<% DataStore yhidvds = (DataStore) request.getAttribute("yhidvds"); Map yhidmap = (Map) request.getAttribute("yhidmap"); %>
<html><head><title>选择银行</title></head>
<body>
<h3>选择银行</h3>
<div id="order">订单<%= request.getAttribute("orderid") %>：<%= request.getAttribute("description") %>，金额<%= request.getAttribute("jfje") %>元</div>
<form action="iPay.do" method="post">
<input type="hidden" name="method" value="saveSelectedYh"/><input type="hidden" name="piid" value="<%= request.getParameter("piid") %>"/>
<% for (int i = 0; i < yhidvds.rowCount(); i++) { String yhid = yhidvds.getString(i, "yhid"); %>
<label><input type="radio" name="yhid" value="<%= yhid %>"/><img src="<%= yhidmap.get(yhid) %>" alt="<%= yhid %>"/></label>
<% } %>
<input type="submit" value="确定"/>
</form>
</body></html>
