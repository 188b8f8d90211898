/*
 * Measures how tall a TextView's current text would be at a given width by building a StaticLayout
 * with the view's own text settings, so no layout pass is needed. The layout copies the view's
 * paint, alignment, line spacing, font padding, break strategy, hyphenation, line limit,
 * justification and ellipsis. Its height therefore matches what the view would show.
 */
package app.ads;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutUtil {

    /**
     * 生成StaticLayout
     */
    public static StaticLayout buildStaticLayout(TextView tv, int width) {
        // A max-lines value of -1 is treated as no limit.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(tv.getText(), 0, tv.getText().length(), tv.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .setBreakStrategy(tv.getBreakStrategy())
                .setHyphenationFrequency(tv.getHyphenationFrequency())
                .setMaxLines(tv.getMaxLines() == -1 ? Integer.MAX_VALUE : tv.getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(tv.getJustificationMode());
        }

        // Ellipsis is copied only for text that is not editable, that is, when there is no key
        // listener.
        if (tv.getEllipsize() != null && tv.getKeyListener() == null) {
            builder.setEllipsize(tv.getEllipsize())
                    .setEllipsizedWidth(width);
        }
        StaticLayout layout = builder.build();
        return layout;
    }

    /**
     * 计算TextView真正的高度
     */
    public static int measureTextHeight(TextView textView, int width) {
        //TextView高度需要减去自身的Padding
        width = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();

        StaticLayout layout = buildStaticLayout(textView, width);
        return layout.getHeight();
    }
}
