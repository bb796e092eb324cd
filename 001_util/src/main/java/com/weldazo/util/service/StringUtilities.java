package com.weldazo.util.service;

import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Splitting, quote and line-ending helpers; each method returns a new string or collection and
 * leaves its argument unchanged.
 */
public class StringUtilities {

	/**
	 * Each character of delim is a separate delimiter, and empty fields are dropped: split("a,,b",
	 * ",") gives {"a", "b"}.
	 */
	public static String[] split(String str, String delim) {

		StringTokenizer st = new StringTokenizer(str, delim);
		String[] tokensArray = new String[st.countTokens()];

		int i = 0;

		while (st.hasMoreTokens()) {
			tokensArray[i++] = st.nextToken();
		}
		return tokensArray;
	}

	public static String removeQuotes(String str) {

		int beginIndex = 0;
		int endIndex = 0;
		boolean startingQuotes = false;
		boolean endingQuotes = false;

		if (str.startsWith("\"")) {
			beginIndex = str.indexOf("\"");
			startingQuotes = true;
		}
		// a lone quote counts as the starting one
		if (str.endsWith("\"") && str.length() > 1) {
			endIndex = str.lastIndexOf("\"");
			endingQuotes = true;
		}

		if ((startingQuotes) && (endingQuotes)) {
			str = str.substring(beginIndex + 1, endIndex);
		} else if ((startingQuotes) && (!endingQuotes)) {
			str = str.substring(beginIndex + 1, str.length());
		} else if ((!startingQuotes) && (endingQuotes)) {
			str = str.substring(beginIndex, endIndex);
		}
		return str;
	}

	public static String removeBeginNewLine(String str) {
		String strDelim = "\r\n";

		if (str.startsWith(strDelim)) {
			str = str.substring(strDelim.length());
		}
		return str;
	}

	public static String removeEndNewLine(String str) {
		int nPos = 0;
		String strDelim = "\r\n";
		if (str.endsWith(strDelim)) {
			nPos = str.lastIndexOf(strDelim);
		} else
			nPos = -1;

		if (nPos != -1) {
			// trim() also removes leading whitespace and any spaces before the final CRLF.
			str = str.substring(0, nPos).trim();
		}
		return str;
	}

	/**
	 * Prefers the longer "\r\n\r\nOK" marker and cuts at its last occurrence, dropping anything
	 * after it: "+CSQ: 20\r\n\r\nOK" gives "+CSQ: 20".
	 */
	public static String removeEndOK(String str) {
		String strDelim = "\r\n\r\nOK";
		String strDelimWithOut = "\r\nOK";
		int nPos = str.lastIndexOf(strDelim);
		int nPosWithOut = str.lastIndexOf(strDelimWithOut);

		if ((nPos != -1) || (nPosWithOut != -1)) {
			if (nPos != -1) {
				str = str.substring(0, nPos).trim();
			} else if (nPosWithOut != -1) {
				str = str.substring(0, nPosWithOut).trim();
			}
		}
		return str;
	}

	/**
	 * A lone "\"" both starts and ends with a quote, so end == 0 and it is returned unchanged.
	 */
	public static String removeDoubleQuotes(String str) {

		if (str.startsWith("\"") && str.endsWith("\"")) {

			int start = str.indexOf("\"");
			int end = str.lastIndexOf("\"");
			if (end == 0)
				return str;
			str = str.substring(start + 1, end);
		}
		return str;
	}

	/**
	 * This method is to get the comma seperated value in one element of a list .
	 * e.g. if the string is : "Available,(Not,Known),Known".
	 * Then it will group the parenthesized tokens into one value e.g. "Available" will add as one list
	 * element, "(Not,Known)" as another element, "Known" as another element.
	 * 
	 * @param str string on which this method is appied.
	 * 
	 * @return Vector no.of elements is same as the no.of tokens in 
	 *         the string. 
	 */

