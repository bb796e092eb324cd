/*
 * Parses one _IMETER modem response on its own thread and writes the packet-data (PS) or call (CS)
 * usage of the current session into the static widgets of UsageCounterUI. processEvent stores the
 * raw response and starts the thread. run loads the "Usage" screen labels, strips line breaks and
 * the trailing OK, then splits the response into mode and counter. It scales the counter for the
 * progress bar through UsageCounterUI. The session figure is the counter minus the stored total
 * from UsageCounterBO when the counter is larger, else the counter itself, and it is shown as
 * B/KB/MB/GB or hh:mm:ss.
 */
package com.weldazo.util.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.bo.UsageCounterBO;
import com.weldazo.util.service.StringUtilities;
import com.weldazo.util.ui.UsageCounterUI;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles _IMETER responses and updates the data and call usage display.
 */
public class IMETEREventHandler extends Thread implements EventHandler
{

   private String  m_strParsedResponse;
   private String  m_strReceivedData;
   private boolean m_bSuccess      = true;
   private String  sessionCallInfo;
   /**
    * Raw counter as received, kept because counterValue is replaced by the scaled progress-bar
    * value.
    */
   private long    counterData;

   /**
    * Static, so every handler instance shares these unit labels, and each run loads them again.
    */
   private static Map mapping             = null;
   String             fraction;
   int                dotIndex;
   long               storedCall;
   /**
    * Last parsed counter; if parsing fails without the 14-digit fallback, it keeps its earlier
    * value, which is 0 for a new instance.
    */
   long               counterValue;
   long               storedData;
   Object                 eventData         =  null;
   String currentSessionData;

   /* Setting up the logger for the IMETEREventHandler class */
   static LogController m_logController = getLogger();
   /**
    * Returns null when LogController.getLogController throws, after printing the exception
    * message.
    */
   public static LogController getLogger()
   {
      LogController  logCont=null;
      
      try
      {
         logCont= LogController.getLogController();
      }
      catch (Exception ioe)
      {
         System.out.println(ioe.getMessage());
      }
      return logCont;
   }

   /**
    * Any response containing "ERROR", which includes "+CME ERROR:", sets m_bSuccess to false, and
    * nothing here sets it back to true, so once false it stays false for this instance.
    */
   private boolean findErrorPattern(String strResponse)
   {

      if (strResponse.indexOf("+CME ERROR:") != -1)
      {
         m_bSuccess = false;

      }
      else if (strResponse.indexOf("ERROR") != -1)
      {
         m_bSuccess = false;
      }
      return m_bSuccess;
   }

   /**
    * Thread.start may run only once per Thread object, so a second call on the same instance
    * throws IllegalThreadStateException, and each event needs a new handler.
    */
   public void processEvent(Object object)
   {
      eventData = object;
      start();
   }

   public void run()
   {
      try
      {
         mapping = ScreenResourceManager.getScreenElements("Usage");

         if (mapping.isEmpty())
         {
            LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "No map entries found");
         }

      }
      catch (FileNotFoundException e)
      {
         MessageHandler.displayMessage("MMI_9001");
         // An empty map gives null unit labels instead of failing the lookups below.
         mapping = new HashMap();
      }
     

      // The event object must be a String; any other type throws ClassCastException here.
      this.m_strReceivedData = (String) eventData;

      this.m_strParsedResponse = StringUtilities.removeBeginNewLine(this.m_strReceivedData);

      this.m_strParsedResponse = StringUtilities.removeEndNewLine(this.m_strParsedResponse);

      this.m_strParsedResponse = StringUtilities.removeEndOK(this.m_strParsedResponse);

