/*
 * Resets the data or call usage counter when a button with one of the two public action commands
 * is pressed. It asks UsageResetHandler for the reset and writes a new timestamp pair into the
 * session's reset-counter value. It then reads the fresh counter from UsageCounterHandler, parses
 * it as a long and pushes it into UsageCounterUI's static labels and progress bars and into
 * UsageCounterBO. The session is saved and the usage panel redrawn afterwards. Results live in
 * public static fields shared by every instance.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.util.bo.UsageCounterBO;
import com.weldazo.util.service.UsageCounterHandler;
import com.weldazo.util.service.UsageResetHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UsageResetListener implements ActionListener {	

	/**
	 * These are compared by reference with the action command, so a button must use this String or
	 * an equal string literal, which Java interns to the same object.
	 */
	public static String resetDataUsage = "Reset Data";
	public static String resetTelephone = "Reset Call";
	public static String lastResetData;
	public static String newResetData;
	public static String lastResetCall;
	public static String newResetCall;
	public static long resetData;
	public static int dataReset;
	public static long resetCall;
	public static int callReset;
	public static String callTemp;
	public static String dataTemp;
	public int callResetChk;

	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
	UsageCounterUI m_usageConn;

	UsageResetHandler usageHandler;
	UsageCounterHandler usageDataHandler;
	UTResponse utResponse;
	UsageCounterBO usage;

	/**
	 * Fetched once at class load; getLogger returns null if that lookup throws.
	 */
	static LogController m_logController = getLogger();
	
	public static LogController getLogger() {
		LogController logCont = null;
		try {
			logCont = LogController.getLogController();
		}catch (Exception ioe) {
			// The failure is only printed, and null is returned.
			System.out.println(ioe.getMessage());
		}	
		return logCont;
	}
	
	/**
	 * @param usageCounterUI
	 */
	public UsageResetListener(UsageCounterUI usageCounterUI) {
		m_usageConn = usageCounterUI;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) 
	{
		LogController.getLogController().addLogMsg("debug", "info",
				getClass().getName() + ":" + "inside usage reset listener");
		
		String command = evt.getActionCommand();

		com.weldazo.security.service.SecurityManager security =com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo=security.getSessionInfo();

		// The reset branches write this value back as data date, comma, call date. Only the side
		// being reset gets a new time; the other keeps the date parsed here.
		String usageDate=sessionInfo.getResetCounter();

		lastResetData = DateSeperators.getDataDate(usageDate);
		lastResetCall = DateSeperators.getCallDate(usageDate);
		
		// With reference comparison, a command with equal text held in a different String object
		// matches neither branch, and only the save and redraw below run.
		if(command == resetDataUsage){
			usageHandler= new UsageResetHandler();	
			utResponse= usageHandler.getResetData();
			if(utResponse!=null)
			{
				if(!utResponse.hasErrors()){
					String dataValue = (String)utResponse.getResponse();
	
					newResetData = SystemTime.systemTime();
					String date = newResetData + "," + lastResetCall;
					// The session is changed in memory here and saved after the branches.
					sessionInfo.setResetCounter(date);
					usageDataHandler= new UsageCounterHandler();
					UTResponse response= usageDataHandler.getDataCounter();
					
					String data=(String)response.getResponse();
					
					try {
						// If parsing fails and the text is over 14 characters, only the first 14
						// are parsed. For example, a 20-digit string becomes its leading 14
						// digits. A shorter bad string leaves resetData at its previous static
						// value.
						resetData=Long.parseLong(data);
						m_logController.addLogMsg("network", "info",
								"Data Usage value after reset is  " + data);
					}catch(NumberFormatException nfe){
						if(data != null && data.length() > 14){
							data = data.substring(0,14);
							resetData=Long.parseLong(data);
						}
					}
					// A nonzero count goes through UsageCounterUI.setDataValue, whose return value
					// drives the progress bar; zero writes "0 Bytes" to the label directly.
					if (resetData !=0){
						dataReset = UsageCounterUI.setDataValue(resetData);
						LogController.getLogController().addLogMsg("debug",
								"info",
								 getClass().getName() + ":" + "DataCall value from UT" + dataReset);
					}
					else{
						dataReset = 0;
						dataTemp = "0";
						UsageCounterUI.actualData.setText(dataTemp + "    " + "Bytes");						
					}
					// This class sets dataTemp only on its zero paths, so on the nonzero path the
					// value stored here is whatever dataTemp last held.
					UsageCounterBO.setDataUsage(dataTemp);	
					UsageCounterUI.progressData.setValue(dataReset);
				}
				else{
					// An error response leaves the session value, label and bar untouched and
					// shows the returned error code.
					String errorCode = (String)utResponse.getError();
					MessageHandler.displayMessage(errorCode);
				}
			}
			else{
				// A null response is treated as zero usage, but here only the label is updated;
				// the progress bar and UsageCounterBO are not.
				dataReset = 0;
				dataTemp = "0";
				UsageCounterUI.actualData.setText(dataTemp + "    " + "Bytes");
			}
			
		}
		else if(command == resetTelephone){
			usageHandler= new UsageResetHandler();
			utResponse= usageHandler.getResetCall();
			if(utResponse!=null)
			{
				if(!utResponse.hasErrors()){
					String dataCall = (String)utResponse.getResponse();
					newResetCall= SystemTime.systemTime();
					// Keeps the data date parsed at entry and puts the new time in the call
					// position.
					String date = lastResetData + "," + newResetCall;
					sessionInfo.setResetCounter(date);
					usageDataHandler= new UsageCounterHandler();
					UTResponse response= usageDataHandler.getCallCounter();
					
					String data=(String)response.getResponse();
					
					try {
						resetCall=Long.parseLong(data);
						m_logController.addLogMsg("network", "info",
								"Call Usage value after reset is  " + data);
					}catch(NumberFormatException nfe){
						// Same fallback as for data: over 14 characters, the first 14 are parsed;
						// otherwise resetCall keeps its previous value.
						if(data != null && data.length() > 14){
							data = data.substring(0,14);
							resetCall=Long.parseLong(data);
						}
					}
					LogController.getLogController().addLogMsg("debug",
							"info",
							 getClass().getName() + ":" + "Value from the UT " + resetCall);
					if (resetCall != 0){
						callReset = UsageCounterUI.setCallValue(resetCall);
						LogController.getLogController().addLogMsg("debug",
								"info",
								 getClass().getName() + ":" + "resetCall value from UT" + callReset);
					}
					else{
						callReset = 0;
						// Zero call usage is shown as 00:00:00.
						callTemp = "00:00:00";
						UsageCounterUI.actualCall.setText(callTemp);
					}
					// As with dataTemp, this class sets callTemp only on its zero paths.
					UsageCounterBO.setCallUsage(callTemp);
					UsageCounterUI.progressCall.setValue(callReset);
				}else{
					String errorCode = (String)utResponse.getError();
					MessageHandler.displayMessage(errorCode);
				}
			}
			else{
				// A null response is shown as zero time without updating the bar or
				// UsageCounterBO.
				callReset = 0;
				callTemp = "00:00:00";
				UsageCounterUI.actualCall.setText(callTemp);
			}
		}

		try{
			// Runs after either branch, and even when the command matched neither; any failure
			// shows a fixed message key.
			security.saveSessionInfo();
		}catch(Exception e){
			MessageHandler.displayMessage("MMI_9005");
		}

		lookandfeel.SetOSLook();
		// The shared static panel is laid out and repainted so the new label and bar values
		// appear.
		UsageCounterUI.jMainPanel.revalidate();
		UsageCounterUI.jMainPanel.repaint();
	}
}
