/*
 * Reads and controls the unit's usage counters through a UsageRequestProcessor owned by each
 * handler instance. Every method builds a UsageBO from a counter name and a mode string and sends
 * it as a "Usage" request. Any exception or error reply is shown as a message code instead of
 * being thrown. The getters return the response, or null when the request failed. The enable and
 * disable methods return nothing and record a successful outcome in
 * ConstantClass.Check_IMETER_unsolic.
 */
package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.util.bo.UsageBO;

/**UsageCounterHandler is a class which creates object for UsageBO and UsageRequestProcessor
 * All the activities for sending usage counters data and getting the response of the same is carried out here
 */
public class UsageCounterHandler 
{
	private UsageRequestProcessor m_usageReqProcessor = new UsageRequestProcessor();

	/**
	 * Getting the data usage counter from Transceiver
	 */
	public UTResponse getDataCounter()
	{
		// Both getters use mode "0" and differ only in the counter: "PS" here and "CS" in
		// getCallCounter.
		String counter = "PS";
		String mode = "0";

		UsageBO usageObj = new UsageBO(counter,mode);
		UTResponse utResponse = null;

		try
		{
			// Each exception type maps to its own message code, and BusinessException shows
			// nothing. In every failure case utResponse stays null and null is returned.
			utResponse = m_usageReqProcessor.process("Usage",  usageObj);
		}
		catch (TimeOutException te) 
		{
			MessageHandler.displayMessage("MMI_9012");
		}
		catch (ConnectionException ce)
		{
			MessageHandler.displayMessage("MMI_9004");
		} 
		catch (UTStateFatalException uen) 
		{
			MessageHandler.displayMessage("MMI_9011");
		} 
		catch (ClassNotFoundException cnfe) 
		{
			MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be)
		{
		}
		
		try{
			// An error reply is shown by its own code, and the response is still returned to the
			// caller.
			if (utResponse != null && utResponse.hasErrors()) 
			{
				String errorCode = (String)utResponse.getError();
				MessageHandler.displayMessage(errorCode);
			}
		}
		catch(NullPointerException npe)
		{
		}

		return utResponse;
	}
	
	/**
	 * Getting the call usage counter from Transceiver
	 */
	public UTResponse getCallCounter()
	{
		String counter = "CS";
		String mode = "0";

		UsageBO usageObj = new UsageBO(counter,mode);
		UTResponse utResponse = null;

		try
		{
			utResponse = m_usageReqProcessor.process("Usage",  usageObj);
		}
		catch (TimeOutException te) 
		{
			MessageHandler.displayMessage("MMI_9012");
		}
		catch (ConnectionException ce)
		{
			MessageHandler.displayMessage("MMI_9004");
		} 
		catch (UTStateFatalException uen) 
		{
			MessageHandler.displayMessage("MMI_9011");
		} 
		catch (ClassNotFoundException cnfe) 
		{
			MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be)
		{
		}

		try {
			if (utResponse != null && utResponse.hasErrors()) 
			{
				String errorCode = (String)utResponse.getError();
				MessageHandler.displayMessage(errorCode);
			}
		}
		catch(NullPointerException npe)
		{
			// Shows MMI_9010 if inspecting the response throws NullPointerException;
			// getDataCounter stays silent in the same case.
			MessageHandler.displayMessage("MMI_9010");
		}
		return utResponse;
	}

	/**
	 * Sends the given counter with mode "2". Only a reply without errors sets the flag to true, so
	 * an exception or error reply leaves its previous value.
	 */
	public void enableIMETERUnsolic(String counter)
	{
		String mode = "2";
		UsageBO usageObj = new UsageBO(counter,mode);
		UTResponse utResponse = null;
		try
		{
			utResponse = m_usageReqProcessor.process("Usage",  usageObj);
		}
		catch (TimeOutException te) 
		{
			MessageHandler.displayMessage("MMI_9012");
		}
		catch (ConnectionException ce)
		{
			MessageHandler.displayMessage("MMI_9004");
		} 
		catch (UTStateFatalException uen) 
		{
			MessageHandler.displayMessage("MMI_9011");
		} 
		catch (ClassNotFoundException cnfe) 
		{
			MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be)
		{
		}

		try {
			if (utResponse != null && utResponse.hasErrors()) 
			{
				String errorCode = (String)utResponse.getError();
				MessageHandler.displayMessage(errorCode);
			}
			else if(utResponse != null)
			{
				ConstantClass.Check_IMETER_unsolic = true;
			}
		}
		catch(NullPointerException npe)
		{
			MessageHandler.displayMessage("MMI_9010");
		}	
	}

	/**
	 * Counterpart of enableIMETERUnsolic using mode "1". The flag is cleared only when the unit
	 * answers without error.
	 */
	public void disableIMETERUnsolic(String counter)
	{
		String mode = "1";
		UsageBO usageObj = new UsageBO(counter,mode);
		UTResponse utResponse = null;
		try
		{
			utResponse = m_usageReqProcessor.process("Usage",  usageObj);
		}
		catch (TimeOutException te) 
		{
			MessageHandler.displayMessage("MMI_9012");
		}
		catch (ConnectionException ce)
		{
			MessageHandler.displayMessage("MMI_9004");
		} 
		catch (UTStateFatalException uen) 
		{
			MessageHandler.displayMessage("MMI_9011");
		} 
		catch (ClassNotFoundException cnfe) 
		{
			MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be)
		{
		}

		try {
			if (utResponse != null && utResponse.hasErrors()) 
			{
				String errorCode = (String)utResponse.getError();
				MessageHandler.displayMessage(errorCode);
			}
			else if(utResponse != null)
			{
                ConstantClass.Check_IMETER_unsolic = false;
			}
		}
		catch(NullPointerException npe)
		{
			MessageHandler.displayMessage("MMI_9010");
		}	
	}
}
