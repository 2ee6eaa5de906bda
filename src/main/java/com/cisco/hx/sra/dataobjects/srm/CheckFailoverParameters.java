/*
 * Parameters for a failover check: an array id and two lists naming target groups and target
 * devices, bound to XML under the root element CheckTestFailoverStartParameters. JAXB fills the
 * fields directly and writes ArrayId, then TargetGroups, then TargetDevices. equals and hashCode
 * compare all three fields.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "CheckTestFailoverStartParameters")
@XmlType(propOrder = { "arrayId", "targetGroups", "targetDevices" })
@XmlAccessorType(XmlAccessType.FIELD)
public class CheckFailoverParameters 
{
  @XmlElement(name = "ArrayId")
  private String arrayId;
  
  // Each list is wrapped: TargetGroups holds TargetGroup entries and TargetDevices holds
  // TargetDevice entries. When a wrapper is absent from the input, its list stays null.
  @XmlElementWrapper(name = "TargetGroups")
  @XmlElement(name = "TargetGroup")
  private List<TargetGroup> targetGroups;
  
  @XmlElementWrapper(name = "TargetDevices")
  @XmlElement(name = "TargetDevice")
  private List<TargetDevice> targetDevices;
  
  public CheckFailoverParameters()
  {
    super();
  }
  
  // The two lists are kept by reference, so a caller that goes on modifying them also changes
  // these parameters.
  public CheckFailoverParameters(String arrayId, List<TargetGroup> targetGroups, List<TargetDevice> targetDevices)
  {
    super();
    this.arrayId = arrayId;
    this.targetGroups = targetGroups;
    this.targetDevices = targetDevices;
  }

  public String getArrayId()
  {
    return arrayId;
  }

  public void setArrayId(String arrayId)
  {
    this.arrayId = arrayId;
  }

  public List<TargetGroup> getTargetGroups()
  {
    return targetGroups;
  }

  public void setTargetGroups(List<TargetGroup> targetGroups)
  {
    this.targetGroups = targetGroups;
  }

  public List<TargetDevice> getTargetDevices()
  {
    return targetDevices;
  }

  public void setTargetDevices(List<TargetDevice> targetDevices)
  {
    this.targetDevices = targetDevices;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Hashes arrayId, targetDevices, then targetGroups, which is not the XML order. Three null
    // fields give 31 cubed, 29791.
    result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
    result = prime * result + ((targetDevices == null) ? 0 : targetDevices.hashCode());
    result = prime * result + ((targetGroups == null) ? 0 : targetGroups.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) return true;

    if (obj == null) return false;

    if (getClass() != obj.getClass()) return false;

    CheckFailoverParameters other = (CheckFailoverParameters) obj;
    if (arrayId == null)
    {
      if (other.arrayId != null) return false;
    }
    else if (!arrayId.equals(other.arrayId)) return false;
    // Lists compare positionally, so the same devices listed in another order make the parameters
    // unequal.
    if (targetDevices == null)
    {
      if (other.targetDevices != null) return false;
    }
    else if (!targetDevices.equals(other.targetDevices)) return false;
    if (targetGroups == null)
    {
      if (other.targetGroups != null) return false;
    }
    else if (!targetGroups.equals(other.targetGroups)) return false;
    return true;
  }

  @Override
  public String toString()
  {
    // Labels the text with the XML root element name rather than the class name.
    return "CheckTestFailoverStartParameters [arrayId=" + arrayId + ", targetGroups=" + targetGroups + ", targetDevices=" + targetDevices + "]";
  }
  
}
