/*
 * Carries the outcome of a restore replication operation as a JAXB-mapped
 * RestoreReplicationResults root. It holds two lists, consistency groups and devices, each inside
 * its own wrapper element. Both lists feed equals, hashCode and toString.
 */
package com.cisco.hx.sra.dataobjects.srm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "RestoreReplicationResults")
@XmlType(propOrder = {"consistencyGroups", "devices"})
@XmlAccessorType(XmlAccessType.FIELD)
public class RestoreReplicationResults
{
  @XmlElementWrapper(name = "ConsistencyGroups")
  @XmlElement(name = "ConsistencyGroup")
  private List<ConsistencyGroup> consistencyGroups;
  // Entries are SourceDevice objects but appear in the XML as Device elements under a Devices
  // wrapper; a null list drops the wrapper entirely.
  @XmlElementWrapper(name = "Devices")
  @XmlElement(name = "Device")
  private List<SourceDevice> devices;

  public RestoreReplicationResults()
  {
  }

  // Stores both lists by reference, without copying.
  public RestoreReplicationResults(List<ConsistencyGroup> consistencyGroups,
      List<SourceDevice> devices)
  {
    super();
    this.consistencyGroups = consistencyGroups;
    this.devices = devices;
  }

  public List<ConsistencyGroup> getConsistencyGroups()
  {
    return consistencyGroups;
  }

  public void setConsistencyGroups(List<ConsistencyGroup> consistencyGroups)
  {
    this.consistencyGroups = consistencyGroups;
  }

  public List<SourceDevice> getDevices()
  {
    return devices;
  }

  public void setDevices(List<SourceDevice> devices)
  {
    this.devices = devices;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Null counts as 0 and an empty list hashes to 1, so two null lists give 961 while two empty
    // lists give 32*31+1 = 993.
    result = prime * result
        + ((consistencyGroups == null) ? 0 : consistencyGroups.hashCode());
    result = prime * result + ((devices == null) ? 0 : devices.hashCode());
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
    RestoreReplicationResults other = (RestoreReplicationResults) obj;
    // Order matters: List.equals compares elements pairwise by position, so the same groups in a
    // different order are unequal.
    if (consistencyGroups == null)
    {
      if (other.consistencyGroups != null)
        return false;
    }
    else if (!consistencyGroups.equals(other.consistencyGroups))
      return false;
    if (devices == null)
    {
      if (other.devices != null)
        return false;
    }
    else if (!devices.equals(other.devices))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return "PrepareReverseReplicationResults [consistencyGroups=" + consistencyGroups
        + ", devices=" + devices + "]";
  }
}
