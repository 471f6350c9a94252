// Stand-in for the page statistics SDK's StatActivity: a plain Activity that counts nothing.
package com.baidu.mobstat;

import android.app.Activity;

public class StatActivity extends Activity {
}
