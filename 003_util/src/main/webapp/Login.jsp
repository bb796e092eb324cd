<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Login</title></head>
<body>
<h2>Login</h2>
<p>${loginmsg}</p>
<form method="post" action="Controller">
  <input type="hidden" name="filename" value="Login">
  User: <input type="text" name="user"><br>
  Password: <input type="password" name="password"><br>
  <input type="submit" value="Login">
</form>
</body>
</html>
