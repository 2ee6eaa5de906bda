/*
 * Lists the discovered arrays under the Response root, next to its optional Error element.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Response of discoverArrays.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DiscoverArraysResponse extends BaseResponse {
	/**
	 * Written as an Arrays wrapper with one Array child per entry; a null list writes no wrapper.
	 */
	@XmlElementWrapper(name = "Arrays")
	@XmlElement(name = "Array")
	private List<ArrayInfo> arrays;

	public DiscoverArraysResponse() {
		super();
	}

	public void setArrays(List<ArrayInfo> arrays) {
		this.arrays = arrays;
	}
}
