/*
 * Carries the arguments of a one-time sync request, mapped by JAXB to a SyncOnceParameters root.
 * The root holds an array id, a peer array id, a list of consistency groups and a list of source
 * devices. Unlike the restore and reverse parameter classes, the device list here is wrapped in
 * SourceDevices with SourceDevice children. All four fields are set through JAXB field access, the
 * constructor or setters, and are used by equals, hashCode and toString.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder dictates element order on output; renaming a field without updating this list breaks
 * JAXB context creation.
 */
@XmlRootElement(name = "SyncOnceParameters")
@XmlType(propOrder = {"arrayId", "peerArrayId", "consistencyGroups", "sourceDevices"})
@XmlAccessorType(XmlAccessType.FIELD)
public class SyncOnceParameters
{
  // ArrayId and PeerArrayId map to single text elements and remain null when missing from the
  // input.
  @XmlElement(name = "ArrayId")
  private String arrayId;
  @XmlElement(name = "PeerArrayId")
  private String peerArrayId;
  @XmlElementWrapper(name = "ConsistencyGroups")
  @XmlElement(name = "ConsistencyGroup")
  private List<ConsistencyGroup> consistencyGroups;
  // A null list omits the SourceDevices wrapper, while an empty list writes the wrapper with no
  // children.
  @XmlElementWrapper(name = "SourceDevices")
  @XmlElement(name = "SourceDevice")
  private List<SourceDevice> sourceDevices;

  public SyncOnceParameters()
  {
  }

  // Stores the four arguments as given; the lists are shared with the caller, not copied.
  public SyncOnceParameters(String arrayId,
      String peerArrayId,
      List<ConsistencyGroup> consistencyGroups,
      List<SourceDevice> sourceDevices)
  {
    super();
    this.arrayId = arrayId;
    this.peerArrayId = peerArrayId;
    this.consistencyGroups = consistencyGroups;
    this.sourceDevices = sourceDevices;
  }

  public String getArrayId()
  {
    return arrayId;
  }

  public void setArrayId(String arrayId)
  {
    this.arrayId = arrayId;
  }

  public String getPeerArrayId()
  {
    return peerArrayId;
  }

  public void setPeerArrayId(String peerArrayId)
  {
    this.peerArrayId = peerArrayId;
  }

  public List<ConsistencyGroup> getConsistencyGroups()
  {
    return consistencyGroups;
  }

  public void setConsistencyGroups(List<ConsistencyGroup> consistencyGroups)
  {
    this.consistencyGroups = consistencyGroups;
  }

  public List<SourceDevice> getSourceDevices()
  {
    return sourceDevices;
  }

  public void setSourceDevices(List<SourceDevice> sourceDevices)
  {
    this.sourceDevices = sourceDevices;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Example: with arrayId "a" (hash 97) and the rest null, the running value goes 128, 3968,
    // 123008, 3813248.
    result = prime * result + ((arrayId == null) ? 0 : arrayId.hashCode());
    result = prime * result
        + ((consistencyGroups == null) ? 0 : consistencyGroups.hashCode());
    result = prime * result + ((peerArrayId == null) ? 0 : peerArrayId.hashCode());
    result = prime * result + ((sourceDevices == null) ? 0 : sourceDevices.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    SyncOnceParameters other = (SyncOnceParameters) obj;
    // Each field pair must be both null or equal; lists use List.equals, so element order counts.
    if (arrayId == null)
    {
      if (other.arrayId != null)
        return false;
    }
    else if (!arrayId.equals(other.arrayId))
      return false;
    if (consistencyGroups == null)
    {
      if (other.consistencyGroups != null)
        return false;
    }
    else if (!consistencyGroups.equals(other.consistencyGroups))
      return false;
    if (peerArrayId == null)
    {
      if (other.peerArrayId != null)
        return false;
    }
    else if (!peerArrayId.equals(other.peerArrayId))
      return false;
    if (sourceDevices == null)
    {
      if (other.sourceDevices != null)
        return false;
    }
    else if (!sourceDevices.equals(other.sourceDevices))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return "SyncOnceParameters [arrayId=" + arrayId + ", peerArrayId=" + peerArrayId
        + ", consistencyGroups=" + consistencyGroups + ", sourceDevices="
        + sourceDevices + "]";
  }

}
