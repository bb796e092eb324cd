/*
 * Sends one CRSM command to the unit and turns its reply into a UTResponse. processRequest first
 * polls UTContext until the unit reports idle. It then registers "+CRSM" with ResponseProcessor,
 * executes the command and polls ResponseProcessor for the reply. Both phases draw on one timeout
 * budget that is read at the start of each call. Asleep, error and fatal unit states end the call
 * with exceptions, and an exhausted budget gives TimeOutException.
 */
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
import com.weldazo.log.service.LogController;
import com.weldazo.util.bo.UtilBO;

public class NeraUtilFunctionHandler implements FunctionHandler 
{
	
	InterfaceManager interfaceManager = InterfaceManager.getInstance(); 
	/**
	 * Remaining wait, counted in the same units as the sleep period. It is reset from the CRSM
	 * timeout on each call and shared by the send loop and the receive loop.
	 */
	private int m_nTimeOut = 0;
	private int m_nSleepPeriod = interfaceManager.getWaitPeriod();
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
		
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CRSM"); 

		// Each pass that finds the unit not idle subtracts one sleep period. For example, a budget
		// of 3000 with a period of 500 allows six passes before TimeOutException.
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
						// Leaving here keeps dataSent false, so the call ends with
						// TimeOutException.
						break;
					} 
				}
				if (state.isAsleep())
				{
					throw new UTStateErrorException("MMI_9010");
				}
				else if (state.isError())
				{
					throw new UTStateErrorException("ERROR");
				}
				else if (state.isFatal())
				{
					throw new UTStateFatalException("MMI_9011");
				}
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
				continue;
			}
			// A non-null request sends the command as a set; null leaves mode empty.
			if (info != null)
			{
				mode = "set";
			}
			// The reply prefix is registered before the command goes out, so the loop below polls
			// for that reply.
			ResponseProcessor.register("+CRSM");
			cmdCRSM.execute(mode, info, state);
			dataSent = true;
			break;
		}
		if (!dataSent)
		{
			throw new TimeOutException("MMI_9012");
		}

		// Continues with whatever budget the send phase left: a send that used 1000 of 3000 leaves
		// 2000 for the reply.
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
		// On timeout the unit state goes back to IDLE and the processor is told the reply timed
		// out, before the exception is thrown.
		if (!responseArrived)
		{	
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		LogController.addLogMsg("debug","info",""+ this.getClass().getName()+":"+"######thereceived data is :"+receivedData);
		response =cmdCRSM.processResponse(receivedData);
		
		LogController.addLogMsg("debug","info",""+ this.getClass().getName()+":"+"%%%%%%%%%the resposne in fh is :"+response);
		// An error reply fills only the error field; otherwise only the parsed response is set.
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
	/**
	 * Runs one request with a UtilBO of 123 and "178"; being non-null, it is sent in set mode.
	 */
	public static void main(String[] args) throws UTStateErrorException, UTStateFatalException, TimeOutException,
	ConnectionException {
		
		NeraUtilFunctionHandler nfh=new NeraUtilFunctionHandler();
		UtilBO utilObj=new UtilBO(123, "178");
		nfh.processRequest(utilObj);
		
	}

}
