/*
 * Draws a vertical index of 27 equal cells, an arrow followed by A to Z, and maps the touch height
 * to a cell. While the finger moves, each newly entered cell is reported once: the arrow through
 * clickArrow and a letter through clickCharacter. Lifting or cancelling clears the remembered cell
 * so the same one can fire again.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index: an arrow (back to the top) over the letters A-Z. Touching or sliding over an entry
 * reports it once.
 */
public class LetterView extends View {
    private static final String ARROW = "↑";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index 0 holds the arrow and 1..26 the letters; the constructor fills it.
     */
    private final String[] items = new String[27];
    /**
     * Last reported cell, or -1 when no finger is down; it stops repeat reports while the finger
     * slides within one cell.
     */
    private int touched = -1;
    private CharacterClickListener characterListener;

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items[0] = ARROW;
        for (int i = 1; i < items.length; i++) {
            // i = 1 gives 'A' and i = 26 gives 'Z'.
            items[i] = String.valueOf((char) ('A' + i - 1));
        }
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCharacterListener(CharacterClickListener characterListener) {
        this.characterListener = characterListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 24dp of width and 16dp per cell, 432dp tall for 27 cells, unless the parent's
        // spec forces another size.
        setMeasuredDimension(resolveSize((int) (24 * d), widthMeasureSpec),
                resolveSize((int) (16 * d * items.length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) items.length;
        for (int i = 0; i < items.length; i++) {
            // Centers each label in its cell. Ascent is negative, so subtracting half of ascent
            // plus descent lowers the baseline to the cell's middle.
            canvas.drawText(items[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            return true;
        }
        // With a 540px height each cell is 20px, so y = 45 gives index 2, "B". Touches above or
        // below the view give out-of-range indices and are ignored.
        int index = (int) (event.getY() / getHeight() * items.length);
        if (index >= 0 && index < items.length && index != touched) {
            touched = index;
            if (characterListener != null) {
                if (index == 0) {
                    characterListener.clickArrow();
                } else {
                    characterListener.clickCharacter(items[index]);
                }
            }
        }
        // Always consumes the event, so the moves that follow a down keep arriving.
        return true;
    }
}
