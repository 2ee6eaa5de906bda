/*
 * Response body that reports error definitions and warning definitions, marshalled by JAXB under a
 * root element named Response with the two lists written in that order. It extends BaseResponse,
 * and its hashCode and equals fold the inherited state in before looking at the two lists.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Response")
@XmlType(propOrder = { "errorDefinitions", "warningDefinitions" })
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterErrorDefinitionsResponse extends BaseResponse {

	// Each list sits inside a wrapper element. Under JAXB defaults a null list produces no wrapper
	// at all, while an empty list produces an empty wrapper.
	@XmlElementWrapper (name="ErrorDefinitions")
	@XmlElement (name="ErrorDefinition")
	private List<ErrorDefinition> errorDefinitions;
	
	@XmlElementWrapper (name="WarningDefinitions")
	@XmlElement (name="WarningDefinition")
	private List<WarningDefinition> warningDefinitions;
	
	// JAXB needs this no-argument constructor to create the object during unmarshalling.
	public AdapterErrorDefinitionsResponse() {		
		super();		
	}
	
	// Keeps the caller's list references, so later changes to those lists show up in this
	// response.
	public AdapterErrorDefinitionsResponse(List<ErrorDefinition> errorDefinitions, List<WarningDefinition> warningDefinitions) {
		super();
		this.errorDefinitions = errorDefinitions;
		this.warningDefinitions = warningDefinitions;		
	}

	public List<ErrorDefinition> getErrorDefinitions() {
		return errorDefinitions;
	}

	public void setErrorDefinitions(List<ErrorDefinition> errorDefinitions) {
		this.errorDefinitions = errorDefinitions;
	}

	public List<WarningDefinition> getWarningDefinitions() {
		return warningDefinitions;
	}

	public void setWarningDefinitions(List<WarningDefinition> warningDefinitions) {
		this.warningDefinitions = warningDefinitions;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the inherited hash so the base state contributes. With both lists null the
		// result is 961 * super.hashCode().
		int result = super.hashCode();
		result = prime * result
				+ ((errorDefinitions == null) ? 0 : errorDefinitions.hashCode());
		result = prime
				* result
				+ ((warningDefinitions == null) ? 0 : warningDefinitions
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The inherited comparison runs first. Only when it passes are the lists compared, element
		// by element and in order, so a null list never equals an empty one.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		AdapterErrorDefinitionsResponse other = (AdapterErrorDefinitionsResponse) obj;
		if (errorDefinitions == null) {
			if (other.errorDefinitions != null)
				return false;
		} else if (!errorDefinitions.equals(other.errorDefinitions))
			return false;
		if (warningDefinitions == null) {
			if (other.warningDefinitions != null)
				return false;
		} else if (!warningDefinitions.equals(other.warningDefinitions))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "AdapterErrorDefinitionsResponse [errorDefinitions="
				+ errorDefinitions + ", warningDefinitions="
				+ warningDefinitions + "]";
	}
	
	
	
}
