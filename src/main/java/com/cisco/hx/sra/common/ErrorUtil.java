/*
 * Lazily loads error and warning definitions once from an XML resource on the classpath into one
 * shared instance, then answers lookups of description and fix-hint text by code. The static
 * helpers build response objects straight from a code string and never touch the loaded
 * definitions. The instance methods scan the loaded lists. They return an empty string instead of
 * null when a code, its definition or its text is absent.
 */
package com.cisco.hx.sra.common;

import com.cisco.hx.sra.dataobjects.srm.AdapterErrorDefinitionsResponse;
import com.cisco.hx.sra.dataobjects.srm.BaseResponse;
import com.cisco.hx.sra.dataobjects.srm.ErrorDefinition;
import com.cisco.hx.sra.dataobjects.srm.ErrorResponse;
import com.cisco.hx.sra.dataobjects.srm.WarningDefinition;
import com.cisco.hx.sra.dataobjects.srm.WarningResponse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ErrorUtil {

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile ErrorUtil instance;
    private AdapterErrorDefinitionsResponse errorResponse;
    private static Logger logger = LogManager.getLogger(ErrorUtil.class);

    private ErrorUtil() {    	
        // Loads the error and warning definitions from the classpath
        try {        	
            // Both classes are registered so the unmarshaller recognizes the root element; the XML
            // file is found through the current thread's context class loader.
            JAXBContext jaxbContext = JAXBContext.newInstance(BaseResponse.class,
            		AdapterErrorDefinitionsResponse.class);
            errorResponse = (AdapterErrorDefinitionsResponse) jaxbContext.createUnmarshaller()
                    .unmarshal(Thread.currentThread().getContextClassLoader().getResourceAsStream(AppConstants.SRA_ERROR_WARN_XML));
        } catch (JAXBException e) {
        	// On failure the exception is only logged and printed, so construction still completes
        	// and errorResponse stays null.
        	logger.error("Failed to initialize ErrorDefninitionResponse");
            e.printStackTrace();
        }
    }

    public static ErrorUtil getInstance() {
        if (instance == null) {
            synchronized (ErrorUtil.class) {
                if (instance == null) {
                    instance = new ErrorUtil();
                }
            }
        }
        return instance;
    }


    public static ErrorResponse getError(String errorCode){
    	ErrorResponse response = new ErrorResponse();
		// parseInt throws NumberFormatException on null or non-numeric input; for example "200016"
		// gives code 200016 but "E1" throws.
		response.setCode(Integer.parseInt(errorCode));
        return response;
    }
    public static WarningResponse getWarning(String warningCode){
    	WarningResponse response = new WarningResponse();
		response.setCode(Integer.parseInt(warningCode));
        return response;
    }
    
    public static List<WarningResponse> getWarningList(String warningCode){
    	List<WarningResponse> warnings = new ArrayList<WarningResponse>();
    	// Returns a new single-element list wrapping getWarning's result.
    	warnings.add(ErrorUtil.getWarning(warningCode));
        return warnings;
    }
    
    public String getErrorDescription(String code) {
    	String desc = "";
    	ErrorDefinition ed = getErrorDefinition(code);
    	// Each level is null-checked, so a missing definition, description or text gives the empty
    	// default instead of an exception.
    	if (null != ed && null != ed.getDescription() && null != ed.getDescription().getDescriptionText()) {
    		desc = ed.getDescription().getDescriptionText();
    	}
    	return desc;
    }
    
    public String getFixHint(String code) {
    	String hint = "";
    	ErrorDefinition ed = getErrorDefinition(code);
    	if (null != ed && null != ed.getFixHint() && null != ed.getFixHint().getDescriptionText()) {
    		hint = ed.getFixHint().getDescriptionText();
    	}
    	return hint;
    }

    public ErrorDefinition getErrorDefinition(String code) {
        // Linear scan that returns the first match; codes are compared as strings against
        // String.valueOf of the stored code, so a stored 100 matches "100" but not "0100".
        for (ErrorDefinition error : errorResponse.getErrorDefinitions()) {
        	if (code != null && error != null && 
        			code.equals(String.valueOf(error.getErrorCode()))) {
                return error;
            }
        }
        // A null code never matches, so it always reaches this return after scanning the whole
        // list.
        return null;
    }
    
    public String getWarnDescription(String code) {
    	String desc = "";
    	WarningDefinition wd = getWarnDefinition(code);
    	if (null != wd && null != wd.getDescription() && null != wd.getDescription().getDescriptionText()) {
    		desc = wd.getDescription().getDescriptionText();
    	}
    	return desc;
    }
    
    public String getWarnFixHint(String code) {
    	String hint = "";
    	WarningDefinition wd = getWarnDefinition(code);
    	if (null != wd && null != wd.getFixHint() && null != wd.getFixHint().getDescriptionText()) {
    		hint = wd.getFixHint().getDescriptionText();
    	}
    	return hint;
    }
    
    public WarningDefinition getWarnDefinition(String code) {
        // Uses the same string matching rule as getErrorDefinition, applied to the warning list.
        for (WarningDefinition warn : errorResponse.getWarningDefinitions()) {
        	if (code != null && warn != null && 
        			code.equals(String.valueOf(warn.getWarningCode()))) {
                return warn;
            }
        }
        return null;
    }

}
