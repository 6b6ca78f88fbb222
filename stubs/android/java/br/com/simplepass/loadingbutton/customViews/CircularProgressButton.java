// Stand-in for CircularProgressButton of the loading-button library (package
// br.com.simplepass.loadingbutton), which no registry serves here. It is a plain button that shows
// "\u2026" (an ellipsis) and is disabled while "animating"; there is no spinner.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {

    private static final String PROGRESS_TEXT = "\u2026";

    private CharSequence savedText;
    private boolean animating;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Disables the button and shows the progress state, remembering the current text. */
    public void startAnimation() {
        if (!animating) {
            savedText = getText();
            animating = true;
        }
        setEnabled(false);
        setText(PROGRESS_TEXT);
    }

    /** Restores the text saved by startAnimation() and enables the button. */
    public void revertAnimation() {
        if (animating) {
            setText(savedText);
            savedText = null;
            animating = false;
        }
        setEnabled(true);
    }
}
