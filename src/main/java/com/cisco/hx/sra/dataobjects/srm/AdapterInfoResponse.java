/*
 * Response that carries a single AdapterInfo element, marshalled as a namespace-qualified root
 * element named Response. Because access type is FIELD, the fields are bound directly.
 */
package com.cisco.hx.sra.dataobjects.srm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Response", namespace="http://www.vmware.com/srm/sra/v2")
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterInfoResponse extends BaseResponse
{
  @XmlElement(name = "AdapterInfo")
  private AdapterInfo adapterInfo;

  /**
   * JAXB needs this no-argument constructor to instantiate the response when reading XML.
   */
  public AdapterInfoResponse()
  {
    super();
  }

  public AdapterInfoResponse(AdapterInfo adapterInfo)
  {
    super();
    this.adapterInfo = adapterInfo;
  }

  public AdapterInfo getAdapterInfo()
  {
    return adapterInfo;
  }

  public void setAdapterInfo(AdapterInfo adapterInfo)
  {
    this.adapterInfo = adapterInfo;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = super.hashCode();
    // Mixes the adapter info hash into the inherited hash. A null adapter info adds 0, giving 31 *
    // super.hashCode().
    result = prime * result + ((adapterInfo == null) ? 0 : adapterInfo.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) return true;
    // Inherited state must match first. After that, a null adapter info equals only another null
    // one.
    if (!super.equals(obj)) return false;
    if (getClass() != obj.getClass()) return false;
    AdapterInfoResponse other = (AdapterInfoResponse) obj;
    if (adapterInfo == null)
    {
      if (other.adapterInfo != null) return false;
    }
    else if (!adapterInfo.equals(other.adapterInfo)) return false;
    return true;
  }

  @Override
  public String toString()
  {
    return "AdapterInfoResponse [adapterInfo=" + adapterInfo + "]";
  }
}
