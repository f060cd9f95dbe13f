/*
 * Binds the volume_contrroller_view layout, a ScrollView root holding three SeekBars, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind returns a
 * binding only when all three bars are found, and otherwise throws naming the first one missing.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class VolumeContrrollerViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar bgmSeekBar;

  @NonNull
  public final SeekBar effectSeekBar;

  @NonNull
  public final SeekBar micSeekBar;

  /**
   * Private; bind calls it only after all three SeekBars are found.
   */
  private VolumeContrrollerViewBinding(@NonNull ScrollView rootView, @NonNull SeekBar bgmSeekBar,
      @NonNull SeekBar effectSeekBar, @NonNull SeekBar micSeekBar) {
    this.rootView = rootView;
    this.bgmSeekBar = bgmSeekBar;
    this.effectSeekBar = effectSeekBar;
    this.micSeekBar = micSeekBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeContrrollerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeContrrollerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A null parent combined with attachToParent true
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.volume_contrroller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeContrrollerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checks run in the order seek_bgm, seek_effect, seek_mic. For example, if only seek_effect
      // and seek_mic are absent, the exception names seek_effect.
      id = R.id.seek_bgm;
      SeekBar bgmSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bgmSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_effect;
      SeekBar effectSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (effectSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_mic;
      SeekBar micSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (micSeekBar == null) {
        break missingId;
      }

      // The ScrollView cast comes after every lookup, so missing children are reported before a
      // wrong root type is.
      return new VolumeContrrollerViewBinding((ScrollView) rootView, bgmSeekBar, effectSeekBar,
          micSeekBar);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
