package com.cisco.hx.sra.dataobjects.hx;

/**
 * A VM of the virtualization platform: its uuid, name and VMX path.
 */
public class VirtPlatformVM {

	private String id;

	private String vmName;

	private String vmxPath;

	public VirtPlatformVM() {
		super();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setVmName(String vmName) {
		this.vmName = vmName;
	}

	public void setVmxPath(String vmxPath) {
		this.vmxPath = vmxPath;
	}
}