      /**
       * _IMETER: <mode>,<value> OK
       */
      if (this.m_strParsedResponse.startsWith("_IMETER:"))
      {

         // For a parsed response "_IMETER: Ps,12", colonIndex is 7, parseStatus skips the colon
         // and one space to give "Ps,12", the mode becomes "Ps" and the counter "12"; with no
         // comma, indexOf returns -1 and the substring below throws
         // StringIndexOutOfBoundsException.
         int colonIndex = m_strParsedResponse.indexOf(":");

         String parseStatus = m_strParsedResponse.substring(colonIndex + 2);

         String parseMode = parseStatus.substring(0, parseStatus.indexOf(","));

         parseMode = parseMode.trim();

         parseMode = StringUtilities.removeDoubleQuotes(parseMode);

         // The counter is taken from the whole response after its first comma, the same comma that
         // ended the mode.
         int beginIndex = m_strParsedResponse.indexOf(",");

         String parseCounter = m_strParsedResponse.substring(beginIndex + 1);

         parseCounter = parseCounter.trim();
         
         try
         {
            counterValue = Long.parseLong(parseCounter);

         }
         catch (NumberFormatException nfe)
         {
            // A value that does not parse, is longer than 14 characters and starts with 14 digits
            // is cut to them and parsed again.
            if((parseCounter.length()>14) && (parseCounter !=null) && parseCounter.substring(0, 14).matches("[0-9]+"))
            {
               parseCounter = parseCounter.substring(0, 14);
            counterValue = Long.parseLong(parseCounter);
            }

            // Logged on every parse failure, showing the cut value when the 14-digit fallback
            // applied.
            m_logController.addLogMsg("network", "info", "Usage value " + parseCounter);
            
         }

         // Stays 0 unless the PS or CS branch sets it; modes other than PS and CS update nothing.
         long currentSession = 0L;

         if (parseMode.equalsIgnoreCase("PS"))
         {
            LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "Inside Data counter");

            // counterData keeps the raw count because counterValue is overwritten with the
            // progress-bar value from setDataValue, which is then cast to int.
            counterData = counterValue;
            counterValue = UsageCounterUI.setDataValue(counterValue);

            if (UsageCounterUI.progressData != null)
            {
               UsageCounterUI.progressData.setValue((int) counterValue);

               String data = UsageCounterBO.getDataUsage();
               
               try
               {
                  storedData = Long.parseLong(data);
               }
               catch (NumberFormatException ne)
               {
                  // An unparsable stored total becomes Long.MAX_VALUE, so the next test fails and
                  // the full counter is shown as the session.
                  storedData = Long.MAX_VALUE;

               }

               // Example: counter 5000 with stored 3000 gives a session of 2000, while counter
               // 2000 with stored 3000 shows the counter itself, 2000.
               if (counterData > storedData)
               {
                  currentSession = (counterData - storedData);
               }

               else
               {
                  currentSession = counterData;
               }
                  
               // Thresholds are powers of 1024: values below 1024 are shown in bytes, below
               // 1048576 in KB, below 1073741824 in MB, and anything larger in GB.
               if (currentSession < 1024)
               {
                  currentSession = (int)currentSession;
                  currentSessionData= String.valueOf(currentSession);
                  UsageCounterUI.actualData.setText(currentSessionData + "   " + mapping.get("labelBytes"));
                  m_logController.addLogMsg("network", "info", "Data Usage value is  " + currentSessionData + "   " +"Bytes");
                  
               }

               else if (currentSession >= 1024 && currentSession < 1048576)
               {
                  double d_currentSession = currentSession / (double) 1024;

                  currentSessionData = String.valueOf(d_currentSession);

                  // Truncates to two decimals rather than rounding: 1500 bytes gives 1.46484375,
                  // cut to "1.46" KB, while 1536 gives "1.5" unchanged.
                  dotIndex = currentSessionData.indexOf(".");

                  if (dotIndex != -1)
                  {
                     fraction = currentSessionData.substring(dotIndex + 1);

                     if (fraction.length() > 2)
                     {

                        currentSessionData = currentSessionData.substring(0, dotIndex + 3);
                     }
                  }

                  UsageCounterUI.actualData.setText(currentSessionData +"   " +mapping.get("labelKB"));
                  m_logController.addLogMsg("network", "info", "Data Usage value is  " + currentSessionData + "   " +"KB");
                  
                  
               }

               else if (currentSession >= 1048576 && currentSession < 1073741824)
               {
                  
                  // Example: 3145728 bytes divides to 3.0, shown as "3.0" MB because one decimal
                  // needs no cut.
                  double d_currentSession = currentSession / (double) 1048576;

                  currentSessionData = String.valueOf(d_currentSession);

                  dotIndex = currentSessionData.indexOf(".");

                  if (dotIndex != -1)
                  {
                     fraction = currentSessionData.substring(dotIndex + 1);

                     if (fraction.length() > 2)
                     {

                        currentSessionData = currentSessionData.substring(0, dotIndex + 3);
                     }
                  }

                  UsageCounterUI.actualData.setText(currentSessionData +"    " +mapping.get("labelMB"));
                  m_logController.addLogMsg("network", "info", "Data Usage value is  " + currentSessionData+ "    " + "MB");
                  
               }

               else if (currentSession >= 1073741824)
               {  

                  // Same two-decimal cut in GB; String.valueOf(double) switches to exponent form
                  // from 10 million upward, and the cut then applies to that text.
                  double d_currentSession = (currentSession / (double) 1073741824);

                  currentSessionData = String.valueOf(d_currentSession);

                  dotIndex = currentSessionData.indexOf(".");

                  if (dotIndex != -1)
                  {
                     fraction = currentSessionData.substring(dotIndex + 1);

                     if (fraction.length() > 2)
                     {

                        currentSessionData = currentSessionData.substring(0, dotIndex + 3);
                     }
                  }

                  UsageCounterUI.actualData.setText(currentSessionData +"    "  +  mapping.get("labelGB"));
                  m_logController.addLogMsg("network", "info", "Data Usage value is  " + currentSessionData + "    " +"GB");
                  
                  
               }

            }

         }

