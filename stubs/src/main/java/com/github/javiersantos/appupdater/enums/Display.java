// Stand-in for AppUpdater (com.github.javiersantos.appupdater.enums.Display).
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
