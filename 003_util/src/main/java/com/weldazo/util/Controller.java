/*
 * Routes every GET and POST request to an action handler chosen from the "filename" and "actionS"
 * parameters. A request that Authenticator does not accept is forwarded to /Login.jsp with an
 * expiry message, unless the action is Login. Otherwise a database connection is opened for this
 * request, handed to the located handler together with the servlet context, and closed once the
 * handler returns or throws.
 */
package com.weldazo.util;

import DBConnection.DBCon;

import java.io.IOException;
import java.sql.Connection;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class Controller
 */
public class Controller extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static final String FILENAME_PARAM = "filename";
	
	public static String RIGHTS = "ADMIN";
	/**
     * @see HttpServlet#HttpServlet()
     */
    public Controller() {
        super();
    }


    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		String action = request.getParameter(FILENAME_PARAM);
		String pack=request.getParameter("actionS");
		// Login is let through without authentication so that a user can sign in at all.
		if (!Authenticator.isAuthenticated(request) && !"Login".equalsIgnoreCase(action)){
			ServletContext application = getServletContext();
			request.setAttribute("loginmsg", "Your Login Session has Expired");
			RequestDispatcher dispatcher = application.getRequestDispatcher("/Login.jsp");
			dispatcher.forward(request, response);
		}else{
			DBCon connection = null;
			Connection co = null;
			try {
				connection = new DBCon();
				co = connection.getConnection();
				// A null connection and an exception while opening one both lead to the same
				// redirect; co is then null, so the handler step below is skipped.
				if(co == null){
					response.sendRedirect("error/index.jsp?error=Database Connection Error");
				}
			} catch (Exception e) {
				response.sendRedirect("error/index.jsp?error=Database Connection Error");
			}
			try {
				// With no filename parameter nothing is handled and no response is written here.
				if (action != null && co != null) {
					ActionHandler handler = ActionHandlerLocator.locate(action,pack);
					// Both setters run before handle, because handle works with the connection set
					// here.
					handler.setApplication(this.getServletContext());
					handler.setDatabaseConnection(co);
					handler.handle(request, response);
				}
			} finally {
				if (connection != null) {
					connection.closeConnection();
				}
			}
		}
	}

	
	
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		
		doGet(request,response);

	}
	

}
