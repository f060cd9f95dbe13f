/*
 * Binds the voice_controll_view layout, whose root is a ScrollView, to one SeekBar and three views
 * of the imported SwitchButton class. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks the four children up in order and either returns a binding with every field
 * set or throws for the first view it cannot find.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.belvetra.sfb.R;

public final class VoiceControllViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar micSeekBar;

  @NonNull
  public final SwitchButton bgmSwitch;

  @NonNull
  public final SwitchButton effectSwitch;

  @NonNull
  public final SwitchButton virbiteSwitch;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only once all four
   * lookups are non-null.
   */
  private VoiceControllViewBinding(@NonNull ScrollView rootView, @NonNull SeekBar micSeekBar,
      @NonNull SwitchButton bgmSwitch, @NonNull SwitchButton effectSwitch,
      @NonNull SwitchButton virbiteSwitch) {
    this.rootView = rootView;
    this.micSeekBar = micSeekBar;
    this.bgmSwitch = bgmSwitch;
    this.effectSwitch = effectSwitch;
    this.virbiteSwitch = virbiteSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceControllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceControllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. When attachToParent is true
    // the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.voice_controll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceControllViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // VolumeContrrollerViewBinding looks up the same seek_mic id, but each search stays inside
      // the root passed to bind, so the two layouts do not collide.
      id = R.id.seek_mic;
      SeekBar micSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (micSeekBar == null) {
        break missingId;
      }

      id = R.id.switch_button_bgm;
      SwitchButton bgmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bgmSwitch == null) {
        break missingId;
      }

      id = R.id.switch_button_effect;
      SwitchButton effectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (effectSwitch == null) {
        break missingId;
      }

      id = R.id.switch_button_virbite;
      SwitchButton virbiteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (virbiteSwitch == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all four lookups. A missing child is
      // therefore reported before a root of the wrong type would raise ClassCastException.
      return new VoiceControllViewBinding((ScrollView) rootView, micSeekBar, bgmSwitch,
          effectSwitch, virbiteSwitch);
    }
    // Example: if switch_button_effect and switch_button_virbite are both absent, the bgm check
    // passes and the effect check breaks first, so only switch_button_effect is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
