/*
 * Empty subclass of the Umeng WBShareCallBackActivity that takes all its behaviour from that base
 * class.
 */
package com.telvotra.aipb;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
