package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.HorAutoScrollView;

public final class ViewGiftHorseRaceLampBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the inflated root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDialogGiftIcon;

  @NonNull
  public final ImageView imgDialogGotoroom;

  @NonNull
  public final ImageView imgSenderGender;

  @NonNull
  public final ImageView imgSenderImg;

  @NonNull
  public final LinearLayout llRunView;

  /**
   * The field name keeps the spelling of its id, recycler_recivcer_list. Renaming the id in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final RecyclerView recyclerRecivcerList;

  @NonNull
  public final RelativeLayout rlGiftView;

  /**
   * Bound to the view with id sc, not to an id matching this field's name. That view must be a
   * HorAutoScrollView or subclass.
   */
  @NonNull
  public final HorAutoScrollView scrollView;

  @NonNull
  public final TextView tvDialogSender;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvUserGiftSendWord;

  private ViewGiftHorseRaceLampBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDialogGiftIcon, @NonNull ImageView imgDialogGotoroom,
      @NonNull ImageView imgSenderGender, @NonNull ImageView imgSenderImg,
      @NonNull LinearLayout llRunView, @NonNull RecyclerView recyclerRecivcerList,
      @NonNull RelativeLayout rlGiftView, @NonNull HorAutoScrollView scrollView,
      @NonNull TextView tvDialogSender, @NonNull TextView tvGiftName,
      @NonNull TextView tvSenderName, @NonNull TextView tvUserGiftSendWord) {
    this.rootView = rootView;
    this.imgDialogGiftIcon = imgDialogGiftIcon;
    this.imgDialogGotoroom = imgDialogGotoroom;
    this.imgSenderGender = imgSenderGender;
    this.imgSenderImg = imgSenderImg;
    this.llRunView = llRunView;
    this.recyclerRecivcerList = recyclerRecivcerList;
    this.rlGiftView = rlGiftView;
    this.scrollView = scrollView;
    this.tvDialogSender = tvDialogSender;
    this.tvGiftName = tvGiftName;
    this.tvSenderName = tvSenderName;
    this.tvUserGiftSendWord = tvUserGiftSendWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and returns the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.view_gift_horse_race_lamp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftHorseRaceLampBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Twelve lookups in the order below; a miss breaks out at once, so when several views are
    // absent only the earliest in this order is named.
    missingId: {
      id = R.id.img_dialog_gift_icon;
      ImageView imgDialogGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_dialog_gotoroom;
      ImageView imgDialogGotoroom = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogGotoroom == null) {
        break missingId;
      }

      id = R.id.img_sender_gender;
      ImageView imgSenderGender = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderGender == null) {
        break missingId;
      }

      id = R.id.img_sender_img;
      ImageView imgSenderImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderImg == null) {
        break missingId;
      }

      id = R.id.ll_run_view;
      LinearLayout llRunView = ViewBindings.findChildViewById(rootView, id);
      if (llRunView == null) {
        break missingId;
      }

      id = R.id.recycler_recivcer_list;
      RecyclerView recyclerRecivcerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecivcerList == null) {
        break missingId;
      }

      id = R.id.rl_gift_view;
      RelativeLayout rlGiftView = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftView == null) {
        break missingId;
      }

      // The one lookup whose id differs from its field name; a miss here reports the sc id.
      id = R.id.sc;
      HorAutoScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sender;
      TextView tvDialogSender = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSender == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_user_gift_send_word;
      TextView tvUserGiftSendWord = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGiftSendWord == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The four ImageViews and four TextViews
      // share types, so misordered arguments would still compile but bind the wrong views.
      return new ViewGiftHorseRaceLampBinding((FrameLayout) rootView, imgDialogGiftIcon,
          imgDialogGotoroom, imgSenderGender, imgSenderImg, llRunView, recyclerRecivcerList,
          rlGiftView, scrollView, tvDialogSender, tvGiftName, tvSenderName, tvUserGiftSendWord);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
