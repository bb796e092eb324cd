package com.weldazo.util.service;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.cif.service.connection.SerialConnection;
import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.log.service.LogController;
import com.weldazo.plugin.bo.InitAT;
import com.weldazo.startup.service.StartupManager;

/**
 * This class is responsible for sending 'AT' command to the UT to 
 * check that the connection is still alive.
 */

public class HeartBeat extends Thread{
    
    LogController m_logController = LogController.getLogController();
    
    private int m_nTimeOut = 0;///Total Timeout for HeartBeat message 
    private int m_nSleepPeriod = 0;//Period to sleep between checks for the response
    
    InitAT atInit = null;  //The InitAT object executing command
    
    /**
     * Counts heartbeats in a row that returned a non-zero status. A success resets it to 0.
     */
    int gotNoResponse = 0;
    int successState = 1;
    /**
     * run() returns once this is false.
     */
    boolean alive = true;//used to test the status of Heartbeat eg whther the response is arrived or not,etc
    
    //Time between Heartbeat if last heartbeat success
    private int successSleep = InterfaceManager.getInstance().getTimeOutPeriod("HEARTBEAT_SUCCESS");
    //Time between Heartbeat if last heartbeat fails
    private int failedSleep = InterfaceManager.getInstance().getTimeOutPeriod("HEARTBEAT_FAIL");   
    
    int currentSleep = 0;
    
	
    /**
     * Sends one AT heartbeat per pass while StartupManager reports a connection. After five misses
     * in a row (count above 4) it marks the connection unavailable, tells the serial or LAN
     * connection the UT is gone, and stops.
     */
    public void run()
    {
        m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"About to send AT command for USB connection check"+" OK");
        
        while(alive)
        {
            if (StartupManager.s_stbConnectionAvailable)
            {
            	//If more than 4 tries at the AT command have failed
            	if(gotNoResponse > 4)
            	{
            		System.err.println("Got no reponse greater than 4");
            		StartupManager.setConnectionAvailable(false);
            		UTConnection connection = UTContext.getConnection();

            		if ( connection instanceof SerialConnection)
            		{					
            			SerialConnection serialConnection = (SerialConnection) connection;

            			serialConnection.utDisconnected();
            		}
            		else if (connection instanceof LanConnection)
            		{                            
            			LanConnection lanConnection = (LanConnection) connection;

            			lanConnection.utDisconnected();
            		}

					gotNoResponse = 0;
					
					m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"4 Tries over, Connection lost :"+"On USB");
					alive = false;
            	}					
            	else
            	{
            		      		
					 // Both values are reloaded on every pass because processRequest uses up
					 // m_nTimeOut while it waits.
					 m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("HEARTBEAT_TIMEOUT");   //Total Timeout for a single HeartBeat message 
					 m_nSleepPeriod = InterfaceManager.getInstance().getTimeOutPeriod("HEARTBEAT_SLEEP");
					 
					 // While this flag is set no heartbeat is sent. The thread rechecks the flag
					 // every HEARTBEAT_TIMEOUT period.
					 while (ConstantClass.HeartBeat_Check_for_JDUN){
						 try{
							 System.out.println("HeartBeat_check_JDUN---->");
							 Thread.sleep(m_nTimeOut);
						 }
						 catch(InterruptedException e)
						 {
							 e.printStackTrace();
						 }
					 }

					 System.err.println("HeartBeat _/\\_/\\_/\\_/\\_ Start");
					 successState = processRequest(new InitAT("AT"));
					 System.err.println("Status of send command for heartbeat--->"+successState);
					 // Any non-zero status counts as a miss. The fifth miss in a row triggers the
					 // disconnect branch on the next pass.
					 if(successState > 0)
					 {
						 gotNoResponse++;
						 System.err.println("gotNoResponse++"+gotNoResponse);
					 }
					 else
					 {
						 gotNoResponse = 0;
					 } 
            	}
				 // A status of 2 or 3 disconnects at once without waiting for five misses. This
				 // check also runs after the disconnect branch, using the status left from the
				 // previous pass.
				 if(successState > 1) {
						 System.err.println("Got successstate greater than 1");
						  m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"Fatal Error from UT, not responding :"+"On USB");
						  StartupManager.setConnectionAvailable(false);
						  UTConnection connection = UTContext.getConnection();

						  if ( connection instanceof SerialConnection)
						  {					
							  SerialConnection serialConnection = (SerialConnection) connection;

							  serialConnection.utDisconnected();
						  }
						  else if (connection instanceof LanConnection)
						  {                            
							  LanConnection lanConnection = (LanConnection) connection;

							  lanConnection.utDisconnected();
						  }

						  gotNoResponse = 0;
						  alive = false;
				}
            
