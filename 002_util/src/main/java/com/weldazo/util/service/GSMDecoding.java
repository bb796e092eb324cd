/*
 * Decodes SIM data held as hex: it turns hex into bytes, unpacks GSM 7-bit packed text into
 * characters, swaps the digit pairs of phone numbers, and splits length-prefixed APN labels into a
 * dotted name. decodeText relies on convertGSM2Unicode for each code. teledecoding and APNDecoding
 * work on hex strings directly, and APNDecoding uses HexToString for each label. main runs
 * APNDecoding on one sample and prints the result.
 */
package com.weldazo.util.service;

public class GSMDecoding {
	HexToString hex = new HexToString();
	   /**
	    * Two hex characters make one byte, so "0A1F" gives {10, 31}. Values above 127 become
	    * negative, so "FF" gives -1. An odd last character is dropped, and non-hex text throws
	    * NumberFormatException.
	    */
	   public byte[] convertToBytes(String strHex){
	      byte[] data = new byte[strHex.length()/2];
	      for(int n=0; n<strHex.length()/2; n++){
	         String str = strHex.substring(n*2, (n*2)+2);
	         data[n] = (byte)((0xFF) & Integer.parseInt(str, 16));
	      }
	      return data;
	   }

	  // Unpacks GSM 7-bit packed septets into a string.
	  public static String decodeText(byte[] response){
		
		    int n;
		    int nByteBefore = 0;
		    // 6912 (27 * 256) after the escape code 27, added to the next code
		    int nEscape = 0;
		    String strMsg = "";
		    
		    // Shifted by one so that n counts from 1. This keeps (n-1)%7 and the n+1 < length test
		    // for the last byte aligned; byData[0] is never read.
		    byte[] byData = new byte[response.length+1];
		    
		    for(n=1; n < byData.length; n++) byData[n] = response[n-1];
		 
		    for(n=1; n < byData.length; n++){
		
		        int x = (0xff & byData[n]);
		
		        
		        // The position of this byte within its group of 7, which is also how many carried
		        // bits it completes.
		        int nBitShift = (n-1)%7;
		
		        int y = x;
		        y <<= nBitShift;
		
		        // The low bits of this byte, shifted up, are joined with the high bits carried
		        // from the byte before. For C8 32: n=1 gives 0xC8 & 0x7f = 72 'H' and carries 1,
		        // then n=2 gives (0x32<<1)|1 = 101 'e'.
		        y |= nByteBefore;
		
		        y &= 0x7f;
		
		        // The escape code 27 selects the extension table for the next code, so 27 then 40
		        // gives 6952, '{'.
		        if (y == 27) nEscape = 6912; else { strMsg += convertGSM2Unicode(nEscape + y); nEscape = 0; }
		        
		        // The 7th byte of a group still holds a whole septet in its top 7 bits, so 7 bytes
		        // give 8 characters. That extra character is dropped when it is zero in the last
		        // byte, where it is padding; elsewhere zero is '@'.
		        if (nBitShift == 6){         
		        	nBitShift=1;
		   	        y = x;
		   	        y >>>= nBitShift ;
		   	        y &= 0x7f;
		   	        // An escape code in the extra character still sets nEscape, which carries over
		   	        // to the next group.
		   	        if (y == 27) nEscape = 6912; else if (y!=0 || n+1 < byData.length) { strMsg += convertGSM2Unicode(nEscape + y); nEscape = 0; }
		   	        // The group of 7 bytes is finished, so nothing carries into the next byte.
		   	        nByteBefore =0;
		   	    }
		       	else{
		   	        // Keeps the bits of x above those used here, shifted down to bit 0. At shift 0
		   	        // this is x>>>7, the single top bit that the next byte completes.
		   	        nByteBefore = x;
		   	        nBitShift = 7-nBitShift;
		   	        nByteBefore >>>= nBitShift ;
		   	        nByteBefore &= 0xff;
		        }
		    }
		    return strMsg;
		}

