package com.weldazo.util.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;

/**
 * This class is responsible for converting the hexadecimal value to ascii
 * value for the commands sent from UI to UT
 * 
 *
 */

public class HexToString {

	/**
	 * Reused across calls, so one instance should not convert on two threads at once.
	 */
	StringBuffer hexValue = null;

	public HexToString ()
	{
		
		
	}
	/***
	 * Converts the hex format to String format and returns the String.
	 * @param str specifies the hex format string.
	 */
	public String hexToString(String str)
	{
		LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+str);
		String sHexToString = "";
		//Convert String to StringBuffer
		hexValue = new StringBuffer(str);
		
				try{		
					
					/*If length of hex format is odd then 'f' is appended
					 * so that the string splits into byte pairs */
					LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+""+hexValue.length());
					int length = hexValue.length();
					// For example, 414 becomes 414f, giving the pairs 0x41 and 0x4F.
					if(length%2!=0){
						str= str+"f";
						hexValue  = new StringBuffer(str);
					}
					for(int  i=0;i<hexValue.length();i=i+2)
							{
								
								String sTemp=hexValue.substring(i ,i + 2 );
								int chk = Integer.valueOf(sTemp,16).intValue();
								// Pairs above 0x7F are dropped rather than converted, so FF pairs
								// vanish from the result.
								if(chk<=127)
									sHexToString = sHexToString + (char) chk;
							
							}

			}
		catch(NumberFormatException nfe){
					// A pair that is not hex stops the conversion, and the text built so far is
					// still trimmed and returned.
					MessageHandler.displayMessage("MMI_9999");
			}
				// Trimming also strips leading and trailing characters at or below a space, such
				// as those from 00 pairs.
				sHexToString = sHexToString.trim();
				return sHexToString;
	}	
	
	public static void main(String args[]){
		HexToString hex = new HexToString();
		hex.hexToString("47454E5F554E53454C2E474946FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
		
	}
	
}
