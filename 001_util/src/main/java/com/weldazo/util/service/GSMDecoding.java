/*
 * Converts SIM and terminal data from hex text into readable values: raw bytes, GSM 7-bit packed
 * text, telephone numbers with swapped digits, and length-prefixed APN labels. decodeText unpacks
 * the septets and maps each one through convertGSM2Unicode. The other methods work on hex strings,
 * and APNDecoding uses the HexToString helper held in a field. teledecoding and APNDecoding log
 * through LogController.
 */
package com.weldazo.util.service;

import com.weldazo.log.service.LogController;

public class GSMDecoding
{
    /**
     * Shared helper that APNDecoding uses to turn each label's hex into text.
     */
    HexToString hex = new HexToString();

    public byte[] convertToBytes(String strHex)
    {
        // Each pair of hex digits makes one byte, and an odd trailing digit is ignored. For
        // example, "0AFF" gives {10, -1}, because values above 127 wrap when cast to byte, and
        // "0AF" gives {10}.
        byte[] data = new byte[strHex.length() / 2];

        for (int n = 0; n < strHex.length() / 2; n++)
        {
            String str = strHex.substring(n * 2, n * 2 + 2);
            data[n] = (byte) (0xff & Integer.parseInt(str, 16));
        }

        return data;
    }

    public static String decodeText(byte[] response)
    {
        /*
         * Unpacks a GSM 7-bit packed byte array. The packed bytes are copied
         * to positions 1..n of an array one byte longer; each septet is built
         * from the current byte shifted left, combined with the bits carried
         * over from the previous byte, and masked with 0x7F. Every seventh
         * byte yields an extra septet from its upper bits.
         */

        int nByteBefore = 0;
        int i, x, y;
        char chUnicodeChar;
        String strMsg = "";
        int nBitShift;

        byte[] byData = new byte[response.length + 1];

        // Index 0 stays zero and is never read, since the decoding loop starts at 1.
        for (int n = 1; n < byData.length; n++)
        {
            byData[n] = response[n - 1];
        }

        // Example: septets 0x41 and 0x42 pack into bytes 0x41, 0x21. At i=1, shift 0 yields 0x41
        // and carries 0x41>>>7 = 0. At i=2, shift 1 gives 0x21<<1 = 0x42, so the result is "AB".
        for (i = 1; i < byData.length; i++)
        {
            // Saving GSM char to "x"
            x = 0xff & byData[i];

            // count of spare bit in GSM char to shift
            nBitShift = (i - 1) % 7;

            // Left side of the first octet of an 7-bit octed sequence
            y = x;
            y <<= nBitShift;

            // Right side from previous octet
            y |= nByteBefore;

            // AND with 0x7F
            y &= 0x7f;

            // Finding as char
            chUnicodeChar = convertGSM2Unicode(y);
            // Every step adds one char, so n packed bytes give n chars, plus one more for each
            // full group of seven whose extra septet is non-zero.
            strMsg = strMsg + chUnicodeChar;

            // If the spare bit is full with GSM chars - cut it
            // by shifting the remaining part to the left side
            if (nBitShift == 6)
            {
                // nBitShift is reused as a plain shift of one: the upper seven bits of the seventh
                // byte form a whole septet by themselves.
                nBitShift = 1;

                // Right side from previous octet
                y = x;
                y >>>= nBitShift;

                // AND with 0x7F
                y &= 0x7F;

                // A zero value in this extra position adds no character, unlike a zero produced by
                // the main step above.
                if (y != 0)
                {
                    chUnicodeChar = convertGSM2Unicode(y);
                    strMsg = strMsg + chUnicodeChar;
                }
                // The group of seven bytes is done, so nothing carries into the next byte, which
                // starts again at shift 0.
                nByteBefore = 0;
            }
            else
            {
                // Saving remaining part from octet sequence for
                // next pair
                nByteBefore = x;
                // Keeps the top nBitShift+1 bits of x, which become the low bits of the next
                // septet; at shift 0 only bit 7 is kept.
                nBitShift = 7 - nBitShift;
                nByteBefore >>>= nBitShift;
                nByteBefore &= 0x000000FF;
            }
        }

        return (strMsg);
    }

