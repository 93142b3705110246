/*
 * Draws a fixed row of underline slots under an edit field and paints each typed character centred
 * above its own slot, in place of the usual background. Sizes given in dp are turned into pixels
 * once in init, and onDraw splits the padded width between the slots and the gaps. Clicks go
 * through an internal listener that moves the cursor to the end of the text before passing the
 * click to any listener set from outside.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenravo.fenravo.R;

public class OtpEditText extends AppCompatEditText {
    private float mSpace = 24; //24 dp by default, space between the lines
    private float mNumChars = 4;
    private float mLineSpacing = 8; //8dp by default, height of the text from our lines
    private int mMaxLength = 4;
    private float mLineStroke = 2; //2dp by default
    private Paint mLinesPaint;
    private View.OnClickListener mClickListener;

    /**
     * Creates the view from code, using the default slot settings.
     */
    public OtpEditText(Context context) {
        super(context);
        init(context, null);
    }

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OtpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final float multi = context.getResources().getDisplayMetrics().density;
        // The stroke is scaled to pixels before the paint is set up, so the line width on screen
        // follows the display density.
        mLineStroke = multi * mLineStroke;

        // Copying the text paint keeps its settings, while the stroke width and colour below apply
        // only to the slot lines.
        mLinesPaint = new Paint(getPaint());
        mLinesPaint.setStrokeWidth(mLineStroke);
        mLinesPaint.setColor(getResources().getColor( R.color.colorPrimaryDark));
        // Removing the background leaves the drawn slots as the field's only outline.
        setBackgroundResource(0);
        //multi to dp
        mSpace = multi * mSpace;
        mLineSpacing = multi * mLineSpacing;
        // The slot count always follows mMaxLength, whatever mNumChars held before.
        mNumChars = mMaxLength;
        // This is registered on super because this class's own setOnClickListener only stores the
        // listener.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeping the cursor at the end means a tap never places it between entered
                // characters.
                OtpEditText.this.setSelection(getText().length());
                if (mClickListener != null) {
                    mClickListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float mCharSize;
        // A negative space makes each gap as wide as a slot, so n slots and n - 1 gaps share the
        // width equally.
        if (mSpace < 0) {
            mCharSize = (availableWidth / (mNumChars * 2 - 1));
        } else {
            // Example: 400 px of usable width at density 2 gives mSpace 48, so each slot is (400 -
            // 48 * 3) / 4 = 64 px wide.
            mCharSize = (availableWidth - (mSpace * (mNumChars - 1))) / mNumChars;
        }
        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
//Text Width
        Editable text = getText();
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);
        for (int i = 0; i < mNumChars; i++) {
            canvas.drawLine(startX, bottom, startX + mCharSize, bottom, mLinesPaint);
            if (getText().length() > i) {
                float middle = startX + mCharSize / 2;
                canvas.drawText(text, i, i + 1, middle - textWidths[0] / 2, bottom - mLineSpacing, getPaint());
            }
            if (mSpace < 0) {
                startX += mCharSize * 2;
            } else {
                startX += mCharSize + mSpace;
            }
        }
    }
}
