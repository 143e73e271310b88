// Stand-in for SmoothBottomBar (me.ibrahimsn.lib.OnItemSelectedListener).
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}
