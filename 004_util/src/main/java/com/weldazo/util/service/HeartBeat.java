/*
 * Keeps checking that the UT still answers by sending "AT" through the request processor on a
 * background thread. A single instance lives in a static field, and `initialize()` replaces it
 * with a fresh running thread. Each pass first checks `LaunchPadModel`. It then waits while
 * `ConstantClass.HeartBeat_Check_for_JDUN` is set or the SMS sequence handler is busy, sends the
 * ping and maps the integer status to `UTState`. That status decides the next sleep and the count
 * of missed replies. The loop ends on stop or on lost connection; after too many missed replies or
 * `CONNECTION_LOST`, the command registry is reset and `DisconnectManager` notifies its actors.
 */
package com.weldazo.util.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.SMSSequenceHandler;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.IOException;

/**
 * Monitors the UT. Pings the UT by sending an AT command at regular intervals
 * and, if the UT didn't reply more than three times, the Launchpad connection
 * with the UT is treated as lost.
 */
public class HeartBeat extends Thread {

	/**
	 * Sends the ping and returns an integer status that `run()` compares with the `UTState` codes.
	 */
	private ServiceRequestProcessor objRequestProcessor = ServiceRequestProcessor.createRequestProcessor(); 
	private LogController m_logController = null;
	/**
	 * Used both as the reply timeout for the ping and as the wait between checks while pinging is
	 * paused.
	 */
	private int m_nTimeOut = 0;
	private int m_nSleepPeriod = 0;
	private int m_nSuccessSleep = 0;
	private int m_nFailedSleep = 0;
	/**
	 * Counts consecutive missed replies. A success or busy status resets it to 0.
	 */
	private int gotNoResponse = 0;
	private int successState = 0;
	private boolean alive = true;
	/**
	 * Delay before the next ping. It starts at 0 and keeps its last value when the status matches
	 * no `UTState` code.
	 */
	private int currentSleep = 0;
	private static HeartBeat heartBeat = null;

	/**
	 * Synchronized so that concurrent callers share one object. After `stopHeartBeat()` clears the
	 * field, the next call builds a new instance.
	 */
	public synchronized static HeartBeat createInstance() {
		if (heartBeat == null)
			heartBeat = new HeartBeat();

		return heartBeat;
	}
	