    public static char convertGSM2Unicode(int nGSMChar)
    {
        char chUnicodeChar;

        // Values in these three ranges are returned as the char of the same number; everything
        // else goes through the switch.
        if ((nGSMChar >= 65) && (nGSMChar <= 90))
            chUnicodeChar = (char) nGSMChar;
        else if ((nGSMChar >= 97) && (nGSMChar <= 122))
            chUnicodeChar = (char) nGSMChar;
        else if ((nGSMChar >= 48) && (nGSMChar <= 57))
            chUnicodeChar = (char) nGSMChar;
        else
            switch (nGSMChar)
                {
                      case 0:
                          chUnicodeChar = (char) 64;
                          break;

                      case 2:
                          chUnicodeChar = (char) 36;
                          break;

                      case 3:
                          chUnicodeChar = (char) 165;
                          break;

                      case 4:
                          chUnicodeChar = (char) 232;
                          break;

                      case 5:
                          chUnicodeChar = (char) 233;
                          break;

                      case 6:
                          chUnicodeChar = (char) 249;
                          break;

                      case 7:
                          chUnicodeChar = (char) 236;
                          break;

                      case 8:
                          chUnicodeChar = (char) 242;
                          break;

                      case 9:
                          chUnicodeChar = (char) 199;
                          break;

                      case 10:
                          chUnicodeChar = (char) 10;
                          break;

                      case 11:
                          chUnicodeChar = (char) 216;
                          break;

                      case 12:
                          chUnicodeChar = (char) 248;
                          break;

                      case 13:
                          chUnicodeChar = (char) 13;
                          break;

                      case 14:
                          chUnicodeChar = (char) 197;
                          break;

                      case 15:
                          chUnicodeChar = (char) 229;
                          break;

                      case 17:
                          chUnicodeChar = (char) 95;
                          break;

                      case 28:
                          chUnicodeChar = (char) 198;
                          break;

                      case 29:
                          chUnicodeChar = (char) 230;
                          break;

                      case 30:
                          chUnicodeChar = (char) 223;
                          break;

                      case 31:
                          chUnicodeChar = (char) 201;
                          break;

                      case 32:
                          chUnicodeChar = (char) 32;
                          break;

                      case 33:
                          chUnicodeChar = (char) 33;
                          break;

                      case 34:
                          chUnicodeChar = (char) 34;
                          break;

                      case 35:
                          chUnicodeChar = (char) 35;
                          break;

                      case 37:
                          chUnicodeChar = (char) 37;
                          break;

                      case 38:
                          chUnicodeChar = (char) 38;
                          break;

                      case 39:
                          chUnicodeChar = (char) 39;
                          break;

                      case 40:
                          chUnicodeChar = (char) 40;
                          break;

                      case 41:
                          chUnicodeChar = (char) 41;
                          break;

                      case 42:
                          chUnicodeChar = (char) 42;
                          break;

                      case 43:
                          chUnicodeChar = (char) 43;
                          break;

                      case 44:
                          chUnicodeChar = (char) 44;
                          break;

                      case 45:
                          chUnicodeChar = (char) 45;
                          break;

                      case 46:
                          chUnicodeChar = (char) 46;
                          break;

                      case 47:
                          chUnicodeChar = (char) 47;
                          break;

                      case 58:
                          chUnicodeChar = (char) 58;
                          break;

                      case 59:
                          chUnicodeChar = (char) 59;
                          break;

                      case 60:
                          chUnicodeChar = (char) 60;
                          break;

                      case 61:
                          chUnicodeChar = (char) 61;
                          break;

                      case 62:
                          chUnicodeChar = (char) 62;
                          break;

                      case 63:
                          chUnicodeChar = (char) 63;
                          break;

                      case 91:
                          chUnicodeChar = (char) 196;
                          break;

                      case 6932:
                          chUnicodeChar = (char) 94;
                          break;

                      case 92:
                          chUnicodeChar = (char) 214;
                          break;

                      case 6959:
                          chUnicodeChar = (char) 92;
                          break;

                      case 93:
                          chUnicodeChar = (char) 209;
                          break;

                      case 94:
                          chUnicodeChar = (char) 220;
                          break;

                      case 95:
                          chUnicodeChar = (char) 167;
                          break;

                      case 96:
                          chUnicodeChar = (char) 191;
                          break;

                      case 123:
                          chUnicodeChar = (char) 228;
                          break;

                      case 6952:
                          chUnicodeChar = (char) 123;
                          break;

                      case 124:
                          chUnicodeChar = (char) 246;
                          break;

                      case 6976:
                          chUnicodeChar = (char) 124;
                          break;

                      case 125:
                          chUnicodeChar = (char) 241;
                          break;

                      case 6953:
                          chUnicodeChar = (char) 125;
                          break;

                      case 126:
                          chUnicodeChar = (char) 252;
                          break;

                      case 6973:
                          chUnicodeChar = (char) 126;
                          break;

                      case 6972:
                          chUnicodeChar = (char) 91;
                          break;

                      case 6974:
                          chUnicodeChar = (char) 93;
                          break;

                      case 127:
                          chUnicodeChar = (char) 224;
                          break;

                      default:
                          // Any value the switch does not list renders as a space rather than
                          // failing.
                          chUnicodeChar = ' ';
                }

        return (chUnicodeChar);
    }

