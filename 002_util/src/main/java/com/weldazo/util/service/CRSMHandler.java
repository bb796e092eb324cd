/*
 * Reads text records from the SIM through UtilServiceManager and turns them into display values
 * such as the provider logo name, support e-mail, website, telephone number and APN. Each read
 * builds a UtilBO from a location and the read command "176", hands it over with setUtilInfo, runs
 * performAction("cnm_CRSM") and then takes the result from getCRSMResponse. Most locations come
 * from SIMInfo as hex strings, and most responses are decoded with HexToString. When there is no
 * response, texts from the "Support" screen resource map are used instead. getAPN also brings the
 * session's default APN, the stored APN list and every connection profile in line with the APN
 * read from the SIM. The handler is a lazily created singleton, so its result fields, and the
 * static website and telephone fields, keep the last value and are shared by all callers.
 */
package com.weldazo.util.service;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.model.APNUserTO;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UtilBO;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CRSMHandler {

	private String providerLogo;
	private String indicatorAddress;
	private int spLogolocation;
	private int indicatorLocation;
	private int supportEmaillocation;
	/**
	 * Static and shared. getWebsiteAddress returns the previous value, "" at first, when there is
	 * no SIM info.
	 */
	public static String s_supportWebsite="";
	private String spNameLength;
	private String indicatorLength;
	String ressupportWebsite;
	private String resServiceLogo;
	private String indicatorPosition;
	private String ServiceProviderLogo;
	private String POSIND;
	private String ressupportEmail;
	private String supportEmail;
	private String s_supportEmail;
	public String m_simAPN;
	boolean utConnectionStatus;
	/**
	 * Field initializers run once, when the singleton is built. The simInfo below is therefore
	 * captured at that moment and stays the same for every later call that uses the field.
	 */
	InterfaceManager interFace = InterfaceManager.getInstance();
	SIMInfo simInfo = UTDetails.getDetails().getSimInfo();
    /**
     * Passed as the command string in every UtilBO this class builds.
     */
    String commandRead = "176";
    String commandResponse = "192";
    HexToString hex = new HexToString();
    Map mapping = null;
    String restelenum;
    String telenum;
    public static String s_supportTelnum="";
	
	private UtilServiceManager m_objUtilServiceManager;
	private static CRSMHandler m_objCRSMHandler;    
    	
    /**
     * Creates the handler on the first call, which also loads the "Support" resource map, and
     * returns that same handler afterwards.
     */
    public static CRSMHandler getCRSMHandlerInstance() {
        if (null == m_objCRSMHandler) {
            m_objCRSMHandler = new CRSMHandler();
        }
        return m_objCRSMHandler;
    }
    
    private APNManager m_apnManager;
    
    /**
     * If the support resource file is missing, MMI_9001 is shown and mapping is left empty, so the
     * fallback branches below give null texts.
     */
    private CRSMHandler(){
    	try{
            // An empty map only logs a message, and every later mapping.get then returns null.
            mapping=ScreenResourceManager.getScreenElements("Support");
            if(mapping.isEmpty())
            	System.out.println("No map entries found");
    	}catch ( java.io.FileNotFoundException fnfe) {
            MessageHandler messageHandler = MessageHandler.
            getMessageHandler();
            messageHandler.displayMessage("MMI_9001");
            mapping = new HashMap();
    	}
    }
    
    public String getSPLogo(){
    	// This local always holds true and hides the field, so the branch below always runs.
    	boolean utConnectionStatus = true;
		if(utConnectionStatus == true){
			if(simInfo!=null){
				  providerLogo = simInfo.getProviderLogoName();
				  // The SIM gives the location as a hex string, so "6F46" becomes 28486. Text that
				  // is not hex throws NumberFormatException.
				  spLogolocation = Integer.parseInt(providerLogo,16);
				  m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		          // Every read in this class follows the same order: the request is stored, the
		          // action runs, and then the response is taken from the manager.
		          UtilBO utilObj = new UtilBO(spLogolocation, commandRead, 0,0, 0);
				  m_objUtilServiceManager.setUtilInfo(utilObj); 
		          m_objUtilServiceManager.performAction("cnm_CRSM");
				  String spresponse = m_objUtilServiceManager.getCRSMResponse();
				  if (spresponse != null)
				  {
					  resServiceLogo = spresponse;
					  resServiceLogo = resServiceLogo.trim();
					  // Trimmed first, because surrounding whitespace would otherwise be passed to
					  // hexToString.
					  ServiceProviderLogo = hex.hexToString(resServiceLogo);
					  System.out.println("Logo name is ++++++++++++++++"+ServiceProviderLogo);
				 } 
				  else
				  {
					  // Null if the resource map has no such key, as when the resource file was
					  // missing.
					  ServiceProviderLogo = (String)mapping.get("labelSPNotAvailabel");
				  }
			}else{
				  ServiceProviderLogo = (String)mapping.get("labelSPNotAvailabel");
			  }
	      }
		return ServiceProviderLogo;
	}
    
    
	public String getPOSIND(){
    	boolean utConnectionStatus = true;
		if(utConnectionStatus == true){
			  // A fixed location, not taken from SIM info, so this read runs even when simInfo is
			  // null.
			  indicatorLocation = 36609;
	          m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
	          UtilBO utilObj = new UtilBO(indicatorLocation, commandRead, 0,0, 0);
	          m_objUtilServiceManager.setUtilInfo(utilObj);
	          m_objUtilServiceManager.performAction("cnm_CRSM");
           
	          String indicatorResponse = m_objUtilServiceManager.getCRSMResponse();
			  if (indicatorResponse != null)
			  {
				  indicatorPosition = indicatorResponse;
				  // The raw response is kept as it is, without trimming or hex decoding. With no
				  // response the result is "0".
				  POSIND = indicatorPosition;
			  }else{
				  POSIND = "0";
			  }
		}
		return POSIND;
	}
    
	public String getSPEmail(){
	  	// s_supportEmail is an instance field that starts as null. Without SIM info or without a
	  	// response, the previous value is returned.
	  	if(simInfo!=null){
	  	supportEmail = simInfo.getEmail();
	    supportEmaillocation = Integer.parseInt(supportEmail,16);
 	    m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
        UtilBO utilObj = new UtilBO(supportEmaillocation, commandRead, 0,0, 0);
		m_objUtilServiceManager.setUtilInfo(utilObj);
        m_objUtilServiceManager.performAction("cnm_CRSM");
		String emailresponse = m_objUtilServiceManager.getCRSMResponse();

		  if (emailresponse != null)
		  {
			  ressupportEmail = emailresponse;
			  ressupportEmail = ressupportEmail.trim();
			  s_supportEmail = hex.hexToString(ressupportEmail);
			  System.out.println("Email addr of support for the start up is"+s_supportEmail);

		  } 
		}
		return s_supportEmail;
	}
	
	
	/**
	 * Reads the APN from the SIM, decodes it into m_simAPN and then syncs the stored APN settings
	 * with it. If the session has no usable default APN, the SIM APN becomes the default, the
	 * session is saved, the APN is added, and every connection profile is pointed at it. If the
	 * session default has a name that differs from the SIM APN, ignoring case, the stored APNs are
	 * added again with empty user lists, the SIM APN is added and made the default. If the names
	 * match, nothing changes. m_simAPN keeps its previous value when there is no SIM info or no
	 * response.
	 */
	public String getAPN(){
		
		System.out.println("CRSMHandler.getAPN() jjjjjjjjjjjjjjjjjjjjjjjjjjj");
		
		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		InterfaceManager interFace = InterfaceManager.getInstance();
		// Unlike the field, this local is read afresh on each call, so a SIM detected after
		// construction is still seen here.
		SIMInfo simInfo = UTDetails.getDetails().getSimInfo();
	    String commandRead = "176";
	    String commandResponse = "192";
	    
	    System.out.println("CRSMHandler.getAPN() simInfosimInfosimInfosimInfosimInfosimInfo "+simInfo);
	    
		if(simInfo!=null){
		String apnLocation = simInfo.getAPN();
		System.out.println("CRSMHandler.getAPN()"+apnLocation);
		int location = Integer.parseInt(apnLocation,16);
		String lengthReponse ="";
		UtilBO utilObj = new UtilBO(location, commandRead, 0,0, 0);
		m_objUtilServiceManager.setUtilInfo(utilObj);
        m_objUtilServiceManager.performAction("cnm_CRSM");
		String response = m_objUtilServiceManager.getCRSMResponse();
		if (response != null)
		  {
		    HexToString decode = new HexToString();
		   // Decoded straight from hex, without trimming.
		   m_simAPN = decode.hexToString(response);
		
		try {
		   
		   APNInfo apnInfoNew = null;
           APNInfo apnInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
           
           // apnInfoNew is set only when the name exists and is not the literal text "null".
           // Otherwise it stays null and the first branch runs.
           if (apnInfo.getApnName() != null  &&  !apnInfo.getApnName().equalsIgnoreCase("null")) 
           {	
        	    apnInfoNew = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN(); 
           }
           
			List userList = new ArrayList();
			// A single user with empty strings, passed with the SIM APN whenever it is added.
			APNUserTO userTo = new APNUserTO("", "");
			userList.add(userTo);
				
           if(apnInfoNew == null){
              new APNManager().changeDefaultAPN(new APNInfo(m_simAPN,m_simAPN,false,true));
              try {
					
					// A failed save is only printed, and the APN is still added and the profiles
					// updated afterwards.
					com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
				
				} catch (IOException e) {

					e.printStackTrace();
				}
               if (userList != null) {
                   new APNManager().addAPNInfo(m_simAPN,
                           userList, false);
			   }
               
           
           ProfileResourceManager pr = ProfileResourceManager.getManager();
			List conInfolist = pr.getConnList();
			// The loop below works on this copy, a snapshot of the list taken before any
			// updateConnInfo call. The capacity of 1 is only a starting size and grows as needed.
			List conInfoList2 = new ArrayList(1); 
			for(int i = 0; i<conInfolist.size();i++){
				conInfoList2.add(conInfolist.get(i));
			}
			System.err.println("conInfolist.size()"+conInfolist.size());
			ConnectionInfo conInfo = null;
			for(int j = 0; j<conInfoList2.size();j++){
				conInfo = (ConnectionInfo)conInfoList2.get(j);  
				// Every profile gets the SIM APN as both of the first two arguments, with false as
				// the third.
				conInfo.updateAPN(m_simAPN, m_simAPN, false);
				pr.updateConnInfo(conInfo);
			}
           }
           else if ((apnInfo.getApnName() != null && 
					   !apnInfo.getApnName().equalsIgnoreCase(m_simAPN)))
           	   {
          	   
           		List apnList = new APNManager().getAPNInfoObjectList();
          	   
           		List uList = new ArrayList();
           
           		APNInfo apnInfo2 = null;
           		// Each stored APN is added again with an empty user list and its own prompt
           		// status, before the SIM APN is added and made the default.
           		for(int i = 0; i<apnList.size(); i++)
           		{
				   apnInfo2 = (APNInfo) apnList.get(i);
		   	   	   
				   new APNManager().addAPNInfo(apnInfo2.getApnName()
                                    ,uList
                                    ,apnInfo2.getPromptStatus());
           		}
           		new APNManager().addAPNInfo(m_simAPN
							,userList
							,false);
          	    new APNManager().changeDefaultAPN(new APNInfo(m_simAPN,m_simAPN,false,true));
           }
           }
           catch (FileNotFoundException fe) {
			fe.printStackTrace();
			MessageHandler messageHandler = MessageHandler
											.getMessageHandler();
			messageHandler.displayMessage("MMI_9001");
			}
           catch (IOException ioe) {

        	   MessageHandler messageHandler = MessageHandler
						.getMessageHandler();
        	   messageHandler.displayMessage("MMI_9005");

           	}
		}
		}
                    
		 System.out.println("CRSMHandler.getAPN() jjjjjjjjjjjjjjjjjjjjjjjjjjj leavinggggggggggggggggggggggg "+m_simAPN);
		 
		return  m_simAPN;
	}
	
	/**
	 * Reads the support website and prefixes the "labelhttp" text when the decoded value does not
	 * start with "http", ignoring case. A value that already starts with "http" or "HTTPS" is kept
	 * as it is.
	 */
	public String getWebsiteAddress(){
		if(simInfo!=null){
	      String supportWebsite = simInfo.getSupportURL();
		  int suwebsitelocation = Integer.parseInt(supportWebsite,16);
		  m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
          UtilBO utilObj = new UtilBO(suwebsitelocation, commandRead, 0,0, 0);
          m_objUtilServiceManager.setUtilInfo(utilObj);
          m_objUtilServiceManager.performAction("cnm_CRSM");
          String websiteresponse = m_objUtilServiceManager.getCRSMResponse();
		  if (websiteresponse != null)
		  {
			  ressupportWebsite = websiteresponse;
			  ressupportWebsite = ressupportWebsite.trim();
			  s_supportWebsite = hex.hexToString(ressupportWebsite);
			  // Lowercased only for the check; the stored value keeps its case.
			  String l_supportWebsite =s_supportWebsite.toLowerCase();
			  boolean startsWithHttp = l_supportWebsite.startsWith("http");
			  boolean startsWithHttps = l_supportWebsite.startsWith("https");
			  if(!startsWithHttp && !startsWithHttps){
			  	 System.out.println("No http://,https,www found++++++++++ So attaching http");
			  	 // If the key is missing, http is null and string concatenation makes the result
			  	 // begin with "null".
			  	 String http= (String)mapping.get("labelhttp");
			  	 s_supportWebsite = http+s_supportWebsite;

			   }
			  	  
		  } 
		  else
		  {
			  // With no response, the website takes the text stored under "labelTeleNotAvailabel".
			  s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
		  }
		}
		System.out.println("Website from handler is"+s_supportWebsite);
		return s_supportWebsite;
	}
	
	/**
	 * The result lands in the static s_supportTelnum, shared by every caller. Without SIM info it
	 * returns the previous value, "" initially.
	 */
	public String getTelePhoneNumber(){
		
		if(simInfo!=null){
		String supporttelephone = simInfo.getTelephoneSupport();
 	    // The location arrives as hex, like the other SIM-provided locations.
 	    int telelocation = Integer.parseInt(supporttelephone,16);
 	    m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
        UtilBO utilObj = new UtilBO(telelocation, commandRead, 0,0, 0);
        m_objUtilServiceManager.setUtilInfo(utilObj);
        m_objUtilServiceManager.performAction("cnm_CRSM");
        String teleresponse = m_objUtilServiceManager.getCRSMResponse();
	  
	    if (teleresponse != null)
		{
			restelenum = teleresponse;
			telenum = restelenum.trim();
			// Trimmed before decoding, as with the other text records.
			s_supportTelnum = hex.hexToString(telenum);
		} 
	    else
		{
			  s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");
		}
		}
	    System.out.println("tele from handler is"+s_supportTelnum);
		return s_supportTelnum;
	}
}
