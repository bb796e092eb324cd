/*
 * Keeps one lazily created instance that passes every getter and setter through to the
 * UtilDataModel singleton, so its state is shared with any other user of that model. Each request
 * follows the same order: store a request object (UsageBO or UtilBO) in the model, run a named
 * action through ActionManager, then read the reply string back from the model. sendUsageCommand
 * reads the PS and CS counters and shows the call time as hh:mm:ss, and setResetListener resets
 * the CS counter and records the reset in the session info. The two website methods fetch a
 * location given in hex with cnm_CRSM and decode the hex reply.
 */
package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.ui.DateSeperators;
import com.weldazo.util.ui.SystemTime;
import com.weldazo.util.ui.UsageUI;

public class UtilServiceManager
{

	/**
	 * The single instance. It is created on the first call to getUtilServiceManagerInstance and
	 * returned on every later call.
	 */
	private static UtilServiceManager m_UTILServiceManager;
	
	private String serviceURL;
	
	/**
	 * Shared model that holds the current request objects and the last replies. Every accessor
	 * below reads or writes this model.
	 */
	private UtilDataModel m_objDataModel;
	HexToString hex=new HexToString();
	
	
	UtilBO m_objUtilBO=null;
	private boolean actionSucessfull=true;
	
	/**
	 * Assigned only in sendUsageCommand. setResetListener also calls this field, so
	 * sendUsageCommand must run before it.
	 */
	private UsageUI m_objUsageCounterUI;
	

    public static UtilServiceManager getUtilServiceManagerInstance()
    {
        if (m_UTILServiceManager == null)
        {
            m_UTILServiceManager = new UtilServiceManager();
        }
        return m_UTILServiceManager;
    }

    

    public String getServiceURL()
    
    {
        return serviceURL;
    }    
    public void setServiceURL(String m_str)
    {
        serviceURL = m_str;
    }  
    
	public long getProgressDataValue()
    {
        return m_objDataModel.getProgressDataValue();
    }
	public long getProgressCallValue()
    {
        return m_objDataModel.getProgressCallValue();
    }
	public void setProgressDataValue(long m_objVal)
    {
		
		System.out.println("UtilServiceManager.setProgressDataValue() setting the Value to "+m_objVal);
		m_objDataModel.setProgressDataValue(m_objVal);
    }
	public void setProgressCallValue(long m_objVal)
    {
		
		System.out.println("UtilServiceManager.setProgressCallValue() setting the Call value /to "+m_objVal);
		m_objDataModel.setProgressCallValue(m_objVal);
    }
	
	public String getImeterResponse()
    {
        return m_objDataModel.getImeterResponse();
    }
	public void setImeterResponse(String m_strVal)
    {
		m_objDataModel.setImeterResponse(m_strVal);
    }
    
	
	
    /**
     * Private, so instances come only from getUtilServiceManagerInstance. The model is bound once,
     * here.
     */
    private UtilServiceManager()
    {
    	m_objDataModel = UtilDataModel.getUTIlDataModelInstance();
       
    }


    public UsageBO getUsageInfo()
    {
        return m_objDataModel.getUsageInfo();
    }


	
	public void setUsageInfo(UsageBO m_objBO)
    {
		
		m_objDataModel.setUsageInfo(m_objBO);
    }
	
	public UtilBO getUtilInfo()
    {
        return m_objDataModel.getUtilInfo();

    }

	
	public void setUtilInfo(UtilBO m_objBO)
    {
		
		m_objDataModel.setUtilInfo(m_objBO);
    }
	
	/**
	 * Returns the boolean from ActionManager for the named action. The callers in this class do
	 * not check it and read the reply from the model instead.
	 */
	public boolean performAction(String actionString)
	{
	    return ActionManager.getActionManager().performAction(actionString);
	}
	