    public String teledecoding(String digits)
    {
        int i = 0;
        String number = "";

        // Swap the two digits of each byte
        while (i < digits.length())
        {
            // i stays 0, so the loop runs until digits is used up; it must have even length.
            // E.g. "2143F5" becomes "12345F" and then, cut below, "12345".
            String pair = digits.substring(0, 2);
            digits = digits.substring(2);

            String second = pair.substring(1);

            String first = pair.substring(0, 1);

            number = number + second + first;
        }

        // Everything from the first uppercase F onward is dropped, including any digits after it;
        // a lowercase f is not matched.
        int padIndex = number.indexOf("F");

        if (padIndex != -1)
        {
            number = number.substring(0, padIndex);
        }

        LogController logController = LogController.getLogController();

        logController.addLogMsg("debug", "info",
                getClass().getName() + ":" + "Value of Telephone is" + " " + number);

        return number;
    }

    /**
     * Example: "03" followed by six hex digits is one label; labels are joined with "." and the
     * leading dot removed. str must consist of whole labels, at least one, then only "FF" padding,
     * or substring throws.
     */
    public String APNDecoding(String str)
    {
        String name = "";
        LogController logController = LogController.getLogController();
        logController.addLogMsg("debug", "info", getClass().getName() + ":"
                + "String is " + str);

        String finalvalue = "";
        int i = 0;

        // Each label is a one-byte hex length followed by that many hex-encoded bytes
        while (i < str.length())
        {
            // An empty string skips the loop entirely. A one-character remainder, or a count
            // longer than the remaining text, makes substring throw.
            String count = str.substring(0, 2);
            // "FF" marks the unused padding after the last label
            if (count.equalsIgnoreCase("FF"))
            {
                // Stops at the padding even if more text follows; because of equalsIgnoreCase,
                // "ff" also matches.
                break;
            }
            str = str.substring(2);

            // Example: "03AABBCC02DDEE" reads count 3 and passes "AABBCC" to hexToString, then
            // count 2 with "DDEE"; the two results are joined with a dot.
            int counter = Integer.parseInt(count, 16);

            String newstring = str.substring(0, (counter * 2));

            finalvalue = hex.hexToString(newstring);

            str = str.substring(counter * 2);

            name = name + "." + finalvalue;
        }
        name = name.substring(1);
        return name;
    }

    /**
     * Runs APNDecoding on a fixed sample and discards the result, so only the logged input shows
     * anything.
     */
    public static void main(String[] args)
    {
        GSMDecoding gsm = new GSMDecoding();
        String x = "05545249414c065055424c4943044747534e044247414e08494e4d415253415403434f4dFFFFFFF";

        gsm.APNDecoding(x);
    }
}
