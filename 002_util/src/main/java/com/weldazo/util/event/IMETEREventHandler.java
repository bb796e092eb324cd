/*
 * Turns one "_IMETER:" notification into a call-time display in the usage dialog. processEvent
 * stores the raw object and runs run() on the caller's thread. run strips line breaks and a
 * trailing OK, splits the text into a mode before the first comma and a counter after it, and
 * parses the counter as a long. For mode CS it compares the counter with the stored call usage
 * from UsageCounterBO and uses either the difference or the whole counter. It writes that value as
 * HH:MM:SS to the dialog and to the network log, and each event overwrites the parsed values in
 * the instance fields.
 */
package com.weldazo.util.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.bo.UsageCounterBO;
import com.weldazo.util.service.StringUtilities;
import com.weldazo.util.ui.UsageUI;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

/**
 * This is a business class. <br>
 *          <br>
 *          This class will handle the IMETER notifications.
 */

public class IMETEREventHandler implements EventHandler {

	/**
	 * Notification string used to hold identifier of one parsed notification.
	 */
	private String m_strParsedResponse;

	/**
	 * Notification string used to hold raw notification data received.
	 */
	private String m_strReceivedData;

	/**
	 * A Flag denoting whether the data parsing is successful or not
	 */
	private boolean m_bSuccess = true;
	/**
	 * Hours, minutes or seconds text of the current session, zero-padded by run before display.
	 */
	private String sessionCallInfo;
	/**
	 * Raw counter of the latest CS event, kept apart from counterValue because setCallValue may
	 * replace counterValue.
	 */
	private long counterData;
	private static Map mapping = null;
String childstring;
	int k;
    long storedCall;
    long counterValue;
	long storedData;
	Object eventData = null;
	String currentSessionData;
	 /**
	  * Shared by all instances; stays null when LogController.getLogController throws IOException,
	  * because getLogger only prints the message.
	  */
	 static LogController m_logController = getLogger();
	 public static LogController getLogger(){
		 LogController logCont = null;
		 try {
			logCont = LogController.getLogController();
		} catch (IOException ioe) {
			System.out.println(ioe.getMessage());
		}
		return logCont;
	 }
	
	/**
	 * This method checks for presence of known error patterns from event data
	 * 
	 * @param strResponse
	 *            string containing response data.
	 * @return true or false depending upon the data available.
	 */
	private boolean findErrorPattern(String strResponse) {
		// Returns false when the response contains either error form; otherwise it returns the
		// flag as it already stands.
		if (strResponse.indexOf("+CME ERROR:") != -1) {
			m_bSuccess = false;

		} else if (strResponse.indexOf("ERROR") != -1) {

			m_bSuccess = false;
		}
		return m_bSuccess;
	}

	/**
	 * This method is used to validate and process the event data.
	 * 
	 * @param object
	 *            Event data
	 */
	public void processEvent(Object object) {
		// The event is handled synchronously: run() is called directly, not on a new thread.
		eventData=object;
		run();
	}

