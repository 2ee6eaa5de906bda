/*
 * Pairs an EntityReference with a list of STCLIScheduleInfo entries as a plain mutable holder with
 * no XML binding annotations and no equals or hashCode overrides, so instances compare by
 * identity.
 */
package com.cisco.hx.sra.dataobjects.srm;

import com.cisco.hx.sra.dataobjects.hx.EntityReference;
import com.cisco.hx.sra.dataobjects.hx.STCLIScheduleInfo;

import java.util.List;

public class ReplicationSettingDataSTCLI {

    private EntityReference vmEr;

    private List<STCLIScheduleInfo> schedule;

    public EntityReference getVmEr() {
        return vmEr;
    }

    public void setVmEr(EntityReference vmEr) {
        this.vmEr = vmEr;
    }

    public List<STCLIScheduleInfo> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<STCLIScheduleInfo> schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        return "ReplicationSettingData [vmEr=" + vmEr + ", schedule=" + schedule + "]";
    }
}
