package com.cisco.hx.sra.dataobjects.hx;

/**
 * The VM a protection record was taken of. The adapter reads none of its details.
 */
public class VirtualMachineInfo {
}
