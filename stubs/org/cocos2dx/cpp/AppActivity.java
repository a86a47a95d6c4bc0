// Stand-in for the Cocos2d-x engine's AppActivity, the game.
package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Extends plain Activity, unlike the Cocos2d-x template's Cocos2dxActivity.
 */
public class AppActivity extends Activity {
}
