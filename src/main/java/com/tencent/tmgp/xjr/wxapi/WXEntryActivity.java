/*
 * Empty subclass that takes all its behaviour from the base activity.
 */
package com.tencent.tmgp.xjr.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
