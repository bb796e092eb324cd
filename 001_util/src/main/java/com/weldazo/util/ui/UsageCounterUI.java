/*
 * Builds and refreshes a Swing "Usage" tab that shows a data volume counter and a call time
 * counter. The constructor adds the shared static main panel to a tabbed pane. createUI fills that
 * panel with a current-usage column and a total-usage column; the total column holds two progress
 * bars with scale labels and reset buttons. sendCommand later asks UsageCounterHandler for both
 * counters and writes them into the bars and text labels, using setDataValue and setCallValue to
 * choose a unit, a doubling scale and the bar percentage. Most widgets are static, so every
 * instance draws into the same components, and createUI must run before sendCommand for the bars
 * to get values. Label texts come from a static map that is loaded once for the screen name Usage.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.util.bo.UsageCounterBO;
import com.weldazo.util.service.UsageCounterHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is responsible for display the Usage Tab
 * 
 */
public class UsageCounterUI {
	
	/**
	 * Shared by every instance. The constructor registers it as the Usage tab, and createUI clears
	 * and refills it.
	 */
	public static JPanel jMainPanel = new JPanel();

	/**
	 * Row of scale labels under the data bar. It is static and createUI empties it first, so a
	 * repeated build does not stack duplicate children.
	 */
	public static JPanel jDataLabelPanel = new JPanel();

	/**
	 * Row of scale labels under the call bar, cleared and refilled by createUI in the same way as
	 * the data row.
	 */
	public static JPanel jCallLabelPanel = new JPanel();

	public static JLabel dateCallReset;
	
	public static JLabel dateDataReset;
	
	/**
	 * Elapsed call time text. createUI replaces it with a new label reading 00:00:00, and
	 * sendCommand overwrites that text with hh:mm:ss.
	 */
	public static JLabel actualCall = new JLabel();

	public static JLabel callUnitLabel = new JLabel();

	public static JLabel dataUnitLabel = new JLabel();

	/**
	 * Data amount text. createUI replaces it with a label showing 0 plus the bytes unit, and
	 * sendCommand writes the scaled present data counter into it.
	 */
	public static JLabel actualData = new JLabel();

	/**
	 * Built in createUI and null until then. In that case sendCommand's setValue call throws, and
	 * its NullPointerException handler sets m_ndataValue to 0.
	 */
	public static JProgressBar progressData = null;

	public static JProgressBar progressCall = null;

	/* Call value shown in the progress bar */
	public static int m_ncallValue = 0;

	/* Data value shown in the progress bar */
	public static int m_ndataValue = 0;

	String m_strpresentCallValue = null;

	String m_strusageDate = null;

	String m_strpresentDataValue = null;

	/**
	 * Difference between the present and stored data counters, set only when present is larger.
	 * The under-1024 display branch overwrites it with the present value.
	 */
	long m_nsessionData = 0;

	/**
	 * Last call counter in seconds parsed from the handler. A response that carries errors leaves
	 * the previous value in place.
	 */
	long m_npresentCall = 0;

	/**
	 * Stored data counter read from UsageCounterBO, or 0 when that string does not parse.
	 */
	long m_naccuData = 0;

	/**
	 * Last data counter in bytes from the handler. It drives both the data bar and the data text.
	 */
	long m_npresentData = 0;

	int m_npresentMegaData = 0;

	long m_naccuCall = 0;

	long m_nsessionCall = 0;

	int m_nmaxValueData = 60;

	int m_nmaxValueCall = 14;

	/**
	 * Present data converted to KB, MB or GB before it is cut to two decimals for display.
	 */
	double d_sessionData;

	int dotIndex;

	String fraction = null;

	String sessionDataInfo = null;

	String sessionCallInfo = null;

	/**
	 * Placeholder for the call bar when there is no connection. Unlike the data placeholder it is
	 * a field, so every build reuses the same pane.
	 */
	private JLayeredPane layeredpane1 = new JLayeredPane();

	/**
	 * Data scale labels. Labels 1 to 4 show 0, one third, two thirds and the full scale computed
	 * by setDataValue, and label 5 shows the unit.
	 */
	private static JLabel progressDataLabel1 = new JLabel();

	private static JLabel progressDataLabel2 = new JLabel();

	private static JLabel progressDataLabel3 = new JLabel();

	private static JLabel progressDataLabel4 = new JLabel();

	private static JLabel progressDataLabel5 = new JLabel();

	/**
	 * Call scale labels, with the same roles as the data labels but filled by setCallValue.
	 */
	private static JLabel progressCallLabel1 = new JLabel();

	private static JLabel progressCallLabel2 = new JLabel();

	private static JLabel progressCallLabel3 = new JLabel();

	private static JLabel progressCallLabel4 = new JLabel();

	private static JLabel progressCallLabel5 = new JLabel();

	/**
	 * Both reset buttons are recreated on each createUI. They share one UsageResetListener, which
	 * tells them apart by action command.
	 */
	public static JButton resetDataUsage;

	public static JButton resetTelephone;

	/**
	 * Rounded frame drawn under the not-available text in the call placeholder.
	 */
	JLabel label1;

	/*********** Resource bundle index hash value **************/
	private static Map mapping = null;

	/**
	 * Row holding either the call bar or its placeholder, followed by the call reset button.
	 */
	JPanel jTelephonePanel;

	/**
	 * Created by createUI and created again on each connected sendCommand before the counters are
	 * read.
	 */
	UsageCounterHandler usageHandler;

	/**
	 * tabbed pane
	 */
	private JTabbedPane m_jTabbedPane;
	
	/**
	 * Set when the class loads. It is null if LogController could not be obtained.
	 */
	static LogController m_logController = getLogger();	
	
