/*
 * Arranges children in rows from left to right. A new row starts when the next child is wider than
 * the space left between the paddings, and each row is as tall as its tallest child. onMeasure
 * measures every child and, unless the height is exact, derives its own height with computeHeight.
 * onLayout then places the children with layoutChildren, which repeats the same walk. Both walks
 * skip GONE children and ignore margins.
 */
package com.cybemex.junren.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup{

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算当前parentWidth要求消息的高度
     */
    private int computeHeight(int parentWidth) {
        // 父
        int pleft = getPaddingLeft();
        int pright = getPaddingRight();
        int ptop = getPaddingTop();
        int pbottom = getPaddingBottom();
        // 孩子们需要的高度
        int childrenNeedHeight = ptop + pbottom;

        // 记录当前行的最大高度
        int currentLineMaxHeight = 0;
        // 记录当前行(剩余)可用的宽度
        int currentLineUsableWidth = parentWidth - pleft - pright;
        // Example: with a usable width of 100 and child widths 60, 50 and 30 (heights 20, 30 and
        // 10), the rows are [60] and [50, 30]. The height is then the vertical padding plus 20
        // plus 30.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // 行已满
            if (currentLineUsableWidth < cw) {
                // 换行该行高
                childrenNeedHeight += currentLineMaxHeight;
                // 重置当前行属性
                currentLineMaxHeight = 0;
                // A child wider than the whole row still gets a row of its own. On an empty row
                // the break adds zero height, and the negative width left over forces the next
                // child onto a new row.
                currentLineUsableWidth = parentWidth - pleft - pright;
            }
            // 重设当前可用宽度
            currentLineUsableWidth -= cw;
            // 记录本行最高高度
            currentLineMaxHeight = Math.max(ch, currentLineMaxHeight);
        }
        // The last row is never closed inside the loop, so it is added here. With no visible
        // children the result is just the vertical padding.
        childrenNeedHeight += currentLineMaxHeight;
        return childrenNeedHeight;
    }

    /**
     * Uses the same row-breaking test as computeHeight, so the rows here match the measured
     * height. pleft is the next child's x position and ptop is the top of the current row.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private void layoutChildren() {
        int childCount = getChildCount();
        // 本次测量的宽度
        int parentWidth = getMeasuredWidth();
        // 记录当前行的最大高度
        int currentLineMaxHeight = 0;
        // 线性坐标
        int ptop = getPaddingTop();
        int pleft = getPaddingLeft();
        // 父
        int pright = getPaddingRight();
        // 记录当前行(剩余)可用的宽度
        int currentLineUsableWidth = parentWidth - pleft - pright;
        int cw = 0, ch = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 跳过空的和GONE的孩子
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            //孩子的宽度用来计算新左边
            cw = child.getMeasuredWidth();
            ch = child.getMeasuredHeight();
            // 换行情况
            if (currentLineUsableWidth < cw) {
                // 这里表示要换行了
                // top换行
                ptop += currentLineMaxHeight;
                // left还原
                pleft = getPaddingLeft();
                // 重置当前行的最大高度
                currentLineMaxHeight = 0;
                // 剩余可用宽重置
                currentLineUsableWidth = parentWidth - pleft - pright;
            }
            // 孩子开始布局
            layoutChild(child, pleft, ptop, cw, ch);
            // 重设可用宽
            currentLineUsableWidth -= cw;
            // 记录本行的最大高度
            currentLineMaxHeight = Math.max(currentLineMaxHeight, ch);
            pleft += cw;
        }
    }

    private void layoutChild(View child, int l, int t, int w, int h) {
        child.layout(l, t, l + w, t + h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /**
     * With an EXACTLY height, the parent's size is used as given and all rows are still laid out.
     * Otherwise the computed height replaces the spec as EXACTLY, even when it is larger than an
     * AT_MOST limit.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取父给我设置的高度的测量模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 测量所有孩子
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children must be measured before computeHeight runs, because it reads their measured
            // sizes.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // 计算总体高度
            // 父给我们的宽度
            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
            // 宽度和上面一样，修改高度值
            int heightSize = computeHeight(parentWidth);
            // 自身宽使用父亲的，自身的高是我们计算后的
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
