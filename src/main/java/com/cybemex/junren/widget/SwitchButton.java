/*
 * Custom-drawn on/off switch: a rounded track with a circular thumb that slides between its two
 * ends. The constructor reads the colors and a mode string from styled attributes, then initState
 * loads saved integer flags and picks the starting state from the flag that belongs to the mode.
 * onSizeChanged works out the geometry and places the thumb from that state, and onDraw paints the
 * track and then the thumb. Each click flips the state, animates the thumb position and track
 * color over 200 ms, and reports the new state to an optional listener.
 */
package com.cybemex.junren.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cybemex.junren.R;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

public class SwitchButton extends View implements View.OnClickListener {
    private String mode;//模式，决定开关读取哪个保存的值
    private int thumbColor;//开关button的颜色
    private int trackColor;//开关背景颜色
    private int offColor;//开关关闭的颜色
    private int onColor;//开关打开的颜色
    private int viewWidth;//控件宽度
    private int viewHeight;//控件高度
    private float thumbRadius;//button半径
    /**
     * Thumb center, kept between centerY (closed) and thumbEndX (open) and moved by the offset
     * animation.
     */
    private float thumbX;//button当前的x坐标
    /**
     * Set to viewWidth - centerY, so the thumb center sits half a view height from the right edge,
     * mirroring the closed position at the left.
     */
    private int thumbEndX;//button x坐标最终的大小
    private RectF trackRect;//画背景的矩形
    private int centerY;//取控件高度的一半
    /**
     * One thirtieth of the width. It is taken off both sides of the height to give the thumb
     * radius, so the thumb is slightly smaller than the track.
     */
    private float padding;//最内的矩形到最外的距离

    private SwitchState state;//开关状态，默认关的状态
    private Paint thumbPaint;//开关的paint
    private Paint trackPaint;//背景的paint

