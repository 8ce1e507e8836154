package ui;

import android.util.Log;

import client.InitListener;

/**
 * Told when the ads SDK has started; only logged.
 */
public class InitCompleteListener implements InitListener {
    public InitCompleteListener() {
    }

    @Override
    public void onInitializationComplete() {
        Log.d("Ads", "Ads SDK initialisation complete");
    }
}
