/*
 * Binds the item_arena_game_over layout, whose root is a LinearLayout holding seventeen required
 * views: two libpag PAGViews, a CardView, a FrameLayout, five ImageViews and eight TextViews.
 * inflate builds the tree and bind resolves each view by id. The resulting instance holds direct
 * references, so callers reach views without further lookups. bind either returns a binding with
 * every field set or throws.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class ItemArenaGameOverBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final PAGView countDownDownView;

  @NonNull
  public final PAGView countDownGoodView;

  @NonNull
  public final ImageView downImage;

  @NonNull
  public final TextView gameOverHostDesc;

  @NonNull
  public final ImageView goodClickImage;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CardView rankCard;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final TextView sfbDescText;

  @NonNull
  public final TextView sfbText;

  @NonNull
  public final TextView scoreText;

  private ItemArenaGameOverBinding(@NonNull LinearLayout root, @NonNull ImageView avatarImage,
      @NonNull FrameLayout clickArea, @NonNull PAGView countDownDownView,
      @NonNull PAGView countDownGoodView, @NonNull ImageView downImage,
      @NonNull TextView gameOverHostDesc, @NonNull ImageView goodClickImage,
      @NonNull ImageView goodImage, @NonNull TextView nickText, @NonNull TextView numText,
      @NonNull TextView priceText, @NonNull CardView rankCard, @NonNull TextView rankText,
      @NonNull ImageView sexImage, @NonNull TextView sfbDescText, @NonNull TextView sfbText,
      @NonNull TextView scoreText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.clickArea = clickArea;
    this.countDownDownView = countDownDownView;
    this.countDownGoodView = countDownGoodView;
    this.downImage = downImage;
    this.gameOverHostDesc = gameOverHostDesc;
    this.goodClickImage = goodClickImage;
    this.goodImage = goodImage;
    this.nickText = nickText;
    this.numText = numText;
    this.priceText = priceText;
    this.rankCard = rankCard;
    this.rankText = rankText;
    this.sexImage = sexImage;
    this.sfbDescText = sfbDescText;
    this.sfbText = sfbText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArenaGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root element of the XML are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArenaGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout's root, not the parent;
    // the parent, if any, still provides the right layout params type.
    View root = inflater.inflate(R.layout.item_arena_game_over, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArenaGameOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups stop at the first null. If img_good and tv_score were both missing, the break after
    // img_good leaves id at R.id.img_good, so that is the id reported; reordering these blocks
    // changes which id the error names.
    missingId: {
      id = R.id.card_rank;
      CardView rankCard = ViewBindings.findChildViewById(rootView, id);
      if (rankCard == null) {
        break missingId;
      }

      id = R.id.fa_item_game_click;
      FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView downImage = ViewBindings.findChildViewById(rootView, id);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.img_good;
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.img_good_click;
      ImageView goodClickImage = ViewBindings.findChildViewById(rootView, id);
      if (goodClickImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sexImage = ViewBindings.findChildViewById(rootView, id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.pag_count_down_down;
      // findChildViewById's generic result is cast to the variable's type. A view of another class
      // under this id therefore fails with ClassCastException here, not with the missing-view
      // error.
      PAGView countDownDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownDownView == null) {
        break missingId;
      }

      id = R.id.pag_count_down_good;
      PAGView countDownGoodView = ViewBindings.findChildViewById(rootView, id);
      if (countDownGoodView == null) {
        break missingId;
      }

      id = R.id.tv_game_over_host_des;
      TextView gameOverHostDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameOverHostDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_sfb;
      TextView sfbText = ViewBindings.findChildViewById(rootView, id);
      if (sfbText == null) {
        break missingId;
      }

      id = R.id.tv_sfb_desc;
      TextView sfbDescText = ViewBindings.findChildViewById(rootView, id);
      if (sfbDescText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException only after all seventeen
      // lookups succeed.
      return new ItemArenaGameOverBinding((LinearLayout) rootView, avatarImage, clickArea,
          countDownDownView, countDownGoodView, downImage, gameOverHostDesc, goodClickImage,
          goodImage, nickText, numText, priceText, rankCard, rankText, sexImage, sfbDescText,
          sfbText, scoreText);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the app
    // package, a colon and, for example, id/tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