	/**
	 * Both branches do the same thing: stop the current instance, wait one second, then create and
	 * start a new one. A `Thread` object cannot be started twice, so a restart always needs a new
	 * instance from `createInstance()`.
	 */
	public  void initialize() {
		System.out.println("HeartBeat.initialize()-------------Start heart-------------");
		try {
			if (heartBeat.isAlive()) {
				System.out
						.println("StartupManager.updateMMIPostSimPin()------------------HeartBeat is alive so stop heartbeat and start new one------------------------");
				heartBeat.stopHeartBeat();
				Thread.sleep(1000);
				createInstance().start();
			} else {
				System.out
						.println("StartupManager.updateMMIPostSimPin()-------------------Create HeartBeat--------------------------");
				heartBeat.stopHeartBeat();
				Thread.sleep(1000);
				createInstance().start();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Interrupting wakes the thread from any sleep, so its loop ends at a catch block instead of
	 * after a full sleep period. Clearing the static field lets `createInstance()` build a fresh
	 * thread.
	 */
	public void stopHeartBeat(){
		System.out.println("HeartBeat.stopHeartBeat()-------------------------" + alive);
		this.alive = false;
		heartBeat.interrupt();
		System.out.println("HeartBeat.stopHeartBeat()-------------------------" + alive);	
		heartBeat = null;
	}
	
	/**
	 * Codes that `processRequest` returns. They are matched by value in `run()`.
	 */
	enum UTState {

		SUCCESFULL_PROCESSING(0), REQUEST_TIMEOUT(1), CONNECTION_LOST(2), BUSY_IN_PROCESSING(
				3);

		private int nValue = 0;

		UTState(final int value) {
			this.nValue = value;
		}

		int getValue() {
			return this.nValue;
		}
	}

	/**
	 * Private, so instances come only from `createInstance()`. If the log controller throws
	 * `IOException`, `m_logController` stays null.
	 */
	private HeartBeat() {
		this.alive = true;
		m_nTimeOut = TimeoutResourceManager.getTimeout("HEARTBEAT_TIMEOUT");
		m_nSleepPeriod = TimeoutResourceManager.getTimeout("HEARTBEAT_SLEEP");
		m_nSuccessSleep = TimeoutResourceManager
				.getTimeout("HEARTBEAT_SUCCESS");
		m_nFailedSleep = TimeoutResourceManager.getTimeout("HEARTBEAT_FAIL");
		
		try {
			m_logController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void run() {
		System.out.println("!!! ~~~~~~~~~~~~ Heart Beat ~~~~~~~~~~~~ !!!");
		while (this.alive) {
			System.out
					.println("---------------------------------------HeartBeat.run()---------------------------------------------"
							+ this.toString());

			// A lost link found here stops the thread without resetting the registry or notifying
			// `DisconnectManager`, unlike the paths below.
			if (!LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
				System.err.println("HeartBeat _________________ Stopped");
				System.err.println("~~~~~~~~~LaunchPad is not connected to UT~~~~~~~~~");
				this.alive = false;
				m_logController.addLogMsg("debug", "info", this.getClass().getName() + ":"
						+ "Connection is lost");
				break;
			} else {
				// Process AT command
				if (gotNoResponse <= 2) {

					// Pings are held off while the flag is set or an SMS sequence runs, rechecking
					// every `m_nTimeOut` ms.
					while (ConstantClass.HeartBeat_Check_for_JDUN || SMSSequenceHandler.getSequenceHandler().isBusy()) {
						try {
							System.out
									.println("---------------------------------------HeartBeat.run()---------------------------------------------"
											+ this.toString());
							System.out.println("HeartBeat - - - - - - - - - Paused");
							Thread.sleep(m_nTimeOut);
						} 
						catch (InterruptedException e) {
							e.printStackTrace();
							// The interrupt flag is set again, so the sleep at the end of this
							// pass throws at once and the outer loop ends.
							Thread.currentThread().interrupt();
							break;
						}
					}

					System.out.println("HeartBeat _/\\_/\\_/\\_/\\_ Start");
					System.out
							.println("---------------------------------------HeartBeat.run()---------------------------------------------"
									+ this.toString());
					successState = objRequestProcessor.processRequest("AT", "AT", m_nTimeOut);
					System.out
							.println("~~~~~~~~~~ Status of send command for heartbeat ------>"
									+ successState);

					// If no state has the returned value, neither the counter nor `currentSleep`
					// changes.
					for (UTState state : UTState.values()) {
						if (successState == state.getValue()) {
							switch (state) {
							case SUCCESFULL_PROCESSING:
								gotNoResponse = 0;
								System.out.println("~~~~~~~~~~ Success sleep ------>"
														+ m_nSuccessSleep);
								currentSleep = m_nSuccessSleep;
	
								break;
	
							case REQUEST_TIMEOUT:
								gotNoResponse++;
								// The pending "AT" entry is removed from the registry before the
								// next ping is sent.
								CommandRegistry.getCommandRegistry().unRegister("AT");
								System.err
										.println("~~~~~~~~~~ Failed Sleep ------>"
												+ m_nFailedSleep);
								currentSleep = m_nFailedSleep;
	
								break;
	
							case CONNECTION_LOST:
								// Setting the count above 2 and clearing `alive` ends the loop
								// after this pass; the next sleep is skipped.
								gotNoResponse = 5;
								CommandRegistry.getCommandRegistry().resetCommandRegistry();
								System.err
										.println("~~~~~~~~~~ Connection Lost ~~~~~~~~~~");
								DisconnectManager.getDisconnectManager().notifyAllActors();

								this.alive = false;
	
								break;
	
							// Busy counts as a reply, so the missed-reply count starts over.
							case BUSY_IN_PROCESSING:
								gotNoResponse = 0;							

								CommandRegistry.getCommandRegistry().unRegister("AT");
								System.out.println("~~~~~~~~~~ Busy State sleep ------>"
										+ m_nSuccessSleep);
								currentSleep = m_nSuccessSleep;
								break;
	
							default:
								gotNoResponse++;
								CommandRegistry.getCommandRegistry().unRegister("AT");
								System.err
										.println("~~~~~~~~~~ Failed Sleep ------>"
												+ m_nFailedSleep);
								currentSleep = m_nFailedSleep;
								break;
							}
	
							break;
						}
					}
					System.out.println("gotNoResponse++ " + gotNoResponse);
				} else { // Disconnect UT
					System.err.println("Got no response to AT command for more than 3 times");
					// Resets the count, clears all registered commands and notifies the disconnect
					// actors before the thread ends.
					gotNoResponse = 0;
					m_logController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "4 Tries over, Connection lost");
					CommandRegistry.getCommandRegistry().resetCommandRegistry();
					DisconnectManager.getDisconnectManager().notifyAllActors();

					this.alive = false;
				}
				
				if (this.alive) {
					try {
						System.out.println("~~~~~~~~~~ Alive Sleep ------>"
								+ currentSleep);
						Thread.sleep(currentSleep);
					} catch (Exception e) {
						e.printStackTrace();
						Thread.currentThread().interrupt();
						break;
					}
				}
			}
		}

		System.err.println("!!! ~~~~~~~~~~~~ Heart Beat Stopped ~~~~~~~~~~~~ !!!");
	}
}