	/**
     * Opens the default connection
	 *
     */
    public void openConnection()
    {
        /**
         *  opening the data connection
         */
        
        try
	    {
	        LaunchTab launchTab = LaunchTab.getLaunchTab();
	        CNMServiceManager m_ObjCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
	        // Takes the connection info stored under key 1, makes it current and opens it. The
	        // same number 1 is passed to notifyConnectionOpened on success.
	        ConnectionInfo uiInfo = m_ObjCNMServiceManager.getUIInfo(new Integer(1));
	        
	                
	        // set the current connection info
	       
	        m_ObjCNMServiceManager.setCurrentConnectionInfo(uiInfo);
	        boolean connSuccess  = m_ObjCNMServiceManager.openDataConnection();
	        // A false result shows no message and leaves the stop flag as it is. Only true
	        // notifies the tab.
	        if(connSuccess)
	        {
	            launchTab.notifyConnectionOpened(1);
	            DisplayPDPStatus.setStopFlag(false);
	          
	        }
	        
	    }
	   
	   
	    catch(UTStateFatalException e)
	    {
	        
	      // Each failure type shows its own message key. Every catch also clears the stop flag, as
	      // the success path does.
	      MessageHandler.displayMessage("MMI_9011");
	     
	      DisplayPDPStatus.setStopFlag(false);
	       
	    }
	    
	    catch(TimeOutException e)
	    {
	        
	      MessageHandler.displayMessage("MMI_9012");
	   
	      DisplayPDPStatus.setStopFlag(false);
	       
	    }
	    catch (ConnectionException e)
        {
            MessageHandler.displayMessage("MMI_9004");
          
            DisplayPDPStatus.setStopFlag(false);
        }
        catch (BusinessException e)
        {
            // The exception message is used directly as the key for MessageHandler.
            String errCode = e.getMessage();
            MessageHandler.displayMessage(errCode);
          
            DisplayPDPStatus.setStopFlag(false);
        }
	    
    }
    
    public void setCRSMResponse(String m_response)
    {
    	
    	
    	m_objDataModel.setCRSMResponse(m_response);
    }
    public String getCRSMResponse()
    {
    	
    	
    	return m_objDataModel.getCRSMResponse();
    }
    
