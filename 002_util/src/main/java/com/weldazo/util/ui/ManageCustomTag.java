/*
 * Handles the custom-city management action and removes a city entry from the custom city
 * properties file. The action loads the custom city names through MapResourceHelper and opens
 * ManageCustomTagUI with them; any exception thrown while loading or starting is printed and not
 * passed on.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Util;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractAction;

public class ManageCustomTag extends AbstractAction implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("ManageCustomTagUI.actionPerformed()");
		
		List m_cityNameList = null;
		try
		{
			m_cityNameList =  new MapResourceHelper().getCustomCities();
			ManageCustomTagUI manageCustomTagUI = new ManageCustomTagUI(m_cityNameList);
			manageCustomTagUI.start();
		}
		catch(NullPointerException e1)
		{
			e1.printStackTrace();
		}
		catch (FileNotFoundException e1) 
		{
			e1.printStackTrace();
		}
		catch (Exception e1) 
		{
			e1.printStackTrace();
		}
		
	}
	
	public  static void removeFromProperty(String strCity)
	{
			  InputStream fis = null ;
			  Properties prop = new Properties();
			  String strCityInfoFilePath = ConstantClass.CustomCityInfoPath+".properties";
			  
			  fis = Util.getResourceAsStream(strCityInfoFilePath);		
			  
			  try {
			  // The file is read, the key is dropped and the stream is closed before writePropFile
			  // rewrites the same path; a failed load or close skips the write. Removing a key
			  // that is not present still rewrites the file unchanged.
			  prop.load(fis);
			  prop.remove(strCity);   
			  fis.close();

			  ResourceManager.getResourceManager().writePropFile(strCityInfoFilePath,prop);
			  }
			  catch(IOException e)
			  {
			   e.printStackTrace();
			  }
			 } 
	
	
  
}
