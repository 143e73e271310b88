// Stand-in for ImageSlider (com.denzcoskun.imageslider.constants.ScaleTypes).
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    CENTER_INSIDE
}
