package com.syneren.model_explore;

/**
 * The module's binding ids, as the data-binding compiler generates them (BindingIds is this).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
