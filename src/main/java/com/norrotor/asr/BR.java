package com.norrotor.asr;

/** Data-binding variable ids of the app's data-binding layouts. */
public class BR {
  public static final int _all = 0;

  public static final int itemPosition = 1;

  public static final int model = 2;

  public static final int reservationType = 3;

  public static final int viewModel = 4;
}
