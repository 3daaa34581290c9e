/*
 * Draws a square ring progress indicator: a full light track circle, a coloured arc sized by
 * current (meant as 0–100) starting from a configured side, and one of two bitmaps centred inside.
 * The constructor reads the stroke width, colour and start side once, builds both paints and
 * decodes both bitmaps. setCurrent stores the value and schedules a redraw. startAnimProgress
 * drives setCurrent from 0 to a target through a ValueAnimator and passes each new value to the
 * listener. destroy cancels the last animator and recycles both bitmaps, so it belongs at the end
 * of the view's use.
 */
package com.cyrotec.app.mass.user.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cyrotec.app.mass.user.R;

/**
 * 文件：CirclePercentView.java
 * 描述：自定义圆形进度控件
 * <ul>
 * <li>{@link CirclePercentView#setCurrent(int)}  设置当前进度</li>
 * <li>{@link CirclePercentView#startAnimProgress(int, int)}  以动画方式更新进度</li>
 * <li>{@link OnAnimProgressListener}  动画过程回调接口</li>
 * </ul>
 */
public class CirclePercentView extends View {

    /**
     * 开始位置，即那个角开始
     */
    private int startPosition;
    /**
     * 圆环宽度
     */
    private float strokeWidth;
    /**
     * 进度条颜色
     */
    private int progressColor = Color.parseColor("#00ac8b");
    /**
     * 底圆弧画笔【灰色】
     */
    private Paint trackPaint;
    /**
     * 进度圆弧画笔
     */
    private Paint progressPaint;
    /**
     * 起始角度
     */
    private float startAngle;
    /**
     * 当前条刻度
     */
    private int current;
    /**
     * 测量宽
     */
    private int measuredWidth;
    /**
     * 测量高
     */
    private int measuredHeight;
    /**
     * 控制进度：属性动画
     */
    private ValueAnimator animator;
    private Bitmap initBitmap;
    private Bitmap centerBitmap;
    /**
     * 进度回调接口
     */
    OnAnimProgressListener progressListener;
    /**
     * Starts at -1 so the animator's first value of 0 is still delivered; it is not reset between
     * animations.
     */
    int lastAnimValue = -1;
    /**
     * 进度条回调
     */
    public interface OnAnimProgressListener{
        /**
         * 进度条更新回调
         * @param current 实时当前进度
         */
        void onProgressChanged(int current);
    }

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView);
        // Positional indices into the CirclePercentView styleable array: index 2 is the start side
        // (default 2, the top), index 0 the stroke width (default 2dp) and index 1 the colour.
        startPosition = array.getInt(2, 2);
        strokeWidth = array.getDimension(0, dp2px(context, 2));
        progressColor = array.getColor(1, progressColor);
        //初始化
        initBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_download_init);
        //等待中
        centerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_download_center);
        // Returns the TypedArray once every attribute has been read; the bitmaps are decoded from
        // resources and do not need it.
        array.recycle();

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#eaecf0"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Android arc angles run clockwise from 3 o'clock, so 1 gives left, 2 top, 3 right and 4
        // bottom. Any other value leaves startAngle at its field default of 0, the same as 3.
        if (startPosition == 1) {
            //左
            startAngle = -180;
        } else if (startPosition == 2) {
            startAngle = -90;
        } else if (startPosition == 3) {
            startAngle = 0;
        } else if (startPosition == 4) {
            startAngle = 90;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize ignores the spec mode, so wrap_content and exact sizes are treated alike.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        //强制正方形
        int width = measuredWidth < measuredHeight ? measuredWidth : measuredHeight;
        // Uses the smaller side for both dimensions, e.g. a 300×200 spec measures as 200×200.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval path, so the rect is inset by half the stroke to keep
        // the ring inside the view; width 200 with stroke 6 gives 3..197.
        RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        //画 底 圆
        canvas.drawArc(rect, 0, 360, false, trackPaint);
        //画 进度圆
        float sweepAngle = current * 360/100; //扇形张开角度
        canvas.drawArc(rect, startAngle, sweepAngle, false, progressPaint);
        //画中间图片
        float left = getWidth()/2 - centerBitmap.getWidth()/2;
        float top = getHeight()/2 - centerBitmap.getHeight()/2;
        // 0, 1 or any negative value shows the initial icon; 2 and above shows the centre icon.
        if(current <=1) {
            //初始化
            canvas.drawBitmap(initBitmap, left, top, null);
        }else{
            //中间的图片
            canvas.drawBitmap(centerBitmap, left, top, null);
        }
    }

    /**
     * 获取当前进度
     */
    public int getCurrent() {
        return current;
    }

    /**
     * 设置当前进度
     */
    public void setCurrent(int current) {
        this.current = current;
        // 重绘
        invalidate();
    }

    /**
     * 按照默认的刻度比例【百分比】
     *
     * @param current        当前进度值 百分比结果
     * @param animatduration 动画时间，宜短不宜过长
     */
    public void startAnimProgress(int current, final int animatduration) {
        // Always animates up from 0, not from the value currently shown.
        animator = ValueAnimator.ofInt(0, current);
        animator.setDuration(animatduration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // Integer animation can yield the same value on several frames; repeats are
                // skipped so the redraw and callback happen once per step.
                if (lastAnimValue != value) {
                    lastAnimValue = value;
                    // 改变 当前的进度值
                    setCurrent(value);
                    // Called after setCurrent, so getCurrent already returns value inside the
                    // callback.
                    if (progressListener != null) {
                        //回调
                        progressListener.onProgressChanged(value);
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * 设置滚动更新监听
     */
    public void setOnAnimProgressListener(OnAnimProgressListener listener){
        this.progressListener = listener;
    }

    /**
     * Only the most recently created animator is held, so only it is cancelled here.
     */
    public void destroy() {
        if(animator!=null){
            animator.cancel();
        }
        if (initBitmap != null && !initBitmap.isRecycled()) {
            initBitmap.recycle();
        }
        if (centerBitmap != null && !centerBitmap.isRecycled()) {
            centerBitmap.recycle();
        }
    }

    /**
     * 将dp转换为px
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to nearest: density 2.625 × 2dp = 5.25, plus 0.5 =
        // 5.75, giving 5px.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }
}
