/*
 * Gives typed, final access to the child views of the activity_game layout, whose root is a
 * PercentRelativeLayout. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both routes end in bind, which resolves each
 * required ID beneath the root in a fixed order. It also wraps the six seat and six seat-card
 * includes in their own nested bindings, then passes everything to a private constructor. Because
 * that constructor is reachable only from bind after every lookup succeeded, each field is
 * non-null once an instance exists. A missing ID stops binding with a NullPointerException that
 * names the resource, so no partial binding is returned.
 */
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
import androidx.cardview.widget.CardView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kuaishou.akdanmaku.ui.DanmakuView;
import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaImageView;
import com.belvetra.sfb.widget.AlphaTextView;

import org.libpag.PAGView;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * views of the single tree it was built from. Nothing in this class reads or changes those views;
 * it only holds references to them.
 */
public final class ActivityGameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object stored in rootLayout,
   * because bind passes the root view in both constructor positions.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Each AlphaTextView and AlphaImageView field is declared with that exact class, so the view
   * carrying the matching ID must be that class or a subclass. Otherwise the typed assignment in
   * bind fails with ClassCastException instead of reaching the missing-view error.
   */
  @NonNull
  public final AlphaTextView btnCancelReady;

  @NonNull
  public final AlphaTextView btnGiveup;

  @NonNull
  public final AlphaTextView btnInvite;

  @NonNull
  public final AlphaTextView btnPopMatch;

  /**
   * Unlike the other btn-prefixed fields, which are all AlphaTextView, this one is an
   * AlphaImageView, so the view under btn_pop_on must be of that class.
   */
  @NonNull
  public final AlphaImageView btnPopOn;

  @NonNull
  public final AlphaTextView btnPutCard;

  @NonNull
  public final AlphaTextView btnReady;

  @NonNull
  public final AlphaTextView btnRemind;

  @NonNull
  public final CardView cardRoomAttention;

  /**
   * Typed as the akdanmaku DanmakuView. Like every view here it is only located; no listener,
   * adapter or setting is applied to it in this class.
   */
  @NonNull
  public final DanmakuView danmuView;

  /**
   * One of ten PAGView fields: this one plus the nine pag-prefixed ones further down. Each is
   * looked up by its own ID with no shared container, so every one of them must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final PAGView facePag;

  @NonNull
  public final AlphaImageView imgGameAuience;

  @NonNull
  public final AlphaImageView imgGameDanmu;

  @NonNull
  public final ImageView imgTimes;

  @NonNull
  public final ImageView ivCard1Shadow;

  @NonNull
  public final ImageView ivCard2Shadow;

  @NonNull
  public final ImageView ivCardOut;

  @NonNull
  public final AlphaImageView ivFace;

  @NonNull
  public final AlphaImageView ivMusic;

  @NonNull
  public final ImageView ivMyCardsUnstart;

  @NonNull
  public final AlphaImageView ivRemindRule;

  @NonNull
  public final AlphaImageView ivRoomHelp;

  @NonNull
  public final AlphaImageView ivRoomMenu;

  /**
   * ivStartCard and ivStartCard1 through ivStartCard5 are six independent fields, not an array.
   * Code that picks one by index has to map the index to a field itself, and the unnumbered one
   * sits outside the 1 to 5 run.
   */
  @NonNull
  public final ImageView ivStartCard;

  @NonNull
  public final ImageView ivStartCard1;

  @NonNull
  public final ImageView ivStartCard2;

  @NonNull
  public final ImageView ivStartCard3;

  @NonNull
  public final ImageView ivStartCard4;

  @NonNull
  public final ImageView ivStartCard5;

  @NonNull
  public final AlphaImageView ivSwitchBoard;

  /**
   * ivTableCard1/2, tvTableCard1/2, ivCard1Shadow/2 and pagCard1/2 come in pairs numbered 1 and 2.
   * Each member is a separate field resolved from its own ID, so changing one of a pair in the
   * layout does not affect the other.
   */
  @NonNull
  public final ImageView ivTableCard1;

  @NonNull
  public final ImageView ivTableCard2;

  @NonNull
  public final AlphaImageView ivVoice;

  /**
   * li-prefixed fields are of three different classes: RelativeLayout here, LinearLayout for
   * liBottomOperation and FrameLayout for liChating. The prefix does not fix the type; the
   * declaration does, and it must match the layout.
   */
  @NonNull
  public final RelativeLayout liAudience;

  @NonNull
  public final LinearLayout liBottomOperation;

  @NonNull
  public final FrameLayout liChating;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llScoreBoard;

  /**
   * Typed as PercentRelativeLayout although it is a descendant, not the root. The view under
   * ll_top must be declared with that class for the assignment in bind to succeed.
   */
  @NonNull
  public final PercentRelativeLayout llTop;

  /**
   * outCard1 through outCard5 are numbered from 1, while the seat and seatCard fields run from 0
   * to 5. Index arithmetic that spans both groups has to account for the different starting
   * numbers.
   */
  @NonNull
  public final ImageView outCard1;

  @NonNull
  public final ImageView outCard2;

  @NonNull
  public final ImageView outCard3;

  @NonNull
  public final ImageView outCard4;

  @NonNull
  public final ImageView outCard5;

  @NonNull
  public final PAGView pagCard1;

  @NonNull
  public final PAGView pagCard2;

  @NonNull
  public final PAGView pagGameCountDown;

  @NonNull
  public final PAGView pagGameStep;

  @NonNull
  public final PAGView pagGot;

  @NonNull
  public final PAGView pagMatchSuccess;

  @NonNull
  public final PAGView pagMatchingAttention;

  @NonNull
  public final PAGView pagTableStart;

  @NonNull
  public final PAGView pagTableUnstart;

  @NonNull
  public final RelativeLayout raFeipai;

  @NonNull
  public final RelativeLayout rlCardCountDown;

  @NonNull
  public final RelativeLayout rlMyCardView;

  @NonNull
  public final RelativeLayout rlMyCardsZone;

  /**
   * rl-prefixed fields are not all RelativeLayout. rlOutCard and rlTableCardValue are FrameLayout,
   * and rlTableCard and rlTableUnstart are LinearLayout; only the declared type decides what bind
   * expects.
   */
  @NonNull
  public final FrameLayout rlOutCard;

  @NonNull
  public final LinearLayout rlTableCard;

  @NonNull
  public final FrameLayout rlTableCardValue;

  @NonNull
  public final LinearLayout rlTableUnstart;

  /**
   * Same instance as rootView. bind casts the root itself instead of looking up an ID, so this
   * field never refers to a separate child and never triggers the missing-view path.
   */
  @NonNull
  public final PercentRelativeLayout rootLayout;

  /**
   * A FrameLayout found by ID beneath the root. Despite the prefix it is a different view from
   * rootView and rootLayout.
   */
  @NonNull
  public final FrameLayout rootCardview;

  @NonNull
  public final FrameLayout rootDialog;

  /**
   * Nothing in this class attaches an adapter to either RecyclerView; bind only finds them. Each
   * still needs an adapter before it can show any items.
   */
  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvScoreBorad;

  /**
   * Holds a binding for an included sub-layout rather than a raw view. seat0 through seat5 each
   * wrap the view found under seat_0 through seat_5, and the views inside a seat are reached
   * through that nested binding's fields.
   */
  @NonNull
  public final ViewRoomUserBinding seat0;

  @NonNull
  public final ViewRoomUserBinding seat1;

  @NonNull
  public final ViewRoomUserBinding seat2;

  @NonNull
  public final ViewRoomUserBinding seat3;

  @NonNull
  public final ViewRoomUserBinding seat4;

  @NonNull
  public final ViewRoomUserBinding seat5;

  /**
   * seatCard0 through seatCard5 follow the same scheme as the seats, using ViewMySetCardsBinding,
   * so both groups run in parallel from 0 to 5. Nothing here ties seatN to seatCardN beyond the
   * shared number.
   */
  @NonNull
  public final ViewMySetCardsBinding seatCard0;

  @NonNull
  public final ViewMySetCardsBinding seatCard1;

  @NonNull
  public final ViewMySetCardsBinding seatCard2;

  @NonNull
  public final ViewMySetCardsBinding seatCard3;

  @NonNull
  public final ViewMySetCardsBinding seatCard4;

  @NonNull
  public final ViewMySetCardsBinding seatCard5;

  @NonNull
  public final TextView tvCardCardDownRemindText;

  @NonNull
  public final TextView tvCardCountDown;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvGameAudienceCount;

  @NonNull
  public final TextView tvGameChattingUnread;

  @NonNull
  public final TextView tvGameLoan;

  @NonNull
  public final TextView tvGameMic;

  @NonNull
  public final TextView tvGamePlayers;

  @NonNull
  public final TextView tvGameType;

  /**
   * There are only four rank text views, numbered 0 to 3, against six seats. Code that fills ranks
   * per seat cannot go past tvRank3.
   */
  @NonNull
  public final TextView tvRank0;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvRank2;

  @NonNull
  public final TextView tvRank3;

  /**
   * This is the only tv-prefixed field typed AlphaTextView instead of plain TextView, so the view
   * under tv_room_id must be an AlphaTextView.
   */
  @NonNull
  public final AlphaTextView tvRoomId;

  @NonNull
  public final TextView tvRounds;

  @NonNull
  public final TextView tvSecurityTimes;

  @NonNull
  public final TextView tvSendDanmu;

  @NonNull
  public final TextView tvServiceMic;

  @NonNull
  public final TextView tvStepRemind;

  @NonNull
  public final TextView tvTableCard1;

  @NonNull
  public final TextView tvTableCard2;

  private ActivityGameBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AlphaTextView btnCancelReady, @NonNull AlphaTextView btnGiveup,
      @NonNull AlphaTextView btnInvite, @NonNull AlphaTextView btnPopMatch,
      @NonNull AlphaImageView btnPopOn, @NonNull AlphaTextView btnPutCard,
      @NonNull AlphaTextView btnReady, @NonNull AlphaTextView btnRemind,
      @NonNull CardView cardRoomAttention, @NonNull DanmakuView danmuView, @NonNull PAGView facePag,
      @NonNull AlphaImageView imgGameAuience, @NonNull AlphaImageView imgGameDanmu,
      @NonNull ImageView imgTimes, @NonNull ImageView ivCard1Shadow,
      @NonNull ImageView ivCard2Shadow, @NonNull ImageView ivCardOut, @NonNull AlphaImageView ivFace,
      @NonNull AlphaImageView ivMusic, @NonNull ImageView ivMyCardsUnstart,
      @NonNull AlphaImageView ivRemindRule, @NonNull AlphaImageView ivRoomHelp,
      @NonNull AlphaImageView ivRoomMenu, @NonNull ImageView ivStartCard,
      @NonNull ImageView ivStartCard1, @NonNull ImageView ivStartCard2,
      @NonNull ImageView ivStartCard3, @NonNull ImageView ivStartCard4,
      @NonNull ImageView ivStartCard5, @NonNull AlphaImageView ivSwitchBoard,
      @NonNull ImageView ivTableCard1, @NonNull ImageView ivTableCard2,
      @NonNull AlphaImageView ivVoice, @NonNull RelativeLayout liAudience,
      @NonNull LinearLayout liBottomOperation, @NonNull FrameLayout liChating,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBtns, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llClick, @NonNull LinearLayout llScoreBoard,
      @NonNull PercentRelativeLayout llTop, @NonNull ImageView outCard1, @NonNull ImageView outCard2,
      @NonNull ImageView outCard3, @NonNull ImageView outCard4, @NonNull ImageView outCard5,
      @NonNull PAGView pagCard1, @NonNull PAGView pagCard2, @NonNull PAGView pagGameCountDown,
      @NonNull PAGView pagGameStep, @NonNull PAGView pagGot, @NonNull PAGView pagMatchSuccess,
      @NonNull PAGView pagMatchingAttention, @NonNull PAGView pagTableStart,
      @NonNull PAGView pagTableUnstart, @NonNull RelativeLayout raFeipai,
      @NonNull RelativeLayout rlCardCountDown, @NonNull RelativeLayout rlMyCardView,
      @NonNull RelativeLayout rlMyCardsZone, @NonNull FrameLayout rlOutCard,
      @NonNull LinearLayout rlTableCard, @NonNull FrameLayout rlTableCardValue,
      @NonNull LinearLayout rlTableUnstart, @NonNull PercentRelativeLayout rootLayout,
      @NonNull FrameLayout rootCardview, @NonNull FrameLayout rootDialog,
      @NonNull RecyclerView rvScore, @NonNull RecyclerView rvScoreBorad,
      @NonNull ViewRoomUserBinding seat0, @NonNull ViewRoomUserBinding seat1,
      @NonNull ViewRoomUserBinding seat2, @NonNull ViewRoomUserBinding seat3,
      @NonNull ViewRoomUserBinding seat4, @NonNull ViewRoomUserBinding seat5,
      @NonNull ViewMySetCardsBinding seatCard0, @NonNull ViewMySetCardsBinding seatCard1,
      @NonNull ViewMySetCardsBinding seatCard2, @NonNull ViewMySetCardsBinding seatCard3,
      @NonNull ViewMySetCardsBinding seatCard4, @NonNull ViewMySetCardsBinding seatCard5,
      @NonNull TextView tvCardCardDownRemindText, @NonNull TextView tvCardCountDown,
      @NonNull TextView tvCardType, @NonNull TextView tvGameAudienceCount,
      @NonNull TextView tvGameChattingUnread, @NonNull TextView tvGameLoan,
      @NonNull TextView tvGameMic, @NonNull TextView tvGamePlayers, @NonNull TextView tvGameType,
      @NonNull TextView tvRank0, @NonNull TextView tvRank1, @NonNull TextView tvRank2,
      @NonNull TextView tvRank3, @NonNull AlphaTextView tvRoomId, @NonNull TextView tvRounds,
      @NonNull TextView tvSecurityTimes, @NonNull TextView tvSendDanmu,
      @NonNull TextView tvServiceMic, @NonNull TextView tvStepRemind,
      @NonNull TextView tvTableCard1, @NonNull TextView tvTableCard2) {
    // Plain assignments in declaration order. No view is touched or configured, so building the
    // binding has no visible effect on the screen.
    this.rootView = rootView;
    this.btnCancelReady = btnCancelReady;
    this.btnGiveup = btnGiveup;
    this.btnInvite = btnInvite;
    this.btnPopMatch = btnPopMatch;
    this.btnPopOn = btnPopOn;
    this.btnPutCard = btnPutCard;
    this.btnReady = btnReady;
    this.btnRemind = btnRemind;
    this.cardRoomAttention = cardRoomAttention;
    this.danmuView = danmuView;
    this.facePag = facePag;
    this.imgGameAuience = imgGameAuience;
    this.imgGameDanmu = imgGameDanmu;
    this.imgTimes = imgTimes;
    this.ivCard1Shadow = ivCard1Shadow;
    this.ivCard2Shadow = ivCard2Shadow;
    this.ivCardOut = ivCardOut;
    this.ivFace = ivFace;
    this.ivMusic = ivMusic;
    this.ivMyCardsUnstart = ivMyCardsUnstart;
    this.ivRemindRule = ivRemindRule;
    this.ivRoomHelp = ivRoomHelp;
    this.ivRoomMenu = ivRoomMenu;
    this.ivStartCard = ivStartCard;
    this.ivStartCard1 = ivStartCard1;
    this.ivStartCard2 = ivStartCard2;
    this.ivStartCard3 = ivStartCard3;
    this.ivStartCard4 = ivStartCard4;
    this.ivStartCard5 = ivStartCard5;
    this.ivSwitchBoard = ivSwitchBoard;
    this.ivTableCard1 = ivTableCard1;
    this.ivTableCard2 = ivTableCard2;
    this.ivVoice = ivVoice;
    this.liAudience = liAudience;
    this.liBottomOperation = liBottomOperation;
    this.liChating = liChating;
    this.llBottom = llBottom;
    this.llBtns = llBtns;
    this.llCenter = llCenter;
    this.llClick = llClick;
    this.llScoreBoard = llScoreBoard;
    this.llTop = llTop;
    this.outCard1 = outCard1;
    this.outCard2 = outCard2;
    this.outCard3 = outCard3;
    this.outCard4 = outCard4;
    this.outCard5 = outCard5;
    this.pagCard1 = pagCard1;
    this.pagCard2 = pagCard2;
    this.pagGameCountDown = pagGameCountDown;
    this.pagGameStep = pagGameStep;
    this.pagGot = pagGot;
    this.pagMatchSuccess = pagMatchSuccess;
    this.pagMatchingAttention = pagMatchingAttention;
    this.pagTableStart = pagTableStart;
    this.pagTableUnstart = pagTableUnstart;
    this.raFeipai = raFeipai;
    this.rlCardCountDown = rlCardCountDown;
    this.rlMyCardView = rlMyCardView;
    this.rlMyCardsZone = rlMyCardsZone;
    this.rlOutCard = rlOutCard;
    this.rlTableCard = rlTableCard;
    this.rlTableCardValue = rlTableCardValue;
    this.rlTableUnstart = rlTableUnstart;
    this.rootLayout = rootLayout;
    this.rootCardview = rootCardview;
    this.rootDialog = rootDialog;
    this.rvScore = rvScore;
    this.rvScoreBorad = rvScoreBorad;
    this.seat0 = seat0;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seatCard0 = seatCard0;
    this.seatCard1 = seatCard1;
    this.seatCard2 = seatCard2;
    this.seatCard3 = seatCard3;
    this.seatCard4 = seatCard4;
    this.seatCard5 = seatCard5;
    this.tvCardCardDownRemindText = tvCardCardDownRemindText;
    this.tvCardCountDown = tvCardCountDown;
    this.tvCardType = tvCardType;
    this.tvGameAudienceCount = tvGameAudienceCount;
    this.tvGameChattingUnread = tvGameChattingUnread;
    this.tvGameLoan = tvGameLoan;
    this.tvGameMic = tvGameMic;
    this.tvGamePlayers = tvGamePlayers;
    this.tvGameType = tvGameType;
    this.tvRank0 = tvRank0;
    this.tvRank1 = tvRank1;
    this.tvRank2 = tvRank2;
    this.tvRank3 = tvRank3;
    this.tvRoomId = tvRoomId;
    this.tvRounds = tvRounds;
    this.tvSecurityTimes = tvSecurityTimes;
    this.tvSendDanmu = tvSendDanmu;
    this.tvServiceMic = tvServiceMic;
    this.tvStepRemind = tvStepRemind;
    this.tvTableCard1 = tvTableCard1;
    this.tvTableCard2 = tvTableCard2;
  }

  /**
   * Narrows the ViewBinding return type from View to PercentRelativeLayout, so callers get the
   * root in its concrete class without casting. It returns the stored rootView, not a fresh
   * lookup.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent the inflater has
   * no container to build LayoutParams from, so the root's layout_ attributes from the XML have no
   * effect until the view is added somewhere with its own params.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_game and binds it. When attachToParent is true, parent must be non-null
   * because the root is added to it with addView. When false, parent may be null and only serves
   * the inflater for building the root's LayoutParams.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater create LayoutParams
    // suited to that container.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      // Attaching after inflation reuses the LayoutParams built from parent above. A null parent
      // here throws NullPointerException before any binding exists.
      parent.addView(root);
    }
    // Both fresh inflations and existing views go through the same lookup path, so a missing ID
    // fails the same way in either case.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and builds the binding, or throws. rootView must
   * be a PercentRelativeLayout, since it is cast to that class for both root fields. Example: if a
   * root lacks iv_face, every ID checked before it is found, the iv_face lookup returns null, and
   * the method throws naming iv_face without examining any later ID.
   */
  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block works like a forward jump. Each failed lookup breaks out of it, skipping
    // the return at its end and landing on the error code after it. The label and the String
    // declared after the block share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // id is declared outside the block and assigned before each lookup. When a break happens it
      // still holds the ID that just failed, so the error code can name that view.
      id = R.id.btn_cancel_ready;
      // findChildViewById searches beneath the root and yields null when no view has the ID. Its
      // generic return type is fixed by this assignment, so a view that exists under the ID but is
      // not an AlphaTextView raises ClassCastException here instead of taking the break.
      AlphaTextView btnCancelReady = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReady == null) {
        break missingId;
      }

      id = R.id.btn_giveup;
      AlphaTextView btnGiveup = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveup == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      AlphaTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_pop_match;
      AlphaTextView btnPopMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnPopMatch == null) {
        break missingId;
      }

      id = R.id.btn_pop_on;
      AlphaImageView btnPopOn = ViewBindings.findChildViewById(rootView, id);
      if (btnPopOn == null) {
        break missingId;
      }

      id = R.id.btn_put_card;
      AlphaTextView btnPutCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPutCard == null) {
        break missingId;
      }

      id = R.id.btn_ready;
      AlphaTextView btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.btn_remind;
      AlphaTextView btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.card_room_attention;
      CardView cardRoomAttention = ViewBindings.findChildViewById(rootView, id);
      if (cardRoomAttention == null) {
        break missingId;
      }

      id = R.id.danmu_view;
      DanmakuView danmuView = ViewBindings.findChildViewById(rootView, id);
      if (danmuView == null) {
        break missingId;
      }

      id = R.id.face_pag;
      PAGView facePag = ViewBindings.findChildViewById(rootView, id);
      if (facePag == null) {
        break missingId;
      }

      id = R.id.img_game_auience;
      AlphaImageView imgGameAuience = ViewBindings.findChildViewById(rootView, id);
      if (imgGameAuience == null) {
        break missingId;
      }

      id = R.id.img_game_danmu;
      AlphaImageView imgGameDanmu = ViewBindings.findChildViewById(rootView, id);
      if (imgGameDanmu == null) {
        break missingId;
      }

      id = R.id.img_times;
      ImageView imgTimes = ViewBindings.findChildViewById(rootView, id);
      if (imgTimes == null) {
        break missingId;
      }

      id = R.id.iv_card1_shadow;
      ImageView ivCard1Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1Shadow == null) {
        break missingId;
      }

      id = R.id.iv_card2_shadow;
      ImageView ivCard2Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2Shadow == null) {
        break missingId;
      }

      id = R.id.iv_card_out;
      ImageView ivCardOut = ViewBindings.findChildViewById(rootView, id);
      if (ivCardOut == null) {
        break missingId;
      }

      id = R.id.iv_face;
      AlphaImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_music;
      AlphaImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_my_cards_unstart;
      ImageView ivMyCardsUnstart = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCardsUnstart == null) {
        break missingId;
      }

      id = R.id.iv_remind_rule;
      AlphaImageView ivRemindRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindRule == null) {
        break missingId;
      }

      id = R.id.iv_room_help;
      AlphaImageView ivRoomHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomHelp == null) {
        break missingId;
      }

      id = R.id.iv_room_menu;
      AlphaImageView ivRoomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMenu == null) {
        break missingId;
      }

      id = R.id.iv_start_card;
      ImageView ivStartCard = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCard == null) {
        break missingId;
      }

      id = R.id.iv_start_card1;
      ImageView ivStartCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCard1 == null) {
        break missingId;
      }

      id = R.id.iv_start_card2;
      ImageView ivStartCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCard2 == null) {
        break missingId;
      }

      id = R.id.iv_start_card3;
      ImageView ivStartCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCard3 == null) {
        break missingId;
      }

      id = R.id.iv_start_card4;
      ImageView ivStartCard4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCard4 == null) {
        break missingId;
      }

      id = R.id.iv_start_card5;
      ImageView ivStartCard5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCard5 == null) {
        break missingId;
      }

      id = R.id.iv_switch_board;
      AlphaImageView ivSwitchBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBoard == null) {
        break missingId;
      }

      id = R.id.iv_table_card1;
      ImageView ivTableCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTableCard1 == null) {
        break missingId;
      }

      id = R.id.iv_table_card2;
      ImageView ivTableCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTableCard2 == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AlphaImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.li_audience;
      RelativeLayout liAudience = ViewBindings.findChildViewById(rootView, id);
      if (liAudience == null) {
        break missingId;
      }

      id = R.id.li_bottom_operation;
      LinearLayout liBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (liBottomOperation == null) {
        break missingId;
      }

      id = R.id.li_chating;
      FrameLayout liChating = ViewBindings.findChildViewById(rootView, id);
      if (liChating == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_score_board;
      LinearLayout llScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (llScoreBoard == null) {
        break missingId;
      }

      id = R.id.ll_top;
      PercentRelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.out_card1;
      ImageView outCard1 = ViewBindings.findChildViewById(rootView, id);
      if (outCard1 == null) {
        break missingId;
      }

      id = R.id.out_card2;
      ImageView outCard2 = ViewBindings.findChildViewById(rootView, id);
      if (outCard2 == null) {
        break missingId;
      }

      id = R.id.out_card3;
      ImageView outCard3 = ViewBindings.findChildViewById(rootView, id);
      if (outCard3 == null) {
        break missingId;
      }

      id = R.id.out_card4;
      ImageView outCard4 = ViewBindings.findChildViewById(rootView, id);
      if (outCard4 == null) {
        break missingId;
      }

      id = R.id.out_card5;
      ImageView outCard5 = ViewBindings.findChildViewById(rootView, id);
      if (outCard5 == null) {
        break missingId;
      }

      id = R.id.pag_card1;
      PAGView pagCard1 = ViewBindings.findChildViewById(rootView, id);
      if (pagCard1 == null) {
        break missingId;
      }

      id = R.id.pag_card2;
      PAGView pagCard2 = ViewBindings.findChildViewById(rootView, id);
      if (pagCard2 == null) {
        break missingId;
      }

      id = R.id.pag_game_CountDown;
      PAGView pagGameCountDown = ViewBindings.findChildViewById(rootView, id);
      if (pagGameCountDown == null) {
        break missingId;
      }

      id = R.id.pag_game_step;
      PAGView pagGameStep = ViewBindings.findChildViewById(rootView, id);
      if (pagGameStep == null) {
        break missingId;
      }

      id = R.id.pag_got;
      PAGView pagGot = ViewBindings.findChildViewById(rootView, id);
      if (pagGot == null) {
        break missingId;
      }

      id = R.id.pag_match_success;
      PAGView pagMatchSuccess = ViewBindings.findChildViewById(rootView, id);
      if (pagMatchSuccess == null) {
        break missingId;
      }

      id = R.id.pag_matching_attention;
      PAGView pagMatchingAttention = ViewBindings.findChildViewById(rootView, id);
      if (pagMatchingAttention == null) {
        break missingId;
      }

      id = R.id.pag_table_start;
      PAGView pagTableStart = ViewBindings.findChildViewById(rootView, id);
      if (pagTableStart == null) {
        break missingId;
      }

      id = R.id.pag_table_unstart;
      PAGView pagTableUnstart = ViewBindings.findChildViewById(rootView, id);
      if (pagTableUnstart == null) {
        break missingId;
      }

      id = R.id.ra_feipai;
      RelativeLayout raFeipai = ViewBindings.findChildViewById(rootView, id);
      if (raFeipai == null) {
        break missingId;
      }

      id = R.id.rl_card_count_down;
      RelativeLayout rlCardCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rlCardCountDown == null) {
        break missingId;
      }

      id = R.id.rl_my_card_view;
      RelativeLayout rlMyCardView = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCardView == null) {
        break missingId;
      }

      id = R.id.rl_my_cards_zone;
      RelativeLayout rlMyCardsZone = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCardsZone == null) {
        break missingId;
      }

      id = R.id.rl_out_card;
      FrameLayout rlOutCard = ViewBindings.findChildViewById(rootView, id);
      if (rlOutCard == null) {
        break missingId;
      }

      id = R.id.rl_table_card;
      LinearLayout rlTableCard = ViewBindings.findChildViewById(rootView, id);
      if (rlTableCard == null) {
        break missingId;
      }

      id = R.id.rl_table_card_value;
      FrameLayout rlTableCardValue = ViewBindings.findChildViewById(rootView, id);
      if (rlTableCardValue == null) {
        break missingId;
      }

      id = R.id.rl_table_unstart;
      LinearLayout rlTableUnstart = ViewBindings.findChildViewById(rootView, id);
      if (rlTableUnstart == null) {
        break missingId;
      }

      // This is not a lookup: the root itself fills rootLayout, so there is no null check and id
      // is not updated. If the root is not a PercentRelativeLayout, this cast throws
      // ClassCastException, and it does so before root_cardview and every later ID are checked.
      PercentRelativeLayout rootLayout = (PercentRelativeLayout) rootView;

      id = R.id.root_cardview;
      FrameLayout rootCardview = ViewBindings.findChildViewById(rootView, id);
      if (rootCardview == null) {
        break missingId;
      }

      id = R.id.root_dialog;
      FrameLayout rootDialog = ViewBindings.findChildViewById(rootView, id);
      if (rootDialog == null) {
        break missingId;
      }

      id = R.id.rv_score;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.rv_score_borad;
      RecyclerView rvScoreBorad = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBorad == null) {
        break missingId;
      }

      // Include roots are first found as plain View, since at this level only their presence is
      // checked. The typed views inside them are resolved by the nested binding.
      id = R.id.seat_0;
      View seat0 = ViewBindings.findChildViewById(rootView, id);
      if (seat0 == null) {
        break missingId;
      }
      // Hands the include's root to ViewRoomUserBinding.bind, so this binding stores the nested
      // object and not the include view itself. This runs before seat_1 is looked up, so anything
      // it throws surfaces ahead of any later missing ID in this method.
      ViewRoomUserBinding binding_seat0 = ViewRoomUserBinding.bind(seat0);

      id = R.id.seat_1;
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      ViewRoomUserBinding binding_seat1 = ViewRoomUserBinding.bind(seat1);

      id = R.id.seat_2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      ViewRoomUserBinding binding_seat2 = ViewRoomUserBinding.bind(seat2);

      id = R.id.seat_3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      ViewRoomUserBinding binding_seat3 = ViewRoomUserBinding.bind(seat3);

      id = R.id.seat_4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      ViewRoomUserBinding binding_seat4 = ViewRoomUserBinding.bind(seat4);

      id = R.id.seat_5;
      View seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }
      ViewRoomUserBinding binding_seat5 = ViewRoomUserBinding.bind(seat5);

      // Same two-step pattern as the seats: locate seat_card_0 as a View, then wrap it. Seat cards
      // are reached only after all six seats have been found and wrapped.
      id = R.id.seat_card_0;
      View seatCard0 = ViewBindings.findChildViewById(rootView, id);
      if (seatCard0 == null) {
        break missingId;
      }
      // The wrapped include becomes the seatCard0 argument; the raw View found above is not kept
      // anywhere.
      ViewMySetCardsBinding binding_seatCard0 = ViewMySetCardsBinding.bind(seatCard0);

      id = R.id.seat_card_1;
      View seatCard1 = ViewBindings.findChildViewById(rootView, id);
      if (seatCard1 == null) {
        break missingId;
      }
      ViewMySetCardsBinding binding_seatCard1 = ViewMySetCardsBinding.bind(seatCard1);

      id = R.id.seat_card_2;
      View seatCard2 = ViewBindings.findChildViewById(rootView, id);
      if (seatCard2 == null) {
        break missingId;
      }
      ViewMySetCardsBinding binding_seatCard2 = ViewMySetCardsBinding.bind(seatCard2);

      id = R.id.seat_card_3;
      View seatCard3 = ViewBindings.findChildViewById(rootView, id);
      if (seatCard3 == null) {
        break missingId;
      }
      ViewMySetCardsBinding binding_seatCard3 = ViewMySetCardsBinding.bind(seatCard3);

      id = R.id.seat_card_4;
      View seatCard4 = ViewBindings.findChildViewById(rootView, id);
      if (seatCard4 == null) {
        break missingId;
      }
      ViewMySetCardsBinding binding_seatCard4 = ViewMySetCardsBinding.bind(seatCard4);

      id = R.id.seat_card_5;
      View seatCard5 = ViewBindings.findChildViewById(rootView, id);
      if (seatCard5 == null) {
        break missingId;
      }
      ViewMySetCardsBinding binding_seatCard5 = ViewMySetCardsBinding.bind(seatCard5);

      // The remaining lookups follow the same null-then-break rule. The order only decides which
      // ID is reported when several are missing; it does not change whether binding succeeds.
      id = R.id.tv_card_card_down_remind_text;
      TextView tvCardCardDownRemindText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCardDownRemindText == null) {
        break missingId;
      }

      id = R.id.tv_card_count_down;
      TextView tvCardCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCountDown == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_game_audience_count;
      TextView tvGameAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAudienceCount == null) {
        break missingId;
      }

      id = R.id.tv_game_chatting_unread;
      TextView tvGameChattingUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvGameChattingUnread == null) {
        break missingId;
      }

      id = R.id.tv_game_loan;
      TextView tvGameLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLoan == null) {
        break missingId;
      }

      id = R.id.tv_game_mic;
      TextView tvGameMic = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMic == null) {
        break missingId;
      }

      id = R.id.tv_game_players;
      TextView tvGamePlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlayers == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_rank_0;
      TextView tvRank0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank0 == null) {
        break missingId;
      }

      id = R.id.tv_rank_1;
      TextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tv_rank_2;
      TextView tvRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_3;
      TextView tvRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3 == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      AlphaTextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_rounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      id = R.id.tv_security_times;
      TextView tvSecurityTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTimes == null) {
        break missingId;
      }

      id = R.id.tv_send_danmu;
      TextView tvSendDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDanmu == null) {
        break missingId;
      }

      id = R.id.tv_service_mic;
      TextView tvServiceMic = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMic == null) {
        break missingId;
      }

      id = R.id.tv_step_remind;
      TextView tvStepRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvStepRemind == null) {
        break missingId;
      }

      id = R.id.tv_table_card1;
      TextView tvTableCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableCard1 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return after it means every ID above resolved, so
      // the constructor receives only non-null views.
      id = R.id.tv_table_card2;
      TextView tvTableCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableCard2 == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter and rootLayout is passed later, so both
      // fields hold the root. The argument order mirrors the constructor signature and the field
      // declarations, and keeping all three in step keeps each field bound to its own ID.
      return new ActivityGameBinding((PercentRelativeLayout) rootView, btnCancelReady, btnGiveup,
          btnInvite, btnPopMatch, btnPopOn, btnPutCard, btnReady, btnRemind, cardRoomAttention,
          danmuView, facePag, imgGameAuience, imgGameDanmu, imgTimes, ivCard1Shadow, ivCard2Shadow,
          ivCardOut, ivFace, ivMusic, ivMyCardsUnstart, ivRemindRule, ivRoomHelp, ivRoomMenu,
          ivStartCard, ivStartCard1, ivStartCard2, ivStartCard3, ivStartCard4, ivStartCard5,
          ivSwitchBoard, ivTableCard1, ivTableCard2, ivVoice, liAudience, liBottomOperation,
          liChating, llBottom, llBtns, llCenter, llClick, llScoreBoard, llTop, outCard1, outCard2,
          outCard3, outCard4, outCard5, pagCard1, pagCard2, pagGameCountDown, pagGameStep, pagGot,
          pagMatchSuccess, pagMatchingAttention, pagTableStart, pagTableUnstart, raFeipai,
          rlCardCountDown, rlMyCardView, rlMyCardsZone, rlOutCard, rlTableCard, rlTableCardValue,
          rlTableUnstart, rootLayout, rootCardview, rootDialog, rvScore, rvScoreBorad, binding_seat0,
          binding_seat1, binding_seat2, binding_seat3, binding_seat4, binding_seat5,
          binding_seatCard0, binding_seatCard1, binding_seatCard2, binding_seatCard3,
          binding_seatCard4, binding_seatCard5, tvCardCardDownRemindText, tvCardCountDown, tvCardType,
          tvGameAudienceCount, tvGameChattingUnread, tvGameLoan, tvGameMic, tvGamePlayers, tvGameType,
          tvRank0, tvRank1, tvRank2, tvRank3, tvRoomId, tvRounds, tvSecurityTimes, tvSendDanmu,
          tvServiceMic, tvStepRemind, tvTableCard1, tvTableCard2);
    }
    // Reached only through a break, because the block's last statement returns. getResourceName
    // turns the numeric ID into its full name in package:type/entry form. For example, if
    // tv_rounds is absent, id was set to R.id.tv_rounds just before its lookup returned null, so
    // the message ends with id/tv_rounds.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partial binding, means a layout that lacks any
    // required view fails at bind time rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