         else if (parseMode.equalsIgnoreCase("CS"))
         {
            
            
            counterData = counterValue;
            // As for PS, counterData keeps the raw count and counterValue becomes the progress-bar
            // value from setCallValue.
            counterValue = UsageCounterUI.setCallValue(counterValue);

            if (UsageCounterUI.progressCall != null)
            {
               UsageCounterUI.progressCall.setValue((int) counterValue);
               
               LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "The Parse Mode is CS and the value is " + parseCounter);
               
               String call = UsageCounterBO.getCallUsage();

               try
               {
                  storedCall = Long.parseLong(call);

                  // Logged only when the stored total parses.
                  m_logController.addLogMsg("network", "info", "Call usage value is  "+call);
               }
               catch (NumberFormatException  e)
               {
                  storedCall = Long.MAX_VALUE;

               }

               if (counterData > storedCall)
               {
                  currentSession = (counterData - storedCall);
               }
               else
               {
                  currentSession = counterData;
               }

               // The call counter is treated as seconds and shown as hh:mm:ss; below 60, for
               // example, 7 gives "00:00:07" and 42 gives "00:00:42".
               if (currentSession < 60)
               {
                  sessionCallInfo = String.valueOf(currentSession);
                  
                  if (currentSession < 10)
                  {
                     UsageCounterUI.actualCall.setText("00:00:0" + sessionCallInfo);
                     
                     m_logController.addLogMsg("network", "info", "Call Usage value is  00:00:0"+sessionCallInfo);
                     
                  }
                  else
                  {
                     UsageCounterUI.actualCall.setText("00:00:" + sessionCallInfo);
                     
                     m_logController.addLogMsg("network", "info", "Call Usage value is  00:00:"+sessionCallInfo);
                  

                  }

               }

               else if (currentSession >= 60 && currentSession < 3600)
               {
                  
                  // Example: 75 gives 15 seconds and 1 minute, shown as "00:01:15".
                  long secValue = currentSession;
                  secValue = (secValue % 60);
                  String finalsecValue = String.valueOf(secValue);
                  
                  currentSession = (currentSession / 60);
                  sessionCallInfo = String.valueOf(currentSession);
                  
                  if (currentSession < 10)
                  {
                     sessionCallInfo = "0" + sessionCallInfo;
                  }                  
                  if (secValue < 10)
                  {
                     finalsecValue = "0" + finalsecValue;
                  }
                 
                  UsageCounterUI.actualCall.setText("00:" + sessionCallInfo + ":" + finalsecValue);
                  
                  m_logController.addLogMsg("network", "info", "Call Usage value is  00:"+sessionCallInfo+":"+finalsecValue);
               }

               else if (currentSession >= 3600)
               {
                  
                  // minValue holds the seconds left over after whole hours, not minutes; for
                  // example, 3725 gives 1 hour and 125 seconds.
                  long minValue = currentSession;
                  minValue = (minValue % 3600);
                  
                  currentSession = (currentSession / 3600);
                  
                  sessionCallInfo = String.valueOf(currentSession);
                 
                  if (currentSession < 10)
                  {
                     sessionCallInfo = "0" + sessionCallInfo;
                  }

                  // When less than a minute is left over, no minutes are counted: 3630 shows
                  // "01:00:30".
                  if (minValue < 60)
                  {
                     String finalminValue = String.valueOf(minValue);


                     if (minValue < 10)
                     {
                        finalminValue = "0" + finalminValue;
                     }

                     UsageCounterUI.actualCall.setText(sessionCallInfo + ":" + "00" + ":" + finalminValue);
                     
                     m_logController.addLogMsg("network", "info", "Call Usage value is  "+ sessionCallInfo +":"+"00"+":"+finalminValue);
                  }
                  else
                  {
                     // Continuing 3725: the 125 seconds split into 2 minutes and 5 seconds, shown
                     // as "01:02:05"; 100 hours or more print with three or more hour digits.
                     long minutes = minValue / 60;
                    
                    String finalMinutes = String.valueOf(minutes);
                     
                     long m_secValue = minValue%60;
                     String finalm_secValue = String.valueOf(m_secValue);
                     
                   if (minutes < 10)
                     {
                        finalMinutes = "0" + finalMinutes;
                     }
                     
                     if (m_secValue < 10)
                     {
                        finalm_secValue = "0" + finalm_secValue;
                     }

                     UsageCounterUI.actualCall.setText(sessionCallInfo + ":" + finalMinutes + ":" + finalm_secValue );
                     
                     m_logController.addLogMsg("network", "info", "Call Usage value is  "+ sessionCallInfo +":"+finalMinutes+":"+finalm_secValue);
                  }
               }
            }
         }
      }

   }

   /**
    * Sends one sample response; processEvent returns at once, and the parsing happens on the
    * started thread.
    */
   public static void main(String args[])
   {
      IMETEREventHandler ie = new IMETEREventHandler();
      ie.processEvent("\r\n_IMETER: Ps,12\r\n\r\n" + "OK\r\n");
   }

}