    private int autoSendFlag;//判断文字自动发送是为0或1
    private int phoneOpenFlag;//模式3 呼叫开关
    private int txtOpenFlag;//模式4 对应的开关值
    private int visitFlag;//模式5 对应的开关值

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr, R.style.def_switch_view);
        int count = typedArray.getIndexCount();
        // The case values are positions in the SwitchView styleable array, so reordering the
        // attributes in that declaration changes which field each one fills.
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    thumbColor = typedArray.getColor(index, Color.BLACK);
                    break;
                case 1:
                    trackColor = typedArray.getColor(index, Color.BLACK);
                    break;
                case 2:
                    mode = typedArray.getString(index);
                    break;
            }
        }
        typedArray.recycle();
        // Must run after the attributes are read, because offColor and both paints are built from
        // the colors loaded above.
        initState();
    }

    /**
     * Every call in this class passes FILL with zero text size and zero width, so only the color
     * and anti-aliasing affect what is drawn.
     */
    private Paint createPaint(int color, int textSize, Paint.Style style, int width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);//设置画笔颜色
        paint.setStrokeWidth(width);//画笔宽度
        paint.setDither(true);//防抖动
        paint.setTextSize(textSize);//设置画笔字体大小
        paint.setStyle(style);//设置画笔样式
        paint.setStrokeCap(Paint.Cap.ROUND);//把画笔的两端改成圆形（即会改动原大小）
        paint.setStrokeJoin(Paint.Join.ROUND);//相连得线处理
        return paint;
    }

    private void initState() {
        // Stored before any animation runs, because the color animation later overwrites
        // trackColor and offColor must keep the original off color.
        offColor = trackColor;
        onColor = Color.parseColor("#1AAC19");//开的颜色

        // Every flag defaults to 0 when nothing is saved, which puts modes 1, 3, 4 and 5 in the
        // closed state.
        autoSendFlag = SharedPreferencesUtil.getInt("if_automatic_send_wzd", 0, getContext());
        phoneOpenFlag = SharedPreferencesUtil.getInt("if_phone_open", 0, getContext());
        visitFlag = SharedPreferencesUtil.getInt("if_visit", 0, getContext());
        txtOpenFlag = SharedPreferencesUtil.getInt("if_txt_open", 0, getContext());

        // These defaults remain in effect when mode matches none of the cases.
        thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
        trackPaint = createPaint(trackColor, 0, Paint.Style.FILL, 0);
        state = SwitchState.CLOSE;
        // Modes 1, 3, 4 and 5 follow their saved flag; mode 2 always starts open. onSizeChanged
        // places the thumb from the resulting state.
        switch (mode) {
            case "1"://文字自动发送
                if(autoSendFlag==1){
                    thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                    trackPaint = createPaint(onColor, 0, Paint.Style.FILL, 0);
                    state = SwitchState.OPEN;
                }else{
                    thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                    trackPaint = createPaint(trackColor, 0, Paint.Style.FILL, 0);
                    state = SwitchState.CLOSE;
                }
                break;
            case "2"://始终打开
                thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                trackPaint = createPaint(onColor, 0, Paint.Style.FILL, 0);
                state = SwitchState.OPEN;
                break;
            case "3"://呼叫开关
                if(phoneOpenFlag==1){
                    thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                    trackPaint = createPaint(onColor, 0, Paint.Style.FILL, 0);
                    state = SwitchState.OPEN;
                }else{
                    thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                    trackPaint = createPaint(trackColor, 0, Paint.Style.FILL, 0);
                    state = SwitchState.CLOSE;
                }
                break;
            case "4":
                if(txtOpenFlag==1){
                    thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                    trackPaint = createPaint(onColor, 0, Paint.Style.FILL, 0);
                    state = SwitchState.OPEN;
                }else{
                    thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                    trackPaint = createPaint(trackColor, 0, Paint.Style.FILL, 0);
                    state = SwitchState.CLOSE;
                }
                break;
            case "5":
                if(visitFlag==1){
                    thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                    trackPaint = createPaint(onColor, 0, Paint.Style.FILL, 0);
                    state = SwitchState.OPEN;
                }else{
                    thumbPaint = createPaint(thumbColor, 0, Paint.Style.FILL, 0);
                    trackPaint = createPaint(trackColor, 0, Paint.Style.FILL, 0);
                    state = SwitchState.CLOSE;
                }
                break;
        }
        setOnClickListener(this);
    }

    /**
     * 属性动画实现按钮的滑动和关闭之间的颜色变化
     */
    private void animateToggle(int start, int end, int startColor, int endColor) {
        // Animates thumbX from start to end. Each update posts an invalidate so that onDraw
        // redraws with the new position.
        ValueAnimator offsetAnim = ValueAnimator.ofFloat(start, end);
        offsetAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbX = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        // ArgbEvaluator blends each color channel separately, and every step is written to both
        // trackColor and the track paint.
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                trackColor = (int) animation.getAnimatedValue();
                trackPaint.setColor(trackColor);
                postInvalidate();
            }
        });
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(offsetAnim, colorAnim);
        // The 200 ms duration applies to both child animations, so the slide and the color change
        // finish together.
        animSet.setDuration(200);
        animSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Making the view non-clickable while the animation runs stops a second tap from
                // starting an overlapping toggle.
                setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setClickable(true);
            }
        });
        animSet.start();
    }

    private void drawThumb(Canvas canvas) {
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
    }

    private void drawTrack(Canvas canvas) {
        // A corner radius of half the height makes both ends of the track fully round.
        canvas.drawRoundRect(trackRect, centerY, centerY, trackPaint);
    }

    private OnCheckedChangeListener checkedListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton buttonView, boolean isChecked);
    }

    @Override
    public void onClick(View v) {
        // The state is flipped first, and the animation direction is chosen from the new state.
        // Closing slides from thumbEndX to centerY while the color moves from onColor to offColor.
        state = state == SwitchState.CLOSE ? SwitchState.OPEN : SwitchState.CLOSE;
        if (state == SwitchState.CLOSE) {
            animateToggle(thumbEndX, centerY, onColor, offColor);
        } else {
            animateToggle(centerY, thumbEndX, offColor, onColor);
        }
        // The listener is called right away, while the animation is still running.
        if (checkedListener != null) {
            if (state == SwitchState.OPEN) {
                checkedListener.onCheckedChanged(this, true);
            } else {
                checkedListener.onCheckedChanged(this, false);
            }
        }
    }

    public enum SwitchState {
        OPEN,
        CLOSE
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTrack(canvas);
        drawThumb(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // These defaults apply only when the parent gives AT_MOST or UNSPECIFIED. For example, at
        // density 2 a wrap_content switch is measured at exactly 240 by 120 px, while EXACTLY
        // specs pass through unchanged.
        int desireWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
        int desireHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(desireWidth, MeasureSpec.EXACTLY);
                break;
        }
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(desireHeight, MeasureSpec.EXACTLY);
                break;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewHeight = h;
        viewWidth = w;
        // Worked example for a 120 by 60 px view: padding is 4, centerY is 30, thumbRadius is (60
        // - 8) / 2 = 26, and thumbEndX is 90.
        padding = viewWidth * 1.0f / 30;
        centerY = viewHeight / 2;
        thumbRadius = (viewHeight - padding * 2) / 2;
        thumbEndX = viewWidth - centerY;
        switch (mode) {
            case "1"://文字自动发送
                if(autoSendFlag==1){
                    thumbX = thumbEndX;
                }else{
                    thumbX = centerY;
                }
                break;
            case "2"://始终打开
                thumbX = thumbEndX;
                break;
            case "3"://呼叫开关
                if(phoneOpenFlag==1){
                    thumbX = thumbEndX;
                }else{
                    thumbX = centerY;
                }
                break;
            case "4":
                if(txtOpenFlag==1){
                    thumbX = thumbEndX;
                }else{
                    thumbX = centerY;
                }
                break;
            case "5":
                if(visitFlag==1){
                    thumbX = thumbEndX;
                }else{
                    thumbX = centerY;
                }
                break;
        }
        // The final position comes from the current state, so after a toggle a later size change
        // keeps the thumb on the side that matches the state.
        thumbX = state == SwitchState.OPEN ? thumbEndX : centerY;
        // The track fills the whole view, with its corners rounded by drawTrack.
        trackRect = new RectF(0, 0, viewWidth, viewHeight);
    }
}
