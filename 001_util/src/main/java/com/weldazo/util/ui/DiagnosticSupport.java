/*
 * Opens the diagnostic report screen for the current session's UT type. It builds a class name
 * from the lower-cased UT name, then loads and instantiates that class reflectively. The instance
 * is registered with DiagnosticReportHolder and then initialised.
 */
package com.weldazo.util.ui;

import com.weldazo.cif.service.DiagnosticReportHolder;
import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.ActionEvent;

public class DiagnosticSupport
{

    public void init(ActionEvent evt)
    {
    	Object DiagnosticReportInstance = null;

    	Class DiagnosticReportClass = null;

        // This call sits outside the try, so a failure while reading the session's UT name is not
        // caught below and reaches the caller.
        String m_uttype = getCurrentUTName();

    	// Example: UT name "ABC" gives com.weldazo.cif.ui.abc.DiagnosticReportScreen.
    	String sDiagnosticReportScreenName = "com.weldazo.cif.ui."+m_uttype+"."+ "DiagnosticReportScreen" ;

    	try
    	{
    		DiagnosticReportClass = Class.forName(sDiagnosticReportScreenName);

    		// newInstance needs a public no-argument constructor. Any failure from loading,
    		// construction or the cast below is only printed.
    		DiagnosticReportInstance = DiagnosticReportClass.newInstance();

    		DiagnosticReportInterface diagnosticReport=(DiagnosticReportInterface)DiagnosticReportInstance;

			DiagnosticReportHolder.setCurrentReportScreen(null);

    		// The screen is registered before init() runs, so it is already current in the holder
    		// while it initialises.
    		DiagnosticReportHolder.setCurrentReportScreen(diagnosticReport);

            diagnosticReport.init();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    private String getCurrentUTName()
    {
        SessionInfo sessionInfo=null;
	    com.weldazo.security.service.SecurityManager securityManager=null;
		String UTName=null;

	    securityManager= com.weldazo.security.service.SecurityManager.getSecurityManager();

		sessionInfo=securityManager.getSessionInfo();

	    UTName = sessionInfo.getUTName();

	    UTName	= UTName.toLowerCase();

	    return UTName;
	}

}
