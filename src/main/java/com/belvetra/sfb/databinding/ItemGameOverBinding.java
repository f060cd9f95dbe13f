/*
 * Inflates the item_game_over layout and keeps direct references to its sixteen child views, so
 * callers can fill them without repeated lookups. Both inflate overloads end in bind, which looks
 * up every child id under the root in a fixed order and only then calls the private constructor.
 * An instance therefore exists only when every view was found. Callers then read the public final
 * fields and getRoot, and nothing in the class changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

import org.libpag.PAGView;

public final class ItemGameOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRank;

  @NonNull
  public final FrameLayout faItemGameClick;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final ImageView imgGoodClick;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  /**
   * Two PAGView views from libpag. bind only confirms that they exist under the root; it does not
   * load or play anything in them.
   */
  @NonNull
  public final PAGView pagCountDownDown;

  @NonNull
  public final PAGView pagCountDownGood;

  @NonNull
  public final RecyclerView recyclerGiftList;

  @NonNull
  public final TextView tvGameOverHostDes;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so bind is the only way in. It receives only views that bind has already found, so
   * every field is non-null from the moment the object exists.
   */
  private ItemGameOverBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRank,
      @NonNull FrameLayout faItemGameClick, @NonNull ImageView imgDown,
      @NonNull ImageView imgGood, @NonNull ImageView imgGoodClick, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSex, @NonNull PAGView pagCountDownDown, @NonNull PAGView pagCountDownGood,
      @NonNull RecyclerView recyclerGiftList, @NonNull TextView tvGameOverHostDes,
      @NonNull TextView tvNick, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvRank, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.cardRank = cardRank;
    this.faItemGameClick = faItemGameClick;
    this.imgDown = imgDown;
    this.imgGood = imgGood;
    this.imgGoodClick = imgGoodClick;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.pagCountDownDown = pagCountDownDown;
    this.pagCountDownGood = pagCountDownGood;
    this.recyclerGiftList = recyclerGiftList;
    this.tvGameOverHostDes = tvGameOverHostDes;
    this.tvNick = tvNick;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into parent-specific
    // LayoutParams, and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the XML root's layout_ attributes produce
    // LayoutParams of the parent's type. attachToRoot is always false, so the inflater returns the
    // item itself, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_game_over, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; otherwise this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameOverBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. The success path returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = R.id.card_rank;
      // Lookups run in field order and stop at the first null. If both img_down and tv_nick are
      // absent, only img_down is reported.
      CardView cardRank = ViewBindings.findChildViewById(rootView, id);
      if (cardRank == null) {
        break missingId;
      }

      id = R.id.fa_item_game_click;
      FrameLayout faItemGameClick = ViewBindings.findChildViewById(rootView, id);
      if (faItemGameClick == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_good;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.img_good_click;
      ImageView imgGoodClick = ViewBindings.findChildViewById(rootView, id);
      if (imgGoodClick == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.pag_count_down_down;
      PAGView pagCountDownDown = ViewBindings.findChildViewById(rootView, id);
      if (pagCountDownDown == null) {
        break missingId;
      }

      id = R.id.pag_count_down_good;
      PAGView pagCountDownGood = ViewBindings.findChildViewById(rootView, id);
      if (pagCountDownGood == null) {
        break missingId;
      }

      id = R.id.recycler_gift_list;
      RecyclerView recyclerGiftList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftList == null) {
        break missingId;
      }

      id = R.id.tv_game_over_host_des;
      TextView tvGameOverHostDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGameOverHostDes == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new ItemGameOverBinding((LinearLayout) rootView, cardRank, faItemGameClick, imgDown,
          imgGood, imgGoodClick, ivAvatar, ivSex, pagCountDownDown, pagCountDownGood,
          recyclerGiftList, tvGameOverHostDes, tvNick, tvNum, tvPrice, tvRank, tvScore);
    }
    // Turns the failed integer id into its full resource name, so the message ends in id/img_down
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads call bind, so a layout that lacks one of these ids fails with this
    // exception at inflation time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
