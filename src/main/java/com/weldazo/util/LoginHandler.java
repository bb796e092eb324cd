/*
 * Checks the posted user and password against the users table, with the password hashed by the
 * database's SHA2 at 256 bits. A match stores the user and rights in a new or existing session and
 * redirects to index.jsp; otherwise the login page is shown again with a message. setApplication
 * and setDatabaseConnection must be called before handle.
 */
package com.weldazo.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Logs the user in with the user name and password of the users table.
 */
public class LoginHandler implements ActionHandler {
	private ServletContext m_application;
	private Connection m_connection;

	public void handle(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		String user = request.getParameter("user");
		try (PreparedStatement query = m_connection
				.prepareStatement("SELECT rights FROM users WHERE user_id = ? AND password = SHA2(?, 256)")) {
			query.setString(1, user);
			query.setString(2, request.getParameter("password"));
			ResultSet rs = query.executeQuery();
			if (rs.next()) {
				HttpSession session = request.getSession(true);
				// Authenticator treats a request as logged in by this attribute.
				session.setAttribute(LOGGED_IN_USER, user);
				session.setAttribute(RIGHTS, rs.getString(1));
				response.sendRedirect("index.jsp");
				return;
			}
		} catch (SQLException e) {
			// Database errors surface as ServletException instead of the login message.
			throw new ServletException(e);
		}
		request.setAttribute("loginmsg", "Invalid user name or password");
		m_application.getRequestDispatcher("/Login.jsp").forward(request, response);
	}

	public void setApplication(ServletContext application) {
		m_application = application;
	}

	public void setDatabaseConnection(Connection connection) {
		m_connection = connection;
	}
}
