/*
 * Handles the buttons of the custom-location dialog, chosen by action command: Help opens the
 * GPS_LOCATION help page and Cancel closes the dialog. Edit and ADD first run validation(), then
 * update both the parent window's tag list and the custom city properties file, where each entry
 * is stored as tag=latitude,longitude. Edit replaces the tag being edited, while ADD refuses a tag
 * already present in the custom file or in the built-in city list for the session language. The
 * screen map read at the start of each action supplies every message text.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Util;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/** 
  * This is the listener class for CustomizeLocationUI
  * 
  * @see CustomizeLocationUI
  * 
  */

public class CustomGPSListener implements ActionListener{

	/**
	 * The dialog whose fields are read and which is disposed after a completed action.
	 */
	private CustomizeLocationUI m_customGPSUI = null;
	/**
	 * Parent window whose list model gains the new tag and whose selection decides what an Edit
	 * removes.
	 */
	private ManageCustomTagUI m_manageGPSUI = null;
	private String m_smyAliasName = "CustomGPSListener";
	/**
	 * Refreshed from the dialog at the start of each action; validation() reads its message texts
	 * from it, so it must be set first.
	 */
	private HashMap m_hashMap = null;
	/** 
	 * This is the parameterised constructor
	 * 
	 * @param  objGPSUI This is the parameterised object 
	 * from that class which referres the CustomizeLocationUI.
	 * 
	 * @see CustomizeLocationUI
	 * 
	 */
	
	public CustomGPSListener(CustomizeLocationUI objGPSUI, ManageCustomTagUI objParent){		
	
		this.m_customGPSUI = objGPSUI;
		this.m_manageGPSUI = objParent;
	}	

	public static void main(String[] args) {
	}

	/** 
	 * This method checks for the action on the button and depending on that it shows result
	 * 
	 * @see CustomizeLocationUI
	 * 
	 */
	
