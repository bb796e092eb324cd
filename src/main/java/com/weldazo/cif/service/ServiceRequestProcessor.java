/*
 * Sends an AT command once the UT has been taken for it, then polls ResponseProcessor for the
 * reply. processRequest gives up at once on a busy UT and turns failures into codes, while
 * sendCommand waits for the UT to be free and throws instead. The UT stays taken until the reply
 * is collected, the wait times out or the link fails.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Sends one AT command to the UT and waits for its reply.
 */
public class ServiceRequestProcessor {
	public static final int SUCCESS = 0;
	public static final int TIMEOUT = 1;
	public static final int CONNECTION_LOST = 2;
	public static final int BUSY = 3;

	public static ServiceRequestProcessor createRequestProcessor() {
		return new ServiceRequestProcessor();
	}

	/**
	 * @return 0 answered, 1 no answer in time, 2 no link, 3 UT busy with another command
	 */
	public int processRequest(String command, String key, int timeOut) {
		// Returns IDLE only after marking the UT busy for this call, so the send below owns the
		// UT.
		UTState state = UTContext.requestToSend();
		if (state.isFatal()) {
			return CONNECTION_LOST;
		}
		if (state.isBusy()) {
			return BUSY;
		}
		try {
			send(state, command, key, timeOut);
			return SUCCESS;
		} catch (TimeOutException e) {
			return TIMEOUT;
		} catch (ConnectionException e) {
			return CONNECTION_LOST;
		}
	}

	/**
	 * Waits for the UT to be free, sends the command and returns its reply lines.
	 */
	public String sendCommand(String command, String prefix, int timeOut)
			throws UTStateFatalException, TimeOutException, ConnectionException {
		int wait = InterfaceManager.getInstance().getWaitPeriod();
		// Polls once per wait period while the UT is BUSY; a time-out of 300 with a wait period of
		// 100 asks four times and then throws.
		for (UTState state = UTContext.requestToSend();; state = UTContext.requestToSend()) {
			if (state.isFatal()) {
				throw new UTStateFatalException("MMI_9011");
			}
			if (state.isIdle()) {
				return send(state, command, prefix, timeOut);
			}
			if (timeOut <= 0) {
				throw new TimeOutException("MMI_9012");
			}
			sleep(wait);
			timeOut -= wait;
		}
	}

	private String send(UTState state, String command, String prefix, int timeOut)
			throws TimeOutException, ConnectionException {
		int wait = InterfaceManager.getInstance().getWaitPeriod();
		// The prefix is registered before sending so that reply lines arriving at once are not
		// taken as events.
		ResponseProcessor.register(prefix);
		try {
			state.sendData(command);
		} catch (ConnectionException e) {
			// Frees the UT again, since the command never went out.
			ResponseProcessor.unRegister(prefix);
			throw e;
		}
		for (; timeOut > 0; timeOut -= wait) {
			if (ResponseProcessor.hasResponseCome()) {
				return ResponseProcessor.getResponse();
			}
			if (!UTContext.getConnection().isConnected()) {
				ResponseProcessor.unRegister(prefix);
				throw new ConnectionException("MMI_9004");
			}
			sleep(wait);
		}
		// Drops any late reply and frees the UT for the next command.
		ResponseProcessor.responseTimedOut(true);
		UTContext.notify("IDLE");
		throw new TimeOutException("MMI_9012");
	}

	private static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
