/*
 * Tracks one job for a virtual machine: its VM and job IDs, the operation name and a status taken
 * from the nested enum.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class JobDetails {
  /**
   * A job reports one of these three states, but status stays null until setStatus is called, so
   * readers must allow for that as a fourth case.
   */
  public enum JobStatus {
    InProgress,
    Completed,
    Failed
  }
  private String vmID;

  private String jobID;

  private String operationName;

  private JobStatus status;


  public String getVmID() {
    return vmID;
  }


  public void setVmID(String vmID) {
    this.vmID = vmID;
  }


  public String getJobID() {
    return jobID;
  }


  public void setJobID(String jobID) {
    this.jobID = jobID;
  }


  public String getOperationName() {
    return operationName;
  }


  public void setOperationName(String operationName) {
    this.operationName = operationName;
  }


  public JobStatus getStatus() {
    return status;
  }


  public void setStatus(JobStatus status) {
    this.status = status;
  }


  @Override
  public String toString() {
    return "JobDetails [vmID=" + vmID + ", jobID=" + jobID + ", operationName=" + operationName + ", status=" + status + "]";
  }

}
