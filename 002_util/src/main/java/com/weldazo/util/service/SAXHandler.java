/*
 * Reads an XML resource through the system class loader with a StAX cursor and turns each
 * tool-button element into a ToolButton kept in a list. The constructor opens the stream,
 * configures the reader, walks all events and closes the reader, so getMenuList can be called
 * right after construction. Child element texts are held in locals, and a ToolButton is built only
 * when a tool-button end tag arrives. Any exception is printed, and the list keeps the buttons
 * added before it.
 */
package com.weldazo.util.service;

import com.weldazo.util.bo.ToolButton;

import java.io.InputStream;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Stax parsing in the ToolsProfile.XML file.
 * 
 */
public class SAXHandler {
	// parent list to get the data of file.
	private ArrayList<ToolButton> parentlist = new ArrayList<ToolButton>();
	private XMLInputFactory xmlIF;
	private XMLStreamReader xmlStreamReader;

	String m_strFileName;

	ToolButton toolButton;

	/**
	 * Parameterized Constructor to process the parsing of ToolsProfile.XML file.
	 */

	public SAXHandler(String strFileName) {
		m_strFileName = strFileName;

		// try-with-resources closes the stream even when parsing fails.
		try (InputStream is = ClassLoader.getSystemClassLoader().getResourceAsStream(strFileName)) {
			initstaxParser(is);
			processElements();
			xmlStreamReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * parsing the Tool's Profile.
	 */
	private void processElements() throws XMLStreamException {
		String elementName = null;

		ToolButton toolButton = null;

		// These values are never reset between tool-button elements, so a button missing a child
		// element takes the value from the button before it.
		String m_strName = null;
		String m_strClassName = null;
		ImageIcon imageIcon = null;
		String image = null;
		boolean m_bUTSpecific = false;
		boolean m_bConnRequired = false;
		String m_strRestriction = null;
		 
		try {
			while (xmlStreamReader.hasNext()) {
				xmlStreamReader.next();
				if (xmlStreamReader.isStartElement()) {
					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("tool-button")) {
						// This object is replaced at the end tag, so only the end tag adds a
						// button to the list.
						toolButton = new ToolButton();

					} else if (elementName.equals("name")) {
						m_strName = getTextData(xmlStreamReader);

					} else if (elementName.equals("image")) {
						image = getTextData(xmlStreamReader);

					} else if (elementName.equals("class")) {
						m_strClassName = getTextData(xmlStreamReader);

					} else if (elementName.equals("UTSpecific")) {
						// Boolean.valueOf gives true only for "true" in any letter case, and false
						// for anything else, including an empty string.
						m_bUTSpecific = Boolean.valueOf(getTextData(xmlStreamReader));
					} else if (elementName.equals("ConnRequired")) {
						m_bConnRequired = Boolean.valueOf(getTextData(xmlStreamReader));

					} else if (elementName.equals("RestrictionLevel")) {
						m_strRestriction = getTextData(xmlStreamReader);

					}
				} else if (xmlStreamReader.isEndElement()) {

					elementName = xmlStreamReader.getName().toString();

					if (elementName.equals("tool-button")) {

						// Built from whatever values were read most recently.
						toolButton = new ToolButton(m_strName,image,m_strClassName,m_bUTSpecific,m_bConnRequired,m_strRestriction);

						parentlist.add(toolButton);
					}
				}
			}
		} catch (XMLStreamException xe) {
			xe.printStackTrace();
			// Rethrown so the constructor stops parsing and only prints the error.
			throw xe;
		}
	}

	// Initialize the Stax parser
	private void initstaxParser(InputStream inputStream) throws XMLStreamException {
		xmlIF = XMLInputFactory.newInstance();
		// Entity references are replaced, external entities are not loaded, and adjacent text is
		// merged into one event, so getElementText sees whole values.
		xmlIF.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, true);
		xmlIF.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xmlIF.setProperty(XMLInputFactory.IS_COALESCING, true);

		xmlStreamReader = xmlIF.createXMLStreamReader(inputStream);
	}

	// Get the TextData
	private String getTextData(XMLStreamReader reader) {
		String readText = "";
		try {
			// getElementText moves the reader to the element's end tag, so the next loop step
			// starts after it.
			readText = reader.getElementText();
		} catch (XMLStreamException e) {
			// On a read error the empty string is returned instead.
			e.printStackTrace();
		}
		return readText;
	}

	/**
	 * Returns the live list as a raw type, so callers cast each element to ToolButton.
	 */
	public ArrayList getMenuList() {
		return parentlist;
	}
	
	public static void main(String[] args) {
		SAXHandler sax = new SAXHandler("com/weldazo/util/resource/ToolsProfile.xml");
		System.out.println("SAXHandler.main() "+sax.getMenuList().size());
		for(Object ob : sax.getMenuList()){
			System.out.println("Name : "+((ToolButton)ob).getM_strName());
			System.out.println("Image : "+((ToolButton)ob).getImageIcon());
			System.out.println("Name : "+((ToolButton)ob).getM_strClassName());
			System.out.println("Name : "+((ToolButton)ob).getM_strRestriction());
			System.out.println("Name : "+((ToolButton)ob).isConnRequired());
			System.out.println("Name : "+((ToolButton)ob).isUTSpecific());
			System.out.println("------------------------------------------------");
		}
	}
}
