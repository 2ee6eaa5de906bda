/*
 * Carries one flag, secondaryOnly, which defaults to false and is read through getSecondaryOnly
 * rather than an is-prefixed getter.
 */
package com.cisco.hx.sra.dataobjects.hx;

public class ReverseProtectPayload {
  private boolean secondaryOnly;

  public boolean getSecondaryOnly() {
      return secondaryOnly;
  }

  public void setSecondaryOnly(boolean secondaryOnly) {
      this.secondaryOnly = secondaryOnly;
  }
}
