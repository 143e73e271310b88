// Stand-in for AppUpdater (com.github.javiersantos.appupdater.AppUpdater): no app store can be asked here, so start()
// never finds an update, and the dialog settings below are never used.
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.Display;

public class AppUpdater {

    public AppUpdater(Context context) {
    }

    public void setDisplay(Display display) {
    }

    public void setButtonUpdate(String text) {
    }

    public void setButtonDismiss(String text) {
    }

    public void setButtonDoNotShowAgain(String text) {
    }

    public void setCancelable(boolean cancelable) {
    }

    public void start() {
    }
}
