/*
 * Gives each data-binding variable name a fixed integer id. The static block fills in every value.
 * `_all` is 0, and the other 22 names take 1 to 22 in alphabetical order, with no gaps and no
 * repeats.
 */
package com.calvirix.high_burning_cutting;

public class BR {
    public static final int _all;
    public static final int account;
    public static final int app;
    public static final int bean;
    public static final int book;
    public static final int contentStr;
    public static final int curSelectedItem;
    public static final int dialog;
    public static final int drama;
    public static final int imgUrl;
    public static final int info;
    public static final int item;
    public static final int keyword;
    public static final int leftBtnStr;
    public static final int makeModel;
    public static final int message;
    public static final int model;
    public static final int platform;
    public static final int promotion;
    public static final int rightBtnStr;
    public static final int titleStr;
    public static final int videoUrl;
    public static final int vm;

    static {
        // The order of assignments in this block does not affect the result, because each final
        // field gets exactly one value here.
        _all = 0;
        account = 1;
        bean = 3;
        titleStr = 20;
        app = 2;
        book = 4;
        contentStr = 5;
        curSelectedItem = 6;
        dialog = 7;
        drama = 8;
        imgUrl = 9;
        info = 10;
        item = 11;
        keyword = 12;
        leftBtnStr = 13;
        makeModel = 14;
        message = 15;
        model = 16;
        platform = 17;
        promotion = 18;
        rightBtnStr = 19;
        vm = 22;
        videoUrl = 21;
    }
}
