/**
 * Puts every element of this package into one namespace as the default, and binds a second
 * namespace to the prefix Test.
 */
@XmlSchema(namespace = "http://www.vmware.com/srm/sra/v2", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = {@XmlNs(prefix = "", namespaceURI = "http://www.vmware.com/srm/sra/v2"),
        @XmlNs(prefix = "Test", namespaceURI = "http://www.vmware.com/srm/sra/test")})
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
