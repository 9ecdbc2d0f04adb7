<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html><head><title>网银支付</title><%@ include file="pay.jspf" %></head>
<body><div id="message">确认订单失败</div>
<div>网银支付平台尚未收到该订单的支付；在网银中完成支付后，回到等待页面再确认。</div>
<a id="back" href="iPay.do?method=fwWaitNetBankPayUTC&piid=<%= request.getParameter("piid") %>&__usersession_uuid=<%= request.getParameter("__usersession_uuid") %>">返回</a>
</body></html>
