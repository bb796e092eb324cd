package com.weldazo.util;

import java.io.IOException;
import java.sql.Connection;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Defines the interface for web action handler classes.
 */
public interface ActionHandler {
	
	static final String LOGGED_IN_USER = "USRID";
	static final String RIGHTS = "ADMIN";
	
	/**
	 * Performs functionality required to satisfy user's request. Method can
	 * change session state and decide course of user's page redirection. Method
	 * must use database connection, set by <code>setDatabaseConnection</code>.
	 * 
	 * @param request servlet request
	 * @param response servlet response
	 * @throws ServletException
	 * @throws IOException
	 */
	void handle(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException;
	
	/** Sets <code>ServletContext</code>. */
	void setApplication(ServletContext application);

	/**
	 * Sets database connection. The action handler object can use this <code>Connection</code>
	 * instance to read and store data.
	 * 
	 * @param connection database connection.
	 */
	void setDatabaseConnection(Connection connection);
	
}
