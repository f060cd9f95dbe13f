/** Stand-in for MagicIndicator (net.lucode.hackware, not served on Maven Central): moves the indicator to a selected page with an animation. */
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private int lastSelectedIndex = -1;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    /** Position data for an index out of range: one width past the first or the last item. */
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index <= list.size() - 1) return list.get(index);
        PositionData result = new PositionData();
        PositionData ref;
        int offset;
        if (index < 0) {
            ref = list.get(0);
            offset = index;
        } else {
            ref = list.get(list.size() - 1);
            offset = index - list.size() + 1;
        }
        int w = ref.width() * offset;
        result.mLeft = ref.mLeft + w;
        result.mTop = ref.mTop;
        result.mRight = ref.mRight + w;
        result.mBottom = ref.mBottom;
        result.mContentLeft = ref.mContentLeft + w;
        result.mContentTop = ref.mContentTop;
        result.mContentRight = ref.mContentRight + w;
        result.mContentBottom = ref.mContentBottom;
        return result;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void handlePageSelected(int selectedIndex) {
        if (lastSelectedIndex == selectedIndex) return;
        if (animator != null) animator.cancel();
        final int from = lastSelectedIndex < 0 ? selectedIndex : lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        // No scroll-state changes reach the indicator here, while the library's helper reports
        // settling as the animation starts and idle when it ends.
        magicIndicator.onPageSelected(selectedIndex);
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float v = (float) a.getAnimatedValue();
            int position = (int) Math.floor(v);
            float offset = v - position;
            magicIndicator.onPageScrolled(position, offset, 0);
        });
        animator.start();
    }
}
