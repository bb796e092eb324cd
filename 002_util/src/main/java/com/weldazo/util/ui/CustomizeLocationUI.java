package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Util;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.service.StringUtilities;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

/**
 * Modal dialog for adding or editing a custom location tag: an alias name plus latitude and
 * longitude, typed by hand or filled from a predefined city. OK, Cancel and Help are sent to
 * CustomGPSListener, which tells them apart by action command.
 */
public class CustomizeLocationUI extends JDialog implements ItemListener{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	
	/* Customize location UI Screen components*/
	private JLabel lblName = null;
	
	/* 'This is to show the Alias Name TextBox*/
	private JTextField tfAliasName = null;
	private JLabel lblCurrentCity = null;
	/* 'This is to show the label for the city name to be selected*/
	
	/* 'This is to show  the actual combo box of all the City Name*/
	private JComboBox cbCityName = null;
	private JLabel lblOption = null;
	private JPanel pnlYesNo = null;
	/* 'This is to show the GPS Coordinates are available*/
	private JLabel lblGPS = null;
	private JLabel lblLatitude = null;
	
	private JPanel pnlLongitude = null;
	
	/* 'This is to show the latitude Text box*/
	private JTextField tfLatitude = null;
	
	/* 'This is to show the Radio Buttons Yes and No */
	private JRadioButton rbnYes = null;
	private JRadioButton rbnNo = null;
	
	/* 'This is to show the latitude panel */
	private JPanel pnlLatitude = null;
	
	/* 'This is to show the longitude panel */
	private JPanel pnlLongi = null;
	private JLabel lblLati = null;
	private JLabel lblLongi = null;
	
	/* 'This is to show the longitude TextBox */
	private JTextField tfLongi = null;
	/* 'This is to show the OK Button of the Custom UI screen */
	private JButton btnOK = null;
	
	/* 'This is to show the Cancel Button of the Custom UI screen */
	private JButton btnCancel = null;
	private JPanel pnlBottomBtnPanel = null;
	
	/* 'This is to show the types of font applicable */
	private Font font = null;
	
	/* 'This is to show the custom GPS listner class object*/
	private static CustomGPSListener m_customGPSListner = null;
	
	/* 'This is to show ManageCustomTagUI object*/
	private static ManageCustomTagUI m_parent = null;
	
	/* 'Variable to contain the Latitude*/
	private String strLat="";
	
	/* 'Variable to contain the Longitude*/
	private String strLongi="";
	
	/* 'Variable Definition for getting the screen labels */
	private HashMap m_hmScreenLabels;
	private JButton btnHelp = null;
	/**
	 * Empty in add mode; showUIEdit sets it to the key being edited.
	 */
	private String editKeyValue = ""; 

	
	private JTextField getTfAliasName() {
		if (tfAliasName == null) {
			tfAliasName = new JTextField();
			tfAliasName.setMinimumSize(new Dimension(15, 20));
			tfAliasName.setMaximumSize(new Dimension(15, 20));
			tfAliasName.setFont(ConstantClass.T3FONT);
		}
		return tfAliasName;
	}

	
	
/**
 * Builds the combo once. Index 0 holds a placeholder label and the cities follow it. If loading
 * the city list throws, the stack trace is printed and the combo keeps an empty model.
 */
public JComboBox getCbCityName() {
	if (cbCityName == null) {
		cbCityName = new JComboBox();
		Vector m_cityNameList = new Vector();
		
		/* 'The combo box stays disabled until Yes is selected*/
		cbCityName.setEnabled(false);
		cbCityName.setFont(ConstantClass.T3FONT);
		DefaultComboBoxModel defaultComboBoxModel = null;


		try {
			MapResourceHelper helper;
			helper = new MapResourceHelper();
			/* 'Getting the list of all the city names in the Vector*/
			m_cityNameList = helper.getAllCities();
			
			/* 'Inserting the placeholder entry at the top of the list of city names*/
			m_cityNameList.add(0, m_hmScreenLabels.get("label1"));
			defaultComboBoxModel = new DefaultComboBoxModel(m_cityNameList);
			/* Setting the model with the placeholder entry and all the cities*/
			cbCityName.setModel(defaultComboBoxModel);
		} catch (Exception fnfe) {
			fnfe.printStackTrace();
		}
		cbCityName.setPreferredSize(new Dimension(31, 25));
	}
	cbCityName.addActionListener(new ActionListener (){
	

		/* 'Fetch the selected city name in the combo box*/
		public void actionPerformed(ActionEvent e) {
			
			MapResourceHelper helper;
			String[] strGPSCoordinates = null;
			String strCity = (String) cbCityName.getItemAt(cbCityName.getSelectedIndex());
			System.out.println(".actionPerformed()---> strCity = " + strCity );
			com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
			String strLocale = m_security.getSessionInfo().getLanguageCode();
			/* Fetching all the GPS Coordinates of the corresponding city*/
			
			System.err.println("cbCityName.getSelectedIndex() : "+cbCityName.getSelectedIndex());
			// Index 0 is the placeholder, so nothing is looked up for it. This also covers the No
			// button, which resets the selection to 0 and so fires this listener.
			if(cbCityName.getSelectedIndex() != 0)
			{
				try {
				helper= new MapResourceHelper();
				// The locale-specific file is tried first; for example, locale "en" reads
				// CityInfo_en.properties.
				strGPSCoordinates= helper.getCoordinates(strCity, "com/weldazo/resourcemgt/screen/CityInfo_" + strLocale + ".properties");
				} catch(NullPointerException e1){
					try {
						helper = new MapResourceHelper();
						strGPSCoordinates = helper.getCoordinates(strCity,  ConstantClass.CustomCityInfoPath + ".properties");
					}catch(Exception e2){
						e2.printStackTrace();
					}
				}
				catch(FileNotFoundException e2){
					
					e2.printStackTrace();
				}
				catch(Exception e3){
					e3.printStackTrace();
				}
	
			
					
				/* Showing the Latitude and longitude values in the Text Fields
		       	whenever any city is selected in the combo box; a failed lookup leaves them*/
				if (strGPSCoordinates != null) {
					tfLatitude.setText(strGPSCoordinates[0]);
					tfLongi.setText(strGPSCoordinates[1]);
				}
				
			}
		}
	});
	return cbCityName;
}



