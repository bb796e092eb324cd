<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Error</title></head>
<body>
<h2>Error</h2>
<p><%= String.valueOf(request.getParameter("error")).replace("&", "&amp;").replace("<", "&lt;") %></p>
</body>
</html>
