/*
 * A number-only EditText limited to six characters that draws its own box: an outer border, five
 * dividers forming six equal cells, and a dot in each filled cell instead of the typed digit.
 * Background and cursor are removed so only this drawing shows.
 */
package com.ixdarix.doctorend.ui.pay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位支付密码输入框：6 个格子，已输入的位显示圆点
 */
public class PasswordInputView extends AppCompatEditText {

    /**
     * Digit count. It sets the length filter, the number and width of cells, and is read by
     * PasswordView2 to detect a full entry.
     */
    public static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Preferred width is six cells of 46dp each, and the height follows the resolved width so
        // cells are square. For example, at density 2 this gives 552 by 92 px.
        int width = resolveSize((int) (46 * density) * LENGTH, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / LENGTH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float cell = (float) w / LENGTH;
        // The border is inset by half the stroke width so the one-dp line is not clipped at the
        // view edges.
        float half = density / 2;
        canvas.drawRect(half, half, w - half, h - half, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, h, borderPaint);
        }
        int len = getText() == null ? 0 : getText().length();
        for (int i = 0; i < len; i++) {
            // Dot radius is an eighth of the cell width. super.onDraw is not called, so the
            // entered characters themselves are never drawn.
            canvas.drawCircle(cell * i + cell / 2, h / 2f, cell / 8, dotPaint);
        }
    }
}
