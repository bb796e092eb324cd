/*
 * Resets the unit's usage counters by sending "Usage" requests with mode "3" for the "PS" or "CS"
 * counter. The requests go through a UsageRequestProcessor owned by the instance. Both methods
 * show a message for failures and error replies rather than throwing, and return the response or
 * null.
 */
package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.util.bo.UsageBO;

public class UsageResetHandler 
{
	private UsageRequestProcessor m_usageReqProcessor = new UsageRequestProcessor();

	/**
	 * resetting the data usage counter
	 */
	public UTResponse getResetData()
	{
		String counter = "PS";
		String mode = "3";

		UsageBO usageObj = new UsageBO(counter,mode);
		UTResponse utResponse = null;

		try
		{
			// Failures here map to fixed codes, with MMI_9999 for BusinessException; utResponse
			// stays null in each case.
			utResponse = m_usageReqProcessor.process("Usage",usageObj);
		}
		catch (TimeOutException timeOutException) 
		{
			MessageHandler.displayMessage("MMI_9012");
		}
		catch (ConnectionException connectionException)
		{
			MessageHandler.displayMessage("MMI_9004");
		} 
		catch (UTStateFatalException utStateFatalException) 
		{
			MessageHandler.displayMessage("MMI_9011");
		} 
		catch (ClassNotFoundException cnfe) 
		{
			MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be)
		{
			MessageHandler.displayMessage("MMI_9999");
		}
		// Runs only when a response came back. Its error code is shown, but the response is still
		// returned.
		if (utResponse != null && utResponse.hasErrors()) 
		{
			String errorCode = (String)utResponse.getError();
			MessageHandler.displayMessage(errorCode);
		}

		return utResponse;
	}

	/**
	 * resetting the call usage counter
	 */
	public UTResponse getResetCall()
	{
		String counter = "CS";
		String mode = "3";

		UsageBO usageObj = new UsageBO(counter,mode);
		UTResponse utResponse = null;

		try
		{
			// Unlike getResetData, this shows each exception's own message, and a
			// BusinessException shows nothing. Either way utResponse stays null.
			utResponse = m_usageReqProcessor.process("Usage",  usageObj);
		}
		catch (TimeOutException timeOutException) 
		{
			MessageHandler.displayMessage(timeOutException.getMessage());
		}
		catch (ConnectionException connectionException)
		{
			MessageHandler.displayMessage(connectionException.getMessage());
		} 
		catch (UTStateFatalException utStateFatalException) 
		{
			MessageHandler.displayMessage(utStateFatalException.getMessage());
		} 
		catch (ClassNotFoundException cnfe) 
		{
			MessageHandler.displayMessage(cnfe.getMessage());
		}
		catch (BusinessException be)
		{
		}
		if (utResponse != null && utResponse.hasErrors()) 
		{
			String errorCode = (String)utResponse.getError();
			MessageHandler.displayMessage(errorCode);
		}

		return utResponse;
	}
}
