/*
 * A lazily created shared instance whose life-cycle hooks all have empty bodies. Whatever the
 * activity passes in, such as result codes, intents, configuration or saved state, is neither kept
 * nor acted on. Calling a hook in any order, or never calling init, changes nothing.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

// The activity's life-cycle hooks for wrapped SDKs; this game wraps none.
public class SDKWrapper {

    private static SDKWrapper instance;

    public static SDKWrapper getInstance() {
        if (instance == null) {
            instance = new SDKWrapper();
        }
        return instance;
    }

    public void init(Context context) {}

    public void setGLSurfaceView(GLSurfaceView view, Context context) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    /**
     * Does not consume results, so codes such as the sign-in 8888 are left to the caller.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onNewIntent(Intent intent) {}

    public void onRestart() {}

    public void onStop() {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onStart() {}
}