	  // Maps a GSM 7-bit default alphabet code to its Unicode character.
	  public static char convertGSM2Unicode(int nGSMChar)
		{
			char chUnicodeChar;
			
			// GSM and ASCII share the codes for letters and digits, so these pass through
			// unchanged.
			if (nGSMChar >= 65 && nGSMChar <= 90)
				chUnicodeChar = (char)nGSMChar;
			else if (nGSMChar >= 97 && nGSMChar <= 122)
				chUnicodeChar = (char)nGSMChar;
			else if( nGSMChar >= 48 && nGSMChar <= 57)
				chUnicodeChar = (char)nGSMChar;
			else
			{
				// Codes not listed here, including escaped pairs without an entry such as 27
				// followed by 101 (7013), become a space.
				switch( nGSMChar)
				{
					
					
					  case  0 : chUnicodeChar = '@';
						        break;
					  case  1 : chUnicodeChar = '£';
						        break;
					  case  2 : chUnicodeChar = '$';
		    				     break;
					  case  3 : chUnicodeChar = '¥';
				        		 break;
					  case  4 : chUnicodeChar = 'è';
					             break;
					  case  5 : chUnicodeChar = 'é';
					        	 break;
					  case  6 : chUnicodeChar = 'ù';
					        	 break;
					  case  7 : chUnicodeChar = 'ì';
					        	 break;
					  case  8 : chUnicodeChar = 'ò';
					             break;
					  case  9 : chUnicodeChar = 'Ç';		             
					        	 break;
					  case 10 : chUnicodeChar = '\n';
					        	 break;
					  case 11 : chUnicodeChar = 'Ø';
					        	 break;
					  case 12 : chUnicodeChar = 'ø';
					        	 break;
					  case 13 : chUnicodeChar = '\r';
					        	 break;
					  case 14 : chUnicodeChar = 'Å';
					        	 break;
					  case 15 : chUnicodeChar = 'å';
					        	 break;
					  case 16 : chUnicodeChar = 'Δ';
					        	 break;
					  case 17 : chUnicodeChar = '_';
					        	 break;
					  case 18 : chUnicodeChar = 'Φ';
					        	 break;
					  case 19 : chUnicodeChar = 'Γ';
					        	 break;
					  case 20 : chUnicodeChar = 'Λ';
					        	 break;
					  case 21 : chUnicodeChar = 'Ω';
					        	 break;
					  case 22 : chUnicodeChar = 'Π';
					        	 break;
					  case 23 : chUnicodeChar = 'Ψ';
					        	 break;
					  case 24 : chUnicodeChar = 'Σ';
					        	 break;
					  case 25 : chUnicodeChar = 'Θ';
					        	 break;
					  case 26 : chUnicodeChar = 'Ξ';
					        	 break;
					  case 28 : chUnicodeChar = 'Æ';
					        	 break;
					  case 29 : chUnicodeChar = 'æ';
					        	 break;
					  case 30 : chUnicodeChar = 'ß';
					        	 break;
					  case 31 : chUnicodeChar = 'É';
					        	 break;
					  case 32 : chUnicodeChar = ' ';
					        	 break;
					  case 33 : chUnicodeChar = '!';
					        	 break;
					  case 34 : chUnicodeChar = '"';
					        	 break;
					  case 35 : chUnicodeChar = '#';
					        	 break;
					  case 36 : chUnicodeChar = '¤';
					        	 break;
					  case 37 : chUnicodeChar = '%';
					        	 break;
					  case 38 : chUnicodeChar = '&';
					        	 break;
					  case 39 : chUnicodeChar = '\'';
					        	 break;
					  case 40 : chUnicodeChar = '(';
					        	 break;
					  case 41 : chUnicodeChar = ')';
					        	 break;
					  case 42 : chUnicodeChar = '*';
					        	 break;
					  case 43 : chUnicodeChar = '+';
					        	 break;
					  case 44 : chUnicodeChar = ',';
					        	 break;
					  case 45 : chUnicodeChar = '-';
					        	 break;
					  case 46 : chUnicodeChar = '.';
					        	 break;
					  case 47 : chUnicodeChar = '/';
					        	 break;
					  case 58 : chUnicodeChar = ':';
					        	 break;
					  case 59 : chUnicodeChar = ';';
					        	 break;
					  case 60 : chUnicodeChar = '<';
					        	 break;
					  case 61 : chUnicodeChar = '=';
					        	 break;
					  case 62 : chUnicodeChar = '>';
					        	 break;
					  case 63 : chUnicodeChar = '?';
					        	 break;
					  case 64 : chUnicodeChar = '¡';
					        	 break;
					  case 91 : chUnicodeChar = 'Ä';
					        	 break;
					  case 92 : chUnicodeChar = 'Ö';
					        	 break;
					  case 93 : chUnicodeChar = 'Ñ';
					        	 break;
					  case 94 : chUnicodeChar = 'Ü';
					        	 break;
					  case 95 : chUnicodeChar = '§';
					        	 break;
					  case 96 : chUnicodeChar = '¿';
					        	 break;
					  case 123: chUnicodeChar = 'ä';
					        	 break;
					  case 124: chUnicodeChar = 'ö';
					        	 break;
					  case 125: chUnicodeChar = 'ñ';
					        	 break;
					  case 126: chUnicodeChar = 'ü';
					        	 break;
					  case 127: chUnicodeChar = 'à';
					        	 break;

					
					  // Escaped entries are 6912 plus the code that follows the escape, so 6932 is
					  // 27 followed by 20.
					  case 6932: chUnicodeChar = '^';
							    break;
					  case 6952: chUnicodeChar = '{';
					             break;
					 case 6953: chUnicodeChar = '}';
					        	 break;
					 case 6959: chUnicodeChar = '\\';
					        	 break;
					 case 6972: chUnicodeChar = '[';
					        	 break;
					 case 6973: chUnicodeChar = '~';
					        	 break;
					 case 6974: chUnicodeChar = ']';
					        	 break;
					 case 6976: chUnicodeChar = '|';
					        	 break;
					 default: chUnicodeChar = ' ';

				     break;
				}
			}
			return (chUnicodeChar);
		}
	  
	  
	  

	
	/**
	 * Swaps each character pair, then cuts at the first uppercase "F", so "2143F5" gives "12345".
	 * An odd length throws StringIndexOutOfBoundsException. The loop ends because digits shrinks
	 * each pass, not through i.
	 */
	public String teledecoding(String digits)
    {
           
            String number="";
            int i=0;
            while (i<digits.length())
            {
                 
                    String pair = digits.substring(0, 2);
                    digits= digits.substring(2);
                    String second = pair.substring(1);
                    String first = pair.substring(0, 1);
                    number=number+second+first;
            }
            int padIndex = number.indexOf("F");
            if (padIndex != -1) {
                number = number.substring(0, padIndex);
            }
             System.out.println("Value of Telephone is " +number);
            return number;       
    }
	


