/*
 * Holds integer ids for binding properties, resolved to names by DataBinderMapperImpl.
 */
package com.in.psytele;

public class BR {
  public static final int _all = 0;

  public static final int PsyChoEvent = 1;

  public static final int psyChoEvent = 2;
}
