package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.util.bo.UtilBO;

/**UtilHandler is a class which creates object for UtilBO and UtilRequestProcessor
 * All the activities for utility request processing and getting the response of this is carried out here
 */
public class UtilHandler 
{
	private UtilRequestProcessor m_utilReqProcessor = new UtilRequestProcessor();
	/**
	 * This flag is static, so one error sets it for every UtilHandler. While it is true, getLength
	 * and getUTResponse send nothing and return null until setErrorFlag clears it.
	 */
	private static boolean m_bErrorCodeFlag=false;

	/**
	 *  Requests the length for the given location and command
	 * @param d_location
	 * @param d_command
	 */
	public UTResponse getLength(int d_location, String d_command)
	{
		UtilBO utilObj = new UtilBO(d_location,d_command);
		UTResponse utResponse = null;
		try
		{
			// Skipped when the flag is set, which leaves utResponse null.
			if(m_bErrorCodeFlag == false)
			{  
			utResponse = m_utilReqProcessor.process("Util", utilObj);
			}
		 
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
			if (utResponse != null && utResponse.hasErrors()){
				String errorCode = (String)utResponse.getError();
				// The error is shown before the flag check, so the message appears even when this
				// reply sets the flag.
				MessageHandler.displayMessage(errorCode);
				// only "+CME ERROR:" replies carry an error number
				if(errorCode.startsWith("+CME ERROR:")){
					// The text after the prefix is trimmed. "+CME ERROR: 10" gives "10" and sets
					// the flag, while "+CME ERROR: 4" does not.
					String m_strErrorNum = errorCode.substring("+CME ERROR:".length()).trim();
					if(m_strErrorNum.equals("3") || m_strErrorNum.equals("10")){
						m_bErrorCodeFlag = true;
						LogController.addLogMsg("debug","info",""+ this.getClass().getName()+":"+"SIM not inserted or the not an BGAN SIM");
					}
				}
			}
		} 
		catch(NullPointerException npe)
		{
		}

		return utResponse;
	}

	/**
	 *  Sends a SIM access request built from the given parameters
	 * @param d_simParameter
	 * @param d_commandType
	 * @param d_firstParameter
	 * @param d_secondParameter
	 * @param d_dataLength
	 * @return the response, or null if the request was not sent or failed
	 */
	public UTResponse getUTResponse(int d_simParameter, String d_commandType, int d_firstParameter, int d_secondParameter, int d_dataLength)
	{
		// Parameters go unchanged into a five-value UtilBO.
		UtilBO utilObj = new UtilBO(d_simParameter, d_commandType, d_firstParameter, d_secondParameter, d_dataLength);
		UTResponse utResponse = null;
		try
		{
			// Same gate as in getLength: nothing is sent while the flag is set.
			if(m_bErrorCodeFlag == false)
			{  
			utResponse = m_utilReqProcessor.process("Util", utilObj);
			}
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
			if (utResponse != null && utResponse.hasErrors()){
				String errorCode = (String)utResponse.getError();
				MessageHandler.displayMessage(errorCode);
				// This check is broader than in getLength. Any error text containing ERROR, which
				// covers the CME and _ITERROR forms, or containing MMI_9999, sets the flag.
				if(((errorCode.indexOf("+CME ERROR:")!=-1) || (errorCode.indexOf("MMI_9999")!=-1) || (errorCode.indexOf("_ITERROR:")!=-1) || (errorCode.indexOf("ERROR")!=-1))){
					m_bErrorCodeFlag = true;
					LogController.addLogMsg("debug","info",""+ this.getClass().getName()+":"+"SIM not inserted or the not an BGAN SIM");
				}
			}
		} 
		catch(NullPointerException npe)
		{
		}

		return utResponse;
	}

	/**
	 * Sets the flag back to false, so both request methods send again.
	 */
	public static void setErrorFlag()
	{
		m_bErrorCodeFlag=false;
	}


}
