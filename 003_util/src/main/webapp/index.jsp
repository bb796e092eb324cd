<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Start</title></head>
<body>
<h2>Welcome ${sessionScope.USRID}</h2>
</body>
</html>
