/*
 * Removes the entries selected in a ManageCustomTagUI list, both from the list's data model and,
 * through ManageCustomTag.removeFromProperty, from the stored custom tags, after an optional
 * yes/no confirmation.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class CustomGPSDelete {

	
 	
	/**
	 * Only "Delete" asks for confirmation. Any other operation leaves iResult at YES_OPTION and
	 * removes the selection at once.
	 */
	public void initialize(ManageCustomTagUI m_parent,String strOperation){

		int iResult = JOptionPane.YES_OPTION ;
		if(strOperation.equalsIgnoreCase("Delete"))		
			iResult = JOptionDialog.showConfirmDialog(m_parent,
					 		(String)m_parent.m_hmScreenLabels.get("delConfirmation"),
							 (String)m_parent.m_hmScreenLabels.get("deltitle"),
							 JOptionPane.YES_NO_OPTION  ,
							 JOptionPane.INFORMATION_MESSAGE ,
							 new ImageIcon(ResourceManager.getResourceManager()
									.getResourceURL("com/weldazo/startup/resource/images/Info.gif")));

		// Answering No or closing the confirmation leaves the list and the stored tags untouched.
		if(iResult == JOptionPane.YES_OPTION){
					
		// Every selected value is removed, so a multi-row selection deletes several tags at once;
		// each value's toString text is used as the property key.
		Object strCityList[] = m_parent.m_serviceJList.getSelectedValues();
		for(int i=0;i<strCityList.length;i++){	
			System.out.println(strCityList[i]);
			m_parent.getDataModel().removeElement(strCityList[i]);

			ManageCustomTag.removeFromProperty(strCityList[i].toString());
		}}
		
		
	}
}
