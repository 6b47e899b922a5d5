// Stand-in for Umeng Share/Auth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize.media;

import android.app.Activity;

/** 新浪微博分享回调页；没有接入微博，没有回调要处理 */
public class WBShareCallBackActivity extends Activity {
}
