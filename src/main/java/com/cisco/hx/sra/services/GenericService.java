package com.cisco.hx.sra.services;

import com.cisco.hx.sra.dataobjects.srm.QueryReplicationSettingsRequest;
import com.cisco.hx.sra.dataobjects.srm.QuerySyncStatusRequest;
import com.cisco.hx.sra.dataobjects.srm.SyncOnceRequest;

/**
 * Methods return nothing. In GenericServiceImpl every outcome, including errors, is written as XML
 * to the request's response path.
 */
public interface GenericService {
  /**
   * 
   * This method executes a replication for specified devices
   * 
   * @param request - SyncOnceRequest object
   */
  public void syncOnce(SyncOnceRequest request);

  /**
   * This method is called to query the current replication status for specified
   * devices.
   * 
   * @param request - QuerySyncStatusRequest object
   */
  public void querySyncStatus(QuerySyncStatusRequest request);

  /**
   * This method is called to query the current replication settings for
   * specified devices.
   * 
   * @param request - QueryReplicationSettings request object
   */
  public void queryReplicationSettings(QueryReplicationSettingsRequest request);

}
