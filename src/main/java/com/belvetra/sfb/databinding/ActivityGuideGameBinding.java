/*
 * Ties one inflated game-table layout to typed view references so callers reach every view through
 * a field instead of repeated id lookups. Either inflate method builds the view tree from
 * R.layout.activity_guide_game and passes its root to bind. bind looks up each required id under
 * that root in a fixed order and wraps the six seat views and six seat-card views in their own
 * nested bindings. It then hands everything to the private constructor, which stores it in final
 * fields. If any lookup comes back null, bind skips the rest and throws a NullPointerException
 * naming the missing resource id, so no half-filled instance is ever returned.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.widget.AlphaTextView;

import org.libpag.PAGView;

/**
 * Holds one reference per view that the layout must contain, all set once in the constructor and
 * never reassigned. An instance can only be obtained through bind, directly or via inflate,
 * because the constructor is private. Every field therefore refers to a non-null view that was
 * present under the bound root when bind ran.
 */
public final class ActivityGuideGameBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind passes the same
   * object it later casts for rootLayout, so this field and rootLayout refer to one view.
   */
  @NonNull
  private final PercentRelativeLayout root;

  /**
   * Found by id R.id.btn_cancel_ready and typed as the app's AlphaTextView, so the layout element
   * under that id must be that class or a subclass. A plain TextView would make the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final AlphaTextView btnCancelReady;

  @NonNull
  public final AlphaTextView btnGiveup;

  @NonNull
  public final ImageView btnPopOn;

  @NonNull
  public final AlphaTextView btnPutCard;

  @NonNull
  public final AlphaTextView btnReady;

  @NonNull
  public final AlphaTextView btnRemind;

  /**
   * The only field typed as android.widget.Button. A view of any other class under R.id.btn_sure
   * fails the cast in bind.
   */
  @NonNull
  public final Button btnSure;

  /**
   * A libpag PAGView. Like the other PAGView fields, it only binds if the layout declares a
   * PAGView or subclass under R.id.face_pag.
   */
  @NonNull
  public final PAGView facePag;

  @NonNull
  public final RelativeLayout gameOverDialog;

  /**
   * Bound from the resource id spelled img_game_auience, not from an id matching the field name.
   * Renaming the id in the layout requires the same spelling change in bind.
   */
  @NonNull
  public final ImageView imgGameAudience;

  @NonNull
  public final ImageView imgRefrigerator;

  @NonNull
  public final ImageView ivCard1Shadow;

  @NonNull
  public final ImageView ivCard2Shadow;

  @NonNull
  public final ImageView ivCardOut;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMyCardsUnstart;

  @NonNull
  public final ImageView ivRemindRule;

  @NonNull
  public final ImageView ivRoomHelp;

  @NonNull
  public final ImageView ivRoomMenu;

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
  public final ImageView ivSwitchBoard;

  @NonNull
  public final ImageView ivTableCard1;

  @NonNull
  public final ImageView ivTableCard2;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout liAudience;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llDaikuan;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llFinally;

  @NonNull
  public final LinearLayout llLixi;

  @NonNull
  public final LinearLayout llRefrigerator;

  @NonNull
  public final LinearLayout llScoreBoard;

  @NonNull
  public final LinearLayout llSettleLeft;

  /**
   * Typed as PercentRelativeLayout, like the root, but found by id R.id.ll_top. It is a separate
   * child view, not the root itself.
   */
  @NonNull
  public final PercentRelativeLayout llTop;

  @NonNull
  public final LinearLayout llTotal;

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

  /**
   * Bound from R.id.pag_game_CountDown. The mixed-case id has to match the layout exactly, since
   * resource ids are case-sensitive.
   */
  @NonNull
  public final PAGView pagGameCountDown;

  @NonNull
  public final PAGView pagGameStep;

  @NonNull
  public final PAGView pagGot;

  @NonNull
  public final PAGView pagTableStart;

  @NonNull
  public final PAGView pagTableUnstart;

  @NonNull
  public final RelativeLayout rlCardCountDown;

  @NonNull
  public final RelativeLayout rlCardLayout;

  @NonNull
  public final RelativeLayout rlMyCardView;

  @NonNull
  public final RelativeLayout rlMyCardsZone;

  @NonNull
  public final FrameLayout rlOutCard;

  @NonNull
  public final LinearLayout rlTableCard;

  @NonNull
  public final FrameLayout rlTableCardValue;

  @NonNull
  public final LinearLayout rlTableUnstart;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Not looked up by id. bind assigns it the root view cast to PercentRelativeLayout, so it is the
   * same instance that getRoot returns.
   */
  @NonNull
  public final PercentRelativeLayout rootLayout;

  @NonNull
  public final FrameLayout rootDialog;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvScore;

  /**
   * Bound from the id spelled rv_score_borad, which differs in spelling from the field name. Any
   * rename has to keep the layout and bind in step.
   */
  @NonNull
  public final RecyclerView rvScoreBoard;

  @NonNull
  public final LinearLayout sc;

  @NonNull
  public final LinearLayout scGameOver;

  @NonNull
  public final RelativeLayout scoreDialog;

  /**
   * Nested binding over the view found at R.id.seat_0. Its child views are reached through this
   * object rather than through fields of this class. seat1 to seat5 follow the same pattern with
   * ids seat_1 to seat_5.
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
   * Nested binding built from the view at R.id.seat_card_0. It uses a different binding type from
   * the seat fields, so the layouts under seat_N and seat_card_N are not interchangeable.
   * seatCard1 to seatCard5 map to seat_card_1 to seat_card_5.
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

  /**
   * Bound from the id tv_card_card_down_remind_text, whose repeated word does not appear in the
   * field name.
   */
  @NonNull
  public final TextView tvCardDownRemindText;

  @NonNull
  public final TextView tvCardCountDown;

  @NonNull
  public final TextView tvEndPrice;

  @NonNull
  public final TextView tvFakePrice;

  @NonNull
  public final TextView tvGameAudienceCount;

  @NonNull
  public final TextView tvGameLoan;

  @NonNull
  public final TextView tvGameMic;

  @NonNull
  public final TextView tvGamePlayers;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvLixiPrice;

  @NonNull
  public final TextView tvLonePrice;

  /**
   * One of four TextView fields tvRank0 to tvRank3, looked up at tv_rank_0 to tv_rank_3. They
   * share one type, so a swapped argument in the constructor call would compile and silently show
   * text in the wrong rank view.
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
   * Typed as AlphaTextView rather than TextView, unlike the other tv-prefixed fields. The view at
   * R.id.tv_room_id must be that class.
   */
  @NonNull
  public final AlphaTextView tvRoomId;

  @NonNull
  public final TextView tvRounds;

  @NonNull
  public final TextView tvStartNum;

  @NonNull
  public final TextView tvStepRemind;

  @NonNull
  public final TextView tvTableCard1;

  @NonNull
  public final TextView tvTableCard2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleGameOver;

  @NonNull
  public final TextView tvWinsPrice;

  @NonNull
  public final TextView txvNext;

  @NonNull
  public final TextView txvNextStage;

  /**
   * Declared only as View, so any view class under R.id.cl_user_data satisfies bind. Callers must
   * cast it themselves before using any type-specific API.
   */
  @NonNull
  public final View clUserData;

  /**
   * Also typed as plain View, so bind accepts any view class at R.id.cl_table_info. Type-specific
   * calls need a cast by the caller.
   */
  @NonNull
  public final View clTableInfo;

  @NonNull
  public final RelativeLayout topCardsLayout;

  @NonNull
  public final RelativeLayout bottomCardsLayout;

  @NonNull
  public final TextView tvBoardLevel;

  @NonNull
  public final TextView tvCardValueTip;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Looked up at R.id.rv_settle. It is one of six RecyclerView fields, together with rv, rvCard,
   * rvScore, rvScoreBoard and recyclerView, each with its own id.
   */
  @NonNull
  public final RecyclerView rvSettle;

  /**
   * Last field in declaration order and last in the constructor's parameter list. bind passes
   * arguments positionally in this same order, so adding a field means keeping the declaration,
   * the parameter list, the assignments and the bind call aligned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGuideGameBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AlphaTextView btnCancelReady, @NonNull AlphaTextView btnGiveup,
      @NonNull ImageView btnPopOn, @NonNull AlphaTextView btnPutCard,
      @NonNull AlphaTextView btnReady, @NonNull AlphaTextView btnRemind, @NonNull Button btnSure,
      @NonNull PAGView facePag, @NonNull RelativeLayout gameOverDialog,
      @NonNull ImageView imgGameAudience, @NonNull ImageView imgRefrigerator,
      @NonNull ImageView ivCard1Shadow, @NonNull ImageView ivCard2Shadow,
      @NonNull ImageView ivCardOut, @NonNull ImageView ivFace, @NonNull ImageView ivMusic,
      @NonNull ImageView ivMyCardsUnstart, @NonNull ImageView ivRemindRule,
      @NonNull ImageView ivRoomHelp, @NonNull ImageView ivRoomMenu,
      @NonNull ImageView ivStartCard, @NonNull ImageView ivStartCard1,
      @NonNull ImageView ivStartCard2, @NonNull ImageView ivStartCard3,
      @NonNull ImageView ivStartCard4, @NonNull ImageView ivStartCard5,
      @NonNull ImageView ivSwitchBoard, @NonNull ImageView ivTableCard1,
      @NonNull ImageView ivTableCard2, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout liAudience, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBtns, @NonNull LinearLayout llCenter, @NonNull LinearLayout llClick,
      @NonNull LinearLayout llDaikuan, @NonNull LinearLayout llDark, @NonNull LinearLayout llFinally,
      @NonNull LinearLayout llLixi, @NonNull LinearLayout llRefrigerator,
      @NonNull LinearLayout llScoreBoard, @NonNull LinearLayout llSettleLeft,
      @NonNull PercentRelativeLayout llTop, @NonNull LinearLayout llTotal,
      @NonNull ImageView outCard1, @NonNull ImageView outCard2, @NonNull ImageView outCard3,
      @NonNull ImageView outCard4, @NonNull ImageView outCard5, @NonNull PAGView pagGameCountDown,
      @NonNull PAGView pagGameStep, @NonNull PAGView pagGot, @NonNull PAGView pagTableStart,
      @NonNull PAGView pagTableUnstart, @NonNull RelativeLayout rlCardCountDown,
      @NonNull RelativeLayout rlCardLayout, @NonNull RelativeLayout rlMyCardView,
      @NonNull RelativeLayout rlMyCardsZone, @NonNull FrameLayout rlOutCard,
      @NonNull LinearLayout rlTableCard, @NonNull FrameLayout rlTableCardValue,
      @NonNull LinearLayout rlTableUnstart, @NonNull RelativeLayout rlTop,
      @NonNull PercentRelativeLayout rootLayout, @NonNull FrameLayout rootDialog,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvCard, @NonNull RecyclerView rvScore,
      @NonNull RecyclerView rvScoreBoard, @NonNull LinearLayout sc,
      @NonNull LinearLayout scGameOver, @NonNull RelativeLayout scoreDialog,
      @NonNull ViewRoomUserBinding seat0, @NonNull ViewRoomUserBinding seat1,
      @NonNull ViewRoomUserBinding seat2, @NonNull ViewRoomUserBinding seat3,
      @NonNull ViewRoomUserBinding seat4, @NonNull ViewRoomUserBinding seat5,
      @NonNull ViewMySetCardsBinding seatCard0, @NonNull ViewMySetCardsBinding seatCard1,
      @NonNull ViewMySetCardsBinding seatCard2, @NonNull ViewMySetCardsBinding seatCard3,
      @NonNull ViewMySetCardsBinding seatCard4, @NonNull ViewMySetCardsBinding seatCard5,
      @NonNull TextView tvCardDownRemindText, @NonNull TextView tvCardCountDown,
      @NonNull TextView tvEndPrice, @NonNull TextView tvFakePrice,
      @NonNull TextView tvGameAudienceCount, @NonNull TextView tvGameLoan,
      @NonNull TextView tvGameMic, @NonNull TextView tvGamePlayers, @NonNull TextView tvGameType,
      @NonNull TextView tvLixiPrice, @NonNull TextView tvLonePrice, @NonNull TextView tvRank0,
      @NonNull TextView tvRank1, @NonNull TextView tvRank2, @NonNull TextView tvRank3,
      @NonNull AlphaTextView tvRoomId, @NonNull TextView tvRounds, @NonNull TextView tvStartNum,
      @NonNull TextView tvStepRemind, @NonNull TextView tvTableCard1,
      @NonNull TextView tvTableCard2, @NonNull TextView tvTitle, @NonNull TextView tvTitleGameOver,
      @NonNull TextView tvWinsPrice, @NonNull TextView txvNext, @NonNull TextView txvNextStage, @NonNull View clUserData, @NonNull View clTableInfo, @NonNull RelativeLayout topCardsLayout, @NonNull RelativeLayout bottomCardsLayout, @NonNull TextView tvBoardLevel, @NonNull TextView tvCardValueTip, @NonNull TextView tvTopTitle, @NonNull RecyclerView rvSettle, @NonNull RecyclerView recyclerView) {
    // rootView is stored into the private root field. The rootLayout parameter carries the same
    // object and is stored separately further down.
    this.root = rootView;
    this.btnCancelReady = btnCancelReady;
    this.btnGiveup = btnGiveup;
    this.btnPopOn = btnPopOn;
    this.btnPutCard = btnPutCard;
    this.btnReady = btnReady;
    this.btnRemind = btnRemind;
    this.btnSure = btnSure;
    this.facePag = facePag;
    this.gameOverDialog = gameOverDialog;
    this.imgGameAudience = imgGameAudience;
    this.imgRefrigerator = imgRefrigerator;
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
    this.llBottom = llBottom;
    this.llBtns = llBtns;
    this.llCenter = llCenter;
    this.llClick = llClick;
    this.llDaikuan = llDaikuan;
    this.llDark = llDark;
    this.llFinally = llFinally;
    this.llLixi = llLixi;
    this.llRefrigerator = llRefrigerator;
    this.llScoreBoard = llScoreBoard;
    this.llSettleLeft = llSettleLeft;
    this.llTop = llTop;
    this.llTotal = llTotal;
    this.outCard1 = outCard1;
    this.outCard2 = outCard2;
    this.outCard3 = outCard3;
    this.outCard4 = outCard4;
    this.outCard5 = outCard5;
    this.pagGameCountDown = pagGameCountDown;
    this.pagGameStep = pagGameStep;
    this.pagGot = pagGot;
    this.pagTableStart = pagTableStart;
    this.pagTableUnstart = pagTableUnstart;
    this.rlCardCountDown = rlCardCountDown;
    this.rlCardLayout = rlCardLayout;
    this.rlMyCardView = rlMyCardView;
    this.rlMyCardsZone = rlMyCardsZone;
    this.rlOutCard = rlOutCard;
    this.rlTableCard = rlTableCard;
    this.rlTableCardValue = rlTableCardValue;
    this.rlTableUnstart = rlTableUnstart;
    this.rlTop = rlTop;
    this.rootLayout = rootLayout;
    this.rootDialog = rootDialog;
    this.rv = rv;
    this.rvCard = rvCard;
    this.rvScore = rvScore;
    this.rvScoreBoard = rvScoreBoard;
    this.sc = sc;
    this.scGameOver = scGameOver;
    this.scoreDialog = scoreDialog;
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
    this.tvCardDownRemindText = tvCardDownRemindText;
    this.tvCardCountDown = tvCardCountDown;
    this.tvEndPrice = tvEndPrice;
    this.tvFakePrice = tvFakePrice;
    this.tvGameAudienceCount = tvGameAudienceCount;
    this.tvGameLoan = tvGameLoan;
    this.tvGameMic = tvGameMic;
    this.tvGamePlayers = tvGamePlayers;
    this.tvGameType = tvGameType;
    this.tvLixiPrice = tvLixiPrice;
    this.tvLonePrice = tvLonePrice;
    this.tvRank0 = tvRank0;
    this.tvRank1 = tvRank1;
    this.tvRank2 = tvRank2;
    this.tvRank3 = tvRank3;
    this.tvRoomId = tvRoomId;
    this.tvRounds = tvRounds;
    this.tvStartNum = tvStartNum;
    this.tvStepRemind = tvStepRemind;
    this.tvTableCard1 = tvTableCard1;
    this.tvTableCard2 = tvTableCard2;
    this.tvTitle = tvTitle;
    this.tvTitleGameOver = tvTitleGameOver;
    this.tvWinsPrice = tvWinsPrice;
    this.txvNext = txvNext;
    this.txvNextStage = txvNextStage;
    this.clUserData = clUserData;
    this.clTableInfo = clTableInfo;
    this.topCardsLayout = topCardsLayout;
    this.bottomCardsLayout = bottomCardsLayout;
    this.tvBoardLevel = tvBoardLevel;
    this.tvCardValueTip = tvCardValueTip;
    this.tvTopTitle = tvTopTitle;
    this.rvSettle = rvSettle;
    this.recyclerView = recyclerView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower PercentRelativeLayout return type. It returns
   * the exact view passed to bind, so callers can set it as an activity's content view or add it
   * to a parent.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return root;
  }

  /**
   * Convenience form that inflates without a parent and without attaching. The root view is
   * created with no parent-supplied layout params, and the caller places it afterwards, for
   * example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityGuideGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, then binds it. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityGuideGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. That root is what bind needs to cast. parent is still passed so that LayoutInflater
    // can build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_guide_game, parent, false);
    // Attaching by hand after inflation keeps the returned binding rooted at the inflated view,
    // whether or not it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind repeats the lookups on the fresh tree. A layout file missing any required id fails here
    // with the NullPointerException built at the end of bind.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a filled binding, or throws. Lookups
   * run in the order written. If several views are missing, the error names the first one checked:
   * with both btn_ready and tv_title absent, the message names btn_ready, because its check runs
   * long before tv_title's. rootView must be a PercentRelativeLayout, or the cast further down
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityGuideGameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The labeled block is the only exit for a failed lookup. The successful path returns from
    // inside it, so any code after the block runs only after a break.
    missingId: {
      // id is set before each lookup. When the following null check breaks out, id still holds the
      // resource id that was being searched for.
      id = R.id.btn_cancel_ready;
      // findChildViewById is generic in its return type, so the assignment to AlphaTextView
      // inserts a cast. A view of some other class under this id throws ClassCastException here
      // instead of reaching the missing-view error.
      AlphaTextView btnCancelReady = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. The break leaves every
      // later lookup undone.
      if (btnCancelReady == null) {
        break missingId;
      }

      id = R.id.btn_giveup;
      AlphaTextView btnGiveup = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveup == null) {
        break missingId;
      }

      id = R.id.btn_pop_on;
      ImageView btnPopOn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.face_pag;
      PAGView facePag = ViewBindings.findChildViewById(rootView, id);
      if (facePag == null) {
        break missingId;
      }

      id = R.id.game_over_dialog;
      RelativeLayout gameOverDialog = ViewBindings.findChildViewById(rootView, id);
      if (gameOverDialog == null) {
        break missingId;
      }

      // The id name differs in spelling from the field it fills. The lookup matches the layout's
      // id, so this line and the layout must agree.
      id = R.id.img_game_auience;
      ImageView imgGameAudience = ViewBindings.findChildViewById(rootView, id);
      if (imgGameAudience == null) {
        break missingId;
      }

      id = R.id.img_refrigerator;
      ImageView imgRefrigerator = ViewBindings.findChildViewById(rootView, id);
      if (imgRefrigerator == null) {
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
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_my_cards_unstart;
      ImageView ivMyCardsUnstart = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCardsUnstart == null) {
        break missingId;
      }

      id = R.id.iv_remind_rule;
      ImageView ivRemindRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindRule == null) {
        break missingId;
      }

      id = R.id.iv_room_help;
      ImageView ivRoomHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomHelp == null) {
        break missingId;
      }

      id = R.id.iv_room_menu;
      ImageView ivRoomMenu = ViewBindings.findChildViewById(rootView, id);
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
      ImageView ivSwitchBoard = ViewBindings.findChildViewById(rootView, id);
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
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.li_audience;
      RelativeLayout liAudience = ViewBindings.findChildViewById(rootView, id);
      if (liAudience == null) {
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

      id = R.id.ll_daikuan;
      LinearLayout llDaikuan = ViewBindings.findChildViewById(rootView, id);
      if (llDaikuan == null) {
        break missingId;
      }

      id = R.id.ll_dark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.ll_finally;
      LinearLayout llFinally = ViewBindings.findChildViewById(rootView, id);
      if (llFinally == null) {
        break missingId;
      }

      id = R.id.ll_lixi;
      LinearLayout llLixi = ViewBindings.findChildViewById(rootView, id);
      if (llLixi == null) {
        break missingId;
      }

      id = R.id.ll_refrigerator;
      LinearLayout llRefrigerator = ViewBindings.findChildViewById(rootView, id);
      if (llRefrigerator == null) {
        break missingId;
      }

      id = R.id.ll_score_board;
      LinearLayout llScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (llScoreBoard == null) {
        break missingId;
      }

      id = R.id.ll_settle_left;
      LinearLayout llSettleLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSettleLeft == null) {
        break missingId;
      }

      // The result is cast to PercentRelativeLayout through the generic return. The view at ll_top
      // must be that class even though the root also is.
      id = R.id.ll_top;
      PercentRelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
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

      // Resource ids are case-sensitive, so pag_game_CountDown must appear with the same capitals
      // in the layout for this lookup to succeed.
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

      id = R.id.rl_card_count_down;
      RelativeLayout rlCardCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rlCardCountDown == null) {
        break missingId;
      }

      id = R.id.rl_card_layout;
      RelativeLayout rlCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCardLayout == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // No id lookup is made for the root, so id is not updated and no break is possible here. The
      // cast throws ClassCastException if rootView is not a PercentRelativeLayout, and that is
      // reached only after every earlier lookup has succeeded.
      PercentRelativeLayout rootLayout = (PercentRelativeLayout) rootView;

      id = R.id.root_dialog;
      FrameLayout rootDialog = ViewBindings.findChildViewById(rootView, id);
      if (rootDialog == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rv_score;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      // The lookup uses the id spelled rv_score_borad. A layout that spells it rv_score_board
      // would not match and would end bind with the missing-view error.
      id = R.id.rv_score_borad;
      RecyclerView rvScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBoard == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.sc_game_over;
      LinearLayout scGameOver = ViewBindings.findChildViewById(rootView, id);
      if (scGameOver == null) {
        break missingId;
      }

      id = R.id.score_dialog;
      RelativeLayout scoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (scoreDialog == null) {
        break missingId;
      }

      // Seat views are fetched as plain View because only their existence is checked here. Their
      // contents are handed to the nested binding on the next step.
      id = R.id.seat_0;
      View seat0 = ViewBindings.findChildViewById(rootView, id);
      if (seat0 == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewRoomUserBinding.bind never receives null. The
      // nested binding's own lookups run inside that call, at the point where seat_0 is processed.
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

      // Same two-step pattern as the seats: find the container, then wrap it with
      // ViewMySetCardsBinding.
      id = R.id.seat_card_0;
      View seatCard0 = ViewBindings.findChildViewById(rootView, id);
      if (seatCard0 == null) {
        break missingId;
      }
      // The nested binding is created in sequence with the other lookups. A failure in seat_card_0
      // is therefore reached only after all six seat bindings have been built.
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

      // Looks up the id tv_card_card_down_remind_text, which does not follow the field name word
      // for word.
      id = R.id.tv_card_card_down_remind_text;
      TextView tvCardDownRemindText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDownRemindText == null) {
        break missingId;
      }

      id = R.id.tv_card_count_down;
      TextView tvCardCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCountDown == null) {
        break missingId;
      }

      id = R.id.tv_end_price;
      TextView tvEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPrice == null) {
        break missingId;
      }

      id = R.id.tv_fake_price;
      TextView tvFakePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFakePrice == null) {
        break missingId;
      }

      id = R.id.tv_game_audience_count;
      TextView tvGameAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAudienceCount == null) {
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

      id = R.id.tv_lixi_price;
      TextView tvLixiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLixiPrice == null) {
        break missingId;
      }

      id = R.id.tv_lone_price;
      TextView tvLonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLonePrice == null) {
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

      // Assigned to AlphaTextView, so a plain TextView under tv_room_id fails the cast rather than
      // the null check.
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

      id = R.id.tv_start_num;
      TextView tvStartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNum == null) {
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

      id = R.id.tv_table_card2;
      TextView tvTableCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableCard2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_game_over;
      TextView tvTitleGameOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGameOver == null) {
        break missingId;
      }

      id = R.id.tv_wins_price;
      TextView tvWinsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWinsPrice == null) {
        break missingId;
      }

      id = R.id.txv_next;
      TextView txvNext = ViewBindings.findChildViewById(rootView, id);
      if (txvNext == null) {
        break missingId;
      }

      id = R.id.txv_next_stage;
      TextView txvNextStage = ViewBindings.findChildViewById(rootView, id);
      if (txvNextStage == null) {
        break missingId;
      }

      // Typed as View, so the inserted cast accepts any view class. The only failure here is a
      // missing id.
      id = R.id.cl_user_data;
      View clUserData = ViewBindings.findChildViewById(rootView, id);
      if (clUserData == null) {
        break missingId;
      }

      id = R.id.cl_table_info;
      View clTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTableInfo == null) {
        break missingId;
      }

      id = R.id.top_cards_layout;
      RelativeLayout topCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topCardsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_cards_layout;
      RelativeLayout bottomCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardsLayout == null) {
        break missingId;
      }

      id = R.id.tv_board_level;
      TextView tvBoardLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardLevel == null) {
        break missingId;
      }

      id = R.id.tv_card_value_tip;
      TextView tvCardValueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCardValueTip == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.rv_settle;
      RecyclerView rvSettle = ViewBindings.findChildViewById(rootView, id);
      if (rvSettle == null) {
        break missingId;
      }

      // Last lookup before construction. Reaching the return below means every required view and
      // nested binding was found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Rebuilds the root cast inline instead of reusing rootLayout, but both expressions yield
      // the same object. Arguments follow the constructor's parameter order exactly, with nested
      // bindings passed in place of the raw seat views.
      return new ActivityGuideGameBinding((PercentRelativeLayout) rootView, btnCancelReady,
          btnGiveup, btnPopOn, btnPutCard, btnReady, btnRemind, btnSure, facePag, gameOverDialog,
          imgGameAudience, imgRefrigerator, ivCard1Shadow, ivCard2Shadow, ivCardOut, ivFace,
          ivMusic, ivMyCardsUnstart, ivRemindRule, ivRoomHelp, ivRoomMenu, ivStartCard,
          ivStartCard1, ivStartCard2, ivStartCard3, ivStartCard4, ivStartCard5, ivSwitchBoard,
          ivTableCard1, ivTableCard2, ivVoice, liAudience, llBottom, llBtns, llCenter, llClick,
          llDaikuan, llDark, llFinally, llLixi, llRefrigerator, llScoreBoard, llSettleLeft, llTop,
          llTotal, outCard1, outCard2, outCard3, outCard4, outCard5, pagGameCountDown, pagGameStep,
          pagGot, pagTableStart, pagTableUnstart, rlCardCountDown, rlCardLayout, rlMyCardView,
          rlMyCardsZone, rlOutCard, rlTableCard, rlTableCardValue, rlTableUnstart, rlTop,
          rootLayout, rootDialog, rv, rvCard, rvScore, rvScoreBoard, sc, scGameOver, scoreDialog,
          binding_seat0, binding_seat1, binding_seat2, binding_seat3, binding_seat4, binding_seat5,
          binding_seatCard0, binding_seatCard1, binding_seatCard2, binding_seatCard3,
          binding_seatCard4, binding_seatCard5, tvCardDownRemindText, tvCardCountDown, tvEndPrice,
          tvFakePrice, tvGameAudienceCount, tvGameLoan, tvGameMic, tvGamePlayers, tvGameType,
          tvLixiPrice, tvLonePrice, tvRank0, tvRank1, tvRank2, tvRank3, tvRoomId, tvRounds,
          tvStartNum, tvStepRemind, tvTableCard1, tvTableCard2, tvTitle, tvTitleGameOver,
          tvWinsPrice, txvNext, txvNextStage, clUserData, clTableInfo, topCardsLayout, bottomCardsLayout, tvBoardLevel, tvCardValueTip, tvTopTitle, rvSettle, recyclerView);
    }
    // Reached only through a break, so id names the lookup that failed. getResourceName returns
    // the full form, for example <package>:id/btn_giveup when btn_giveup is the first view
    // missing, which makes the layout mismatch easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. Callers get one failure
    // naming the first missing id rather than a later NullPointerException on some field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
