/*
 * Turns the activity_main layout into a typed holder of 45 child views plus its ConstraintLayout
 * root. inflate builds the view tree from R.layout.activity_main and hands the root to bind. bind
 * looks each child up by ID, stopping at the first absent one, and passes all of them to a private
 * constructor that stores them in final public fields. Callers reach the views through those
 * fields and the tree through getRoot(). An instance exists only if every lookup succeeded, and
 * its fields never change afterwards.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.sfb.R;
import com.belvetra.sfb.view.BannerIndicator;
import com.belvetra.sfb.view.WallteView;
import com.belvetra.sfb.widget.AlphaImageView;
import com.youth.banner.Banner;

/**
 * Every field is filled exactly once, by the constructor, from a lookup that has already been
 * checked for null. Nothing here is re-bound later; a fresh layout needs a fresh call to inflate
 * or bind.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.fl_avatar, so the field name does not follow its ID; search the layout for
     * fl_avatar when changing this view.
     */
    @NonNull
    public final FrameLayout avatarFrame;

    /**
     * AlphaImageView comes from com.belvetra.sfb.widget. The layout element under btn_join must be
     * that class or a subclass, or bind fails when it assigns the lookup result.
     */
    @NonNull
    public final AlphaImageView btnJoin;

    /**
     * One of two WallteView fields. This one comes from R.id.coin_view and wallteView comes from
     * R.id.wallte_view, so they are two separate views, each with its own ID.
     */
    @NonNull
    public final WallteView coinView;

    @NonNull
    public final BannerIndicator customIndicator;

    @NonNull
    public final FrameLayout faBackUp;

    @NonNull
    public final FrameLayout faEmail;

    @NonNull
    public final FrameLayout faHomeAdvince;

    @NonNull
    public final FrameLayout faMall;

    @NonNull
    public final FrameLayout faRank;

    @NonNull
    public final FrameLayout faSfbLocked;

    @NonNull
    public final FrameLayout faSign;

    @NonNull
    public final FrameLayout faTask;

    @NonNull
    public final AlphaImageView imgEmail;

    @NonNull
    public final AlphaImageView imgGameJinjieSfb;

    @NonNull
    public final AlphaImageView imgKefu;

    @NonNull
    public final AlphaImageView imgMainAvator;

    @NonNull
    public final AlphaImageView imgNewrerGuide;

    /**
     * Typed FrameLayout even though the name starts with img. The element under
     * R.id.img_red_packet must be a FrameLayout or a subclass of it.
     */
    @NonNull
    public final FrameLayout imgRedPacket;

    @NonNull
    public final ImageView imgRoation;

    @NonNull
    public final ImageView imgRoomPopDuanwei;

    @NonNull
    public final AlphaImageView imgSetting;

    @NonNull
    public final AlphaImageView imgTrain;

    @NonNull
    public final AlphaImageView ivCreateRoomNewer2;

    @NonNull
    public final AlphaImageView ivCreateRoomNewer4;

    /**
     * Also a FrameLayout despite its iv prefix, taken from R.id.iv_my_firends; the spelling of the
     * field and of the ID must stay exactly as written for the lookup to compile.
     */
    @NonNull
    public final FrameLayout ivMyFirends;

    @NonNull
    public final AlphaImageView ivRank;

    @NonNull
    public final LinearLayout liCopy;

    @NonNull
    public final LinearLayout liUpdateLayout;

    @NonNull
    public final LinearLayout liUserInfo;

    /**
     * A FrameLayout although the name starts with ll, unlike llHeadGuide, which is a LinearLayout.
     */
    @NonNull
    public final FrameLayout llGuide;

    @NonNull
    public final LinearLayout llHeadGuide;

    /**
     * Banner is the class from the com.youth.banner library. Only the view reference is held here;
     * nothing in this class configures it.
     */
    @NonNull
    public final Banner mainBannerItem;

    @NonNull
    public final RelativeLayout mainContent;

    @NonNull
    public final ProgressBar progressShow;

    @NonNull
    public final TextView tvEmailUnread;

    @NonNull
    public final TextView tvGameChattingUnread;

    @NonNull
    public final TextView tvGuideUnread;

    @NonNull
    public final TextView tvMainPoint;

    @NonNull
    public final TextView tvMainUserName;

    @NonNull
    public final TextView tvRaceMatchTitle;

    @NonNull
    public final TextView tvSignUnread;

    @NonNull
    public final TextView tvTaskUnread;

    @NonNull
    public final TextView tvUpdateDes;

    @NonNull
    public final TextView tvUserDuanwei;

    /**
     * Second WallteView, from R.id.wallte_view; see coinView for the other one.
     */
    @NonNull
    public final WallteView wallteView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout avatarFrame, @NonNull AlphaImageView btnJoin,
            @NonNull WallteView coinView, @NonNull BannerIndicator customIndicator,
            @NonNull FrameLayout faBackUp, @NonNull FrameLayout faEmail,
            @NonNull FrameLayout faHomeAdvince, @NonNull FrameLayout faMall,
            @NonNull FrameLayout faRank, @NonNull FrameLayout faSfbLocked,
            @NonNull FrameLayout faSign, @NonNull FrameLayout faTask,
            @NonNull AlphaImageView imgEmail, @NonNull AlphaImageView imgGameJinjieSfb,
            @NonNull AlphaImageView imgKefu, @NonNull AlphaImageView imgMainAvator,
            @NonNull AlphaImageView imgNewrerGuide, @NonNull FrameLayout imgRedPacket,
            @NonNull ImageView imgRoation, @NonNull ImageView imgRoomPopDuanwei,
            @NonNull AlphaImageView imgSetting, @NonNull AlphaImageView imgTrain,
            @NonNull AlphaImageView ivCreateRoomNewer2, @NonNull AlphaImageView ivCreateRoomNewer4,
            @NonNull FrameLayout ivMyFirends, @NonNull AlphaImageView ivRank,
            @NonNull LinearLayout liCopy, @NonNull LinearLayout liUpdateLayout,
            @NonNull LinearLayout liUserInfo, @NonNull FrameLayout llGuide,
            @NonNull LinearLayout llHeadGuide, @NonNull Banner mainBannerItem,
            @NonNull RelativeLayout mainContent, @NonNull ProgressBar progressShow,
            @NonNull TextView tvEmailUnread, @NonNull TextView tvGameChattingUnread,
            @NonNull TextView tvGuideUnread, @NonNull TextView tvMainPoint,
            @NonNull TextView tvMainUserName, @NonNull TextView tvRaceMatchTitle,
            @NonNull TextView tvSignUnread, @NonNull TextView tvTaskUnread,
            @NonNull TextView tvUpdateDes, @NonNull TextView tvUserDuanwei,
            @NonNull WallteView wallteView) {
        this.rootView = rootView;
        this.avatarFrame = avatarFrame;
        this.btnJoin = btnJoin;
        this.coinView = coinView;
        this.customIndicator = customIndicator;
        this.faBackUp = faBackUp;
        this.faEmail = faEmail;
        this.faHomeAdvince = faHomeAdvince;
        this.faMall = faMall;
        this.faRank = faRank;
        this.faSfbLocked = faSfbLocked;
        this.faSign = faSign;
        this.faTask = faTask;
        this.imgEmail = imgEmail;
        this.imgGameJinjieSfb = imgGameJinjieSfb;
        this.imgKefu = imgKefu;
        this.imgMainAvator = imgMainAvator;
        this.imgNewrerGuide = imgNewrerGuide;
        this.imgRedPacket = imgRedPacket;
        this.imgRoation = imgRoation;
        this.imgRoomPopDuanwei = imgRoomPopDuanwei;
        this.imgSetting = imgSetting;
        this.imgTrain = imgTrain;
        this.ivCreateRoomNewer2 = ivCreateRoomNewer2;
        this.ivCreateRoomNewer4 = ivCreateRoomNewer4;
        this.ivMyFirends = ivMyFirends;
        this.ivRank = ivRank;
        this.liCopy = liCopy;
        this.liUpdateLayout = liUpdateLayout;
        this.liUserInfo = liUserInfo;
        this.llGuide = llGuide;
        this.llHeadGuide = llHeadGuide;
        this.mainBannerItem = mainBannerItem;
        this.mainContent = mainContent;
        this.progressShow = progressShow;
        this.tvEmailUnread = tvEmailUnread;
        this.tvGameChattingUnread = tvGameChattingUnread;
        this.tvGuideUnread = tvGuideUnread;
        this.tvMainPoint = tvMainPoint;
        this.tvMainUserName = tvMainUserName;
        this.tvRaceMatchTitle = tvRaceMatchTitle;
        this.tvSignUnread = tvSignUnread;
        this.tvTaskUnread = tvTaskUnread;
        this.tvUpdateDes = tvUpdateDes;
        this.tvUserDuanwei = tvUserDuanwei;
        this.wallteView = wallteView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
     * type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the layout is inflated detached and the caller must
        // attach getRoot() itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false for the inflater call; when the caller asks to attach,
        // the root is added with addView afterwards. That keeps root equal to the layout's own top
        // view, which bind needs for its ConstraintLayout cast. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the top view of activity_main, or any ConstraintLayout holding the same
     * IDs. Children are searched beneath it, so passing a parent or an unrelated view ends in the
     * missing-view exception.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Labeled block: a null result leaves the block through break, with id still holding the
        // ID that failed. The code after the block can then name that ID. Reaching the return
        // inside means all 45 views were found.
        missingId: {
            // Lookups run in ID order, which places fl_avatar after fa_task, not field order. So
            // when several views are absent, only the first in this sequence is reported. For
            // example, with both btn_join and tv_user_duanwei missing, the message names btn_join
            // alone.
            id = R.id.btn_join;
            // The generic result of findChildViewById is assigned straight to the declared type. A
            // view of the wrong class under this ID therefore throws ClassCastException here and
            // never reaches the missing-view message.
            AlphaImageView btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.coin_view;
            WallteView coinView = ViewBindings.findChildViewById(rootView, id);
            if (coinView == null) {
                break missingId;
            }

            id = R.id.custom_indicator;
            BannerIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
            if (customIndicator == null) {
                break missingId;
            }

            id = R.id.fa_back_up;
            FrameLayout faBackUp = ViewBindings.findChildViewById(rootView, id);
            if (faBackUp == null) {
                break missingId;
            }

            id = R.id.fa_email;
            FrameLayout faEmail = ViewBindings.findChildViewById(rootView, id);
            if (faEmail == null) {
                break missingId;
            }

            id = R.id.fa_home_advince;
            FrameLayout faHomeAdvince = ViewBindings.findChildViewById(rootView, id);
            if (faHomeAdvince == null) {
                break missingId;
            }

            id = R.id.fa_mall;
            FrameLayout faMall = ViewBindings.findChildViewById(rootView, id);
            if (faMall == null) {
                break missingId;
            }

            id = R.id.fa_rank;
            FrameLayout faRank = ViewBindings.findChildViewById(rootView, id);
            if (faRank == null) {
                break missingId;
            }

            id = R.id.fa_sfb_locked;
            FrameLayout faSfbLocked = ViewBindings.findChildViewById(rootView, id);
            if (faSfbLocked == null) {
                break missingId;
            }

            id = R.id.fa_sign;
            FrameLayout faSign = ViewBindings.findChildViewById(rootView, id);
            if (faSign == null) {
                break missingId;
            }

            id = R.id.fa_task;
            FrameLayout faTask = ViewBindings.findChildViewById(rootView, id);
            if (faTask == null) {
                break missingId;
            }

            // This is the lookup that fills avatarFrame, the one field whose name does not mirror
            // its ID.
            id = R.id.fl_avatar;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.img_email;
            AlphaImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
            if (imgEmail == null) {
                break missingId;
            }

            id = R.id.img_game_jinjie_sfb;
            AlphaImageView imgGameJinjieSfb = ViewBindings.findChildViewById(rootView, id);
            if (imgGameJinjieSfb == null) {
                break missingId;
            }

            id = R.id.img_kefu;
            AlphaImageView imgKefu = ViewBindings.findChildViewById(rootView, id);
            if (imgKefu == null) {
                break missingId;
            }

            id = R.id.img_main_avator;
            AlphaImageView imgMainAvator = ViewBindings.findChildViewById(rootView, id);
            if (imgMainAvator == null) {
                break missingId;
            }

            id = R.id.img_newrer_guide;
            AlphaImageView imgNewrerGuide = ViewBindings.findChildViewById(rootView, id);
            if (imgNewrerGuide == null) {
                break missingId;
            }

            // The element under img_red_packet is assigned to a FrameLayout; the same type rule as
            // every other lookup applies.
            id = R.id.img_red_packet;
            FrameLayout imgRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (imgRedPacket == null) {
                break missingId;
            }

            id = R.id.img_roation;
            ImageView imgRoation = ViewBindings.findChildViewById(rootView, id);
            if (imgRoation == null) {
                break missingId;
            }

            id = R.id.img_room_pop_duanwei;
            ImageView imgRoomPopDuanwei = ViewBindings.findChildViewById(rootView, id);
            if (imgRoomPopDuanwei == null) {
                break missingId;
            }

            id = R.id.img_setting;
            AlphaImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }

            id = R.id.img_train;
            AlphaImageView imgTrain = ViewBindings.findChildViewById(rootView, id);
            if (imgTrain == null) {
                break missingId;
            }

            id = R.id.iv_create_room_newer_2;
            AlphaImageView ivCreateRoomNewer2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateRoomNewer2 == null) {
                break missingId;
            }

            id = R.id.iv_create_room_newer_4;
            AlphaImageView ivCreateRoomNewer4 = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateRoomNewer4 == null) {
                break missingId;
            }

            id = R.id.iv_my_firends;
            FrameLayout ivMyFirends = ViewBindings.findChildViewById(rootView, id);
            if (ivMyFirends == null) {
                break missingId;
            }

            id = R.id.iv_rank;
            AlphaImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.li_copy;
            LinearLayout liCopy = ViewBindings.findChildViewById(rootView, id);
            if (liCopy == null) {
                break missingId;
            }

            id = R.id.li_update_layout;
            LinearLayout liUpdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (liUpdateLayout == null) {
                break missingId;
            }

            id = R.id.li_user_info;
            LinearLayout liUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (liUserInfo == null) {
                break missingId;
            }

            id = R.id.ll_guide;
            FrameLayout llGuide = ViewBindings.findChildViewById(rootView, id);
            if (llGuide == null) {
                break missingId;
            }

            id = R.id.ll_head_guide;
            LinearLayout llHeadGuide = ViewBindings.findChildViewById(rootView, id);
            if (llHeadGuide == null) {
                break missingId;
            }

            // Banner belongs to an external library, so a change of its class name or package in
            // the layout shows up here as a ClassCastException, not as a missing view.
            id = R.id.main_banner_item;
            Banner mainBannerItem = ViewBindings.findChildViewById(rootView, id);
            if (mainBannerItem == null) {
                break missingId;
            }

            id = R.id.main_content;
            RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.progress_show;
            ProgressBar progressShow = ViewBindings.findChildViewById(rootView, id);
            if (progressShow == null) {
                break missingId;
            }

            id = R.id.tv_email_unread;
            TextView tvEmailUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailUnread == null) {
                break missingId;
            }

            id = R.id.tv_game_chatting_unread;
            TextView tvGameChattingUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvGameChattingUnread == null) {
                break missingId;
            }

            id = R.id.tv_guide_unread;
            TextView tvGuideUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideUnread == null) {
                break missingId;
            }

            id = R.id.tv_main_point;
            TextView tvMainPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvMainPoint == null) {
                break missingId;
            }

            id = R.id.tv_main_user_name;
            TextView tvMainUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvMainUserName == null) {
                break missingId;
            }

            id = R.id.tv_race_match_title;
            TextView tvRaceMatchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRaceMatchTitle == null) {
                break missingId;
            }

            id = R.id.tv_sign_unread;
            TextView tvSignUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUnread == null) {
                break missingId;
            }

            id = R.id.tv_task_unread;
            TextView tvTaskUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskUnread == null) {
                break missingId;
            }

            id = R.id.tv_update_des;
            TextView tvUpdateDes = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateDes == null) {
                break missingId;
            }

            id = R.id.tv_user_duanwei;
            TextView tvUserDuanwei = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDuanwei == null) {
                break missingId;
            }

            // Last lookup; after it passes, every local is non-null and the constructor can run.
            id = R.id.wallte_view;
            WallteView wallteView = ViewBindings.findChildViewById(rootView, id);
            if (wallteView == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. A wrong root type with all
            // children present fails here with ClassCastException, after all 45 lookups have
            // already been done.
            return new ActivityMainBinding((ConstraintLayout) rootView, avatarFrame, btnJoin,
                    coinView, customIndicator, faBackUp, faEmail, faHomeAdvince, faMall, faRank,
                    faSfbLocked, faSign, faTask, imgEmail, imgGameJinjieSfb, imgKefu,
                    imgMainAvator, imgNewrerGuide, imgRedPacket, imgRoation, imgRoomPopDuanwei,
                    imgSetting, imgTrain, ivCreateRoomNewer2, ivCreateRoomNewer4, ivMyFirends,
                    ivRank, liCopy, liUpdateLayout, liUserInfo, llGuide, llHeadGuide, mainBannerItem,
                    mainContent, progressShow, tvEmailUnread, tvGameChattingUnread, tvGuideUnread,
                    tvMainPoint, tvMainUserName, tvRaceMatchTitle, tvSignUnread, tvTaskUnread,
                    tvUpdateDes, tvUserDuanwei, wallteView);
        }
        // Only reached after a break, so id names the first missing view. getResourceName returns
        // the full package:type/entry form, so the message ends in id/ followed by the entry, such
        // as id/btn_join.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller must catch that type, or a supertype of it,
        // to intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
