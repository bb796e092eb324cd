/*
 * Sends one CRSM command to the terminal and converts its reply into a UTResponse. processRequest
 * waits until UTContext.requestToSend reports an idle state, and throws immediately on an asleep,
 * error or fatal state. It then registers the "+CRSM" reply prefix, executes the command, and
 * polls ResponseProcessor until a reply is available. A single budget in m_nTimeOut, taken from
 * the CRSM timeout, covers both the wait to send and the wait for the reply, and exhausting it in
 * either phase raises TimeOutException.
 */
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

public class AddValueUtilFunctionHandler implements FunctionHandler
{
    InterfaceManager interfaceManager = InterfaceManager.getInstance();
    private int m_nTimeOut = 0;
    /**
     * Fixed when the handler is constructed; each poll sleeps this long and subtracts the same
     * amount from the budget.
     */
    private int m_nSleepPeriod = interfaceManager.getWaitPeriod();

    public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException,
            ConnectionException
    {
        UTResponse utResponse = null;
        CRSM cmdCRSM = new CRSM();
        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null;
        String mode = "";

        // Example: a timeout of 2000 with a wait period of 250 gives eight polls shared between
        // the send phase and the reply phase.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(
                                                                        "CRSM");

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
                        // The early exit leaves dataSent false, so an interrupt while waiting to
                        // send is reported as a timeout.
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

                // Subtracted on every non-idle pass, including passes that did not sleep.
                m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
            }
            else
            {
                if (info != null)
                {
                    // A non-null info selects "set"; null info leaves the mode empty.
                    mode = "set";
                }

                // Registered ahead of execute so the prefix is known before the command goes out.
                ResponseProcessor.register("+CRSM");

                cmdCRSM.execute(mode, info, state);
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
                    // Leaves responseArrived false, so the timeout branch below resets the state
                    // and throws.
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
            // The state returns to IDLE and responseTimedOut(true) is called before the
            // TimeOutException is thrown.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);

            throw new TimeOutException("MMI_9012");
        }

        response = cmdCRSM.processResponse(receivedData);

        // Either the error text or the parsed response is set in the UTResponse, never both.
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
