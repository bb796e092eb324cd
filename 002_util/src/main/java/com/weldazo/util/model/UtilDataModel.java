/*
 * Process-wide holder for utility data, shared through one lazily created instance. Callers store
 * a UsageBO, a UtilBO, response strings and two progress counters with the setters and read them
 * back later with the getters. The model does not check values or copy objects; it keeps the
 * references as given.
 */
package com.weldazo.util.model;

import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.bo.UtilBO;

import java.util.List;

public class UtilDataModel {

    /**
     * Stays null until the first call to getUTIlDataModelInstance, which then fills it.
     */
    private static UtilDataModel m_UTILDataModel = null;
    private UsageBO              m_objUsageBO;
    private UtilBO               m_objUtilBO;
    private String               m_objCRSMResponse;
    private List                 m_objImeterResponse;
    private String               m_strImeterResponse;
    

    /**
     * The two progress counters start at 0 and change only through their setters.
     */
    private long                 progressDataValue;
    private long                 progressCallValue;


    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers read and write one shared state.
     */
    public static UtilDataModel getUTIlDataModelInstance() {
        if (null == m_UTILDataModel) {
            m_UTILDataModel = new UtilDataModel();
        }
        return m_UTILDataModel;
    }

    /**
     * Private so that instances can only come from getUTIlDataModelInstance.
     */
    private UtilDataModel() {
        
    }
    
    public long getProgressDataValue() {
        return progressDataValue;
    }

    public long getProgressCallValue() {
        return progressCallValue;
    }

    public void setProgressDataValue(long m_objVal) {
        progressDataValue = m_objVal;
    }

    public void setProgressCallValue(long m_objVal) {
        progressCallValue = m_objVal;
    }
    
    public String getImeterResponse() {
		return m_strImeterResponse;
	}

	public void setImeterResponse(String response) {
		this.m_strImeterResponse = response;
	}

	public UsageBO getUsageInfo() {
        return m_objUsageBO;
    }

    public void setUsageInfo(UsageBO m_objBO) {
        m_objUsageBO = m_objBO;
    }
    
    public UtilBO getUtilInfo() {
        return m_objUtilBO;
    }

    public void setUtilInfo(UtilBO m_objBO) {
       m_objUtilBO = m_objBO;
    }
    
    public void setCRSMResponse(String m_response) {
       m_objCRSMResponse =  m_response;
    }
    
     public String getCRSMResponse() {
        return m_objCRSMResponse;
     }
     
}
