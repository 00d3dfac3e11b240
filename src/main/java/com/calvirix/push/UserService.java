/*
 * Registers a subclass of the JPush JCommonService that adds no behavior of its own.
 */
package com.calvirix.push;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {
}
