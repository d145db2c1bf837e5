/*
 * Draws a pie chart from parallel arrays of values, names and colours. Every sweep is scaled by an
 * animation progress that setData runs from 0 to 1 over 1000 ms. onDraw recomputes the total on
 * each frame, fits the circle into the largest square centred in the view, and places non-empty
 * names at half the radius.
 */
package com.fennoto.fly.hengli.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 饼图：各扇形按所给数值占总和的比例，从 12 点方向顺时针画出，设置数据时用 1 秒展开；
 * 名称非空时写在扇形中部。总和为 0 时画一个灰色整圆。
 */
public class AnimationPercentPieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * names and colors must be at least as long as values, since onDraw indexes all three with the
     * same i.
     */
    private int[] values = new int[0];
    private String[] names = new String[0];
    private int[] colors = new int[0];
    /** 展开动画的进度，0 到 1 */
    private float progress = 1f;

    public AnimationPercentPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(int[] values, String[] names, int[] colors) {
        this.values = values;
        this.names = names;
        this.colors = colors;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 400×300 view gives a centre of (200,150) and a radius of 150.
        float radius = Math.min(cx, cy);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int total = 0;
        for (int value : values) {
            total += value;
        }
        // An empty values array also gives a total of 0 and so the grey circle.
        if (total == 0) {
            paint.setColor(0xffe9edf2);
            canvas.drawCircle(cx, cy, radius, paint);
            return;
        }
        // -90 degrees is 12 o'clock, and positive sweeps run clockwise on an Android canvas.
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            // Example: values {1,3} give sweeps of 90 and 270 at progress 1; at progress 0.5 they
            // are 45 and 135, so the pie covers half the circle.
            float sweep = 360f * values[i] / total * progress;
            paint.setColor(colors[i]);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (!TextUtils.isEmpty(names[i])) {
                // The label sits at the sweep's middle angle, halfway out; for the 90-degree slice
                // starting at -90, that is -45 degrees.
                double middle = Math.toRadians(start + sweep / 2);
                paint.setColor(Color.WHITE);
                canvas.drawText(names[i], cx + (float) Math.cos(middle) * radius / 2, cy + (float) Math.sin(middle) * radius / 2, paint);
            }
            start += sweep;
        }
    }
}
