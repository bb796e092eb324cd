package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IMETER;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

/**
 * This class is responsible for handling Nera usage command
 * requests. 
 */

public class NeraUsageFunctionHandler implements FunctionHandler
{
    
    InterfaceManager interfaceManager = InterfaceManager.getInstance();
    
    /**
     * Reset on each request and shared by the send and receive phases, so one instance should not
     * serve two requests at once.
     */
    private int m_nTimeOut = 0;
    /**
     * Fetched once at construction. Each wait sleeps this long and charges the same amount against
     * the budget.
     */
    private int m_nSleepPeriod = interfaceManager.getWaitPeriod();
    
    /**
     * Executes a command that is get UTs Nera usage.
     * @param info The payload associated with the command if any.
     * @return UTResponse
     * @exception UTStateErrorException Thrown if the state of UT is 
     * 				  error/asleep.
     * @exception UTStateFatalException Thrown if the state of UT is fatal.
     * @exception TimeOutException Thrown when timeout occurs, or the wait is
     *                interrupted, while waiting for response from UT.
     * @exception ConnectionException Thrown when connection is lost between
     * 				   MTS and SSU.
     */
    
    public UTResponse processRequest(Object info) throws
    UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
    { 
        UTResponse utResponse = null ;
        
        
        IMETER cmdIMETER = new IMETER();
        
        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null ;
        String mode = "";
        
		LogController.addLogMsg("debug","info",getClass().getName()+":"+"^^^^^^^^^^^^ in nera function handler");
        
        // The IMETER budget covers both phases. For example, a budget of 3000 with a wait of 500
        // allows at most 6 polls overall.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IMETER");
        
        
        while( m_nTimeOut > 0)
        { 
            
            UTState state = UTContext.requestToSend();
            // The command is sent only to an idle UT. A busy UT is waited on, asleep or error
            // raise MMI_9010, and fatal raises MMI_9011.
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
                        ie.printStackTrace();
                        // the caller is cancelling: stop waiting and keep its interrupt
                        Thread.currentThread().interrupt();
                        break;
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
            // A payload selects set mode. Without one, mode stays empty and IMETER queries usage.
            if ( info != null)
            	mode="set";
            // The tag is registered before execute so that an immediate reply is matched to this
            // request.
            ResponseProcessor.register("_IMETER");
            cmdIMETER.execute(mode,info,state);
            dataSent = true;
            break;
        }
        
        
        // The UT never became idle within the budget, so nothing was sent.
        if ( dataSent == false)
        { 
            // throw some Exception
            throw new TimeOutException("MMI_9012");
        }
        while ( m_nTimeOut > 0) 
        { 
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();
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
            
            // Charged only after a poll that found no reply.
            m_nTimeOut -= m_nSleepPeriod;
        }
        
        // The UT is set back to IDLE and the processor is flagged as timed out before the
        // exception is thrown.
        if ( responseArrived == false)
        { 
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut( true);
            //Throw some Exception
            throw new TimeOutException("MMI_9012");
        }
        
        response = cmdIMETER.processResponse(receivedData);
        
        // Exactly one of response data and error text is filled in the result.
        if (response.hasErrors() == true)
        { 
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else 
        { 
            utResponse = new UTResponse( response.getResponse(), null);
        }
        
        return utResponse;
    }
    
}
