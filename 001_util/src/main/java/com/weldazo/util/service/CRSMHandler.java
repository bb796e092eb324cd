/*
 * Reads service details stored on the SIM, namely a logo name, a position indicator, a support
 * email, the APN, a website and a telephone number, through UtilHandler.getUTResponse. Each getter
 * takes a hex file location from SIMInfo, or a fixed one, and issues a read with commandRead; most
 * then hex-decode the reply. Some fall back to a label from the "Support" screen resources when
 * the read fails. Results are kept in fields, and the website and telephone values in statics, so
 * a getter that skips its read returns whatever an earlier call left there.
 */
package com.weldazo.util.service;

import com.weldazo.cif.bo.SIMInfo;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class CRSMHandler {

	private String providerLogo;
	private String indicatorAddress;
	private int spLogolocation;
	private int indicatorLocation;
	private int supportEmaillocation;
	UTResponse spNameLengthResponse;
	UTResponse indicatorLengthResponse;
	/**
	 * Static, so the last website value is shared by every instance.
	 */
	public static String s_supportWebsite = "";
	private String spNameLength;
	private String indicatorLength;
	UTResponse spresponse;
	UTResponse indicatorResponse;
	UTResponse emailresponse;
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
	UTResponse websiteresponse;
	UTResponse teleresponse;
	InterfaceManager interFace = InterfaceManager.getInstance();
	/**
	 * Fetched once at construction; every getter except getAPN uses this copy.
	 */
	SIMInfo simInfo = interFace.getSIMInfo();
	/**
	 * Command code passed to getUTResponse for every read in this class.
	 */
	String commandRead = "176";
	String commandResponse = "192";
	HexToString hex = new HexToString();
	/**
	 * Screen strings from the "Support" resource group; supplies the fallback labels and the http
	 * prefix.
	 */
	Map mapping = null;
	String restelenum;
	String telenum;
	public static String s_supportTelnum = "";

	public CRSMHandler() {
		try {
			// Call the resource manager for getting the string for POP up
			// screen
			// Groups of resources IDs basically the name of the properties file
			mapping = ScreenResourceManager.getScreenElements("Support");
			if (mapping.isEmpty()) {
				LogController logController = LogController.getLogController();
				logController.addLogMsg("debug", "info", getClass().getName()
						+ ":" + "No map entries found");
			}
		} catch (FileNotFoundException fnfe) {
			// mapping is left empty when the resource file is missing.
			MessageHandler.displayMessage("MMI_9001");
			// With an empty map every fallback lookup returns null, so the getters can then return
			// null.
			mapping = new HashMap();
		}
	}

	public String getSPLogo() {

		// Without a connection nothing is read, and the value from an earlier call, or null, is
		// returned.
		boolean utConnectionStatus = StartupManager.isConnectionAvailable();
		if (utConnectionStatus) {

			if (simInfo != null) {

				providerLogo = simInfo.getProviderLogo();
				// The location is held as hex text, e.g. "1A2B" gives 6699; a null or non-hex
				// value makes parseInt throw NumberFormatException.
				spLogolocation = Integer.parseInt(providerLogo, 16);

				spresponse = new UtilHandler().getUTResponse(spLogolocation,
						commandRead, 0, 0, 0);
				if (spresponse != null) {
					if (!spresponse.hasErrors()) {
						resServiceLogo = (String) spresponse.getResponse();
						resServiceLogo = resServiceLogo.trim();
						ServiceProviderLogo = hex.hexToString(resServiceLogo);
						LogController logController = LogController
								.getLogController();
						logController.addLogMsg("debug", "info", getClass()
								.getName()
								+ ":"
								+ "Logo name is ++++++++++++++++"
								+ ServiceProviderLogo);

					} else {

						ServiceProviderLogo = (String) mapping
								.get("labelSPNotAvailabel");
					}
				} else {

					ServiceProviderLogo = (String) mapping
							.get("labelSPNotAvailabel");
				}

			} else {

				ServiceProviderLogo = (String) mapping
						.get("labelSPNotAvailabel");
			}

		}
		return ServiceProviderLogo;
	}

	public String getPOSIND() {
		boolean utConnectionStatus = StartupManager.isConnectionAvailable();
		if (utConnectionStatus) {

			// Fixed SIM file location of the position indicator
			indicatorLocation = 0x8F01;
			indicatorResponse = new UtilHandler().getUTResponse(
					indicatorLocation, commandRead, 0, 0, 0);

			if (indicatorResponse != null) {
				if (!indicatorResponse.hasErrors()) {
					indicatorPosition = (String) indicatorResponse
							.getResponse();
					// Unlike the other getters, the raw reply is returned without trimming or hex
					// decoding.
					POSIND = indicatorPosition;
				}
				else {
					// A failed read or a missing reply both yield "0".
					POSIND="0";
				}
			}
			else {
				POSIND="0";
			}
		}
		return POSIND; 

	}
		
	


	public String getSPEmail() {

		// There is no connection check here, and a failed read leaves s_supportEmail unchanged,
		// which is null on a fresh instance.
		if (simInfo != null) {

			supportEmail = simInfo.getEmail();
			supportEmaillocation = Integer.parseInt(supportEmail, 16);
			// Get the Email addres response from the commandRead
			emailresponse = new UtilHandler().getUTResponse(
					supportEmaillocation, commandRead, 0, 0, 0);
			if (emailresponse != null) {
				if (!emailresponse.hasErrors()) {
					ressupportEmail = (String) emailresponse.getResponse();
					ressupportEmail = ressupportEmail.trim();
					s_supportEmail = hex.hexToString(ressupportEmail);

					LogController logController = LogController
							.getLogController();
					logController.addLogMsg("debug", "info", getClass()
							.getName()
							+ ":"
							+ "Email addr of support for the start up is"
							+ s_supportEmail);
				}
			}

		}
		return s_supportEmail;
	}

	public String getAPN() {

		// SIMInfo and the command strings are fetched again locally, hiding the fields of the same
		// names.
		InterfaceManager interFace = InterfaceManager.getInstance();
		SIMInfo simInfo = interFace.getSIMInfo();
		String commandRead = "176";
		String commandResponse = "192";

		if (simInfo != null) {

			String apnLocation = simInfo.getAPN();
			int location = Integer.parseInt(apnLocation, 16);
			String lengthReponse = "";

			UTResponse response = new UtilHandler().getUTResponse(location,
					commandRead, 0, 0, 0);

			if (response != null) {
				if (!response.hasErrors()) {

					String apnName = (String) response.getResponse();
					HexToString decode = new HexToString();
					// The reply is decoded without the trim the other string reads apply.
					m_simAPN = decode.hexToString(apnName);
					// Store the SIM APN when no default APN exists yet
					try {

						APNInfo apnInfo = (new APNManager()).getDefaultAPN();
						
						// The SIM value is written only when no default APN is configured; an
						// existing default is kept.
						if (apnInfo == null) {
							// Call the APN helper for the update;

							APNHelper apnHelper = new APNHelper();
							apnHelper.update(m_simAPN, "", "", false, true);

							APNInfo defaultAPN = new APNInfo(m_simAPN, "", "",
									false, true);
						}

					} catch (FileNotFoundException fe) {
						fe.printStackTrace();
						MessageHandler.displayMessage("MMI_9001");
					} catch (Exception ioe) {
						// Any other failure from the APN manager or helper is reported as
						// MMI_9005; m_simAPN still holds the decoded value and is returned.
						MessageHandler.displayMessage("MMI_9005");
					}
				}
			}
		}
		return m_simAPN;

	}

	public String getWebsiteAddress() {

		if (simInfo != null) {
			String supportWebsite = simInfo.getSupportURL();
			int suwebsitelocation = Integer.parseInt(supportWebsite, 16);
			websiteresponse = new UtilHandler().getUTResponse(
					suwebsitelocation, commandRead, 0, 0, 0);
			if (websiteresponse != null) {
				if (!websiteresponse.hasErrors()) {
					ressupportWebsite = (String) websiteresponse.getResponse();
					ressupportWebsite = ressupportWebsite.trim();
					s_supportWebsite = hex.hexToString(ressupportWebsite);
					// Lowercased only for the test; the stored value keeps its case.
					String l_supportWebsite = s_supportWebsite.toLowerCase();
					boolean startsWithHttp = l_supportWebsite.startsWith("http");
					boolean startsWithHttps = l_supportWebsite.startsWith("https");
					if (startsWithHttp || startsWithHttps) {
						;

					} else {
						LogController logController = LogController
								.getLogController();
						logController
								.addLogMsg("debug", "info", getClass()
										.getName()
										+ ":"
										+ "No http://,https,www found++++++++++ So attaching http");

						String http = (String) mapping.get("labelhttp");
						// A value not starting with "http" gets the labelhttp text put in front;
						// if that label is missing, the literal text "null" is put in front.
						s_supportWebsite = http + s_supportWebsite;
					}

				} else {
					s_supportWebsite = (String) mapping
							.get("labelTeleNotAvailabel");
				}

			} else {
				s_supportWebsite = (String) mapping
						.get("labelTeleNotAvailabel");
			}

		}
		LogController logController = LogController.getLogController();
		logController
				.addLogMsg("debug", "info", getClass().getName() + ":"
						+ "Website from handler is" + s_supportWebsite);
		return s_supportWebsite;
	}

	public String getTelePhoneNumber() {
		
			
		if (simInfo != null) {
		String supporttelephone = simInfo.getTelephone();
		// The same hex-location rule applies: a null or non-hex value throws
		// NumberFormatException.
		int telelocation = Integer.parseInt(supporttelephone, 16);

		teleresponse = new UtilHandler().getUTResponse(telelocation,
				commandRead, 0, 0, 0);
		if (teleresponse != null) {
			if (!teleresponse.hasErrors()) {
				restelenum = (String) teleresponse.getResponse();
				telenum = restelenum.trim();
				// Decoded as hex text only; the digit-swapping of GSMDecoding.teledecoding is not
				// applied here.
				s_supportTelnum = hex.hexToString(telenum);

			} else {

				s_supportTelnum = (String) mapping
						.get("labelTeleNotAvailabel");
			}

		} else {

			s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
		}
		}
		// Logged even when simInfo is null, in which case the previous static value is returned.
		LogController logController = LogController.getLogController();
		logController
				.addLogMsg("debug", "info", getClass().getName() + ":"
						+ "tele from handler is" + s_supportTelnum);
		return s_supportTelnum;
	}
}