	/**
	 * Splits hex made of length-prefixed labels and joins them with dots. For "03414243024445FF",
	 * "03" takes the 6 hex characters "414243" and "02" takes "4445". The hexToString results are
	 * joined as first.second, and "FF" stops the loop.
	 */
	public String APNDecoding(String str) {
		String name = "";
		System.out.println("String is " + str);
		String finalvalue = "";
		int i = 0;
		while (i < str.length()) {
			    
			// A single leftover character throws StringIndexOutOfBoundsException.
			String count = str.substring(0, 2);
			// "FF" marks the unused padding after the last label
			if (count.equalsIgnoreCase("FF")) {
				break;
			}
			
			str = str.substring(2);
			int counter = Integer.parseInt(count, 16);
			// A length larger than what is left throws StringIndexOutOfBoundsException.
			String newstring = str.substring(0, (counter * 2));
			
			finalvalue = hex.hexToString(newstring);
			
			str = str.substring((counter * 2));
			name = name + "." + finalvalue;
		}
		// Removes the leading dot added before the first label. Empty input, or input that starts
		// with "FF", leaves name empty, and this call then throws StringIndexOutOfBoundsException.
		name = name.substring(1);
		return name;

	}
	
	
	
		 /**
		  * Prints the APNDecoding result for one fixed sample.
		  */
		 public static void main(String args[]){
			 GSMDecoding gsm = new GSMDecoding();
			 String str =gsm.APNDecoding("05545249414c065055424c4943044747534e044247414e08494e4d415253415403434f4dFFFFFFF");
			 System.out.println("The value of hex format " +str);
		 }
}
