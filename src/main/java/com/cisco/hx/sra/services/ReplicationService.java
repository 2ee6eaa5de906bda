package com.cisco.hx.sra.services;

import com.cisco.hx.sra.dataobjects.srm.PrepareRestoreReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareReverseReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.RestoreReplicationRequest;
import com.cisco.hx.sra.dataobjects.srm.ReverseReplicationRequest;

/**
 * Each prepare step is a separate call from the operation it prepares. Every method returns
 * nothing.
 */
public interface ReplicationService {

  /**
   * This method prepares all the devices on source for performing a reverse
   * replication.
   * 
   * @param request - prepare reverse replication request
   */
  public void prepareReverseReplication(PrepareReverseReplicationRequest request);

  /**
   * This method performs reverse replication of the devices.
   * 
   * @param request - reverse replication request
   */
  public void reverseReplication(ReverseReplicationRequest request);

  /**
   * This method prepares all the devices on source for performing a restore
   * replication.
   * 
   * @param request - prepare restore replication request
   */
  public void prepareRestoreReplication(PrepareRestoreReplicationRequest request);

  /**
   * This method performs restore replication of the devices.
   * 
   * @param request - restore replication request
   */
  public void restoreReplication(RestoreReplicationRequest request);

}
