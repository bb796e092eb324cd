package com.weldazo.util.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.IOException;

/**
 * Heart Beat is used to check the status of connection.
 * It also handles if connection is lost or not ,
 * based on the response of AT Command, or whether it needs to sleep for some time before sending AT
 * command again.
 * 
 */
public class HeartBeat extends Thread{
	
	/**
	 * Holds the <code>ServiceRequestProcessor</code> Reference 
	 */
	private ServiceRequestProcessor objRequestProcessor = ServiceRequestProcessor.createRequestProcessor();
	/**
	 * Stays null if LogController.getLogController() throws in the constructor.
	 */
	private LogController m_logController = null;
	
	/**
	 * Holds the timeout period< code>int</code> type
	 * Used as the timeout of the AT Command request and as the sleep
	 * period while the heart beat is paused
	 */
	private int m_nTimeOut = 0;
	
	/**
	 * Holds the configured Sleep period< code>int</code> type
	 */
	private int m_nSleepPeriod = 0;
	
	/**
	 * Success sleep period base on Success AT Command responce
	 */
	private int m_nSuccessSleep = 0;
	/**
	 * Failed sleep period base on failed AT Command responce
	 */
	private int m_nFailedSleep = 0;
	
	/**
	 * Indicates how much times it is trying to send AT command without responce
	 */
	private int gotNoResponse = 0;
	
	/**
	 * Holds the state of current response.
	 */
	private int successState = 0;
	
	/**
	 * Holds the state of current Thread
	 */
	private boolean alive = true;
	
	/**
	 * State of current Sleep
	 */
	private int currentSleep = 0;
	
	/**
	 * Held the HeartBeat singleton instance 
	 */
	private static HeartBeat heartBeat = null;
	
	/**
	 * Creates The <code>HeartBeat</code> Object
	 * @return <code>HeartBeat</code> singleton instance
	 */
	public static synchronized HeartBeat createInstance()
	{
		// Created lazily; the method is synchronized so concurrent callers share one instance
		// until stopHeartBeat() clears it.
		if(heartBeat ==  null)
			heartBeat = new HeartBeat();
		
		return heartBeat;
	}
	
