<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>网银支付</title></head>
<body><div id="message">确认订单失败</div>
<div id="order"><%= request.getAttribute("orderid") == null ? "" : "订单" + request.getAttribute("orderid") + "：" + request.getAttribute("description") + "，金额" + request.getAttribute("jfje") + "元" %></div>
</body></html>
