package com.weldazo.util.service;

import java.util.List;

/**
 * Loads the Tool Profile XML file and provides the list of tools
 * described in it.
 *
 */
public class ToolsResourceManager {
	
	 /**
	  * <code>SAXHandler</code> reference.
	  */
	SAXHandler m_saxHandler;
	/**
	 * Initialize the <code>SAXHandler</code>
	 */
	public ToolsResourceManager(){
		// Resource names always use "/" whatever the platform, and they have no leading slash
		// because the system class loader resolves them from the classpath root.
		String pathSeperator = "/";
		
		String m_strPath = "com"
				+ pathSeperator
				+ "weldazo"
				+ pathSeperator
				+ "util"
				+ pathSeperator
				+ "resource"
				+ pathSeperator;
		// This hold the file name of Tool Profile.
		
		String m_strfileName = m_strPath + "ToolsProfile.xml";
		
		// The file is parsed here, so each new instance reads it again.
		m_saxHandler = new SAXHandler(m_strfileName);
	}
	/**
	 * return the list of Menu
	 * @return <code>List</code> List of Menu
	 */
	public List getMenuList(){
		return m_saxHandler.getMenuList();
	}

	public static void main(String[] args) {
		new ToolsResourceManager();
	}
	

}
