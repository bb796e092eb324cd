/*
 * Handles the buttons of the custom GPS location dialog. Custom tags are kept as tag →
 * "latitude,longitude" entries in the `CustomCityInfoPath` properties file. Help opens the GPS
 * help page and Cancel closes the dialog. Add and Edit read the tag and coordinates, check them
 * with `validation()`, refuse duplicate tag names, update the manage dialog's list model and write
 * the whole property set back to the file.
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

public class CustomGPSListener implements ActionListener {

	
	private CustomizeLocationUI m_customGPSUI = null;
	private ManageCustomTagUI m_manageGPSUI = null;	
	private String m_smyAliasName = "CustomGPSListener";
	/**
	 * Screen texts keyed by message id. They are reloaded from the dialog at the start of every
	 * action; `validation()` reads them and so depends on this load.
	 */
	private HashMap m_hashMap = null;
	public CustomGPSListener(CustomizeLocationUI objGPSUI, ManageCustomTagUI objParent) {
		m_customGPSUI = objGPSUI;
		m_manageGPSUI = objParent;		
	}

	public static void main(String[] args) {

	}

	/**
	 * Commands are compared ignoring case. Any other command does nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		System.out.println("CustomGPSListener.actionPerformed() ::: " +e.getActionCommand());
		
		String strNewTag = "";
		String strLatitiude = "";
		String strLongitude = "";
		m_hashMap = m_customGPSUI.getScreenMap();
		if (e.getActionCommand().equalsIgnoreCase("Help")) {
			
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("GPS_LOCATION", true);
		}
		
		else if(e.getActionCommand().equalsIgnoreCase("Edit")){
			
			// Tag name before the edit. It is the key removed from the file when the tag is
			// renamed or its coordinates change.
			String strKey = m_customGPSUI.getKey();
			System.out.println("Edit value of key :: " +strKey);
			strNewTag = m_customGPSUI.getNewTag();
			strLatitiude = m_customGPSUI.getGPSLatitude();
			strLongitude = m_customGPSUI.getGPSLongitude();
			boolean valid = validation();
			System.out.println("CustomGPSListener.actionPerformed()----> strNewTag" +strNewTag);
			System.out.println("CustomGPSListener.actionPerformed()----> strLatitiude" +strLatitiude);
			System.out.println("CustomGPSListener.actionPerformed()----> strLongitude" +strLongitude);
			
			if(valid){
				
				Properties properties = new Properties();
				String connectionPropFilePath = ConstantClass.CustomCityInfoPath+ ".properties";
				InputStream objInputStream = Util.getResourceAsStream(connectionPropFilePath);
				
				// Without a readable file, nothing is changed or written and the dialog stays
				// open.
				if (objInputStream != null) {
					try {
						properties.load(objInputStream);
						// A new name that another tag has already is refused, as ADD refuses it.
						if(!strNewTag.equals(strKey) && properties.containsKey(strNewTag)){
							JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
											(String) m_hashMap.get("duplicateTagNameMsg"),
											(String) m_hashMap.get("duplicateTag"),JOptionPane.ERROR_MESSAGE);
							m_customGPSUI.dispose();
							return;
						}
						// For example, latitude "12.97" and longitude "77.59" give "12.97,77.59".
						String strVal = strLatitiude + "," + strLongitude;
						// When a list row is selected, `CustomGPSDelete` is run in "Edit" mode on
						// the manage dialog.
						if(properties.containsKey(strKey)){
							properties.remove(strKey);
							
							int nSelectedIndex = m_manageGPSUI.m_serviceJList.getSelectedIndex();
							System.out.println("nSelectedIndex ::: " +nSelectedIndex);
							if (nSelectedIndex != -1) {
								System.out.println("in if loop to delete");
								new CustomGPSDelete().initialize(m_manageGPSUI,"Edit");
							}
						}
						// The new tag is added to the list and the file even if the old key was
						// not in the file.
						m_manageGPSUI.getDataModel().addElement(strNewTag);
						properties.setProperty(strNewTag, strVal);
						m_customGPSUI.dispose();
				} catch (Exception loadEx) {
					// Nothing is written after a failed load or update, so no stored tag is lost.
					loadEx.printStackTrace();
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
							(String) m_hashMap.get("error"),(String) m_hashMap.get("error"), JOptionPane.ERROR_MESSAGE);
					return;
				} finally {
					try {
						objInputStream.close();
					} catch (IOException ce) {
						ce.printStackTrace();
					}
				}
					// Reached only after a good load and no duplicate, because both of those cases
					// return early. The file is rewritten with every entry.
					try (FileOutputStream fileOutputStream = new FileOutputStream(connectionPropFilePath)) {
						properties.store(fileOutputStream, null);
					} catch (FileNotFoundException fnfe) {
						fnfe.printStackTrace();
					} catch (IOException we) {
						we.printStackTrace();
					}
				}				
			}
		}
		else if(e.getActionCommand().equalsIgnoreCase("ADD")){
				System.out.println("CustomGPSListener.actionPerformed()------> Add :: "
						+ e.getActionCommand());
				
				strNewTag = m_customGPSUI.getNewTag();
				strLatitiude = m_customGPSUI.getGPSLatitude();
				strLongitude = m_customGPSUI.getGPSLongitude();
				boolean valid = validation();
				System.out.println("CustomGPSListener.actionPerformed()----> strNewTag"+ strNewTag);
				System.out.println("CustomGPSListener.actionPerformed()----> strLatitiude" + strLatitiude);
				System.out.println("CustomGPSListener.actionPerformed()----> strLongitude" + strLongitude);

				com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
				// Language code of the current session. It picks the built-in city list checked
				// for duplicates.
				String strLocale = m_security.getSessionInfo().getLanguageCode();

				if (valid)
				{
					// `loadProperties` returns an empty set if the file is missing, so the first
					// Add creates the file with one entry.
					Properties properties = loadProperties(ConstantClass.CustomCityInfoPath);
					
					String connectionPropFilePath = ConstantClass.CustomCityInfoPath + ".properties";

					// For language code "en", this reads
					// `com/weldazo/resourcemgt/screen/CityInfo_en.properties`.
					Properties properties1 = loadProperties("com/weldazo/resourcemgt/screen/CityInfo_" + strLocale);

					try 
					{
						String strVal = strLatitiude + "," + strLongitude;
						
						// Add refuses a name found in either the custom file or the built-in city
						// list for the language.
						if(!properties.containsKey(strNewTag) && !properties1.containsKey(strNewTag))
						{
							m_manageGPSUI.getDataModel().addElement(strNewTag);
							properties.setProperty(strNewTag, strVal);
						} 
						else 
						{
							JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
											(String) m_hashMap.get("duplicateTagNameMsg"),
											(String) m_hashMap.get("duplicateTag"),JOptionPane.ERROR_MESSAGE);
						}
									
						// The file is written in both branches; after a refusal it is written back
						// unchanged.
						try (FileOutputStream fileOutputStream = new FileOutputStream(connectionPropFilePath)) {
							properties.store(fileOutputStream, null);
						}
					} 
					catch (IOException exp) 
					{
						JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
							(String) m_hashMap.get("error"),(String) m_hashMap.get("error"), JOptionPane.ERROR_MESSAGE,
							new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
									"com/weldazo/startup/resource/images/Error.gif")));
						exp.printStackTrace();
					}
					// After valid input the dialog closes whether the tag was added or refused.
					// Invalid input leaves it open.
					m_customGPSUI.dispose();
			}
		}

		else if (e.getActionCommand().equalsIgnoreCase("CANCEL")) {
			m_customGPSUI.dispose();
		}
		
	}
	
	/**
	 * Checks run in order and stop at the first failure. That failure shows its message and makes
	 * the method return false.
	 */
	private boolean validation(){
		
		boolean valid = true;
		String strNewTag = m_customGPSUI.getNewTag();
		String strLatitiude = m_customGPSUI.getGPSLatitude();
		String strLongitude = m_customGPSUI.getGPSLongitude();
		
		if (strNewTag.trim().equalsIgnoreCase("")) {
			JOptionDialog.showMessageDialog(m_customGPSUI, (String) m_hashMap
					.get("enterTagNameMsg"));
			valid = false;
		}
		
		else if (m_customGPSUI.getCbCityName().isEnabled() && m_customGPSUI.getCbCityName().getSelectedItem().equals(m_hashMap.get("label1")))
		{
			// Only when the city box is enabled and still shows the `label1` entry.
			JOptionDialog.showMessageDialog(m_customGPSUI, (String) m_hashMap.get("selectCityMsg"));
			valid = false;
		}  
		
		else if (!strLatitiude.trim().equals("") && !strLongitude.trim().equals("")) {
			
			try
			{
				// Only the number format is checked. For example, "12.5" passes, while "12,5"
				// throws and shows `onlyDigitMsg`.
				Float.parseFloat(strLatitiude);
				Float.parseFloat(strLongitude);
			}
			catch(NumberFormatException ee)
			{
				JOptionDialog.showMessageDialog(m_customGPSUI, (String) m_hashMap.get("onlyDigitMsg"));
				valid = false;
			}
			
		}

		else {
			// Reached when latitude or longitude is blank after trimming.
			JOptionDialog.showMessageDialog(m_customGPSUI, (String) m_hashMap.get("enterLatLongMsg"));
			valid = false;
		}
		return valid;
	}
	
	/**
	 * Adds ".properties" to the path. It returns an empty set when the resource is missing or
	 * cannot be loaded.
	 */
	private Properties loadProperties(String strFilePath) {
		Properties properties = new Properties();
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
