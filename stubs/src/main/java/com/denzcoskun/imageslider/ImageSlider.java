// Stand-in for ImageSlider (com.denzcoskun.imageslider.ImageSlider): shows the slides it is given one at a time, the
// image (through Glide) with its title below; a tap shows the next slide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private List<SlideModel> imageList = new ArrayList<>();
    private int current;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // A tap shows the next slide, the last wrapping to the first; the library changes slides
        // by swipe or timer and reports taps through its item click listener.
        setOnClickListener(v -> {
            if (!imageList.isEmpty()) {
                showSlide((current + 1) % imageList.size());
            }
        });
    }

    public void setImageList(List<SlideModel> imageList) {
        this.imageList = imageList;
        if (!imageList.isEmpty()) {
            showSlide(0);
        }
    }

    private void showSlide(int position) {
        current = position;
        SlideModel slide = imageList.get(position);
        imageView.setScaleType(ImageView.ScaleType.valueOf(slide.getScaleType().name()));
        Glide.with(getContext()).load(slide.getImageUrl()).into(imageView);
        titleView.setText(slide.getTitle());
    }
}
