package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CRSM;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * TTUtilFunctionHandler class for processing utility requests
 * from request manager
 */
public class TTUtilFunctionHandler implements FunctionHandler 
{

	InterfaceManager interfaceManager = InterfaceManager.getInstance(); 
	private int m_nTimeOut = 0;
	/**
	 * Fixed at construction. It is the sleep length and the amount charged to the budget per poll.
	 */
	private int m_nSleepPeriod = interfaceManager.getWaitPeriod();
	/**
	 * This method is used for processing of utility request objects and returning the response object to calling function
	 * @param info request object; when not null the command is sent in set mode
	 * @return UTResponse UT response object
	 * @exception UTStateErrorException
	 * @exception UTStateFatalException
	 * @exception TimeOutException
	 * @exception ConnectionException
	 */
	public UTResponse processRequest(Object info)
		throws UTStateErrorException, UTStateFatalException, TimeOutException,
			ConnectionException
	{
		UTResponse utResponse = null;
		CRSM cmdCRSM=new CRSM();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
		
		// The CRSM budget is reset per call and shared by the send and reply loops. For example,
		// 3000 with a 500 period allows six polls across both.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CRSM"); 

		// A non-positive budget throws TimeOutException without sending anything.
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
				// Checked after the busy sleep. Asleep and error throw MMI_9010, and fatal throws
				// MMI_9011, without retrying.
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
			// Empty mode for a null request, set mode otherwise.
			if (info != null)
			{
				mode = "set";
			}
			// The +CRSM prefix is registered before execute, so the reply wait below has it in
			// place.
			ResponseProcessor.register("+CRSM");
			cmdCRSM.execute(mode, info, state);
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
			// Before the exception is thrown, the context goes back to IDLE and the processor
			// records the timeout.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		response = cmdCRSM.processResponse(receivedData);
		
		// Only one of response and error is set in the result.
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
