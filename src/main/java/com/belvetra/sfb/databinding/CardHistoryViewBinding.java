/*
 * Binds the card_history_view layout: count texts for five colours (black, blue, green, red,
 * yellow), days and test-days texts, and two FrameLayout sections with a buy-card label. bind
 * looks up all ten children by ID under a FrameLayout root and throws with the resource name of
 * the first one missing; the inflate overloads create the layout and delegate to it. Field names
 * differ from the IDs, for example blackCountText holds tv_card_black_count and buyCardFrame holds
 * fa_card_buy.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;

public final class CardHistoryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blackCountText;

  @NonNull
  public final TextView blueCountText;

  @NonNull
  public final FrameLayout buyCardFrame;

  @NonNull
  public final TextView buyCardText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView greenCountText;

  /**
   * Holds fa_card_history_info, the second FrameLayout section.
   */
  @NonNull
  public final FrameLayout historyInfoFrame;

  @NonNull
  public final TextView redCountText;

  /**
   * Holds tv_card_test_days, which is distinct from daysText, the field that holds tv_card_days.
   */
  @NonNull
  public final TextView testDaysText;

  @NonNull
  public final TextView yellowCountText;

  private CardHistoryViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blackCountText, @NonNull TextView blueCountText,
      @NonNull FrameLayout buyCardFrame, @NonNull TextView buyCardText,
      @NonNull TextView daysText, @NonNull TextView greenCountText,
      @NonNull FrameLayout historyInfoFrame, @NonNull TextView redCountText,
      @NonNull TextView testDaysText, @NonNull TextView yellowCountText) {
    this.rootView = rootView;
    this.blackCountText = blackCountText;
    this.blueCountText = blueCountText;
    this.buyCardFrame = buyCardFrame;
    this.buyCardText = buyCardText;
    this.daysText = daysText;
    this.greenCountText = greenCountText;
    this.historyInfoFrame = historyInfoFrame;
    this.redCountText = redCountText;
    this.testDaysText = testDaysText;
    this.yellowCountText = yellowCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by inflate, so a null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.card_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves the broken root already in parent.
    return bind(root);
  }

  @NonNull
  public static CardHistoryViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups follow ID order, which is not field order, so after a break id names the first
    // missing view in this sequence; the block is left normally only by returning.
    missingId: {
      id = R.id.fa_card_buy;
      FrameLayout faCardBuy = ViewBindings.findChildViewById(rootView, R.id.fa_card_buy);
      if (faCardBuy == null) {
        break missingId;
      }

      id = R.id.fa_card_history_info;
      FrameLayout faCardHistoryInfo = ViewBindings.findChildViewById(rootView, R.id.fa_card_history_info);
      if (faCardHistoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_buy_card;
      TextView tvBuyCard = ViewBindings.findChildViewById(rootView, R.id.tv_buy_card);
      if (tvBuyCard == null) {
        break missingId;
      }

      id = R.id.tv_card_black_count;
      TextView tvCardBlackCount = ViewBindings.findChildViewById(rootView, R.id.tv_card_black_count);
      if (tvCardBlackCount == null) {
        break missingId;
      }

      id = R.id.tv_card_blue_count;
      TextView tvCardBlueCount = ViewBindings.findChildViewById(rootView, R.id.tv_card_blue_count);
      if (tvCardBlueCount == null) {
        break missingId;
      }

      id = R.id.tv_card_days;
      TextView tvCardDays = ViewBindings.findChildViewById(rootView, R.id.tv_card_days);
      if (tvCardDays == null) {
        break missingId;
      }

      id = R.id.tv_card_green_count;
      TextView tvCardGreenCount = ViewBindings.findChildViewById(rootView, R.id.tv_card_green_count);
      if (tvCardGreenCount == null) {
        break missingId;
      }

      id = R.id.tv_card_red_count;
      TextView tvCardRedCount = ViewBindings.findChildViewById(rootView, R.id.tv_card_red_count);
      if (tvCardRedCount == null) {
        break missingId;
      }

      id = R.id.tv_card_test_days;
      TextView tvCardTestDays = ViewBindings.findChildViewById(rootView, R.id.tv_card_test_days);
      if (tvCardTestDays == null) {
        break missingId;
      }

      id = R.id.tv_card_yellow_count;
      TextView tvCardYellowCount = ViewBindings.findChildViewById(rootView, R.id.tv_card_yellow_count);
      if (tvCardYellowCount == null) {
        break missingId;
      }

      // Ten views found in ID order are passed in constructor order; swapping two TextView
      // arguments would still compile, so match each one to its parameter when editing.
      return new CardHistoryViewBinding((FrameLayout) rootView, tvCardBlackCount, tvCardBlueCount,
          faCardBuy, tvBuyCard, tvCardDays, tvCardGreenCount, faCardHistoryInfo, tvCardRedCount,
          tvCardTestDays, tvCardYellowCount);
    }
    // Reached only after a break; the ID is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
