package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: its text laid out with textPaint and alignment. The index fields record which
 * font, colour, shadow and neon entry of the style lists it carries.
 */
public class TextSticker extends Sticker {
    /**
     * Room around the text, so shadows and glow stay inside the border.
     */
    private static final int PADDING = 16;

    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public int fontIndex, colorIndex, shadowIndex, neonIndex;

    private String text = "";
    private StaticLayout layout;
    private int width;

    public TextSticker(Context context) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics()));
        refresh();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void resizeText() {
        refresh();
    }

    /**
     * Sets the width to the widest line of the text and lays it out again with the current paint
     * and alignment, so the box follows every change of text, font or shadow.
     */
    public void refresh() {
        width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        layout = new StaticLayout(text, textPaint, Math.max(width, 1), alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return width + 2 * PADDING;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * PADDING;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.translate(PADDING, PADDING);
        layout.draw(canvas);
    }
}