	public void run(){
		try {
			// The "Usage" map is reloaded on every event and is not read again in run.
			mapping = ScreenResourceManager.getScreenElements("Usage");
			if (mapping.isEmpty()) {
				System.out.println("No map entries found");
			}
			

		} catch (FileNotFoundException e) {

			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9001");
		}
		
		// A non-String event object throws ClassCastException here, and nothing in run catches it.
		m_strReceivedData =(String) eventData;
		m_strParsedResponse = StringUtilities
				.removeBeginNewLine(m_strReceivedData);
		m_strParsedResponse = StringUtilities
				.removeEndNewLine(m_strParsedResponse);
	
		m_strParsedResponse = StringUtilities.removeEndOK(m_strParsedResponse);
	
		// Any other prefix is ignored and leaves the display unchanged.
		if (m_strParsedResponse.startsWith("_IMETER:")) {
			int colonIndex = m_strParsedResponse.indexOf(":");
			// Adding 2 skips the colon and the space after it, so "_IMETER: CS,75" gives "CS,75"
			// and the mode "CS".
			String parseStatus = m_strParsedResponse.substring(colonIndex + 2);
			String parseMode = parseStatus.substring(0, parseStatus
					.indexOf(","));
			parseMode = parseMode.trim();
			parseMode = StringUtilities.removeDoubleQuotes(parseMode);
			// The counter is taken from the first comma of the whole response, so "_IMETER: CS,75"
			// yields "75".
			int beginIndex = m_strParsedResponse.indexOf(",");
			String parseCounter = m_strParsedResponse.substring(beginIndex + 1);
			parseCounter = parseCounter.trim();
			
			
						// If the counter does not parse, one longer than 14 characters that starts
						// with 14 digits is cut to them. Another bad counter leaves counterValue as
						// it was from the previous event.
						try{
			counterValue = Long.parseLong(parseCounter);
			
			}catch (NumberFormatException nfe) {
						// Counter too long for a long: keep only the first 14 digits
						if( parseCounter.length() > 14 && parseCounter != null && parseCounter.substring(0,14).matches("[0-9]+")){
							parseCounter = parseCounter.substring(0,14);
			counterValue = Long.parseLong(parseCounter);
						}
						m_logController.addLogMsg("network","info","Usage value "+parseCounter);
		   }
			long currentSession=0;
			
			// Only the CS mode updates the call display; other modes stop after parsing.
			if (parseMode.equalsIgnoreCase("CS")) {
				
			counterData = counterValue;
			// Nothing below is updated while the usage dialog was never built.
			if (UsageUI.getInstanceUsageUI().getactualCall()
				!= null) {
							// The value returned by setCallValue replaces counterValue and is cast
							// to int for the progress bar.
							counterValue = UsageUI.getInstanceUsageUI().setCallValue(counterValue);
				UsageUI.getInstanceUsageUI().getprogressCall()
			.setValue((int) counterValue);
					System.out.println("The Parse Mode is CS and the value is "
				+ parseCounter);

				    	
							
							String call = UsageCounterBO.getCallUsage();
							try{
							storedCall = Long.parseLong(call);
							m_logController.addLogMsg("network","info","Call usage value is  "+call);
							}catch (NumberFormatException e){
							// Long.MAX_VALUE makes the next comparison fail, so the whole counter
							// is shown as the session.
							storedCall = Long.MAX_VALUE;
							}
							
				// With a stored usage of 100 and a counter of 175, the session is 75 seconds; a
				// counter of 80 is shown as 80 in full.
				if (counterData > storedCall) {
					currentSession = counterData - storedCall;
				} else {
					currentSession = counterData;
				}

				// Each branch builds HH:MM:SS from seconds; below 60 only the seconds field is
				// filled, for example 7 gives "00:00:07".
				if (currentSession < 60) {
					sessionCallInfo = String.valueOf(currentSession);

					if (currentSession < 10) {
						UsageUI.getInstanceUsageUI().getactualCall()
								.setText("00:00:0" + sessionCallInfo);
						m_logController.addLogMsg("network","info","Call Usage value is  00:00:0" + sessionCallInfo);

					} else {
						UsageUI.getInstanceUsageUI().getactualCall()
								.setText("00:00:" + sessionCallInfo);
						m_logController.addLogMsg("network","info","Call Usage value is  00:00:" + sessionCallInfo);

					}

				} else if (currentSession >= 60 && currentSession < 3600) {

					long secValue = currentSession;
					secValue = secValue % 60;
					String finalsecValue = String.valueOf(secValue);

					// For 75 seconds: 75 % 60 gives 15 and 75 / 60 gives 1, so the text is
					// "00:01:15".
					currentSession = currentSession / 60;

					sessionCallInfo = String.valueOf(currentSession);

					if (currentSession < 10) {
						sessionCallInfo = "0" + sessionCallInfo;
					}

					if (secValue < 10) {
						finalsecValue = "0" + finalsecValue;
					}
					UsageUI.getInstanceUsageUI().getactualCall()
							.setText("00:" + sessionCallInfo + ":"
									+ finalsecValue);
					m_logController.addLogMsg("network","info","Call Usage value is  00:" + sessionCallInfo + ":"+ finalsecValue);

				} else if (currentSession >= 3600) {

					// The remainder after whole hours is kept here; for 3725 it is 125 and the
					// hour count is 1, giving "01".
					long minValue = currentSession;

					minValue = minValue % 3600;

					currentSession = currentSession / 3600;

					sessionCallInfo = String.valueOf(currentSession);

					if (currentSession < 10) {
						sessionCallInfo = "0" + sessionCallInfo;
					}

					// A remainder under 60 needs no minutes, so 3605 gives "01:00:05"; 3725 goes
					// to the else branch, giving "01:02:05".
					if (minValue < 60) {

						String finalminValue = String.valueOf(minValue);

						if (minValue < 10) {
							finalminValue = "0" + finalminValue;
						}

						UsageUI.getInstanceUsageUI().getactualCall()
								.setText(
										sessionCallInfo + ":" + "00" + ":"
												+ finalminValue);
						m_logController.addLogMsg("network","info","Call Usage value is  " + sessionCallInfo + ":"+ "00" + ":"+ finalminValue);

					} else {
						long minutes = minValue / 60;
						String finalMinutes = String.valueOf(minutes);

						long m_secValue = minValue % 60;
						String finalm_secValue = String.valueOf(m_secValue);

						if (minutes < 10) {
							finalMinutes = "0" + finalMinutes;
						}

						if (m_secValue < 10) {
							finalm_secValue = "0" + finalm_secValue;
						}
						UsageUI.getInstanceUsageUI().getactualCall()
								.setText(
										sessionCallInfo + ":" + finalMinutes + ":"
												+ finalm_secValue);
						m_logController.addLogMsg("network","info","Call Usage value is  " + sessionCallInfo + ":"+ finalMinutes + ":"								+ finalm_secValue);


					}

				} 

			} 
			}
		} 

	}

	/**
	 * The sample has mode "Ps" and counter 12, so it is parsed but nothing is displayed.
	 */
	public static void main(String[] args) {
		IMETEREventHandler ie = new IMETEREventHandler();
		ie.processEvent("\r\n_IMETER: Ps,12\r\n\r\nOK\r\n");

	}

}