	/**
	 * A Thread can be started only once, so both branches stop the current instance and start a
	 * fresh one from createInstance().
	 */
	public void initialize(){ 
		System.out.println("HeartBeat.initialize()-------------Start heart-------------");
		try {
			
		if(heartBeat.isAlive())
			{
				System.out.println("StartupManager.updateMMIPostSimPin()------------------HeartBeat is alive so stop heartbeat and start new one------------------------");
				heartBeat.stopHeartBeat();
				// Gives the old thread time to see alive == false and the interrupt before the new
				// one begins sending AT commands.
				Thread.sleep(1000);
				createInstance().start();
			}
		 else
			{
				System.out.println("StartupManager.updateMMIPostSimPin()-------------------Create HeartBeat--------------------------");
				heartBeat.stopHeartBeat();
			    Thread.sleep(1000);
				createInstance().start();

			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void stopHeartBeat(){
		System.out.println("HeartBeat.stopHeartBeat()-------------------------"+alive);
		alive = false;
		// Interrupts the singleton thread, which may differ from this instance, to wake it from
		// its sleep. Clearing the field afterwards makes the next createInstance() build a new
		// thread.
		heartBeat.interrupt();
		System.out.println("HeartBeat.stopHeartBeat()-------------------------"+alive);
		heartBeat = null;
	}
	
	/**
	 * Values match the int codes returned by processRequest(); run() maps a code to a state
	 * through getValue().
	 */
	enum UTState
	{
		SUCCESFULL_PROCESSING(0),
		REQUEST_TIMEOUT(1),
		CONNECTION_LOST(2),
		BUSY_IN_PROCESSING(3);
		
		private int nValue = 0;
		
		UTState(int nValue)
		{
			this.nValue = nValue;
		}
		
		int getValue()
		{
			return this.nValue;
		}
	}
	
	/**
	 * Reads the heart beat timeouts from the <code>TimeoutResourceManager</code>
	 * Assigns all the variables with appropriate values
	 * 
	 */
	
	private HeartBeat(){
		this.alive = true;
		// The values read here are passed to Thread.sleep(), so they are milliseconds.
		m_nTimeOut = TimeoutResourceManager.getTimeout("HEARTBEAT_TIMEOUT");
		m_nSleepPeriod = TimeoutResourceManager.getTimeout("HEARTBEAT_SLEEP");
		m_nSuccessSleep = TimeoutResourceManager.getTimeout("HEARTBEAT_SUCCESS");
		m_nFailedSleep = TimeoutResourceManager.getTimeout("HEARTBEAT_FAIL");
		try {
			m_logController=LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Overrided method from Thread.
	 * Sends the AT Command periodically until the connection is lost or the heart beat is stopped.
	 */
	@Override
	public void run() {
		System.out.println("!!! ~~~~~~~~~~~~ Heart Beat ~~~~~~~~~~~~ !!!");
		while( alive )
		{
			System.out.println("---------------------------------------HeartBeat.run()---------------------------------------------"+toString() );

			// Retry rule: gotNoResponse counts consecutive timeouts. It goes 0 to 1 to 2 to 3, and
			// at 3 the else branch declares the connection lost. So three timeouts in a row end
			// the heart beat.
			if(!LaunchPadModel.getLaunchPadModel().isConnectedToUT()){
				System.err.println("HeartBeat _________________ Stopped");
				System.err.println("~~~~~~~~~LaunchPad is not connected to UT~~~~~~~~~");
				alive = false;
				m_logController.addLogMsg("debug", "info",
				getClass().getName()+":"+"Connection is lost");
				break;
			}else if(gotNoResponse  <=2)
			{
				// While this flag is set, no AT is sent and the flag is rechecked every m_nTimeOut
				// ms. An interrupt ends the pause and restores the interrupt status, so the later
				// sleep throws at once and the loop exits.
				while(ConstantClass.HeartBeat_Check_for_JDUN){
					try {
						System.out.println("---------------------------------------HeartBeat.run()---------------------------------------------"+toString() );
						System.out.println("HeartBeat - - - - - - - - - Paused");
						Thread.sleep(m_nTimeOut);
					} catch (InterruptedException e) {
						e.printStackTrace();
						Thread.currentThread().interrupt();
						break;
					}
				}
				
				System.out.println("HeartBeat _/\\_/\\_/\\_/\\_ Start");
				System.out.println("---------------------------------------HeartBeat.run()---------------------------------------------"+toString() );
				// If the code matches no UTState, no branch runs and currentSleep keeps its
				// previous value.
				successState= objRequestProcessor.processRequest("AT","AT", m_nTimeOut);
				System.out.println("~~~~~~~~~~ Status of send command for heartbeat ------>"+successState);
				for(UTState state :UTState.values() ){
					if( successState == state.getValue() )
					{
						switch(state)
						{
							case SUCCESFULL_PROCESSING:
									gotNoResponse =0;
									System.out.println("~~~~~~~~~~ Success sleep ------>"+m_nSuccessSleep);
									currentSleep =m_nSuccessSleep;
								 break;
								 
							case REQUEST_TIMEOUT:
									gotNoResponse++;
									CommandRegistry.getCommandRegistry().unRegister("AT");
									System.err.println("~~~~~~~~~~ Failed Sleep ------>"+m_nFailedSleep);
									currentSleep =m_nFailedSleep;
								break;
								
							case CONNECTION_LOST:
									// 5 is above the retry limit of 2. Setting alive to false ends
									// the loop anyway.
									gotNoResponse = 5;
									CommandRegistry.getCommandRegistry().resetCommandRegistry();
									System.err.println("~~~~~~~~~~ Connection Lost ~~~~~~~~~~");
									DisconnectManager.getDisconnectManager().notifyAllActors();
									alive = false;
								 break;
							case BUSY_IN_PROCESSING:
									// Busy means the device answered, so the retry count resets
									// and the success sleep is used.
									gotNoResponse =0;
									CommandRegistry.getCommandRegistry().unRegister("AT");
									System.out.println("~~~~~~~~~~ Busy State sleep ------>"+m_nSuccessSleep);
									currentSleep =m_nSuccessSleep;
								 break;
								 
							default:
									gotNoResponse++;
									CommandRegistry.getCommandRegistry().unRegister("AT");
									System.err.println("~~~~~~~~~~ Failed Sleep ------>"+m_nFailedSleep);
									currentSleep =m_nFailedSleep;
								break;
						}
						break;
					}
				}
				System.out.println("gotNoResponse++ "+ gotNoResponse);
			}
			else
			{
				System.err.println("Got no response to AT command for more than 3 times");
				gotNoResponse =0;
				m_logController.addLogMsg("debug", "info",
				getClass().getName()+":"+"4 Tries over, Connection lost");
				
				CommandRegistry.getCommandRegistry().resetCommandRegistry();
				DisconnectManager.getDisconnectManager().notifyAllActors();
				alive = false;
			}
			
			// Skips the sleep so a stopped heart beat exits without waiting.
			if(!alive)
				continue;
			
			try {
				System.out.println("~~~~~~~~~~ Alive Sleep ------>"+currentSleep);
				Thread.sleep(currentSleep);
			} catch (Exception e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				break;
			}
		}
		System.err.println("!!! ~~~~~~~~~~~~ Heart Beat Stopped ~~~~~~~~~~~~ !!!");
	}
	
}
