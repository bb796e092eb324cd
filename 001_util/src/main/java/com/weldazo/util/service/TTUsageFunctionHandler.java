package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IMETER;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * class is for function handling for inmarsat Usage requests
 */
public class TTUsageFunctionHandler implements FunctionHandler 
{

	InterfaceManager interfaceManager = InterfaceManager.getInstance(); 
	private int m_nTimeOut = 0;
	/**
	 * The poll interval is read once, at construction. Each busy wait or empty reply poll sleeps
	 * this long and subtracts it from the budget.
	 */
	private int m_nSleepPeriod = interfaceManager.getWaitPeriod();
	/**
	 * This method is used for processing inmarsat usage requests and returning the
	 * response object to calling function
	 * @param info request object; when not null the command is sent in set mode
	 * @return UTResponse holding the response or the error
	 * @exception UTStateErrorException
	 * @exception UTStateFatalException
	 * @exception TimeOutException
	 * @exception ConnectionException
	 */	
	@SuppressWarnings("static-access")
	public UTResponse processRequest(Object info)
		throws UTStateErrorException, UTStateFatalException, TimeOutException,
			ConnectionException
	{
		
		UTResponse utResponse = null;
		IMETER cmdIMETER=new IMETER();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
		
		// The IMETER timeout is reloaded per call and spent by both loops. A budget of 2000 with a
		// period of 500 allows four polls in total.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IMETER"); 
		// With a budget of zero or less nothing is sent and TimeOutException follows.
		while (m_nTimeOut > 0)
		{
			UTState state = UTContext.requestToSend();
			if (!state.isIdle())
			{
				if (state.isBusy())
				{
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
						// the caller is cancelling: stop waiting and keep its interrupt
						Thread.currentThread().interrupt();
						break;
					} 
				}
				// Reached after any busy sleep. Asleep and error both throw MMI_9010, and fatal
				// throws MMI_9011.
				if (state.isAsleep())
				{
					throw new UTStateErrorException("MMI_9010");
				}
				else if (state.isError())
				{
					throw new UTStateErrorException("MMI_9010");
				}
				else if (state.isFatal())
				{
					throw new UTStateFatalException("MMI_9011");
				}
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
				continue;
			}
			// Null info means an empty mode. Any request object switches to set mode.
			if (info != null)
			{
				mode = "set";
			}
			// The reply is registered under _IMETER before the command is executed.
			ResponseProcessor.register("_IMETER");
			cmdIMETER.execute(mode, info, state);
			dataSent = true;
			break;
		}
		if (!dataSent)
		{
			throw new TimeOutException("MMI_9012");
		}

		while (m_nTimeOut > 0)
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if (!hasResponseCome)
			{
				try { 
					Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
					// the caller is cancelling: stop waiting and keep its interrupt
					Thread.currentThread().interrupt();
					break;
				} 
			}
			if (hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}
		if (!responseArrived)
		{	
			// On a reply timeout the context returns to IDLE and the timeout is flagged before
			// throwing.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		response = cmdIMETER.processResponse(receivedData);
		
		// The result carries either the error or the response, never both.
		if (response.hasErrors())
		{
			
			utResponse = new UTResponse(null, (String)response.getError());
		}
		else
		{
			utResponse =
				new UTResponse(response.getResponse(), null);
		}
		return utResponse;

	}
}
