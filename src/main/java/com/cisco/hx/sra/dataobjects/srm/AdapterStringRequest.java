/*
 * Command that adds query-strings parameters to the common request fields it inherits. It is bound
 * to a root element named Command and filled field by field by JAXB.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Command")
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterStringRequest extends BaseRequest
{
	/**
	 * With FIELD access, the element name comes from this annotation, not from the accessor names
	 * below.
	 */
	@XmlElement (name = "QueryStringsParameters")
	private QueryStringsParameters queryStringsParameters;
	
	public AdapterStringRequest() {
		super();
	}
	
	public AdapterStringRequest(QueryStringsParameters queryStringParameters) {
		super();
		this.queryStringsParameters = queryStringParameters;
	}

	public QueryStringsParameters getQueryStringParameters() {
		return queryStringsParameters;
	}

	public void setQueryStringParameters(QueryStringsParameters queryStringParameters) {
		this.queryStringsParameters = queryStringParameters;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the query parameters feed the hash, not the inherited request fields. A null value
		// gives 31.
		result = prime
				* result
				+ ((queryStringsParameters == null) ? 0
						: queryStringsParameters.hashCode());
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Equality likewise looks only at the query parameters after an exact class match, so two
		// commands that differ only in inherited fields compare equal.
		if (getClass() != obj.getClass())
			return false;
		AdapterStringRequest other = (AdapterStringRequest) obj;
		if (queryStringsParameters == null) {
			if (other.queryStringsParameters != null)
				return false;
		} else if (!queryStringsParameters.equals(other.queryStringsParameters))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "AdapterStringRequest [queryStringParameters="
				+ queryStringsParameters + "]";
	}

	
}
