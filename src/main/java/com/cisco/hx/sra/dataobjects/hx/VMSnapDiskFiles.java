package com.cisco.hx.sra.dataobjects.hx;

/**
 * The files of one tracked disk in a VM snapshot. The adapter reads none of them.
 */
public class VMSnapDiskFiles {
}
