/*
 * Reads the stored data and call counters through UsageCounterHandler when constructed and hands
 * both strings to a new UsageCounterBO. A NullPointerException while reading either response is
 * logged, and that value stays an empty string, so the BO is still built.
 */
package com.weldazo.util.bo;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.log.service.LogController;
import com.weldazo.util.service.UsageCounterHandler;

public class UsageCounter
{
   UsageCounterHandler usageHandler;
   UTResponse          utResponse;

   /**
    * Set once when the class loads; getLogger returns null if LogController.getLogController
    * throws, after showing message MMI_9005.
    */
   static LogController m_logController = getLogger();

   public static LogController getLogger()
   {

      LogController  logCont=null;
      
      try
      {
         logCont= LogController.getLogController();
      }
      catch (Exception ioe)
      {
         MessageHandler.displayMessage("MMI_9005");
         System.out.println(ioe.getMessage());
      }
      return logCont;
   }

   public UsageCounter()
   {
      String dataValue = "";
      String  callValue = "";

      usageHandler = new UsageCounterHandler();

      utResponse = usageHandler.getDataCounter();

      try
      {
         dataValue = (String) utResponse.getResponse();
      }
      catch (NullPointerException npe)
      {
         m_logController.addLogMsg("EVENT", "ERROR", "NullPointerException in UsageCounter-Data Counter");
      }

      utResponse = usageHandler.getCallCounter();
      try
      {
         callValue = (String) utResponse.getResponse();
      }
      catch (NullPointerException npe)
      {
         m_logController.addLogMsg("EVENT", "ERROR", "NullPointerException in UsageCounter-Call Counter");
      }

      // The reference to the new UsageCounterBO is not kept in any field.
      new UsageCounterBO(dataValue, callValue);
   }

}
