/*
 * Holds the replication settings reply, mapped by JAXB to a ReplicationSettings XML root with four
 * lists: target groups, target devices, consistency groups and source devices. JAXB reads and
 * writes the private fields directly, in propOrder sequence. Each list is nested in a plural
 * wrapper element with one singular child per entry. Instances are built either through the
 * four-argument constructor or through the no-argument constructor plus setters. All four fields
 * feed equals, hashCode and toString.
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
 * With field access, JAXB bypasses the getters and setters. propOrder must list exactly the mapped
 * fields, so adding or renaming a field without updating it makes JAXB context creation fail.
 */
@XmlRootElement(name = "ReplicationSettings")
@XmlType(propOrder = {"targetGroups", "targetDevices", "consistencyGroups", "sourceDevices"})
@XmlAccessorType(XmlAccessType.FIELD)
public class ReplicationSettingsResult
{
  // A null list omits the whole TargetGroups wrapper on output, whereas an empty list writes an
  // empty wrapper; the other three lists behave the same way.
  @XmlElementWrapper(name = "TargetGroups")
  @XmlElement(name = "TargetGroup")
  private List<TargetGroup> targetGroups;
  @XmlElementWrapper(name = "TargetDevices")
  @XmlElement(name = "TargetDevice")
  private List<TargetDevice> targetDevices;
  @XmlElementWrapper(name = "ConsistencyGroups")
  @XmlElement(name = "ConsistencyGroup")
  private List<ConsistencyGroup> consistencyGroups;
  @XmlElementWrapper(name = "SourceDevices")
  @XmlElement(name = "SourceDevice")
  private List<SourceDevice> sourceDevices;

  public ReplicationSettingsResult()
  {
  }

  // Keeps the caller's lists by reference, so later edits to those lists change this object's
  // equality and hash code.
  public ReplicationSettingsResult(List<TargetGroup> targetGroups,
      List<TargetDevice> targetDevices,
      List<ConsistencyGroup> consistencyGroups,
      List<SourceDevice> sourceDevices)
  {
    super();
    this.targetGroups = targetGroups;
    this.targetDevices = targetDevices;
    this.consistencyGroups = consistencyGroups;
    this.sourceDevices = sourceDevices;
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
    // Folds in each field with multiplier 31, counting null as 0; with all four lists null the
    // result is 31^4 = 923521.
    final int prime = 31;
    int result = 1;
    result = prime * result
        + ((consistencyGroups == null) ? 0 : consistencyGroups.hashCode());
    result = prime * result + ((sourceDevices == null) ? 0 : sourceDevices.hashCode());
    result = prime * result + ((targetDevices == null) ? 0 : targetDevices.hashCode());
    result = prime * result + ((targetGroups == null) ? 0 : targetGroups.hashCode());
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
    ReplicationSettingsResult other = (ReplicationSettingsResult) obj;
    // Lists compare through List.equals, which requires equal size and pairwise-equal elements in
    // the same order, and a null list matches only null.
    if (consistencyGroups == null)
    {
      if (other.consistencyGroups != null)
        return false;
    }
    else if (!consistencyGroups.equals(other.consistencyGroups))
      return false;
    if (sourceDevices == null)
    {
      if (other.sourceDevices != null)
        return false;
    }
    else if (!sourceDevices.equals(other.sourceDevices))
      return false;
    if (targetDevices == null)
    {
      if (other.targetDevices != null)
        return false;
    }
    else if (!targetDevices.equals(other.targetDevices))
      return false;
    if (targetGroups == null)
    {
      if (other.targetGroups != null)
        return false;
    }
    else if (!targetGroups.equals(other.targetGroups))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return "ReplicationSettingsResult [targetGroups=" + targetGroups
        + ", targetDevices=" + targetDevices + ", consistencyGroups=" + consistencyGroups
        + ", sourceDevices=" + sourceDevices + "]";
  }

}
