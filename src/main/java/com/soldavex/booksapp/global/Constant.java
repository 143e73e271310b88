package com.soldavex.booksapp.global;

import jalvivo.mishkatsharifbangla.offline.R;

/**
 * Constant class that can be accessed by every activity of this app
 */
public class Constant {
    public static Boolean isNavClicked = false;
    //To check which item of navigation drawer is clicked
    public static int nav_clicked;
    //Global Font Type Change
    public static Boolean isToggle = true;
    /**
     * The top byte 0xFF makes this color fully opaque.
     */
    public static int color = 0xFF3B5998;
    //Theme Type
    public static int theme = R.style.AppTheme;
}
