/*
 * Runs one external ping with the record-route option and scans its output for the "RR:" token.
 * The first later token that differs from the pinged address is written into a properties file.
 * Control goes from pingIPAddress to readResult to writeIPAddress, and the work runs in whichever
 * thread calls pingIPAddress. readResult stops early if this Thread object is interrupted.
 */
package com.weldazo.util.service;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Properties;
import java.util.StringTokenizer;

public class Whois extends Thread
{

   
    /**
     * The command prefix is split on whitespace, so each option becomes its own argument.
     */
    private String traceCmdUnix = null;
    private String route = null;
    private boolean breakLoop = false;
    private String IPAddress = null;
  
    	
    	public Whois()
        {
    	traceCmdUnix = "ping -R -c 1 ";
        route = "RR:";
        breakLoop = true;
        
       
                
        
        }
                       
    	
    public void pingIPAddress(String command) 
    {
    	// Kept so readResult can skip hops equal to the pinged address.
    	IPAddress = command.trim();
    	
            try
            {
                String address = command.trim();
                // An address with a leading "-" would be read by ping as an option, so it is
                // rejected. That exception is caught and printed below, like any other failure.
                if (address.startsWith("-"))
                {
                    throw new IllegalArgumentException("Invalid address: " + address);
                }
                String[] options = traceCmdUnix.trim().split("\\s+");
                String[] cmdArray = Arrays.copyOf(options, options.length + 1);
                // The address is the last array element. exec with an array passes it as one
                // argument without shell parsing.
                cmdArray[options.length] = address;
		    
                Process p = Runtime.getRuntime().exec(cmdArray);
                // All output is read before the process is destroyed.
                readResult(p.getInputStream());
                p.destroy();

            } 
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
            
       
    }

   
    // Scans the ping record-route output and stores the first hop that differs from the pinged address
    private void readResult(InputStream in)
    {

        String line = null;
        boolean bFound = false;      
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        try
        {
            // Ends at the end of the output or when this thread's interrupted flag is set.
            while (!isInterrupted() && ((line = br.readLine()) != null))
            {
                
                	System.out.println(line);
                	StringTokenizer st = new StringTokenizer(line, " ");
                	while (st.hasMoreTokens())
                    {
                		
                		String val = st.nextToken();                		
                		val = val.trim();
                		System.out.println("val =" + val);
                		
                        // After "RR:", every token on any later line is compared. For example,
                        // with pinged address A and tokens "RR:", "A", "B", the code writes B and
                        // returns.
                        if (bFound)
                        {
                        	System.out.println("IP =" + val);
                        	
                        	if(IPAddress.equalsIgnoreCase(val))
                        	{	
                        		continue;
                        	}
                        	
                        	else
                        	{
                        		writeIPAddress(val);
                        		return;
                        	}
                        }

                        if(val.equalsIgnoreCase(route))
                        {
                        	System.out.println("Whois.readResult()~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        	
                        	bFound = true;
                        }                        
                    }
                    
            }
            
        }
        catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            try
            {
                // Errors on close are ignored, because the result has already been read or
                // written.
                br.close();
            }
            catch (IOException ex)
            {
              
            }
        }

        if (isInterrupted())
        {
            System.out.println("*** Cancelled ***");
        }


    }

    public static void main(String[] args) throws Exception 
    {
    	 Whois whois = new Whois();
         whois.pingIPAddress("192.168.5.45");
        
    }
    
    private void writeIPAddress(String IPAddress) 
    {
    	Properties properties = new Properties();
    	// The relative path is resolved against the working directory. The file is created empty
    	// if it does not exist.
    	String natSettingPropFilePath  = "com/weldazo/config/NatSettings.properties"; 
		File f = new File(natSettingPropFilePath);
		try {
		if(!f.exists())
		f.createNewFile();
		
		FileInputStream objInputStream = new FileInputStream(f);
		
		
		System.out.println("NAT SETTING FILE PATH :: --------- "+natSettingPropFilePath);
				

		
		
			if(objInputStream!=null)
			{
				try
				{
					
		    		properties.load(objInputStream);	    		
		    		// The input is closed before the same file is opened for writing, because
		    		// opening it for output empties it. Existing keys are kept, and only IPAddress
		    		// is added or replaced.
		    		objInputStream.close();
		    		properties.setProperty("IPAddress", IPAddress);	    		
		    		FileOutputStream objOutputStream = new FileOutputStream(natSettingPropFilePath);
		    		properties.store(objOutputStream, null);	    		
		    		objOutputStream.close();
		    		
		    	}
				catch(IOException e)
				{
					
					e.printStackTrace();
				}
			
			}
			
		}
		catch (Exception e1) 
		{			
			e1.printStackTrace();
		
		}	
    	
	}
    
}
