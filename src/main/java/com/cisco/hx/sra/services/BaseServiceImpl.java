/*
 * Serializes a service's response object to XML at a file path; if that fails, an empty base
 * response is written to the same path instead.
 */
package com.cisco.hx.sra.services;

import com.cisco.hx.sra.common.JAXBConvertor;
import com.cisco.hx.sra.dataobjects.srm.BaseResponse;

public class BaseServiceImpl {
	protected void createAndSaveXml(Class<?> objType, Object obj,
			String filePath) {
		try {
			JAXBConvertor.convertObjectToXmlResponse(objType, obj, filePath);
		} catch (Exception e) {
			e.printStackTrace();
			// Fall back to writing an empty base response
			BaseResponse baseResponse = new BaseResponse();
			try {
				JAXBConvertor.convertObjectToXmlResponse(BaseResponse.class, baseResponse,
						filePath);
			} catch (Exception e2) {
				// A failure here is only printed, so no exception from either write reaches the
				// caller.
				e2.printStackTrace();
			}
		}
	}
}
