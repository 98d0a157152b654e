package transformers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Depth effect for the pager: while enabled, the page that moves away to the right fades and
 * shrinks behind the next page, which slides in over it as usual.
 */
public class DepthPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.75f;
    public boolean enabled;

    @Override
    public void transformPage(View page, float position) {
        if (!enabled) {
            return;
        }
        if (position <= 0f || position >= 1f) {
            // The page in front, or one out of sight: shown as it is.
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setTranslationZ(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // The page behind: held in place against the scroll, fading and shrinking.
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationZ(-1f);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
