<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- A USB key (DUKEY) proves itself: it signs this session's challenge (getChallengeNumber, BASE64), and the key's number with its
	answer (BASE64) is checked once against the key's public key (assertDUKeyValid: t or f); the key's size (getDUKeySize). --%>
<html><head><title>U盾验证</title></head>
<body>
<h3>U盾验证</h3>
<p><a href="../../dukey.do?method=getChallengeNumber" target="answer">取挑战数</a></p>
<form action="../../dukey.do" target="answer">
U盾编号 <input name="dukeyid"/> 应战数 <input name="battleNumber"/>
<button name="method" value="assertDUKeyValid">验证</button> <button name="method" value="getDUKeySize">U盾容量</button></form>
<iframe name="answer"></iframe>
</body></html>
