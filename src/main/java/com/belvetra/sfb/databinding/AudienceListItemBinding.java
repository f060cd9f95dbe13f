/*
 * Binds the audience_list_item layout, a LinearLayout holding an avatar image, a gender image and
 * a name text. inflate gives the new root to bind, which finds the three views by id in order and
 * throws naming the first one absent. The constructor just stores what bind found.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class AudienceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgAudienceAvatar;

  @NonNull
  public final ImageView imgAudienceGender;

  @NonNull
  public final TextView tvAudienceName;

  private AudienceListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgAudienceAvatar, @NonNull ImageView imgAudienceGender,
      @NonNull TextView tvAudienceName) {
    this.rootLayout = rootLayout;
    this.imgAudienceAvatar = imgAudienceAvatar;
    this.imgAudienceGender = imgAudienceGender;
    this.tvAudienceName = tvAudienceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AudienceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params. The view is attached only if
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static AudienceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audience_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudienceListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run avatar, gender, name, and each failure breaks to the throw with id left on that
    // view. For example, a layout lacking img_audience_gender fails with id
    // R.id.img_audience_gender, and tv_audience_name is never searched.
    missingId: {
      id = R.id.img_audience_avatar;
      ImageView imgAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.img_audience_gender;
      ImageView imgAudienceGender = ViewBindings.findChildViewById(rootView, id);
      if (imgAudienceGender == null) {
        break missingId;
      }

      id = R.id.tv_audience_name;
      TextView tvAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceName == null) {
        break missingId;
      }

      // The cast requires the root of audience_list_item to be a LinearLayout.
      return new AudienceListItemBinding((LinearLayout) rootView, imgAudienceAvatar,
          imgAudienceGender, tvAudienceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
