/*
 * Assigns a fixed integer id to each named binding value, numbered consecutively from 0 in
 * alphabetical order.
 */
package com.zalrevia.jp.memberapp;

public class BR {
  /**
   * The only id that is not one of the named values, and it keeps 0.
   */
  public static final int _all = 0;

  public static final int beansList = 1;

  public static final int button_type = 2;

  public static final int dairyProductsList = 3;

  public static final int eggList = 4;

  public static final int etcList = 5;

  public static final int fishList = 6;

  public static final int is_error = 7;

  public static final int item = 8;

  public static final int listData = 9;

  public static final int listViewModel = 10;

  public static final int meetList = 11;

  public static final int messageData = 12;

  public static final int proteinContractInfoData = 13;

  public static final int proteinScoreData = 14;

  public static final int proteinScoreTitleData = 15;

  public static final int sharedViewModel = 16;

  public static final int userIconData = 17;

  public static final int viewModel = 18;

  /**
   * This is a separate id from viewModel (18), so the two names are not interchangeable.
   */
  public static final int view_model = 19;
}
