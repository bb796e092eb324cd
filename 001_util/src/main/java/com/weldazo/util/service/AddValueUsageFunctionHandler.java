/*
 * Sends one IMETER command to the terminal and turns its reply into a UTResponse. processRequest
 * first polls UTContext.requestToSend until the state is idle, and throws at once on an asleep,
 * error or fatal state. It then registers the reply prefix with ResponseProcessor, executes the
 * command, and polls hasResponseCome until a reply can be read. Both waiting phases draw on one
 * time budget held in m_nTimeOut, so time spent waiting to send shortens the wait for the reply,
 * and running out in either phase raises TimeOutException.
 */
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

public class AddValueUsageFunctionHandler implements FunctionHandler
{
    InterfaceManager interfaceManager = InterfaceManager.getInstance();
    private int m_nTimeOut = 0;
    /**
     * Serves both as the sleep per poll and as the amount taken off the budget per poll; it is
     * read once, when the handler is built.
     */
    private int m_nSleepPeriod = interfaceManager.getWaitPeriod();

    public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException,
            ConnectionException 
    {
        UTResponse utResponse = null;
        IMETER cmdIMETER = new IMETER();
        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null;
        String mode = "";

        // Reset on each call. Example: a timeout of 3000 and a wait period of 500 allow six polls
        // in all, such as two while busy and four while waiting for the reply.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(
                                                                        "IMETER");

        while (m_nTimeOut > 0) 
        {
            UTState state = UTContext.requestToSend();

            if (!state.isIdle()) 
            {
                if (state.isBusy()) 
                {
                    try 
                    {
                        Thread.sleep(m_nSleepPeriod);
                    } 
                    catch (InterruptedException ie) 
                    {
                        ie.printStackTrace();
                        // the caller is cancelling: stop waiting and keep its interrupt
                        Thread.currentThread().interrupt();
                        // Leaving here skips the budget decrement and leaves dataSent false, so an
                        // interrupt surfaces as the TimeOutException below.
                        break;
                    }
                }

                if (state.isAsleep()) 
                {
                    throw new UTStateErrorException("MMI_9010");
                }

                if (state.isError()) 
                {
                    throw new UTStateErrorException("MMI_9010");
                }

                if (state.isFatal()) 
                {
                    throw new UTStateFatalException("MMI_9011");
                }

                // Taken off for every non-idle poll, whether or not this pass slept.
                m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
            }
            else 
            {
                if (info != null)
                {
                    // Any non-null info makes this a set request; with null info the command goes
                    // out with an empty mode.
                    mode = "set";
                }

                // The reply prefix is registered before execute, so it is in place by the time the
                // command is sent.
                ResponseProcessor.register("_IMETER");

                cmdIMETER.execute(mode, info, state);
                dataSent = true;
                break;
            }
        }

        if (!dataSent) 
        {
            throw new TimeOutException("MMI_9012");
        }

        while (m_nTimeOut > 0) 
        {
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();

            if (!hasResponseCome) 
            {
                try 
                {
                    Thread.sleep(m_nSleepPeriod);
                } 
                catch (InterruptedException ie) 
                {
                    ie.printStackTrace();
                    // the caller is cancelling: stop waiting and keep its interrupt
                    Thread.currentThread().interrupt();
                    // Exits with responseArrived false, so the timeout path below runs and the
                    // state is put back to IDLE.
                    break;
                }
            }

            if (hasResponseCome) 
            {
                receivedData = ResponseProcessor.getResponse();
                responseArrived = true;
                break;
            }

            m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
        }

        if (!responseArrived) 
        {
            // Before the exception propagates, the context is set back to IDLE and the processor
            // is told through responseTimedOut(true).
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);

            throw new TimeOutException("MMI_9012");
        }

        response = cmdIMETER.processResponse(receivedData);

        // Exactly one of the two UTResponse slots is filled: the error text on failure, the parsed
        // response otherwise.
        if (response.hasErrors()) 
        {
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else 
        {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
    }
}
