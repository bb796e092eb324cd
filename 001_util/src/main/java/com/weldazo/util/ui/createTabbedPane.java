/*
 * Builds a two-tab pane holding a support panel and a service panel, and listens for tab changes
 * so that the service page is loaded when its tab is picked. When the service tab is selected, a
 * background thread asks DisplayWebPage for a new panel. Then, on the event thread, it adds that
 * panel and drops the old one. A static flag shared by all instances stops a reload until some
 * other tab is selected.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class createTabbedPane implements ChangeListener{
	JPanel objServicePanel=null;
	/**
	 * Static, so it is shared by every instance; true means the next selection of the service tab
	 * reloads the page.
	 */
	static boolean loadServicePage = true;
	Map mapping=null;
	DisplayWebPage objDisplayWebPage=null;
	public createTabbedPane()
	{
		objDisplayWebPage = DisplayWebPage.getDisplayWebPage();
		mapping=DisplayWebPage.mapping;
	}
	public JTabbedPane createTabPane(JPanel objPanel,JPanel servicePanel)
	{
		JTabbedPane tab = new JTabbedPane();
		objServicePanel = servicePanel;	
		tab.add((String)mapping.get("SupportTabLable"),objPanel);			
		tab.add((String)mapping.get("ServiceTabLable"),objServicePanel);
		
		tab.addChangeListener(this);
		
		tab.setFont(ConstantClass.T3FONT_BOLD);
		return tab;
		
	}
	public void stateChanged(ChangeEvent e)
	{		
		final JTabbedPane sourceTabbedPane = (JTabbedPane) e.getSource();
		int index = sourceTabbedPane.getSelectedIndex();
		 System.out.println("Tab changed to: " + sourceTabbedPane.getTitleAt(index));
         String strSelectedTab = sourceTabbedPane.getTitleAt(index);
         if(strSelectedTab.equalsIgnoreCase((String) mapping.get("ServiceTabLable"))) {
        	 if(loadServicePage)
        	 {
	        	  // Cleared before the thread starts, so further change events during a load do
	        	  // not start a second one.
	        	  loadServicePage = false;
	        	  new Thread(new Runnable() {
	        		 public void run() {
	        			 
			          objServicePanel = DisplayWebPage.getDisplayWebPage().displayPage() ;
			          // The page is put into the tabs on the event thread.
			          SwingUtilities.invokeLater(new Runnable() {
			        	 public void run() {
			          objServicePanel.setPreferredSize(new java.awt.Dimension(345,254));
			          objServicePanel.setVisible(true);
			          objServicePanel.setBorder(new EtchedBorder()) ;
			          objServicePanel.updateUI();
			          sourceTabbedPane.add((String)mapping.get("ServiceTabLable"),objServicePanel);			
					  // The add above placed the new panel at index 2, so index 1 still holds the
					  // old service panel. Removing it moves the new panel into index 1.
					  sourceTabbedPane.remove(sourceTabbedPane.getComponentAt(1));
			        	 }
			          });
	        		 }
	        	  }).start();
	        		  
        	 }     	 
         }
         else
        	 loadServicePage = true;	          
		
	}

}