	public void actionPerformed(ActionEvent e) {
		System.out.println(m_smyAliasName+".actionPerformed() ::: "+e.getActionCommand());
		String strNewTag = "";
		String strLatitiude = "";
		String strLongitude = "";
		m_hashMap = m_customGPSUI.getScreenMap();
		
		// Commands are compared ignoring case, so "help" and "Help" both match; an unrecognised
		// command does nothing.
		if(e.getActionCommand().equalsIgnoreCase("Help")){
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("GPS_LOCATION",true);
		}
		else if(e.getActionCommand().equalsIgnoreCase("Edit")){			
			// Key of the entry being edited, compared with the new name to tell a rename from a
			// change of coordinates only.
			String strKey = m_customGPSUI.getKey();
			System.out.println("Edit value of key :: "+strKey);
			
			strNewTag = m_customGPSUI.getNewTag();
			strLatitiude = m_customGPSUI.getGPSLatitude();
			strLongitude = m_customGPSUI.getGPSLongitude();
			boolean valid = validation();
			
			System.out.println(m_smyAliasName+".actionPerformed()----> strNewTag" + strNewTag);
			System.out.println(m_smyAliasName+".actionPerformed()----> strLatitiude" + strLatitiude);
			System.out.println(m_smyAliasName+".actionPerformed()----> strLongitude" + strLongitude);
			
			if(valid){
				Properties properties = new Properties();
				FileOutputStream fileOutputStream = null;
				String connectionPropFilePath = ConstantClass.CustomCityInfoPath+".properties";
				InputStream objInputStream = Util.getResourceAsStream(connectionPropFilePath);
				if (objInputStream != null) {
					try {
						properties.load(objInputStream);
						// A new name that another tag has already is refused, as ADD refuses it.
						if(!strNewTag.equals(strKey) && properties.containsKey(strNewTag)){
							JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
									(String)m_hashMap.get("duplicateTagNameMsg"),
									(String)m_hashMap.get("duplicateTag"), JOptionPane.ERROR_MESSAGE);
							// Closed here because the return skips the close that follows the
							// write below.
							objInputStream.close();
							m_customGPSUI.dispose();
							return;
						}
						
						// For example, latitude 12.5 and longitude 77.6 are stored as the value
						// "12.5,77.6".
						String strVal = strLatitiude+","+strLongitude;
						// An unchanged name passes the duplicate check above and is simply removed
						// and re-added with the new coordinates.
						if(properties.containsKey(strKey)){
							properties.remove(strKey);
							int nSelectedIndex = m_manageGPSUI.m_serviceJList.getSelectedIndex();
							System.out.println("nSelectedIndex ::: "+nSelectedIndex);
							if(nSelectedIndex != -1){
								System.out.println("in if loop to delete");
								// With "Edit", CustomGPSDelete asks no question and removes every
								// selected list entry along with its stored tag, so the old name
								// leaves the list before the new one is appended.
								new CustomGPSDelete().initialize(m_manageGPSUI,"Edit");			
							}
					}
						m_manageGPSUI.getDataModel().addElement(strNewTag);
						properties.setProperty(strNewTag, strVal);
						m_customGPSUI.dispose();
					} catch (Exception ef) {

					}
					// Reached whether or not the block above completed, and writes the properties
					// as they now stand to the same path they were read from.
					try {
						fileOutputStream = new FileOutputStream(connectionPropFilePath);
						properties.store(fileOutputStream,null);
						fileOutputStream.close();
						objInputStream.close();
					} catch (FileNotFoundException fnfe) {
						fnfe.printStackTrace();
						
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
			}
		}
		else if(e.getActionCommand().equalsIgnoreCase("ADD")){
			System.out.println(m_smyAliasName+".actionPerformed()------> Add :: "+e.getActionCommand());
			
			strNewTag = m_customGPSUI.getNewTag();
			strLatitiude = m_customGPSUI.getGPSLatitude();
			strLongitude = m_customGPSUI.getGPSLongitude();
			boolean valid = validation();
			
			System.out.println(m_smyAliasName+".actionPerformed()----> strNewTag" + strNewTag);
			System.out.println(m_smyAliasName+".actionPerformed()----> strLatitiude" + strLatitiude);
			System.out.println(m_smyAliasName+".actionPerformed()----> strLongitude" + strLongitude);
			
			com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
			// The language code selects the built-in city list. For example, "en" reads
			// com/weldazo/resourcemgt/screen/CityInfo_en.properties.
			String strLocale = m_security.getSessionInfo().getLanguageCode();
			
			if(valid){
				// loadProperties never returns null; a missing file gives an empty set, so the
				// duplicate checks below still work.
				Properties properties = loadProperties(ConstantClass.CustomCityInfoPath);
				
				FileOutputStream fileOutputStream = null;
				String connectionPropFilePath = ConstantClass.CustomCityInfoPath+".properties";
				Properties properties1 = loadProperties("com/weldazo/resourcemgt/screen/"+"CityInfo_"+strLocale);
				
				try {
						String strVal = strLatitiude+","+strLongitude;
						
					// A name already taken in either the custom file or the built-in city list is
					// refused, leaving the model and the properties unchanged.
					if(properties.containsKey(strNewTag)||properties1.containsKey(strNewTag)){
						JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
								(String)m_hashMap.get("duplicateTagNameMsg"),
								(String)m_hashMap.get("duplicateTag"), JOptionPane.ERROR_MESSAGE);
					}
					else{
						m_manageGPSUI.getDataModel().addElement(strNewTag);
						properties.setProperty(strNewTag, strVal);
					}
						
						// The file is rewritten in both branches; after a refusal it holds the
						// same entries as before.
						fileOutputStream = new FileOutputStream(connectionPropFilePath);
						properties.store(fileOutputStream,null);
						fileOutputStream.close();
					
					
					
				} catch (IOException exp) {
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
							(String)m_hashMap.get("error"),
							(String)m_hashMap.get("error"), JOptionPane.ERROR_MESSAGE,
							new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
											"com/weldazo/startup/resource/images/Error.gif")));
					exp.printStackTrace();
				}
				// The dialog closes after any valid ADD, whether the tag was added, refused as a
				// duplicate, or the write failed.
				m_customGPSUI.dispose();
			}
		}
		else if(e.getActionCommand().equalsIgnoreCase("CANCEL")){
			m_customGPSUI.dispose();
		}	
	}
	
	/** 
	 * This method checks the validation for new tag, cityname, latitude and longitude
	 * 
	 * @return whether every check passed.
	 * 
	 */

	private boolean validation(){
		boolean valid = true;
		String strNewTag = m_customGPSUI.getNewTag();
		String strLatitiude = m_customGPSUI.getGPSLatitude();
		String strLongitude = m_customGPSUI.getGPSLongitude();
		
		// The checks run in order and only the first failure is shown; for example, a blank tag
		// with bad coordinates reports only enterTagNameMsg.
		if(strNewTag.trim().equalsIgnoreCase("")){
			JOptionDialog.showMessageDialog(m_customGPSUI,
					(String)m_hashMap.get("enterTagNameMsg"));
			valid = false;								
		}
		else if(m_customGPSUI.getCbCityName().isEnabled()
				&& m_customGPSUI.getCbCityName().getSelectedItem().equals(m_hashMap.get("label1"))){
				// The selected city must differ from the combo entry equal to the screen label
				// "label1"; a disabled combo skips this check.
				JOptionDialog.showMessageDialog(m_customGPSUI,
						(String)m_hashMap.get("selectCityMsg"));
			valid = false;
		
		}
		else if(!(strLatitiude.trim().equals("")) && !(strLongitude.trim().equals(""))){
			try
			{
				// Only whether parsing succeeds matters: "12.5" and "77.6" pass, while "12,5"
				// throws and shows onlyDigitMsg.
				Float.parseFloat(strLatitiude);
				Float.parseFloat(strLongitude);		
			}
			catch(NumberFormatException ee)
			{
				JOptionDialog.showMessageDialog(m_customGPSUI,(String)m_hashMap.get("onlyDigitMsg"));
				valid = false;
			}
		}
		else{
			// Reached when either coordinate is blank after trimming.
			JOptionDialog.showMessageDialog(m_customGPSUI,
					(String)m_hashMap.get("enterLatLongMsg"));
			valid = false;											
		}
			
		return valid;
	}

	/**
	 * This method loads the properties from the filepath provide
	 * @param strFilePath the file path
	 * 
	 * @return the properties parsed from the file
	 */
	
	private Properties loadProperties(String strFilePath) {
		Properties properties = new Properties();
		// The suffix is added here, so callers pass a path without ".properties".
		String connectionPropFilePath = strFilePath + ".properties";

		InputStream objInputStream = Util.getResourceAsStream(connectionPropFilePath);

		if (objInputStream != null) {
			try {
				properties.load(objInputStream);
				objInputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return properties;
	}
}
