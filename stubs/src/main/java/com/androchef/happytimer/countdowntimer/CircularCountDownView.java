// Stand-in for HappyTimer (com.androchef.happytimer.countdowntimer.CircularCountDownView): a ring that shrinks as the
// time runs down, with the time left (hh:mm:ss) in its middle.
package com.androchef.happytimer.countdowntimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class CircularCountDownView extends TextView {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalSeconds;
    private int secondsLeft;
    private CountDownTimer timer;

    public CircularCountDownView(Context context) {
        this(context, null);
    }

    public CircularCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8);
        ringPaint.setColor(Color.GRAY);
    }

    public void initTimer(int seconds) {
        totalSeconds = seconds;
        show(seconds);
    }

    public void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(totalSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                show(0);
            }
        };
        timer.start();
    }

    private void show(int seconds) {
        secondsLeft = seconds;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float sweep = totalSeconds == 0 ? 0 : 360f * secondsLeft / totalSeconds;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, sweep, false, ringPaint);
        super.onDraw(canvas);
    }
}
