/*
 * Describes a group by its own entity reference, a primary entity reference, the virtual machines
 * in it and its schedule entries. Both lists start null and are stored and returned exactly as
 * given, with no copy, so a caller that changes a returned list changes the group.
 */
package com.cisco.hx.sra.dataobjects.hx;

import java.util.List;

public class HxGroup {

    private EntityReference er;

    private EntityReference primaryEr;

    private List<VirtualMachine> members;

    private List<ScheduleInfo> schedule;


    public EntityReference getEr() {
        return er;
    }


    public void setEr(EntityReference er) {
        this.er = er;
    }


    public EntityReference getPrimaryEr() {
        return primaryEr;
    }


    public void setPrimaryEr(EntityReference primaryEr) {
        this.primaryEr = primaryEr;
    }


    public List<VirtualMachine> getMembers() {
        return members;
    }


    public void setMembers(List<VirtualMachine> members) {
        this.members = members;
    }


    public List<ScheduleInfo> getSchedule() {
        return schedule;
    }


    public void setSchedule(List<ScheduleInfo> schedule) {
        this.schedule = schedule;
    }


    @Override
    public String toString() {
        return "HxGroup [er=" + er + ", primaryEr=" + primaryEr + ", members=" + members + ", schedule=" + schedule + "]";
    }

}
