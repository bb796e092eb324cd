/*
 * Converts a string of hex digit pairs into text, keeping only bytes 00 to 7F as characters. An
 * odd-length input is padded with an extra digit first, and the result is trimmed before it is
 * returned.
 */
package com.weldazo.util.service;

import com.weldazo.commonlib.MessageHandler;

public class HexToString {
	
     StringBuffer hexValue = null;
 
     public String hexToString(String str) {

    	 System.out.println(str);
		 String sHexToString="";
		hexValue = new StringBuffer(str);
		int length2;
	        try
	        {
	        	System.out.println(""+hexValue.length());
				length2 = hexValue.length();

				// pad an odd length string so every byte has two hex digits
	   			if( length2 % 2 != 0) {
	   				// For example "414" becomes "414f", giving pairs "41" and "4f", both at most
	   				// 7F, so both are kept.
	   				str = str + "f";
	   				hexValue = new StringBuffer(str);
	   			}//end odd even
			
	   		for(int i=0; i<hexValue.length();i+=2){
	        	
	        		String sTemp=hexValue.substring(i,i+2);
		        	int chk = Integer.valueOf(sTemp,16).intValue();
					//include only the values 00 to 7F
		        	if(chk <= 127)
		 			{
		        		sHexToString= sHexToString+(char)chk;
		 			}
	        	  		
	        	
	            }
	            }catch(NumberFormatException nfe)
	            {
	            	// Any pair that is not valid hex ends the loop here, so the characters
	            	// converted before that pair are still returned.
	            	MessageHandler.getMessageHandler().displayMessage("MMI_9999");
	            }
		
		// Trimming also removes converted control characters, 00 to 20, from both ends.
		sHexToString =  sHexToString.trim();
		return sHexToString;
    }

    public static void main(String[] args) {
         HexToString hex = new HexToString();
         String str=hex.hexToString("47454E5F554E53454C2E474946FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
         System.out.println("The value of hex format "+str.length()+"__++"+str);
    }
}
