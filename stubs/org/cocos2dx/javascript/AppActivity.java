/* Stand-in for the game's screen, which runs the game engine (not rebuilt here): a plain Activity. */
package org.cocos2dx.javascript;

import android.app.Activity;

public class AppActivity extends Activity {
}
