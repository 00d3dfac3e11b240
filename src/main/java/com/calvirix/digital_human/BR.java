package com.calvirix.digital_human;

/**
 * Ids 1 and up name bindable properties in alphabetical order. Id 0, _all, stands for every
 * property at once, and no property may take that value.
 */
public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int app = 2;

  public static final int bean = 3;

  public static final int book = 4;

  public static final int contentStr = 5;

  public static final int curSelectedItem = 6;

  public static final int dialog = 7;

  public static final int drama = 8;

  public static final int imgUrl = 9;

  public static final int info = 10;

  public static final int item = 11;

  public static final int keyword = 12;

  public static final int leftBtnStr = 13;

  public static final int makeModel = 14;

  public static final int message = 15;

  public static final int model = 16;

  public static final int platform = 17;

  public static final int promotion = 18;

  public static final int rightBtnStr = 19;

  public static final int titleStr = 20;

  public static final int videoUrl = 21;

  public static final int vm = 22;
}