	public static Vector getGroupedList(String str) {

		// Two passes are needed because matches do not overlap: ",,," becomes ", ,," after one
		// pass and ", , ," after two. The blank then trims to "", so empty fields survive
		// tokenizing.
		str = oldReplace(str, ",,", ", ,").trim();
		str = oldReplace(str, ",,", ", ,").trim();
		Vector vector = new Vector();

		boolean bFound = false;
		StringBuffer strbufATCommandBuffer = new StringBuffer(str);

		// Grouping only runs when "(", ")" and "," are all present. Otherwise this is a plain
		// comma split.
		if ((str.indexOf("(") != -1)
				&& (str.indexOf(")") != -1)
				&& (str.indexOf(",") != -1)) {
			bFound = true;

			int nCharFound = (new String(strbufATCommandBuffer)).indexOf(",");
			int nStCode = 0;
			int nEnCode = 0;

			if (nCharFound != -1) {
				// Each pass cuts out the first "(" through the first ")" and leaves "#" in its
				// place, so "Available,(Not,Known),Known" becomes "Available,#,Known".
				while (nCharFound != -1) {
					nStCode = 0;
					nEnCode = 0;

					nStCode = (new String(strbufATCommandBuffer))
							.indexOf("(", 0);
					nEnCode = (new String(strbufATCommandBuffer)).indexOf(")",
							0);

					vector
							.add(strbufATCommandBuffer.substring(nStCode,
									nEnCode + 1));

					strbufATCommandBuffer = strbufATCommandBuffer.replace(
							nStCode, nEnCode + 1, "#");
					nCharFound = (new String(strbufATCommandBuffer))
							.indexOf("(");
				}
			}
		} else {
			bFound = false;
		}

		StringTokenizer strTokenizer = new StringTokenizer(strbufATCommandBuffer
				.toString(), ",");

		int nCnt = 0;
		int counter = 0;
		String strElement;
		Vector retVector = new Vector();

		while (strTokenizer.hasMoreTokens()) {
			counter++;
			strElement = (strTokenizer.nextToken()).trim();

			// Placeholders are swapped back in order, giving ["Available", "(Not,Known)",
			// "Known"]. Plain tokens are trimmed; groups are not.
			if (strElement.equals("#")) {
				retVector.add(vector.get(nCnt));
				nCnt++;
			} else {
				retVector.add(strElement);
			}
		}

		return retVector;
	}

	/**
	 * Unlike getGroupedList, tokens are not trimmed and empty fields are dropped.
	 */
	public static Vector getParts(String str){
		Vector parts = new Vector();
		StringTokenizer tokens = new StringTokenizer(str, ",");
		while(tokens.hasMoreTokens()){
			parts.add(tokens.nextToken());
		}
		return parts;
	}
	
	/**
	 * Replaces non-overlapping matches left to right: "a,,,b" with ",," becomes "a, ,,b".
	 */
	public static String oldReplace(String aInput, String aOldPattern, String aNewPattern) {

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		if (aInput != null) {
			while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
				// grab a part of aInput which does not include aOldPattern
				result.append(aInput.substring(startIdx, idxOld));
				// add aNewPattern to take place of aOldPattern
				result.append(aNewPattern);

				// reset the startIdx to just after the current match, to see
				// if there are any further matches
				startIdx = idxOld + aOldPattern.length();
			}
		}
		// the final chunk will go to the end of aInput
		if (aInput != null) {
			result.append(aInput.substring(startIdx));
		}
		return result.toString();
	}
	

	public Properties readPropertyFile(String strFileName) throws FileReadErrorException,PropertyFileValueMissingException
	{

		Properties objProp = null;
		InputStream objFileIStream = null;
		try
		{
			objProp = new Properties();
			// strFileName is a classpath resource path. A missing resource yields a null stream,
			// so load throws NullPointerException, which is reported as
			// PropertyFileValueMissingException.
			ClassLoader classloader = ClassLoader.getSystemClassLoader();
			objFileIStream = classloader.getResourceAsStream(strFileName);
			objProp.load(objFileIStream);
			return  objProp;
		}
		catch (IOException objExp)
		{
			throw new FileReadErrorException("FileReadErrorException");
		}
		catch(NullPointerException ne)
		{
			throw new PropertyFileValueMissingException("PropertyFileValueMissingException");
		}
		finally
		{
			try
			{
				if (objFileIStream != null)
				{
					objFileIStream.close();
				}
			}
			catch (IOException objExp)
			{
			}
			objFileIStream = null;
		}

	}
	/**
	 * This method used to add .csv extension to a file
	 * 
	 * @param objFile : contains a file to add extension
	 * @return File newFile : returns a file with appended extension
	 */
	public static File addFileExtension(File objFile){
		String strFileName = objFile.getName();
		File newFile = objFile;
		String strFile = objFile.getAbsolutePath().substring(0,objFile.getAbsolutePath().length()-4);
		System.out.println("----strFileName-----"+strFileName);
		// Names containing ".csv" or ".txt" anywhere are returned unchanged.
		if(strFileName.contains(".csv")||strFileName.contains(".txt")){

		} else {
			if(strFileName.contains(".")){
				// Everything from the first dot is replaced, so "report.2010.dat" becomes
				// "report.csv"; "data" becomes "data.csv".
				strFile = strFileName.substring(0,strFileName.indexOf("."));
				newFile = new File(objFile.getParentFile(), strFile+".csv");
			} else {
				newFile = new File(objFile.getParentFile(), strFileName+".csv");
			}
		}
		return newFile;
	}
}
