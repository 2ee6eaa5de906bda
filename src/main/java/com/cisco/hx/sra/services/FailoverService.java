package com.cisco.hx.sra.services;

import com.cisco.hx.sra.dataobjects.srm.CheckFailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.CheckTestFailoverStartRequest;
import com.cisco.hx.sra.dataobjects.srm.FailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.PrepareFailoverRequest;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStartRequest;
import com.cisco.hx.sra.dataobjects.srm.TestFailoverStopRequest;

/**
 * FailoverService interface has all the operations related to Test Failover and
 * Failover Operations
 */
public interface FailoverService {

  /**
   * This method will be called consequently before TestFailoverStart command.
   * Will return a response for if storage system is ready to perform test
   * failover
   *
   * @param request - CheckTestFailoverStartRequest object
   */
  public void checkTestFailoverStart(CheckTestFailoverStartRequest request);

  /**
   * On execution of TestFailoverStart command, this method will execute test
   * failover process.
   *
   * @param request - TestFailoverStartRequest object
   */
  public void testFailoverStart(TestFailoverStartRequest request);

  /**
   * On execution of TestFailoverStop command, this method will execute
   * operations to clean up all failed over devices/file systems/resources.
   *
   * @param request - TestFailoverStopRequest object
   */
  public void testFailoverStop(TestFailoverStopRequest request);

  /**
   * This method will be called before trying failover from protected site to
   * recovery site.
   *
   * @param request - CheckFailoverRequest object
   */
  public void checkFailover(CheckFailoverRequest request);

  /**
   * On execution of PrepareFailover command, this method will execute
   * operations that need to be performed before a failover operation is
   * executed.
   *
   * @param request - PrepareFailoverRequest object
   */
  public void prepareFailover(PrepareFailoverRequest request);

  /**
   * On execution of Failover command, this method will execute failover
   * operations to failover the devices
   *
   * @param request - FailoverRequest object
   */
  public void failover(FailoverRequest request);

}
