/*
 * Binds the race_item layout, a FrameLayout root holding another FrameLayout, an AlphaImageView,
 * an ImageView and three TextViews, to typed fields. One field, container, is the root itself, so
 * only six of the seven view fields come from id lookups. inflate creates the tree, and bind
 * either returns a binding with every field set or throws for the first id it could not find.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaImageView;

public final class RaceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout faSuo;

  @NonNull
  public final AlphaImageView imgRaceBg;

  @NonNull
  public final ImageView imgSuoIcon;

  @NonNull
  public final TextView tvRaceLimit;

  @NonNull
  public final TextView tvSuoDes;

  @NonNull
  public final TextView tvSuoStatue;

  private RaceItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout faSuo, @NonNull AlphaImageView imgRaceBg, @NonNull ImageView imgSuoIcon,
      @NonNull TextView tvRaceLimit, @NonNull TextView tvSuoDes, @NonNull TextView tvSuoStatue) {
    this.rootView = rootView;
    this.container = container;
    this.faSuo = faSuo;
    this.imgRaceBg = imgRaceBg;
    this.imgSuoIcon = imgSuoIcon;
    this.tvRaceLimit = tvRaceLimit;
    this.tvSuoDes = tvSuoDes;
    this.tvSuoStatue = tvSuoStatue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.race_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when child views are also missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.fa_suo;
      FrameLayout faSuo = ViewBindings.findChildViewById(rootView, id);
      if (faSuo == null) {
        break missingId;
      }

      id = R.id.img_race_bg;
      // The declared AlphaImageView type also constrains the found view: the generic result of
      // findChildViewById is cast on assignment, so a view with this id of another class throws
      // ClassCastException rather than yielding null.
      AlphaImageView imgRaceBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRaceBg == null) {
        break missingId;
      }

      id = R.id.img_suo_icon;
      ImageView imgSuoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSuoIcon == null) {
        break missingId;
      }

      id = R.id.tv_race_limit;
      TextView tvRaceLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceLimit == null) {
        break missingId;
      }

      id = R.id.tv_suo_des;
      TextView tvSuoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSuoDes == null) {
        break missingId;
      }

      // Final lookup; if only tv_suo_statue is missing, the message names it even though the five
      // views before it were found.
      id = R.id.tv_suo_statue;
      TextView tvSuoStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuoStatue == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new RaceItemBinding((FrameLayout) rootView, container, faSuo, imgRaceBg, imgSuoIcon,
          tvRaceLimit, tvSuoDes, tvSuoStatue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