    public void sendUsageCommand()
    {
    	System.out.println("UtilServiceManager.sendUsageCommand()");
    	// Stored in the field so that setResetListener can reach the same screen later.
    	m_objUsageCounterUI=UsageUI.getInstanceUsageUI();
    	
    	
    	String utResponse=null;
    	ConnectionManager.newInstance();
  	  
    	long  m_nsessionData=0;
	    long  m_npresentCall=0;
	    long  m_naccuData=0;
	    long  m_npresentData=0;
	    int   m_npresentMegaData=0;
	    long  m_naccuCall=0;
	    long  m_nsessionCall=0;
	    int   m_nmaxValueData=60;
	    int   m_nmaxValueCall=14;
	    
	    
    	//checking accumulated data present in the network
	    
	    m_objUsageCounterUI.getStringMap();
	    // First puts both counters in mode 2 through ImeterUnsolic. Only the CS call runs an
	    // action there; the PS call just stores the request and reads the current reply.
	    String counter="PS";
	    String mode="2";	    
	    ImeterUnsolic(counter,mode);
    		    
	    counter="CS";
	    mode="2";	    
	    ImeterUnsolic(counter,mode);
	    
		     
	    ConstantClass.Check_IMETER_unsolic = true;
	    
	    
	    
	    //Here we check for the current data transfer
	    
	    counter="PS";
	    // Mode 0 on PS asks for the current data value. The reply is read from the model right
	    // after cnm_IMETER returns.
	    mode="0";
		    
		    UsageBO usageObj=new UsageBO(counter,mode);
		    
		    setUsageInfo(usageObj);
		    
		    System.out.println("UtilServiceManager.sendUsageCommand()---->>> sending the Imeter Command For Imeter ");
		    
		    
		    performAction("cnm_IMETER");
		   
		    
		    
		    
			 utResponse= getImeterResponse();
			
			
			// A null reply gives 0, and a numeric reply is parsed as is.
			if(utResponse!=null)
			{
						  
				String m_strpresentDataValue=utResponse;
				
				try
				{
					
					m_npresentData=Long.parseLong(m_strpresentDataValue);	
					
					
				}
				catch(NumberFormatException nfe)
				{
				
					// Replies that do not parse as a number, are longer than 14 characters and
					// start with 14 digits are cut to them. For example, "12345678901234AB" gives
					// 12345678901234, which still fits in a long. Other replies that do not
					// parse leave the value at 0.
					if(m_strpresentDataValue.length()>14 && m_strpresentDataValue.substring(0,14).matches("[0-9]+"))
					{
						if(m_strpresentDataValue!=null)
						{
							
							m_strpresentDataValue=m_strpresentDataValue.substring(0,14);
							
							m_npresentData=Long.parseLong(m_strpresentDataValue);										
							
						}
					}
				 }
			}	
			
			else
			{
				
				m_npresentData=0;
			}
			// The parsed data value, or 0, is stored in the model and logged.
			setProgressDataValue(m_npresentData);
		    
		    			    
		    counter="CS";
		    mode="0";
			    
			
			    // The CS counter is read the same way for call time. A null reply gives 0.
			    usageObj=new UsageBO(counter,mode);
			    
			    setUsageInfo(usageObj);
			    
			    
			   
				    
				    performAction("cnm_IMETER");
				   
				    utResponse= getImeterResponse();
				
			
			
			     if(utResponse!=null)
					{
			    	 System.out.println("UtilServiceManager.sendUsageCommand()---->>> sending the Imeter Call For Imeter ");
			    					  
					String m_strpresentCallValue=utResponse;
					
					try
					{
						
						m_npresentCall=Long.parseLong(m_strpresentCallValue);						
						
					}
					catch(NumberFormatException nfe)
					{				
						if(m_strpresentCallValue.length()>14 && m_strpresentCallValue.substring(0,14).matches("[0-9]+"))
						{
							if(m_strpresentCallValue!=null)
							{
								
								m_strpresentCallValue=m_strpresentCallValue.substring(0,14);
								
								m_npresentCall=Long.parseLong(m_strpresentCallValue);										
								
							}
						}
					 }
					}
			     
			     else
			     {
			    	m_npresentCall=0;
			     }
		
			// Reads the previous call value before the new one overwrites it, so m_naccuCall holds
			// the last reading.
			m_naccuCall=getProgressCallValue();
			     // Stores the raw seconds before the branches below divide m_npresentCall. The
			     // model therefore keeps seconds, while only the label is formatted.
			     setProgressCallValue(m_npresentCall);
			    
				      
			
			 System.out.println("UtilServiceManager.sendUsageCommand() accuCallValue accuCallValue accuCallValue "+m_naccuCall);

			   // The session value is the call time since the previous reading. The call label
			   // shows the whole counter, as the unsolicited reports do.
			   if(m_npresentCall>m_naccuCall)
				{
					m_nsessionCall=m_npresentCall-m_naccuCall;
				}
				// Under a minute the label is 00:00:ss. For example, 7 gives "00:00:07" and 42
				// gives "00:00:42".
				if(m_npresentCall<60)
				{
					m_nsessionCall=m_npresentCall;
					 String sessionCallInfo= String.valueOf(m_nsessionCall);
					
					 if(m_nsessionCall<10)
					 {
						 m_objUsageCounterUI.getactualCall().setText("00:00:0"+sessionCallInfo);	
					 }
					 else
					 {
						 m_objUsageCounterUI.getactualCall().setText("00:00:"+sessionCallInfo);
						 
					 }
					
				}
				else if(m_npresentCall>=60 && m_npresentCall<3600)
				{
					// From 60 to 3599 seconds the label is 00:mm:ss. For example, 125 gives 2
					// minutes and 5 seconds, shown as "00:02:05".
					long secValue= m_npresentCall;
					secValue=secValue%60;
					String finalsecValue= String.valueOf(secValue);
					
					
					m_npresentCall=m_npresentCall/60;
					
					String sessionCallInfo= String.valueOf(m_npresentCall);
					
					if(m_npresentCall<10)
					{
						
						sessionCallInfo="0"+sessionCallInfo;
						
					}					
					if(secValue<10)
					{
						finalsecValue="0"+finalsecValue;
						
					}
										
					
					m_objUsageCounterUI.getactualCall().setText("00:"+sessionCallInfo+":"+finalsecValue);
					
				}
				else if(m_npresentCall>=3600)
				{
					// minValue holds the seconds left after whole hours, and m_npresentCall
					// becomes the hour count.
					long minValue= m_npresentCall;
					minValue=minValue%3600;
					
					m_npresentCall=m_npresentCall/3600;
					
					String sessionCallInfo= String.valueOf(m_npresentCall);
					
					if(m_npresentCall<10)
					{
						
						sessionCallInfo="0"+sessionCallInfo;
						
					}
					// A remainder under a minute gives hh:00:ss. For example, 3605 gives
					// "01:00:05".
					if(minValue<60)
					{
						
						 String finalminValue= String.valueOf(minValue);
						 
						 if(minValue<10)
							{
								finalminValue="0"+finalminValue;
								
							}
						
						 m_objUsageCounterUI.getactualCall().setText(sessionCallInfo+":"+"00"+":"+finalminValue);
						
					}
					else
					{
						
						// Otherwise the remainder is split into minutes and seconds. For example,
						// 3725 leaves 125, giving "01:02:05". Hours of 100 or more print with all
						// their digits.
						long minutes= minValue/60;
						
						String finalMinutes= String.valueOf(minutes);
						
						long m_secValue= minValue%60;
						String finalm_secValue= String.valueOf(m_secValue);
						
						if(minutes<10)
						{
							finalMinutes="0"+finalMinutes;
							
						}
						
						if(m_secValue<10)
						{
							finalm_secValue="0"+finalm_secValue;
							
						}
						
						m_objUsageCounterUI.getactualCall().setText(sessionCallInfo+":"+finalMinutes+":"+finalm_secValue);
					}
						
					
					
					
				}

				// Redraws the usage screen after the call label has changed.
				m_objUsageCounterUI.updateGUI();
			
	   
    
    
    }
    
    
    public String getURLSupportWebsiteAdress()    
    
