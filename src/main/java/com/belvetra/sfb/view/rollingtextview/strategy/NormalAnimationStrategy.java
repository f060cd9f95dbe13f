/*
 * Works out which characters a rolling character cell scrolls through to get from one character to
 * another, and in which direction. findCharOrder handles three cases: the two characters are
 * equal, there is no character order, or it takes an inclusive slice of charOrder between the two
 * positions. The slice comes from subList and is reversed when the target comes earlier in the
 * order.
 */
package com.belvetra.sfb.view.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 普通翻滚动画策略
 */
public class NormalAnimationStrategy extends SimpleCharOrderStrategy {
    /**
     * Collects the items whose position lies in the inclusive range [s, i], walking the whole
     * iterable. The result is empty when s > i, and a negative s simply starts from the first
     * item.
     */
    private final <T> List<T> subList(Iterable<? extends T> items, int s, int i) {
        int index = 0;
        ArrayList<T> result = new ArrayList<>();
        Iterator<? extends T> iterator = items.iterator();
        boolean inRange;

        while (iterator.hasNext()) {
            T item = iterator.next();
            int current = index++;
            // The index goes negative only when it overflows past Integer.MAX_VALUE, and in that
            // case the Kotlin helper throws.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (s <= current && current <= i) {
                inRange = true;
            } else {
                inRange = false;
            }

            if (inRange) {
                result.add(item);
            }
        }

        return result;
    }

    @Override
    @NotNull
    public Pair<List<Character>, Direction> findCharOrder(char srcChar, char targetChar, int length, @Nullable Iterable<Character> charOrder) {
        Pair result;
        if (srcChar == targetChar) {
            // No change needed: a single-element list keeps the cell showing the target.
            result = TuplesKt.to(CollectionsKt.listOf(targetChar), Direction.SCROLL_DOWN);
        } else if (charOrder == null) {
            // With no order known, the roll jumps straight from the source character to the
            // target.
            result = TuplesKt.to(CollectionsKt.listOf(new Character[]{srcChar, targetChar}), Direction.SCROLL_DOWN);
        } else {
            // Example with order "0123456789": '2' to '5' gives [2,3,4,5] with SCROLL_DOWN, and
            // '5' to '2' gives [2,3,4,5] reversed to [5,4,3,2] with SCROLL_UP. indexOf returns -1
            // for a missing character; if both are missing, subList(-1,-1) is empty.
            int src = CollectionsKt.indexOf(charOrder, srcChar);
            int target = CollectionsKt.indexOf(charOrder, targetChar);
            if (src < target) {
                result = TuplesKt.to(this.subList(charOrder, src, target), Direction.SCROLL_DOWN);
            } else {
                result = TuplesKt.to(CollectionsKt.asReversed(this.subList(charOrder, target, src)), Direction.SCROLL_UP);
            }
        }

        return result;
    }
}
