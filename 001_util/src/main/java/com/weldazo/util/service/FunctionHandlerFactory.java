/*
 * Creates the FunctionHandler for a terminal and a function by loading, through reflection, a
 * class whose name is built from both, after a fixed terminal name is swapped in for some brands
 * of the current session.
 */
package com.weldazo.util.service;

import com.weldazo.commonlib.FunctionHandler;

public class FunctionHandlerFactory
{
    public FunctionHandlerFactory()
    {
    }

    /**
     * Builds com.weldazo.util.service.<utName><function>FunctionHandler, e.g. "AddValue" and "Util"
     * give AddValueUtilFunctionHandler; the class needs an accessible no-arg constructor.
     */
    public FunctionHandler getFunctionHandler(String utName, String function)
            throws ClassNotFoundException
    {
        FunctionHandler m_functionHandler = null;
        
        // Get the brand name
        String strBrandName = com.weldazo.security.service.SecurityManager
                .getSecurityManager().getSessionInfo().getBrandName();
        
        // The brand match ignores case. For these three brands the passed utName is replaced, so
        // they share the handler classes with that prefix. A null brand name throws
        // NullPointerException.
        if(strBrandName.equalsIgnoreCase("Viasat") || strBrandName.equalsIgnoreCase("EXPLORER 100") || strBrandName.equalsIgnoreCase("EXPLORER 110"))
        {
        	utName = "Nera";
        }
        try
        {
            String m_strClassName = "com.weldazo.util.service." + utName + function + "FunctionHandler";

            m_functionHandler = (FunctionHandler) Class.forName(
                    m_strClassName).newInstance();
        }
        catch (ClassNotFoundException cnfe)
        {
            // Lookup, instantiation and access failures all become ClassNotFoundException with
            // code MMI_9002. A class that does not implement FunctionHandler fails the cast with a
            // ClassCastException that is not converted.
            throw new ClassNotFoundException("MMI_9002");
        }
        catch (InstantiationException ie)
        {
            throw new ClassNotFoundException("MMI_9002");
        }
        catch (IllegalAccessException iae)
        {
            throw new ClassNotFoundException("MMI_9002");
        }

        return m_functionHandler;
    }
}
