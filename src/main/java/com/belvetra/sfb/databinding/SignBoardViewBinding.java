/*
 * Binds the sign_board_view layout, rooted in a LinearLayout, to a CardView, a LinearLayout, three
 * ImageViews and two TextViews. Both inflate overloads end in bind. bind looks up seven child ids
 * in a fixed order and builds the binding only if all are present; otherwise it throws with the
 * first missing id's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class SignBoardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.fa_has_signed, the same id SignItemViewBinding binds as a FrameLayout;
   * here the layout must declare it as a CardView or bind throws ClassCastException.
   */
  @NonNull
  public final CardView hasSignedCard;

  @NonNull
  public final LinearLayout signingNowBottomLayout;

  @NonNull
  public final ImageView giftRewordIcon;

  @NonNull
  public final ImageView signRewordBackground;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final TextView rewordCountText;

  @NonNull
  public final TextView rewordStageText;

  /**
   * Called only by bind after all seven lookups return non-null views.
   */
  private SignBoardViewBinding(@NonNull LinearLayout rootView, @NonNull CardView hasSignedCard,
      @NonNull LinearLayout signingNowBottomLayout, @NonNull ImageView giftRewordIcon,
      @NonNull ImageView signRewordBackground, @NonNull ImageView starImage,
      @NonNull TextView rewordCountText, @NonNull TextView rewordStageText) {
    this.rootView = rootView;
    this.hasSignedCard = hasSignedCard;
    this.signingNowBottomLayout = signingNowBottomLayout;
    this.giftRewordIcon = giftRewordIcon;
    this.signRewordBackground = signRewordBackground;
    this.starImage = starImage;
    this.rewordCountText = rewordCountText;
    this.rewordStageText = rewordStageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent; the parent
    // is still used for the root's layout params.
    View root = inflater.inflate(R.layout.sign_board_view, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignBoardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; with only
    // tv_reword_statge absent, six lookups pass, id stays R.id.tv_reword_statge and the message
    // reports it.
    missingId: {
      id = R.id.fa_has_signed;
      CardView hasSignedCard = ViewBindings.findChildViewById(rootView, id);
      if (hasSignedCard == null) {
        break missingId;
      }

      id = R.id.fa_has_signingnow_bottom;
      LinearLayout signingNowBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (signingNowBottomLayout == null) {
        break missingId;
      }

      id = R.id.img_gift_reword_icon;
      ImageView giftRewordIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftRewordIcon == null) {
        break missingId;
      }

      id = R.id.img_sign_reword_bg;
      ImageView signRewordBackground = ViewBindings.findChildViewById(rootView, id);
      if (signRewordBackground == null) {
        break missingId;
      }

      // img_star is also bound by SignItemViewBinding; the id is shared across layouts, but each
      // lookup searches only under this rootView.
      id = R.id.img_star;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.tv_reword_count;
      TextView rewordCountText = ViewBindings.findChildViewById(rootView, id);
      if (rewordCountText == null) {
        break missingId;
      }

      id = R.id.tv_reword_statge;
      TextView rewordStageText = ViewBindings.findChildViewById(rootView, id);
      if (rewordStageText == null) {
        break missingId;
      }

      return new SignBoardViewBinding((LinearLayout) rootView, hasSignedCard,
          signingNowBottomLayout, giftRewordIcon, signRewordBackground, starImage, rewordCountText,
          rewordStageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