    {
    	String m_str="";
    	
    	
    	
        // The support location on the SIM info is a hex string parsed to an int. For example, "1A"
        // gives 26. A value that is not hex throws NumberFormatException, which this method does
        // not catch.
        String supportWebsite = UTDetails.getDetails().getSimInfo().getSupportURL();
        
         
         
        
        System.out.println("UtilServiceManager.getURLSupportWebsiteAdress() Support URL "+supportWebsite);
        
        int suwebsitelocation=Integer.parseInt(supportWebsite,16);
        String commandRead="176";
        
        
        System.out.println("UtilServiceManager.getURLSupportWebsiteAdress()");
        // Sends the location with command string "176" and three zero parameters through cnm_CRSM.
        sendSuppportCommand(suwebsitelocation,commandRead,0,0,0);
        
        
        String websiteresponse= getCRSMResponse();
        
        // Callers get the literal "dontProcess" instead of null when no reply was stored.
        if(websiteresponse!=null)
        {
        	HexToString hexString=new HexToString();
        	 websiteresponse=hexString.hexToString(websiteresponse);
        	
        }
        
        else
        {
        	
        	websiteresponse="dontProcess";
        }
        
        
        System.out.println("UtilServiceManager.getURLSupportWebsiteAdress() returning the WeBsite Address"+websiteresponse);
        
    
        return websiteresponse;
    }
    
    public void sendSuppportCommand(int supLogolocation,String commandRead,int para1,int para2,int para3)
    {
    	
    	
    	// Sets the util info to null before storing the new request, then runs cnm_CRSM. Callers
    	// read the reply with getCRSMResponse.
    	UtilBO utilObj=new UtilBO(supLogolocation,commandRead,para1,para2,para3);
    	setUtilInfo(null);
    	setUtilInfo(utilObj);       
    	performAction("cnm_CRSM");
    	
    }
    /* Listens for the reset action and resets the call timer */
    
