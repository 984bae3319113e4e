/*
 * Handles WeChat callbacks through the Umeng social library's callback activity, adding nothing.
 */
package com.zensadex.haha.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
