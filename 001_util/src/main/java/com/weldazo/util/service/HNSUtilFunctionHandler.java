package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CRSM;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * This class is responsible for handling Hughes Network System command
 * requests. 
 */

public class HNSUtilFunctionHandler implements FunctionHandler
{   
    InterfaceManager interfaceManager = InterfaceManager.getInstance();
    
    /**
     * Reset per request and shared by the send and receive phases, so one instance should not
     * serve two requests at once.
     */
    private int m_nTimeOut = 0;             //timeout for command execution
    /**
     * Read once at construction. Each poll sleeps this long and subtracts it from the budget.
     */
    private int m_nSleepPeriod = interfaceManager.getWaitPeriod();  //Period to sleep between
    //examining response
    
    /**
     * Executes a command that either gets or sets HNS information.
     * @param info The payload associated with the command if any.
     * @return UTResponse
     * @exception UTStateErrorException Thrown if the state of UT is 
     * 				  error/asleep.
     * @exception UTStateFatalException Thrown if the state of UT is fatal
     * 				  or the wait for an idle UT is interrupted.
     * @exception TimeOutException Thrown when timeout occurs, or the wait is
     *                interrupted, while waiting for response from UT.
     * @exception ConnectionException Thrown when connection is lost between
     * 				   MTS and SSU.
     */
    
    public UTResponse processRequest(Object info) throws
    UTStateErrorException, UTStateFatalException,TimeOutException, ConnectionException
    { 
        UTResponse utResponse = null ;  //The response to be sent back
        
        
        CRSM cmdCRSM = new CRSM(); //Command to get/set HNS parameters
        
        boolean dataSent = false;         //States if data is sent
        boolean responseArrived = false;  //States if response arrives
        String receivedData = "";         //Response for the command
        Response response = null;         //Parsed response
        
        // An empty mode makes CRSM read. A non-null payload switches it to set.
        String mode="";								//Mode to differentiate set n get,since com class is reused	
        
        // A single CRSM budget covers both phases. For example, 4000 with a wait of 500 gives 8
        // polls shared between waiting for idle and waiting for the reply.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CRSM"); //Get the timeout
        
        while( m_nTimeOut > 0)
        { 
            UTState state = UTContext.requestToSend();
            
            // The command goes out only on an idle UT. Asleep and error states raise MMI_9010 and
            // fatal raises MMI_9011.
            if( state.isIdle()  == false)
            { 
                if ( state.isBusy()  == true)
                { 
                    try
                    { 
                        Thread.sleep( m_nSleepPeriod );
                    }
                    catch ( InterruptedException ie)
                    { 
                        // An interrupted wait while the UT is busy is treated as fatal here,
                        // unlike the response wait below.
                        throw new UTStateFatalException("MMI_9013");
                    }
                }
                
                if ( state.isAsleep()  == true)
                { 
                    throw new UTStateErrorException("MMI_9010");
                }
                if ( state.isError() == true)
                { 
                    throw new UTStateErrorException("MMI_9010");
                }
                if ( state.isFatal() == true)
                { 
                    throw new UTStateFatalException("MMI_9011");
                }
                
                m_nTimeOut -= m_nSleepPeriod;
                
                continue;
            }
            if (info != null)
            	mode="set";
            
            // Registering +CRSM before execute lets a reply that comes back immediately be matched
            // to this request.
            ResponseProcessor.register("+CRSM");
            cmdCRSM.execute(mode,info,state);
            dataSent = true;
            break;
        }	//end of while
        
        // The budget was spent waiting for an idle UT, so the command never went out.
        if ( dataSent == false)
        {        
            throw new TimeOutException("MMI_9012");
        }
        
        while ( m_nTimeOut > 0) 
        { 
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();//indicates if the response has come
            
            if ( hasResponseCome == false)
            { 
                try
                { 
                    Thread.sleep( m_nSleepPeriod  );
                }
                catch ( InterruptedException ie)
                { 
                    ie.printStackTrace();
                    // the caller is cancelling: stop waiting and keep its interrupt
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            if (hasResponseCome == true)
            { 
                receivedData = ResponseProcessor.getResponse();
                
                responseArrived = true;
                break;
            }
            
            // Reached only when no reply was found on this pass.
            m_nTimeOut -= m_nSleepPeriod;
        }	//end of while
        
        // On timeout the UT is set back to IDLE and the processor is flagged before the exception
        // is thrown.
        if ( responseArrived == false)
        { 
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut( true);
            
            throw new TimeOutException("MMI_9012");
        }
        
        response = cmdCRSM.processResponse(receivedData);
        
        
        // Either the data or the error text is set, never both.
        if (response.hasErrors() == true)
        { 
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else 
        { 
            utResponse = new UTResponse( response.getResponse(), null);
        }
        
        return utResponse;
    }//end of process request
}
