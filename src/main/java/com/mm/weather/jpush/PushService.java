/*
 * Empty subclass of JCommonService; all behaviour comes from the SDK base class.
 */
package com.mm.weather.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