	/**
	 * This method initializes pnlYesNo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlYesNo() {
		FlowLayout flowLayout2 = new FlowLayout(FlowLayout.LEFT);
		flowLayout2.setHgap(0);
		flowLayout2.setAlignment(java.awt.FlowLayout.LEFT);
		flowLayout2.setVgap(3);
		ButtonGroup objButtonGroup = new ButtonGroup();
		if (pnlYesNo == null) {
			pnlYesNo = new JPanel();
			pnlYesNo.setLayout(flowLayout2);
			pnlYesNo.setPreferredSize(new Dimension(101, 25));
			pnlYesNo.add(getRbnYes());
			pnlYesNo.add(getRbnNo());
			
			/* 'Intially the No Button will remain selected every time
			 Screen is called*/
			getRbnNo().setSelected(true);
			objButtonGroup.add(getRbnNo());
			objButtonGroup.add(getRbnYes());
		}
		return pnlYesNo;
	}

	/**
	 * This method initializes pnlLongitude	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlLongitude() {
		if (pnlLongitude == null) {
			pnlLongitude = new JPanel();
			pnlLongitude.setLayout(new GridBagLayout());
		}
		return pnlLongitude;
	}

	/* This method initializes Latitude TextField	*/
		
	
	private JTextField getTfLatitude() {
		if (tfLatitude == null) {
			tfLatitude = new JTextField();
			tfLatitude.setPreferredSize(new Dimension(100, 20));
			tfLatitude.setFont(ConstantClass.T3FONT);
		}
		return tfLatitude;
	}


	/* This method initializes RadioButton Yes	*/
		
	
	private JRadioButton getRbnYes() {
		if (rbnYes == null) {
			rbnYes = new JRadioButton();
			rbnYes.setText("<html>"+m_hmScreenLabels.get("label2")+"</html>");
			rbnYes.setFont(font);
			rbnYes.setPreferredSize(new Dimension(100, 20));
			// The dialog's itemStateChanged fires when Yes is selected and again when it is
			// deselected, so that one method handles both directions of the toggle.
			rbnYes.addItemListener(this);
		}
		return rbnYes;
	}


	/* This method initializes RadioButton No	*/
		
	
	private JRadioButton getRbnNo() {
		if (rbnNo == null) {
			rbnNo = new JRadioButton();
			rbnNo.setText("<html>"+m_hmScreenLabels.get("label3")+"</html>");
			rbnNo.setFont(font);
			rbnNo.setPreferredSize(new Dimension(100, 20));
			
			// Choosing No drops any city choice and clears both coordinates, so a hand-entered
			// location never keeps values from a city.
			rbnNo.addItemListener(new ItemListener(){


				/* This method is used to add the selected the 0th index of the combo box
				   When User will select NO Button*/
						public void itemStateChanged(ItemEvent e) {
							if (rbnNo.isSelected()) {
								cbCityName.setSelectedIndex(0);
								/* Removing the GPS Coordinates in Latitude and Longitude Field when Selecting No Field*/
								getTfLatitude().setText("");
								getTfLongi().setText("");
							
						}
					}
			});
		}
		return rbnNo;
	}


	/**
	 * This method initializes pnlLatitude	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlLatitude() {
		if (pnlLatitude == null) {
			FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
			flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
			flowLayout.setVgap(1);
			flowLayout.setHgap(3);
			lblLati = new JLabel();
			lblLati.setText("<html>"+m_hmScreenLabels.get("label4")+"</html>");
			lblLati.setPreferredSize(new Dimension(100, 20));
			lblLati.setFont(font);
			pnlLatitude = new JPanel();
			pnlLatitude.setLayout(flowLayout);
			pnlLatitude.add(lblLati, null);
			pnlLatitude.add(getTfLatitude(), null);
			
		}
		return pnlLatitude;
	}

	/**
	 * This method initializes pnlLongi	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlLongi() {
		if (pnlLongi == null) {
			FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT);
			flowLayout1.setVgap(0);
			flowLayout1.setHgap(3);
			lblLongi = new JLabel();
			lblLongi.setText("<html>"+m_hmScreenLabels.get("label5")+"</html>");
			lblLongi.setPreferredSize(new Dimension(100, 20));
			lblLongi.setFont(font);
			pnlLongi = new JPanel();
			pnlLongi.setLayout(flowLayout1);
			pnlLongi.add(lblLongi, null);
			pnlLongi.add(getTfLongi(), null);
		}
		return pnlLongi;
	}



	/**
	 * This method initializes tfLongi 	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTfLongi() {
		if (tfLongi == null) {
			tfLongi = new JTextField();
			tfLongi.setPreferredSize(new Dimension(100, 20));
			tfLongi.setFont(ConstantClass.T3FONT);
		}
		return tfLongi;
	}

	/**
	 * This method initializes btnOK	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtnOK() {
		if (btnOK == null) {
			btnOK = new JButton();
			btnOK.setText((String) m_hmScreenLabels.get("label6"));
			btnOK.setFont(font);
			btnOK.requestFocus();
			// Add mode is the default; initialize_edit changes the command to "Edit" so the
			// listener can tell the two modes apart.
			btnOK.setActionCommand("ADD");
			btnOK.addActionListener(m_customGPSListner);
			
		}
		return btnOK;
	}

	/**
	 * This method initializes btnCancel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtnCancel() {
		if (btnCancel == null) {
			btnCancel = new JButton();
			btnCancel.setText((String) m_hmScreenLabels.get("label7"));
			btnCancel.setFont(font);
			btnCancel.setActionCommand("CANCEL");
			btnCancel.addActionListener(m_customGPSListner);
		}
		return btnCancel;
	}

	/**
	 * This method initializes pnlBottomBtnPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlBottomBtnPanel() {
		if (pnlBottomBtnPanel == null) {
			pnlBottomBtnPanel = new JPanel();
			pnlBottomBtnPanel.setLayout(new BoxLayout(pnlBottomBtnPanel, BoxLayout.X_AXIS));
			pnlBottomBtnPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			pnlBottomBtnPanel.add(Box.createHorizontalStrut(1));
			pnlBottomBtnPanel.add(getBtnHelp(), null);
			pnlBottomBtnPanel.add(Box.createGlue());
			pnlBottomBtnPanel.add(getBtnCancel(), null);
			pnlBottomBtnPanel.add(Box.createHorizontalStrut(2));
			pnlBottomBtnPanel.add(getBtnOK(), null);
			pnlBottomBtnPanel.add(Box.createHorizontalStrut(2));
			pnlBottomBtnPanel.setPreferredSize(new Dimension(345, 35));
		}
		return pnlBottomBtnPanel;
	}


	/*This method initializes the Help button	*/
		
	
	private JButton getBtnHelp() {
		if (btnHelp == null) {
			btnHelp = new JButton();
			btnHelp.setText((String) m_hmScreenLabels.get("label12"));
			btnHelp.setFont(font);
			btnHelp.setActionCommand("Help");
			btnHelp.addActionListener(m_customGPSListner);
		}
		return btnHelp;
	}
	
	/**
	 * Requires LaunchPadUI to supply a main frame, because the constructor uses it as the owner.
	 */
	public static void main(String[] args) {
		CustomizeLocationUI test=new CustomizeLocationUI(null);
		test.initialize();
		
		
	}
	
	
	
	/**
	 * Only wires the listener and font; the components are built by initialize or initialize_edit.
	 */
	public CustomizeLocationUI(ManageCustomTagUI parent){
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_parent=parent;
		m_customGPSListner=new CustomGPSListener(this,m_parent);
		font=ConstantClass.T3FONT;
		
	}
	public void initialize(){
		
		createUI();
		// The title comes from the screen labels, which createUI has just loaded.
		setTitle((String) m_hmScreenLabels.get("titleAdd"));
		// The dialog is modal, so this call blocks until the dialog is closed.
		setVisible(true);
	}
	public void initialize_edit(String key){
		createUI();
		setTitle((String) m_hmScreenLabels.get("titleEdit"));
		btnOK.setActionCommand("Edit");
		// Runs before setVisible, because the modal setVisible call does not return until the
		// dialog closes, and the fields must already be filled by then.
		showUIEdit(key);
		setVisible(true);	
	}
	
	
	
	
	/**
	 * The look and feel is set before any component is created so that every component picks it
	 * up. The labels are loaded before the content pane because every getter reads them.
	 * setLocation(this) runs after setSize, so centering uses the 400x275 size and replaces the
	 * earlier relative placement.
	 */
	private void createUI(){
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		getScreenMap();
		setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		setModal(true);
		setSize(400,275);
		setResizable(false);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setContentPane(getJContentPane());
		setLocation(this);
	}
	/**
	 * Each entry maps an alias to "latitude,longitude", and only the first two tokens are used. On
	 * IOException the stack trace is printed and the fields are left unchanged.
	 */
	public void showUIEdit(String key){
		Properties objProp=new Properties();
		// The file is read where CustomGPSListener saves it.
		try (InputStream inputStream = Util.getResourceAsStream(ConstantClass.CustomCityInfoPath + ".properties")) {
			objProp.load(inputStream);
			String value=(String)objProp.get(key);
			System.out.println("Key :::::::::: "+key+" ::::::::::: "+value);
			String[] strTokens=StringUtilities.split(value, ",");
			strLat=strTokens[0];
			strLongi=strTokens[1];
			getTfLatitude().setText(strLat);
			getTfLongi().setText(strLongi);
			getTfAliasName().setText(key);
			editKeyValue = key;
			// Edit mode starts in manual entry, so the loaded coordinates stay editable and the
			// city combo stays off.
			getRbnNo().setSelected(true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraints13.anchor = java.awt.GridBagConstraints.SOUTH;
			gridBagConstraints13.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraints13.insets = new Insets(5, 2, 0, 1);
			gridBagConstraints13.weighty = 1.0;
			gridBagConstraints13.ipady = 0;
			gridBagConstraints13.ipadx = 0;
			gridBagConstraints13.weightx = 0.0;
			gridBagConstraints13.gridheight = 1;
			gridBagConstraints13.gridy = 6;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.ipady = 0;
			gridBagConstraints6.insets = new Insets(0, 3, 0, 5);
			gridBagConstraints6.weighty = 1.0;
			gridBagConstraints6.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints6.gridy = 5;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.ipady = 0;
			gridBagConstraints5.insets = new Insets(0, 3, 0, 5);
			gridBagConstraints5.weighty = 1.0;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints5.gridy = 3;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 2;
			gridBagConstraints12.gridy = 3;
			GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
			gridBagConstraints111.gridx = 2;
			gridBagConstraints111.gridy = 3;
			lblLatitude = new JLabel();
			lblLatitude.setText("<html>"+m_hmScreenLabels.get("label4")+"</html>");	
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 0;
			gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints9.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints9.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints9.weighty = 1.0;
			gridBagConstraints9.gridy = 3;
			lblGPS = new JLabel();
			lblGPS.setPreferredSize(new Dimension(120, 40));
			lblGPS.setText("<html>"+m_hmScreenLabels.get("label8")+"</html>");
			lblGPS.setHorizontalAlignment(SwingConstants.LEFT);
			lblGPS.setFont(font);
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 1;
			gridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.ipady = 0;
			gridBagConstraints8.insets = new Insets(0, 0, 0, 5);
			gridBagConstraints8.weighty = 1.0;
			gridBagConstraints8.gridwidth = 3;
			gridBagConstraints8.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints8.gridheight = 1;
			gridBagConstraints8.gridy = 1;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints4.weighty = 1.0;
			gridBagConstraints4.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints4.gridwidth = 1;
			gridBagConstraints4.gridheight = 1;
			gridBagConstraints4.gridy = 1;
			lblOption = new JLabel();
			lblOption.setText("<html>"+m_hmScreenLabels.get("label9")+"</html>");
			lblOption.setHorizontalAlignment(SwingConstants.LEFT);
			lblOption.setPreferredSize(new Dimension(120, 40));
			lblOption.setFont(font);
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridy = 2;
			
			gridBagConstraints3.insets = new java.awt.Insets(0,3,0,5);
			gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.weighty = 1.0;
			gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraints3.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints3.gridx = 1;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints2.weighty = 1.0;
			gridBagConstraints2.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints2.gridy = 2;
			lblCurrentCity = new JLabel();
			lblCurrentCity.setPreferredSize(new Dimension(120, 40));
			lblCurrentCity.setText("<html>"+m_hmScreenLabels.get("label10")+"</html>");
			lblCurrentCity.setHorizontalAlignment(SwingConstants.LEFT);
			lblCurrentCity.setFont(font);
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.insets = new Insets(0, 3, 0, 5);
			gridBagConstraints1.ipady = 0;
			gridBagConstraints1.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints1.gridwidth = 4;
			gridBagConstraints1.gridheight = 1;
			gridBagConstraints1.gridx = 1;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.gridy = 0;
			lblName = new JLabel();
			lblName.setPreferredSize(new Dimension(120, 40));
			lblName.setText("<html>"+m_hmScreenLabels.get("label11")+"</html>");
			lblName.setHorizontalAlignment(SwingConstants.LEFT);
			lblName.setFont(font);
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(lblName, gridBagConstraints);
			jContentPane.add(getTfAliasName(), gridBagConstraints1);
			jContentPane.add(lblCurrentCity, gridBagConstraints2);
			// The combo must be added before the Yes/No panel, because building that panel selects
			// No, and No's handler calls cbCityName.
			jContentPane.add(getCbCityName(), gridBagConstraints3);
			jContentPane.add(lblOption, gridBagConstraints4);
			jContentPane.add(getPnlYesNo(), gridBagConstraints8);
			jContentPane.add(lblGPS, gridBagConstraints9);
			jContentPane.add(getPnlLongitude(), gridBagConstraints12);
			jContentPane.add(getPnlLatitude(), gridBagConstraints5);
			jContentPane.add(getPnlLongi(), gridBagConstraints6);
			jContentPane.add(getPnlBottomBtnPanel(), gridBagConstraints13);
		}
		return jContentPane;
	}

	/** This method is used to return the New Alias Name Tag 
     * @return Returns the EnteredTag.
     */
    public String getNewTag() {
        // Returns the text as typed, with no trimming or validation.
        return getTfAliasName().getText();
    }


	/** This method is used to return the entered latitude value*/
	
	public String getGPSLatitude(){
		// Returns whatever text is in the field, which may be empty or non-numeric.
		return getTfLatitude().getText();
	}
	/** This method is used to return the entered longitude value*/
	public String getGPSLongitude(){
		return getTfLongi().getText();
	}
	
 	
	/** This method is used to check the longitude and latitude text fields are
	 * enabled or disabled.If Yes is selected it will allow user to select a pre-defined city name
	 * and the Coordinates fields are not editable, otherwise they are editable*/
		
	
	public void itemStateChanged(ItemEvent e) {
		// With Yes the coordinates come only from the chosen city, so the fields are cleared and
		// locked. With No the combo is disabled and the fields become editable.
		if(rbnYes.isSelected())
		{	getTfLatitude().setText("");
			getTfLongi().setText("");
			cbCityName.setEnabled(true);
			tfLatitude.setEditable(false);
			tfLongi.setEditable(false);			
		}
		else
		{
			cbCityName.setEnabled(false);
			tfLatitude.setEditable(true);
			tfLongi.setEditable(true);
		}}
	
	
	
	/**
	 * This method is used to center the dialog on the screen
	 */
	 public void setLocation(JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		// Centres the dialog on the screen; for example, a 1024x768 screen and a 400x275 dialog
		// give (312, 246).
		int xScreenlocation = (nScreenWidth - nFrameWidth) / 2;
		int yScreenlocation = (nScreenHeight - nFrameHeight) / 2;

		dialog.setLocation(xScreenlocation, yScreenlocation);
	}
	
	/** This method is used to get the Screen Labels
	 * 
	 */
	public HashMap getScreenMap()
	{
		try
		{
			// Any exception is ignored, so the map keeps its previous value, or null on the first
			// call, and later label lookups depend on that.
			m_hmScreenLabels = ScreenResourceManager.getScreenElements("CustomUILocationScreen");
		}
		catch(Exception E)
		{
		}
		
		return (m_hmScreenLabels);
	}
	
	/**
	 * Returns the key set by showUIEdit, or an empty string in add mode.
	 */
	public String getKey(){
		return editKeyValue;
	}

  }