    public void setResetListener()
    {
    	
    	// The session info holds the reset-counter string and is saved at the end.
    	SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();    	
    	
    		String CS_Counter = "CS";
    		String mode = "3";
    		
    		
    		// Mode 3 on CS goes through imeter_CS_unsolic. Its reply is read here but replaced by
    		// the mode 0 reply below.
    		UsageBO objUsageBO=new UsageBO(CS_Counter,mode);
			setUsageInfo(objUsageBO);
			
			performAction("imeter_CS_unsolic");
			
    		String utResponse=getImeterResponse();
    		String newResetCall=SystemTime.systemTime();
    		
    		// The stored reset string is passed to DateSeperators.getDataDate. That result and the
    		// current system time are joined as "<result>,<time>" and stored back.
    		String usageDate=sessionInfo.getResetCounter();
    		
    		String lastResetData=DateSeperators.getDataDate(usageDate);
    		String date =lastResetData+","+newResetCall;
    		
    		sessionInfo.setResetCounter(date);
    		
    		
    		String mode_0 = "0";
    		// Mode 0 then reads the CS call counter after the reset.
    		objUsageBO=new UsageBO(CS_Counter,mode_0);
			setUsageInfo(objUsageBO);
			performAction("cnm_IMETER");
			
    		utResponse=getImeterResponse();
    		System.err.println("UTResponse of CS,0 ::::: "+utResponse);
    		
    		long resetCall = 0;
    		int callReset = 0;
    		String callTemp = "";
    		try{
    			// A null reply makes Long.parseLong throw NumberFormatException. The guard below
    			// checks for null, so resetCall stays 0.
    			resetCall = Long.parseLong(utResponse);
    			System.err.println("resetCall to Long ::::: "+resetCall);
    			}
				catch(NumberFormatException nfe)
				{
					System.err.println("Exception :::::::::::: "+nfe);
					// Uses the same 14-digit cut as in sendUsageCommand.
					if(utResponse!=null && utResponse.length()>14 && utResponse.substring(0,14).matches("[0-9]+"))
					{
						if(utResponse!=null)
						{
							
							utResponse=utResponse.substring(0,14);		
							resetCall=Long.parseLong(utResponse);
																		
							
						}
					}
				}
    		// A nonzero value goes to UsageUI.setCallValue, and its int result becomes the stored
    		// call value. Zero shows "00:00:00" and stores 0.
    		if(resetCall!=0){
    			callReset = m_objUsageCounterUI.setCallValue(resetCall);
			
			}
			else
			{
				callReset = 0;
				callTemp = "00:00:00";
				UsageUI.getInstanceUsageUI().getactualCall().setText(callTemp);
	
			}
			System.err.println("resetcall value : "+callReset);
    		setProgressCallValue(callReset);
    		
    		
    		try
    		{
    		// Any failure while saving shows MMI_9005. The screen is still redrawn afterwards.
    		com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
    		
    		}
    		catch (Exception e)
    		{
    			MessageHandler.displayMessage("MMI_9005");
    		}
    			
    			
    		m_objUsageCounterUI.updateGUI();
    	
    }
    /**
     * Stores the request for any counter, but runs imeter_CS_unsolic only for CS, compared without
     * regard to case.
     */
    public void ImeterUnsolic(String counter, String mode)
    {
    	
	    
	    String utResponse=null;	    
	    
	    
	    
	    UsageBO usageObj=new UsageBO(counter,mode);
	    
	    setUsageInfo(usageObj);
	    
	    if(counter.equalsIgnoreCase("CS"))
	    {
	    performAction("imeter_CS_unsolic");
	    }
	    
	    utResponse= getImeterResponse();
	    
	    
	    // Mode "1" clears the global unsolicited flag and mode "2" sets it. Any other mode leaves
	    // the flag unchanged.
	    if(mode.equalsIgnoreCase("1")){
	    
	    ConstantClass.Check_IMETER_unsolic = false;	    
	    System.out.println("ConstantClass.Check_IMETER_unsolic :- "+ ConstantClass.Check_IMETER_unsolic);	    
	    }
	    
	    if(mode.equalsIgnoreCase("2")){
		    
	    ConstantClass.Check_IMETER_unsolic = true;	    
	    System.out.println("ConstantClass.Check_IMETER_unsolic :- "+ ConstantClass.Check_IMETER_unsolic);	    
	    }
	    
    	
    	
    }
    
    public String getURLServiceWebsiteAdress()    
    
    {
    	
    	// Works like getURLSupportWebsiteAdress, but uses the service location on the SIM info.
    	String strServiceWebsite = UTDetails.getDetails().getSimInfo().getServiceURL();
        
        
        System.out.println("UtilServiceManager.getURLServiceWebsiteAdress() Support URL "+strServiceWebsite);
      
        
              int iSrvWebsitelocation=Integer.parseInt(strServiceWebsite,16);
        String commandRead="176";
        
        
        System.out.println("UtilServiceManager.getURLServiceWebsiteAdress()");
        sendSuppportCommand(iSrvWebsitelocation,commandRead,0,0,0);
        
        
        String websiteresponse= getCRSMResponse();
        
        if(websiteresponse!=null)
        {
        	HexToString hexString=new HexToString();
        	 websiteresponse=hexString.hexToString(websiteresponse);
        	 
        	 final boolean startsWithHttp = websiteresponse.startsWith("http");
 	        final boolean startsWithHttps = websiteresponse.startsWith("https");
 	        if(!startsWithHttp&&!startsWithHttps)
 	        {
 	        		System.out.println("No http://,https,www found++++++++++ So attaching http"); 	        		
 	        	 websiteresponse="http://"+websiteresponse;
 	        		
 	        }
 	        
 	       
        	
        }
        
        else
        {
        	
        	websiteresponse="dontProcess";
        }
        System.out.println("UtilServiceManager.getURLServiceWebsiteAdress() returning the WeBsite Address"+websiteresponse);
        return websiteresponse;
    }


	private void resetListener() {
		
	}
	
	
	  

}