	  /**
	   * Returns the shared LogController. If obtaining it throws, it shows message MMI_9005 and
	   * returns null.
	   */
	  public static LogController getLogger() 
	  { 
		  LogController logCont = null; 
		  try	  
		  { 
				  logCont=LogController.getLogController();	
		  } catch (Exception ioe) 
		  {		  
			  MessageHandler.displayMessage("MMI_9005"); 		  
		  }  
		  return logCont;	 
	  }

	static {
		// Loads the screen texts once per class load. On FileNotFoundException the map stays null,
		// and every label text in this class is read from it.
		try {
			ScreenResourceManager srm = new ScreenResourceManager();
			mapping = srm.getScreenElements("Usage");
		} catch (FileNotFoundException e) {

		}
	}

	/**
	 * Constructor
	 * 
	 * @throws FileNotFoundException 
	 */
	public UsageCounterUI() throws FileNotFoundException {

	}

	/**
	 * Constructor
	 * 
	 * @param width
	 * @param height
	 * @param jTabbedPane
	 * @throws FileNotFoundException 
	 */
	public UsageCounterUI(final int width, final int height,final JTabbedPane jTabbedPane) throws FileNotFoundException {
		m_jTabbedPane = jTabbedPane;
		// Adds the static panel while it is still empty, so the tab exists before createUI builds
		// its content.
		m_jTabbedPane.add("Usage", jMainPanel);
		m_jTabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) 
			{
				// Logs the selected tab index on every selection change of the tabbed pane.
				LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" + m_jTabbedPane.getSelectedIndex());
				if(m_jTabbedPane.getSelectedIndex()==3)
				{
				}
			}
		});
	}

	/**
	 * Creates the GUI
	 * 
	 * @return JPanel jMainPanel.
	 * @throws FileNotFoundException 
	 */
	public JPanel createUI() throws FileNotFoundException {

		// Sets a zero ProgressBar.cellSpacing default before the bars are created. The setting
		// lives in the global UIManager defaults, so it is not limited to this tab.
		UIManager.put("ProgressBar.cellSpacing", new Integer(0));

		jTelephonePanel = new JPanel();

		// UT name of the current session. It is compared with HNS below to hide both reset
		// buttons.
		String UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
				.getUTName();

		String hns = "HNS";

		label1 = new JLabel();

		ConnectionManager.newInstance();

		
		Font t1 = ConstantClass.T2FONT_BOLD;
		
		Font t2 = ConstantClass.T2FONT;
		
		JPanel jDataUsagePanel = new JPanel();

		JPanel jCurrentPanel = new JPanel();

		JPanel jCommonPanel = new JPanel();

		JPanel jCurrentTitlePanel = new JPanel();

		JPanel jCommonTitlePanel = new JPanel();

		JPanel jCu_ExtraPanel = new JPanel();

		JPanel jCo_ExtraPanel = new JPanel();

		JPanel jdata_UnitPanel = new JPanel();

		JPanel jcall_UnitPanel = new JPanel();

		boolean utStatus = false;

		progressData = new JProgressBar();

		progressCall = new JProgressBar();



		// The static panels keep children from earlier builds, so they are emptied here. The
		// static scale labels are then re-added to the cleared rows.
		jMainPanel.removeAll();
		jDataLabelPanel.removeAll();

		jCallLabelPanel.removeAll();

		// The main panel lays out horizontally: current column, an 8-pixel strut, then the total
		// column. Each column stacks vertically.
		jMainPanel.setLayout(new BoxLayout(jMainPanel, BoxLayout.X_AXIS)); // three main panel

		jDataUsagePanel.setLayout(new BoxLayout(jDataUsagePanel,
				BoxLayout.X_AXIS)); // Data Usage panel

		jTelephonePanel
				.setLayout(new BoxLayout(jTelephonePanel, BoxLayout.X_AXIS)); // telephone

		jCurrentPanel.setLayout(new BoxLayout(jCurrentPanel, BoxLayout.Y_AXIS));

		jCommonPanel.setLayout(new BoxLayout(jCommonPanel, BoxLayout.Y_AXIS));

		jDataLabelPanel
				.setLayout(new BoxLayout(jDataLabelPanel, BoxLayout.X_AXIS));

		jCallLabelPanel
				.setLayout(new BoxLayout(jCallLabelPanel, BoxLayout.X_AXIS));

		jCommonTitlePanel.setLayout(new BoxLayout(jCommonTitlePanel,
				BoxLayout.X_AXIS));

		jCurrentTitlePanel.setLayout(new BoxLayout(jCurrentTitlePanel,
				BoxLayout.X_AXIS));

		jCo_ExtraPanel.setLayout(new BoxLayout(jCo_ExtraPanel, BoxLayout.Y_AXIS));

		jCu_ExtraPanel.setLayout(new BoxLayout(jCu_ExtraPanel, BoxLayout.Y_AXIS));

		jdata_UnitPanel.setLayout(new BoxLayout(jdata_UnitPanel,
				BoxLayout.X_AXIS));

		jcall_UnitPanel.setLayout(new BoxLayout(jcall_UnitPanel,
				BoxLayout.X_AXIS));

	
		// BoxLayout respects maximum sizes, so giving preferred, maximum and minimum the same
		// value pins each panel to a fixed size.
		jMainPanel.setPreferredSize(new Dimension(610, 260));
		jMainPanel.setMaximumSize(new Dimension(610, 260));
		jMainPanel.setMinimumSize(new Dimension(610, 260));

		jDataUsagePanel.setPreferredSize(new Dimension(340, 20));
		jDataUsagePanel.setMaximumSize(new Dimension(340, 20));
		jDataUsagePanel.setMinimumSize(new Dimension(340, 20));

		jDataLabelPanel.setPreferredSize(new Dimension(340, 20));
		jDataLabelPanel.setMaximumSize(new Dimension(340, 20));
		jDataLabelPanel.setMinimumSize(new Dimension(340, 20));

		jTelephonePanel.setPreferredSize(new Dimension(340, 20));
		jTelephonePanel.setMaximumSize(new Dimension(340, 20));
		jTelephonePanel.setMinimumSize(new Dimension(340, 20));

		jCallLabelPanel.setMinimumSize(new Dimension(350, 20));

		jCurrentPanel.setPreferredSize(new Dimension(245, 264));
		jCurrentPanel.setMaximumSize(new Dimension(245, 264));
		jCurrentPanel.setMinimumSize(new Dimension(245, 264));

		jCommonPanel.setPreferredSize(new Dimension(355, 264));
		jCommonPanel.setMaximumSize(new Dimension(355, 264));
		jCommonPanel.setMinimumSize(new Dimension(355, 264));

		jCommonTitlePanel.setPreferredSize(new Dimension(365, 20));
		jCommonTitlePanel.setMaximumSize(new Dimension(365, 20));
		jCommonTitlePanel.setMinimumSize(new Dimension(365, 20));

		jCurrentTitlePanel.setPreferredSize(new Dimension(210, 20));
		jCurrentTitlePanel.setMaximumSize(new Dimension(210, 20));
		jCurrentTitlePanel.setMinimumSize(new Dimension(210, 20));
		jCurrentTitlePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		jCo_ExtraPanel.setPreferredSize(new Dimension(360, 180));
		jCo_ExtraPanel.setMaximumSize(new Dimension(360, 180));
		jCo_ExtraPanel.setMinimumSize(new Dimension(360, 180));

		jCu_ExtraPanel.setPreferredSize(new Dimension(210, 160));
		jCu_ExtraPanel.setMaximumSize(new Dimension(210, 160));
		jCu_ExtraPanel.setMinimumSize(new Dimension(210, 160));

		jdata_UnitPanel.setPreferredSize(new Dimension(210, 20));
		jdata_UnitPanel.setMaximumSize(new Dimension(210, 20));
		jdata_UnitPanel.setMinimumSize(new Dimension(210, 20));

		jcall_UnitPanel.setPreferredSize(new Dimension(210, 20));
		jcall_UnitPanel.setMaximumSize(new Dimension(210, 20));
		jcall_UnitPanel.setMinimumSize(new Dimension(210, 20));

		// Connection state read once. The test utStatus || isVPNOpen then decides, for both rows,
		// whether a bar or a placeholder is shown and whether the reset buttons are enabled.
		utStatus = StartupManager.isConnectionAvailable();

		// One listener instance serves both reset buttons.
		UsageResetListener usage = new UsageResetListener(this);

		jMainPanel.setBorder(new EmptyBorder(1, 1, 1, 1));

		jCommonPanel.setBorder(new CompoundBorder(new RoundBorder(0, 0, 0, 0,
				10), new EmptyBorder(6, 5, 0, 0)));

		jCurrentPanel.setBorder(new CompoundBorder(new RoundBorder(0, 0, 0, 0,
				10), new EmptyBorder(6, 5, 0, 0)));
		
		jCu_ExtraPanel.setBorder(new EmptyBorder(0, 19, 0, 0));
		
		jCo_ExtraPanel.setBorder(new EmptyBorder(0, 10, 0, 0));
		
		jCurrentPanel.setBackground(Color.white);
		jDataUsagePanel.setBackground(Color.white);
		jTelephonePanel.setBackground(Color.white);
		jMainPanel.setBackground(Color.white);
    	jCommonPanel.setBackground(Color.white);
    	jDataLabelPanel.setBackground(Color.white);
    	jCallLabelPanel.setBackground(Color.white);
    	jCo_ExtraPanel.setBackground(Color.white);
    	jCommonTitlePanel.setBackground(Color.white);
    	jCu_ExtraPanel.setBackground(Color.white);
    	jCurrentTitlePanel.setBackground(Color.white);
    	jdata_UnitPanel.setBackground(Color.white);
    	jcall_UnitPanel.setBackground(Color.white);

		/*******************************************************************
		 * Current usage **************************************************
		 ********************************************************************/

		JLabel jUsage = new JLabel(
				(String) mapping.get("labelUsage"));
		// Title of the current-usage column, placed in its own fixed-width title panel.
		jUsage.setPreferredSize(new Dimension(350, 20));
		jUsage.setMaximumSize(new Dimension(350, 20));
		jUsage.setFont(t1);
		jUsage.setAlignmentX(Component.LEFT_ALIGNMENT); 
		jCurrentTitlePanel.add(jUsage);
		jCurrentPanel.add(jCurrentTitlePanel);

		/*******************************************************************
		 * Total Usage ******************************************************
		 ********************************************************************/

		JLabel jTusage = new JLabel(
				(String) mapping.get("labelTusage"));
		jTusage.setAlignmentX(Component.LEFT_ALIGNMENT);
		jTusage.setFont(t1);
		jCommonTitlePanel.add(jTusage);
		jCommonTitlePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCommonPanel.add(jCommonTitlePanel);
		jCommonPanel.add(Box.createVerticalStrut(35));
		jCo_ExtraPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCommonPanel.add(jCo_ExtraPanel);

		/************
		 * For Data Usage ************
		 */
		JLabel dataUsage = new JLabel(
				(String) mapping.get("labelDataUsage"));
		dataUsage.setPreferredSize(new Dimension(350, 20));
		dataUsage.setAlignmentX(Component.LEFT_ALIGNMENT);
		dataUsage.setFont(t2);
		jCo_ExtraPanel.add(Box.createVerticalStrut(2));
		jCo_ExtraPanel.add(dataUsage);
		progressData.setPreferredSize(new Dimension(245, 19));
		progressData.setMaximumSize(new Dimension(245, 19));
		progressData.setMinimumSize(new Dimension(245, 19));
		progressData.setForeground(new Color(64, 104, 164));
		// Custom painter for the data bar. The bar is made non-opaque and given the same rounded
		// border as the panels.
		progressData.setUI(new ProgressDataBarUI());
		progressData.setOpaque(false);
		progressData.setBorder(new RoundBorder(0, 0, 0, 0, 10));
		
		
		// When connected the real bar is shown. Otherwise a layered pane shows the rounded label
		// on layer 0 with the not-available text on layer 1 above it. JLayeredPane has no layout
		// manager, so its children need explicit bounds.
		if (utStatus || ConnectionManager.isVPNOpen) {
			jDataUsagePanel.add(progressData);
		}

		else {
			JLayeredPane layeredpane = new JLayeredPane();
			JLabel notavbl = new JLabel(
					(String) mapping.get("labelnotavbl"));
			notavbl.setFont(t2);			
			JLabel label = new JLabel();
			label.setBorder(new RoundBorder(0, 0, 0, 0, 10));
			label.setBounds(0, 0, 245, 19);
			notavbl.setBounds(5, 0, 105, 19);
			layeredpane.add(label, new Integer(0));
			layeredpane.add(notavbl, new Integer(1));
			layeredpane.setBackground(Color.white);
			jDataUsagePanel.add(layeredpane);
		}

		jCo_ExtraPanel.add(Box.createVerticalStrut(6));
		jDataUsagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCo_ExtraPanel.add(jDataUsagePanel);
		// Scale labels are separated by 38-pixel struts so they line up under the bar.
		// setDataValue sets their text later.
		progressDataLabel1.setPreferredSize(new Dimension(70, 10));
		progressDataLabel1.setMaximumSize(new Dimension(70, 10));
		progressDataLabel1.setMinimumSize(new Dimension(40, 10));
		progressDataLabel1.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressDataLabel1.setFont(t2);
		jDataLabelPanel.add(progressDataLabel1);
		progressDataLabel2.setPreferredSize(new Dimension(70, 10));
		progressDataLabel2.setMaximumSize(new Dimension(70, 10));
		progressDataLabel2.setMinimumSize(new Dimension(40, 10));
		progressDataLabel2.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressDataLabel2.setFont(t2);
		jDataLabelPanel.add(Box.createHorizontalStrut(38));
		jDataLabelPanel.add(progressDataLabel2);
		progressDataLabel3.setPreferredSize(new Dimension(70, 10));
		progressDataLabel3.setMaximumSize(new Dimension(70, 10));
		progressDataLabel3.setMinimumSize(new Dimension(40, 10));
		progressDataLabel3.setAlignmentX(Component.LEFT_ALIGNMENT);
		jDataLabelPanel.add(Box.createHorizontalStrut(38));
		progressDataLabel3.setFont(t2);
		jDataLabelPanel.add(progressDataLabel3);
		progressDataLabel4.setPreferredSize(new Dimension(70, 10));
		progressDataLabel4.setMaximumSize(new Dimension(70, 10));
		progressDataLabel4.setMinimumSize(new Dimension(40, 10));
		progressDataLabel4.setFont(t2);
		jDataLabelPanel.add(Box.createHorizontalStrut(38));
		jDataLabelPanel.add(progressDataLabel4);
		progressDataLabel5.setPreferredSize(new Dimension(70, 20));
		progressDataLabel5.setMaximumSize(new Dimension(70, 20));
		progressDataLabel5.setMinimumSize(new Dimension(40, 20));
		progressDataLabel5.setFont(t2);
		jDataLabelPanel.add(Box.createHorizontalStrut(5));
		jDataLabelPanel.add(progressDataLabel5);
		// A new button is made on each build. Its action command tells UsageResetListener that
		// this is a data reset.
		resetDataUsage = new RoundButton(
				(String) mapping.get("labelDataReset"));
		resetDataUsage.setBackground(new Color(237, 237, 237));
		resetDataUsage.setMnemonic('R');
		resetDataUsage.setFont(ConstantClass.T2FONT);
		resetDataUsage.setActionCommand(UsageResetListener.resetDataUsage);
		resetDataUsage.addActionListener(usage);
		jCo_ExtraPanel.add(Box.createVerticalStrut(8));
		jDataLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCo_ExtraPanel.add(jDataLabelPanel);
		
		// HNS sessions hide the button whatever the connection state. Otherwise it is enabled with
		// a grey background when connected and disabled with a white background when not.
		if (utStatus || ConnectionManager.isVPNOpen) {
			if (UTName.equals(hns)) {
				resetDataUsage.setVisible(false);
			}
			resetDataUsage.setEnabled(true);
			resetDataUsage.setBackground(new Color(237, 237, 237));
			}
			else {
			if (UTName.equals(hns)) {
				resetDataUsage.setVisible(false);
			}
			resetDataUsage.setEnabled(false);
			resetDataUsage.setBackground(Color.white);
			}
		// Added after the bar or placeholder, so the button sits to their right.
		jDataUsagePanel.add(Box.createHorizontalStrut(10));
		jDataUsagePanel.add(resetDataUsage);
		JLabel telephone = new JLabel(
				(String) mapping.get("labelCallUsage"));
		telephone.setPreferredSize(new Dimension(350, 30));
		telephone.setAlignmentX(Component.LEFT_ALIGNMENT);
		telephone.setFont(t2);
		jCo_ExtraPanel.add(Box.createVerticalStrut(28));
		jCo_ExtraPanel.add(telephone);
		jCo_ExtraPanel.add(Box.createVerticalStrut(4));
		jTelephonePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCo_ExtraPanel.add(jTelephonePanel);
		progressCall.setPreferredSize(new Dimension(245, 19));
		progressCall.setMaximumSize(new Dimension(245, 19));
		progressCall.setMinimumSize(new Dimension(245, 19));
		progressCall.setForeground(new Color(48, 156, 91));
		progressCall.setUI(new ProgressCallBarUI());
		progressCall.setOpaque(false);
		progressCall.setBorder(new RoundBorder(0, 0, 0, 0, 10));
		// The call placeholder pieces are set up even when the bar will be shown. They are only
		// added in the disconnected branch.
		label1.setBorder(new RoundBorder(0, 0, 0, 0, 10));
		label1.setBounds(0, 0, 245, 19);
		JLabel notavbl1 = new JLabel(
				(String) mapping.get("labelnotavbl1"));
		notavbl1.setFont(t2);
		notavbl1.setBounds(5, 0, 105, 19);
		if (utStatus || ConnectionManager.isVPNOpen) {
			jTelephonePanel.add(progressCall);
		}

		else {
			layeredpane1.add(label1, new Integer(0));
			layeredpane1.add(notavbl1, new Integer(1));
			layeredpane1.setBackground(Color.white);
			jTelephonePanel.add(layeredpane1);
		}

		// Call scale labels use 40-pixel widths and the same 38-pixel struts as the data row.
		progressCallLabel1.setPreferredSize(new Dimension(40, 10));
		progressCallLabel1.setMaximumSize(new Dimension(40, 10));
		progressCallLabel1.setMinimumSize(new Dimension(40, 10));
		progressCallLabel1.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel1.setFont(t2);
		jCallLabelPanel.add(progressCallLabel1);
		progressCallLabel2.setPreferredSize(new Dimension(40, 10));
		progressCallLabel2.setMaximumSize(new Dimension(40, 10));
		progressCallLabel2.setMinimumSize(new Dimension(40, 10));
		progressCallLabel2.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel2.setFont(t2);
		jCallLabelPanel.add(Box.createHorizontalStrut(38));
		jCallLabelPanel.add(progressCallLabel2);
		progressCallLabel3.setPreferredSize(new Dimension(40, 10));
		progressCallLabel3.setMaximumSize(new Dimension(40, 10));
		progressCallLabel3.setMinimumSize(new Dimension(40, 10));
		progressCallLabel3.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel3.setFont(t2);
		jCallLabelPanel.add(Box.createHorizontalStrut(38));
		jCallLabelPanel.add(progressCallLabel3);
		progressCallLabel4.setPreferredSize(new Dimension(40, 10));
		progressCallLabel4.setMaximumSize(new Dimension(40, 10));
		progressCallLabel4.setMinimumSize(new Dimension(40, 10));
		progressCallLabel4.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel4.setFont(t2);
		jCallLabelPanel.add(Box.createHorizontalStrut(38));
		jCallLabelPanel.add(progressCallLabel4);
		progressCallLabel5.setFont(ConstantClass.T2FONT);
		jCallLabelPanel.add(Box.createHorizontalStrut(5));
		jCallLabelPanel.add(progressCallLabel5);
		resetTelephone = new RoundButton(
				(String) mapping.get("labelCallReset"));
		resetTelephone.setBackground(new Color(237, 237, 237));
		resetTelephone.setFont(ConstantClass.T2FONT);
		resetTelephone.setMnemonic('e');
		resetTelephone.setActionCommand(UsageResetListener.resetTelephone);
		resetTelephone.addActionListener(usage);
		// Same visibility and enable rule as the data reset button.
		if (utStatus || ConnectionManager.isVPNOpen) {
			
			if (UTName.equals(hns)) {
				resetTelephone.setVisible(false);
			}
			
			resetTelephone.setEnabled(true);
			resetTelephone.setBackground(new Color(237, 237, 237));
		}

		else {
			if (UTName.equals(hns)) {
				resetTelephone.setVisible(false);
			}
			
			resetTelephone.setEnabled(false);
			resetTelephone.setBackground(Color.white); 
			
		}
		jTelephonePanel.add(Box.createHorizontalStrut(10));
		jTelephonePanel.add(resetTelephone);
		jCo_ExtraPanel.add(Box.createVerticalStrut(8));
		jCallLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCo_ExtraPanel.add(jCallLabelPanel);


		/********************************************************************
		 * current data usage
		 ********************************************************************/

		jCurrentPanel.add(Box.createVerticalStrut(35));
		jCu_ExtraPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCurrentPanel.add(jCu_ExtraPanel);
		JLabel currentData = new JLabel(
				(String) mapping.get("labelCurrentData"));
		currentData.setPreferredSize(new Dimension(150, 20));
		currentData.setMaximumSize(new Dimension(150, 20));
		currentData.setFont(t2);
		currentData.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCu_ExtraPanel.add(currentData);
		usageHandler = new UsageCounterHandler();
		// Starting text before sendCommand runs. The nine spaces between number and unit match the
		// format sendCommand writes.
		actualData = new JLabel("0"
				+ "         "
						+ (String) mapping
								.get("labelBytes"));
		actualData.setAlignmentX(Component.LEFT_ALIGNMENT);
		actualData.setFont(t2);
		jdata_UnitPanel.add(actualData); 
		jdata_UnitPanel.add(Box.createHorizontalStrut(80));
		jdata_UnitPanel.add(dataUnitLabel);
		jCu_ExtraPanel.add(Box.createVerticalStrut(2));
		jdata_UnitPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCu_ExtraPanel.add(jdata_UnitPanel);
		jCu_ExtraPanel.add(Box.createVerticalStrut(58));
		jCu_ExtraPanel.add(Box.createGlue());
		JLabel currentCall = new JLabel(
				(String) mapping.get("labelCurrentCall"));
		currentCall.setPreferredSize(new Dimension(150, 20));
		currentCall.setMaximumSize(new Dimension(150, 20));
		currentCall.setFont(t2);
		currentCall.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCu_ExtraPanel.add(currentCall);
		jCu_ExtraPanel.add(Box.createGlue());
		// Starting call time before sendCommand formats the counter.
		actualCall = new JLabel("00:00:00");
		actualCall.setFont(t2);
		actualCall.setAlignmentX(Component.LEFT_ALIGNMENT);
		jcall_UnitPanel.add(actualCall);
		jcall_UnitPanel.add(Box.createHorizontalStrut(80));
		jcall_UnitPanel.add(callUnitLabel);
		jCu_ExtraPanel.add(Box.createVerticalStrut(2));
		jcall_UnitPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCu_ExtraPanel.add(jcall_UnitPanel);
		jCu_ExtraPanel.add(Box.createVerticalStrut(20));
		jCurrentPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jMainPanel.add(jCurrentPanel);
		jMainPanel.add(Box.createHorizontalStrut(8));
		jMainPanel.add(jCommonPanel);
		// Returns the same static panel that the constructor already placed in the tab.
		return jMainPanel;
	}

	/**
	 * To call the Engine
	 */
	public void sendCommand() {

		UTResponse utResponse = null;

		ConnectionManager.newInstance();

		boolean utStatus = false;

		// Same connection test as in createUI. When it is false, no counters are queried and both
		// text labels show not-available texts.
		utStatus = StartupManager.isConnectionAvailable();

		if (utStatus || ConnectionManager.isVPNOpen) {

			usageHandler = new UsageCounterHandler();

			// Enables unsolicited IMETER reports for PS and CS before the counters are read.
			usageHandler.enableIMETERUnsolic("PS");
			usageHandler.enableIMETERUnsolic("CS");

			utResponse = usageHandler.getDataCounter();
			/*
			 * For Data Usage
			 */

			if (utResponse != null) {
				if (!utResponse.hasErrors()) {
					m_strpresentDataValue = (String) utResponse.getResponse();
					try {
						// A number too large for long throws NumberFormatException. The string is
						// then cut to its first 14 characters and parsed again. A non-numeric
						// string of 14 characters or fewer leaves m_npresentData at its previous
						// value. The log line is written in both cases.
						m_npresentData = Long.parseLong(m_strpresentDataValue);
					} catch (NumberFormatException nfe) {
						if (m_strpresentDataValue != null
								&& m_strpresentDataValue.length() > 14) {
							m_strpresentDataValue = m_strpresentDataValue
									.substring(0, 14);
							m_npresentData = Long
									.parseLong(m_strpresentDataValue);
						}
						m_logController.addLogMsg("network","info" ,"Data uasage value reached to maximum value it is more than Long value " + m_strpresentDataValue);					
					}
				} else {
					// An error response leaves the previous data value in place.
					String errorCode = (String) utResponse.getError();
				}
			} else {
				// A missing response counts as zero bytes.
				m_npresentData = 0;
			}
			
			try{
				// Converts bytes into a bar percentage and relabels the scale. If a
				// NullPointerException is thrown, for example because createUI has not yet built
				// progressData, the stored value is set to 0.
				m_ndataValue = setDataValue(m_npresentData);
				progressData.setValue(m_ndataValue);	
			}catch (NullPointerException npe)
			{
				m_ndataValue = 0;
			}			

			/*
			 * For Call Usage
			 */

			utResponse = usageHandler.getCallCounter();

			// Call counter in seconds, handled the same way as the data counter.
			if (utResponse != null) {
				if (!utResponse.hasErrors()) {
					m_strpresentCallValue = (String) utResponse.getResponse();
					try {
						m_npresentCall = Long.parseLong(m_strpresentCallValue);
					} catch (NumberFormatException nfe) {
						if (m_strpresentCallValue != null
								&& m_strpresentCallValue.length() > 14) {
							m_strpresentCallValue = m_strpresentCallValue
									.substring(0, 14);
							m_npresentCall = Long
									.parseLong(m_strpresentCallValue);
						}
						m_logController.addLogMsg("network","info" ,"Call usage value reached to maximum value it is more than Long value " + m_strpresentCallValue);
					}
				} else {

					String errorCode = (String) utResponse.getError();

				}
			} else {
				m_npresentCall = 0;
			}
		}
		try{
			// Runs whether or not there is a connection. When disconnected it redraws the bar from
			// the last m_npresentCall.
			m_ncallValue = setCallValue(m_npresentCall);
			progressCall.setValue(m_ncallValue);
		}catch (NullPointerException npe)
		{
			m_ncallValue = 0;
		}		
		// Disconnected: shows the not-available text and assigns a fresh label object to
		// dataUnitLabel.
		if (!(utStatus || ConnectionManager.isVPNOpen)) {
			actualData.setText((String) mapping
					.get("dataNotAvailable"));
			dataUnitLabel = new JLabel();
		}

		else {

			// The stored counter only feeds m_nsessionData. The text written below is based on
			// m_npresentData.
			String accuDataValue = UsageCounterBO.getDataUsage();

			try {
				m_naccuData = Long.parseLong(accuDataValue);
			} catch (NumberFormatException nfe) {
				m_naccuData = 0;
			}

			if (m_npresentData > m_naccuData) {
				m_nsessionData = m_npresentData - m_naccuData;
			}

			/*
			 * setting accumulated data usage
			 */
			if (m_npresentData < 1024) {
				// Below 1 KB the raw byte count is shown. For example, 512 shows as 512, nine
				// spaces, then the labelBytes text.
				m_nsessionData = m_npresentData;
				String sessionDataInfo = String.valueOf(m_nsessionData);
				actualData.setText(sessionDataInfo
						+ "         "
								+ (String) mapping
										.get("labelBytes"));
				m_logController.addLogMsg("network","info" ,"Data Usage value is  "+sessionDataInfo+"  "+ (String) mapping.get("labelBytes"));
				
				
			}

			else if (m_npresentData >= 1024 && m_npresentData < 1048576) {

				// Converts to KB and cuts, without rounding, to two decimals. 1100 bytes gives
				// 1.07421875 and shows 1.07. 1536 gives 1.5, which has fewer than two decimals and
				// is kept as is.
				d_sessionData = m_npresentData / 1024.00;
				sessionDataInfo = String.valueOf(d_sessionData);
				dotIndex = sessionDataInfo.indexOf(".");
				if (dotIndex != -1) {
					fraction = sessionDataInfo.substring(dotIndex + 1);
					if (fraction.length() > 2) {
						sessionDataInfo = sessionDataInfo
								.substring(0, dotIndex + 3);
					}
				}
				actualData.setText(sessionDataInfo
						+ "         "
								+ (String) mapping
										.get("labelKB"));
				m_logController.addLogMsg("network","info" ,"Data Usage value is  "+sessionDataInfo+"  "+ (String) mapping.get("labelKB"));
				

			} else if (m_npresentData >= 1048576
					&& m_npresentData < 1073741824) {
				// Same cut in MB. For example, 5000000 bytes gives 4.76837158203125 and shows
				// 4.76.
				d_sessionData = m_npresentData / 1048576.00;
				sessionDataInfo = String.valueOf(d_sessionData);
				dotIndex = sessionDataInfo.indexOf(".");
				if (dotIndex != -1) {
					fraction = sessionDataInfo.substring(dotIndex + 1);
					if (fraction.length() > 2) {
						sessionDataInfo = sessionDataInfo
								.substring(0, dotIndex + 3);
					}
				}
				actualData.setText(sessionDataInfo
						+ "         "
								+ (String) mapping
										.get("labelMB"));
				m_logController.addLogMsg("network","info" ,"Data Usage value is  "+sessionDataInfo+"  "+ (String) mapping.get("labelMB"));
				
				

			}

			else if (m_npresentData >= 1073741824) {
				// GB is used from 1073741824 bytes upward, with the same two-decimal cut.
				d_sessionData = m_npresentData / 1073741824.00;
				sessionDataInfo = String.valueOf(d_sessionData);
				dotIndex = sessionDataInfo.indexOf(".");
				if (dotIndex != -1) {
					fraction = sessionDataInfo.substring(dotIndex + 1);
					if (fraction.length() > 2) {
						sessionDataInfo = sessionDataInfo
								.substring(0, dotIndex + 3);
					}
				}
				actualData.setText(sessionDataInfo
						+ "         "
								+ (String) mapping
										.get("labelGB"));
				m_logController.addLogMsg("network","info" ,"Data Usage value is  "+sessionDataInfo+"  "+ (String) mapping.get("labelGB"));
				
				
			}

		}
		/*
		 * Setting Call Usage
		 */

		if (!(utStatus || ConnectionManager.isVPNOpen)) {
			// Disconnected: shows the call not-available text and assigns a fresh label object to
			// callUnitLabel.
			actualCall.setText((String) mapping
					.get("callNotAvailable"));
			callUnitLabel = new JLabel();
		}

		else {

			// Stored call counter. Like the data counter, it only feeds m_nsessionCall, while the
			// text uses m_npresentCall.
			String accuCallValue = UsageCounterBO.getCallUsage();

			try {
				m_naccuCall = Long.parseLong(accuCallValue);
			} catch (NumberFormatException nfe) {
				m_naccuCall = 0;
			}

			if (m_npresentCall > m_naccuCall) {
				m_nsessionCall = m_npresentCall - m_naccuCall;
			}
			/*
			 * setting call usage
			 */

			if (m_npresentCall < 60) {
				// Under a minute, seconds are padded to two digits. For example, 7 shows 00:00:07
				// and 42 shows 00:00:42.
				m_nsessionCall = m_npresentCall;
				sessionCallInfo = String.valueOf(m_nsessionCall);
				if (m_nsessionCall < 10) {
					actualCall.setText("00:00:0" + sessionCallInfo);
					m_logController.addLogMsg("network","info" ,"Call Usage value is  00:00:0"+ (String) (sessionCallInfo));
					
				}

				else {
					actualCall.setText("00:00:" + sessionCallInfo);
					m_logController.addLogMsg("network","info" ,"Call Usage value is  "+"00:00:"+ (String) (sessionCallInfo));
				}

			}

			else if (m_npresentCall >= 60 && m_npresentCall < 3600) {
				// From 60 to 3599 seconds the counter is split into minutes and seconds. For
				// example, 125 gives 2 minutes and 5 seconds and shows 00:02:05.
				long secValue = m_npresentCall;
				secValue = secValue % 60;
				String finalsecValue = String.valueOf(secValue);
				m_nsessionCall = m_npresentCall / 60;
				sessionCallInfo = String.valueOf(m_nsessionCall);
				if (m_nsessionCall < 10) {
					sessionCallInfo = "0" + sessionCallInfo;
				}
				if (secValue < 10) {
					finalsecValue = "0" + finalsecValue;
				}
				actualCall.setText("00:" + sessionCallInfo + ":"
						+ finalsecValue);
				m_logController.addLogMsg("network","info" ,"Call Usage value is  00:" + sessionCallInfo + ":"
						+ finalsecValue);
			}

			else if (m_npresentCall >= 3600) {
				// From one hour up, the remainder after whole hours picks the format. 3605 leaves
				// 5 and shows 01:00:05; 3725 leaves 125 and shows 01:02:05. Hours are padded only
				// below 10, so 36000 seconds shows 10:00:00.
				long minValue = m_npresentCall;
				minValue = minValue % 3600;
				m_nsessionCall = m_npresentCall / 3600;
				sessionCallInfo = String.valueOf(m_nsessionCall);
				if (m_nsessionCall < 10) {
					sessionCallInfo = "0" + sessionCallInfo;

				}
				// If the remainder is under a minute, the minutes field is fixed at 00. Both
				// sub-branches then write the same text, once the seconds are padded.
				if (minValue < 60) {
					String finalminValue = String.valueOf(minValue);
					if (minValue < 10) {
						finalminValue = "0" + finalminValue;
						actualCall.setText(sessionCallInfo + ":" + "00" + ":"
								+ finalminValue);
						m_logController.addLogMsg("network","info" ,"Call Usage value is  " + sessionCallInfo + ":"
								+ "00" + ":" + finalminValue);

					}

					else {
						actualCall.setText(sessionCallInfo + ":" + "00" + ":"
								+ finalminValue);
						m_logController.addLogMsg("network","info" ,"Call Usage value is  " + sessionCallInfo + ":"
								+ "00" + ":" + finalminValue);

					}
				} else {
					// A remainder of a minute or more is split into minutes and seconds, each
					// padded to two digits.
					long minutes = minValue / 60;
					String finalMinutes = String.valueOf(minutes);
					long m_secValue = minValue % 60;
					String finalm_secValue = String.valueOf(m_secValue);
					if (minutes < 10) {
						finalMinutes = "0" + finalMinutes;
					}
					if (m_secValue < 10) {
						finalm_secValue = "0" + finalm_secValue;
					}
					actualCall.setText(sessionCallInfo + ":" + finalMinutes + ":"
							+ finalm_secValue);
					m_logController.addLogMsg("network","info" ,"Call Usage value is  " + sessionCallInfo + ":"
							+ finalMinutes + ":" + finalm_secValue);

				}

			}
		}
	}

	/**
	 * To set Data Value in progress Bar
	 * 
	 * @param utValue
	 * @return
	 */
	public static int setDataValue(long utValue) {
		// Picks the unit from the raw byte count and writes it to label 5. The value is then
		// scaled down into that unit.
		double utVal = utValue;
		double newUtValue = 0;
		long x = 6;
		int labelCounter = 0;
		if (utVal < 1024) {
			progressDataLabel5
					.setText((String) mapping
							.get("labelBytes1"));

		} else if (utVal >= 1024 && utVal < 1048576) {
			utVal = utVal / 1024.0;
			progressDataLabel5.setText((String) mapping
					.get("labelKB1"));

		} else if (utVal >= 1048576 && utVal < 1073741824) {
			utVal = utVal / 1048576.0;
			progressDataLabel5.setText((String) mapping
					.get("labelMB1"));
		} else if (utVal >= 1073741824) {
			utVal = utVal / 1073741824.0;
			progressDataLabel5.setText((String) mapping
					.get("labelGB1"));
		}
		progressDataLabel1.setText(String.valueOf(0));
		// Starting at 6, x doubles while the value is larger, giving a scale of 6, 12, 24 and so
		// on units. The loop stops with the value at most x.
		while (utVal > x) {
			newUtValue = utVal;
			newUtValue = (newUtValue * 100) / x;
			x = x * 2;
		}
		// The bar value is the percent of the scale. For 5000 bytes the value is 4.88 KB, x stays
		// 6, and the result is 81. For 20 MB, x becomes 12 and then 24, and the result is 2000/24,
		// truncated to 83.
		newUtValue = (utVal * 100) / x;
		// The cast happens before the division. Since x is 6 times a power of two, the thirds are
		// whole numbers, so the labels read 0, x/3, 2x/3 and x, for example 0, 8, 16, 24.
		labelCounter = (int) x / 3;
		progressDataLabel1.setText(String.valueOf(0));
		progressDataLabel2.setText(String.valueOf(x - labelCounter * 2));
		progressDataLabel3.setText(String.valueOf(x - labelCounter));
		progressDataLabel4.setText(String.valueOf(x));

		// Because the value never exceeds x, the percent is at most 100. The cast truncates it, so
		// 81.38 becomes 81.
		if (newUtValue < Integer.MAX_VALUE) {
			int value = (int) newUtValue;

			return value;
		} else {
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * To set Call Value in progress Bar
	 * 
	 * @param utValue
	 * @return
	 */
	public static int setCallValue(long utValue) {
		// Picks seconds, minutes or hours from the raw seconds and writes the unit to label 5
		// before scaling.
		double utVal = utValue;
		if (utVal < 60) {
			progressCallLabel5
					.setText((String) mapping
							.get("labelSec"));
		} else if (utVal >= 60 && utVal < 3600) {
			utVal = utVal / 60.0;
			progressCallLabel5
					.setText((String) mapping
							.get("labelMin"));
		} else if (utVal >= 3600) {
			utVal = utVal / 3600.0;
			progressCallLabel5
					.setText((String) mapping
							.get("labelHr"));
		}
		double newUtValue = 0;
		int x = 6;
		int labelCounter = 0;
		progressCallLabel1.setText(String.valueOf(0));
		// Uses the same doubling scale as setDataValue. 30 seconds moves x through 12, 24 and 48,
		// returns 3000/48 truncated to 62, and labels 0, 16, 32, 48. 125 seconds is 2.08 minutes,
		// which keeps x at 6, returns 34, and labels 0, 2, 4, 6.
		while (utVal > x) {
			newUtValue = utVal;
			newUtValue = (newUtValue * 100) / x;
			x = x * 2;
		}
		newUtValue = (utVal * 100) / x;
		// Integer division. With x equal to 6 times a power of two it divides evenly, so the
		// thirds are exact.
		labelCounter = x / 3;
		progressCallLabel1.setText(String.valueOf(0));
		progressCallLabel2.setText(String.valueOf(x - labelCounter * 2));
		progressCallLabel3.setText(String.valueOf(x - labelCounter));
		progressCallLabel4.setText(String.valueOf(x));

		// The percent is at most 100 here, so the value is returned truncated.
		if (newUtValue < Integer.MAX_VALUE) {
			int value = (int) newUtValue;
			return (value);
		}

		else {
			return (Integer.MAX_VALUE);
		}
	}

	public static void main(String[] args) {

	}

}