				 // After a success the next beat waits HEARTBEAT_SUCCESS, and otherwise
				 // HEARTBEAT_FAIL.
				 if (successState == 0)
				 {
					 System.err.println("Success sleep--->"+successSleep);
					 currentSleep = successSleep;
				 }
				else
				 {
					 System.err.println("Failed Sleep--->"+failedSleep);
					 currentSleep = failedSleep;
				 }	
			
				if (alive)
				{
					try
					{
						System.err.println("Alive Sleep---->"+currentSleep);
						 Thread.sleep(currentSleep);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
            }
            else	//If connection is lost
            {
            	alive = false;
            	m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"Connection is lost"+" On USB");
            	break;
            }
        }		//end of while
    }	//end of run()
    
    /**
     * Executes a command i.e. HeartBeat command(AT command)
     * @param info The InitAT object holding the command.
     * @return status: 0 on success, 1 if no response, 2 on error, 3 on fatal state
     */
    	
	
    private int processRequest(Object info)
    {
    	int status = 1;
        atInit = (InitAT)info;
		
		UTResponse utResponse = null;
		UTState state = null;
		boolean dataSent = false;         //States if data is sent
		boolean responseArrived = false;  //States if response arrives
		String receivedData = "";         //Response for the command
		String ATCommandtext = atInit.getATCommand();		//ATCommand sent to the UT
		String sendATCommand = ATCommandtext;	//Command to be sent
		
		// The registered name drops the AT prefix and any test or read suffix. For example,
		// AT+CSQ=? and AT+CSQ? both register +CSQ, and a bare AT registers as AT. The full text is
		// still what gets sent.
		if(ATCommandtext.toLowerCase().startsWith("at"))
		{			
			if(ATCommandtext.length() == 2)
			{
				m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"the command sent is only AT is :"+ATCommandtext);
			}
			else
			{
				ATCommandtext = ATCommandtext.substring(2,ATCommandtext.length());
				m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"The length of the string is:"+ATCommandtext.length()+"and the value of String AT is :"+ATCommandtext);
				
				
				//Strip the test ('=') or read ('?') part to get the command name
				int m_nPosition = ATCommandtext.indexOf('=');
				if(m_nPosition != -1)
				{
					m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"Test command is"+ATCommandtext);
					ATCommandtext = ATCommandtext.substring(0,m_nPosition);
					m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"Test command is"+ATCommandtext);
				}
				
				else
				{
					m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"read command is"+ATCommandtext);
					m_nPosition = ATCommandtext.indexOf('?');
					if(m_nPosition !=-1)
					{   
							ATCommandtext = ATCommandtext.substring(0,m_nPosition);
							m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"read command is"+ATCommandtext);
					}
				}
				
			}
			
		}
		
		m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"the registerd command is :"+ATCommandtext);
		
		// Uses the m_nTimeOut budget set in run(). If the budget is 0 or less, nothing is sent and
		// the status ends as 1, or as the 2 or 3 of a UT in error or fatal state.
		while( m_nTimeOut > 0)
        { 
           state = UTContext.requestToSend();
            
            // Registration comes before sendData so that an immediate reply is matched. A send
            // that throws leaves dataSent false and the loop keeps polling.
            if( state.isIdle()  == true)
            {  
				System.err.println("State is Idle");
				
				//Register command to get reponse
				ResponseProcessor.register(ATCommandtext);
				m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"the sent command is"+sendATCommand);
				
				//Send the command
				try
				{
					System.err.println("Sending AT command");
					state.sendData(sendATCommand);
					System.err.println("AT command Sent");
					dataSent = true;
					status = 0;
					break;
				}
				catch(Exception e)
				{
					status=2;
					System.err.println("HeartBeat _/\\_/\\_ Failed ________________");
					m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"Exception occured while attempting to send the HeartBeat, so failed"+" AT");
				}								
            }
           
		   // For a UT that is neither idle nor busy, the status reflects its state, but polling
		   // continues until the budget runs out.
		   if(state.isBusy()  == false)
			{
				 if ( state.isAsleep()  == true)
				 {
					 	System.err.println("State is Asleep");
						status = 1;
				 }
				 
				 if ( state.isError() == true)
				 { 
					 	System.err.println("State is error");
                   	status = 2;
						m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"UT is asleep or some error for AT command HeartBeat"+" AT");
				 }
				 
				 if ( state.isFatal() == true)
				 {  
					 System.err.println("State id Fatal");
                	status = 3;
					 m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"Fatal Error at UT for AT command HeartBeat"+" AT");
				 }
				 
                 m_nTimeOut -= m_nSleepPeriod;
                continue;
			}
			//IF busy then communication with the UT exist.Set the status to 0
			else
			{
				// A busy UT is taken as proof the link is alive. No AT is sent, the reply is taken
				// as OK, and the budget is zeroed so the response wait below is skipped.
				System.err.println("HeartBeat----In Busy State");
				m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"UT is busy and hence"+" Successful connection");
				responseArrived = true;
				dataSent = true;
				m_nTimeOut = 0;
				receivedData = "OK";
				status = 0;
				break;	
            }
			
		}
		
		// Nothing was sent only when the budget is used up, so the response loop does not run and
		// the status ends as 1, unless the UT reported error (2) or fatal (3) state.
		if ( dataSent == false)
        {        
			System.err.println("Data not sent");
			status = Math.max(status, 1);
			m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"The state of data sent during HeartBeat is false"+" AT");
        }
		
			
			while ( m_nTimeOut > 0) 
			{
				System.err.println("Timeout---->"+m_nTimeOut);
				boolean hasResponseCome = ResponseProcessor.hasResponseCome();//indicates if the response has come
				
				if ( hasResponseCome == false)
				{ 
					try
					{ 						
						System.err.println("Response not received");
						Thread.sleep( m_nSleepPeriod  );
					}
					catch ( InterruptedException ie)
					{ 
						ie.printStackTrace();
					}
				}
				if (hasResponseCome == true)
				{ 
					System.err.println("Response received");
					receivedData = ResponseProcessor.getResponse();
					m_logController.getLogController();
					m_logController.addLogMsg("debug","info",getClass().getName()+":"+"The Response is"+receivedData);
					responseArrived = true;
					
					break;
				}
				
				m_nTimeOut -= m_nSleepPeriod;
			}	//end of while
			
			// A missing reply sets the UT back to IDLE and flags the timeout to the response
			// processor. The beat then counts as a miss.
			if ( responseArrived == false)
			{ 
				System.err.println("State is Idle,response not arrived");
				UTContext.notify("IDLE");
				ResponseProcessor.responseTimedOut( true);
				status = Math.max(status, 1);
				m_logController.addLogMsg("debug", "info",getClass().getName()+":"+"Response not arrived for AT command sent for HeartBeat"+" AT");
			}
			else 
			{ 
				System.err.println("Received Data---->"+receivedData);
				utResponse = new UTResponse( receivedData, null);
			}
			
			return status ;
    }    //end of process request
    
}
