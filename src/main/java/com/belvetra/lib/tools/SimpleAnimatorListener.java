/*
 * Implements every Animator.AnimatorListener callback as an empty method, so a subclass overrides
 * only the callbacks it needs.
 */
package com.belvetra.lib.tools;

import android.animation.Animator;

import org.jetbrains.annotations.Nullable;

/**
 * All four callbacks do nothing unless overridden.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener{
    @Override
    public void onAnimationStart(@Nullable Animator animation) {

    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {

    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {

    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {

    }
}
