/*
 * Holds a typed reference to every required child of the point_rank_view layout: 38 child views
 * plus a LinearLayout root. That includes three parallel sets of number1/number2/number3 views and
 * three PAGView instances from the libpag library. inflate turns the layout into a view tree, then
 * hands the root to bind. bind resolves the ids in a fixed order and either constructs the object
 * with every view present or throws naming the first id it could not find. Many ids (card_rank,
 * img_rank_avatar, recycler_list, the tv_rank_* views) are shared with PointRankNormalViewBinding,
 * but the two classes resolve them independently against their own layouts.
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
import com.belvetra.sfb.view.StarView;

import org.libpag.PAGView;

/**
 * Only bind can create instances because the constructor is private, so each final field below is
 * guaranteed non-null for the lifetime of the object.
 */
public final class PointRankViewBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as the LinearLayout it was cast to so getRoot can return it
     * with a precise type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardRank;

    /**
     * Bound to R.id.im_card; unlike PointRankNormalViewBinding, which reads that id as a CardView,
     * this layout must place a FrameLayout (or a subclass) there.
     */
    @NonNull
    public final FrameLayout imCardContainer;

    /**
     * First of three parallel sets keyed by number1, number2 and number3: avator images, gender
     * images, nickname texts and value texts. Code that fills them usually needs to index all four
     * sets with the same number.
     */
    @NonNull
    public final ImageView avatorNumber1Image;

    @NonNull
    public final ImageView avatorNumber2Image;

    @NonNull
    public final ImageView avatorNumber3Image;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView dialogDateSelectImage;

    @NonNull
    public final ImageView genderNumber1Image;

    @NonNull
    public final ImageView genderNumber2Image;

    @NonNull
    public final ImageView genderNumber3Image;

    @NonNull
    public final ImageView rankAvatarImage;

    @NonNull
    public final ImageView rankGenderImage;

    @NonNull
    public final ImageView rankIconImage;

    @NonNull
    public final ImageView rankPointInfoImage;

    /**
     * Resolved from R.id.li_date as a LinearLayout, so the view with that id must be a
     * LinearLayout or subclass.
     */
    @NonNull
    public final LinearLayout dateLayout;

    /**
     * PAGView is the animation view class from the libpag library. The three fields follow the
     * same 1/2/3 numbering as the avator, gender and nickname sets.
     */
    @NonNull
    public final PAGView pagRank1;

    @NonNull
    public final PAGView pagRank2;

    @NonNull
    public final PAGView pagRank3;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final StarView starView;

    /**
     * Only tv_2 is bound here; unlike PointRankNormalViewBinding there is no tv_1 field, so code
     * shared between the two bindings cannot assume both texts exist.
     */
    @NonNull
    public final TextView tvTwo;

    /**
     * One of five dialogRank texts (Date, Day, Month, Total, Week), resolved consecutively in bind
     * from the tv_dialog_rank_* ids.
     */
    @NonNull
    public final TextView dialogRankDate;

    @NonNull
    public final TextView dialogRankDay;

    @NonNull
    public final TextView dialogRankMonth;

    @NonNull
    public final TextView dialogRankTotal;

    @NonNull
    public final TextView dialogRankWeek;

    @NonNull
    public final TextView rankNickName;

    @NonNull
    public final TextView tvRankNickNameNumber1;

    @NonNull
    public final TextView tvRankNickNameNumber2;

    @NonNull
    public final TextView tvRankNickNameNumber3;

    @NonNull
    public final TextView tvRankNumber1Value;

    @NonNull
    public final TextView tvRankNumber2Value;

    @NonNull
    public final TextView tvRankNumber3Value;

    @NonNull
    public final TextView rankRank;

    @NonNull
    public final TextView rankStarClass;

    @NonNull
    public final TextView rankTotalCount;

    @NonNull
    public final TextView rankTotalPoint;

    @NonNull
    public final TextView rankTotalWinner;

    /**
     * 39 parameters, the root first and then the 38 children in the same order bind collects them.
     * Long runs of same-typed parameters (for example the seventeen TextViews at the end) mean a
     * reordering error compiles silently and binds the wrong view to a field.
     */
    private PointRankViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardRank,
                                 @NonNull FrameLayout imCardContainer, @NonNull ImageView avatorNumber1Image,
                                 @NonNull ImageView avatorNumber2Image, @NonNull ImageView avatorNumber3Image,
                                 @NonNull ImageView closeImage, @NonNull ImageView dialogDateSelectImage,
                                 @NonNull ImageView genderNumber1Image, @NonNull ImageView genderNumber2Image,
                                 @NonNull ImageView genderNumber3Image, @NonNull ImageView rankAvatarImage,
                                 @NonNull ImageView rankGenderImage, @NonNull ImageView rankIconImage,
                                 @NonNull ImageView rankPointInfoImage, @NonNull LinearLayout dateLayout,
                                 @NonNull PAGView pagRank1, @NonNull PAGView pagRank2, @NonNull PAGView pagRank3,
                                 @NonNull RecyclerView recyclerList, @NonNull StarView starView, @NonNull TextView tvTwo,
                                 @NonNull TextView dialogRankDate, @NonNull TextView dialogRankDay,
                                 @NonNull TextView dialogRankMonth, @NonNull TextView dialogRankTotal,
                                 @NonNull TextView dialogRankWeek, @NonNull TextView rankNickName,
                                 @NonNull TextView tvRankNickNameNumber1, @NonNull TextView tvRankNickNameNumber2,
                                 @NonNull TextView tvRankNickNameNumber3, @NonNull TextView tvRankNumber1Value,
                                 @NonNull TextView tvRankNumber2Value, @NonNull TextView tvRankNumber3Value,
                                 @NonNull TextView rankRank, @NonNull TextView rankStarClass,
                                 @NonNull TextView rankTotalCount, @NonNull TextView rankTotalPoint,
                                 @NonNull TextView rankTotalWinner) {
        this.rootView = rootView;
        this.cardRank = cardRank;
        this.imCardContainer = imCardContainer;
        this.avatorNumber1Image = avatorNumber1Image;
        this.avatorNumber2Image = avatorNumber2Image;
        this.avatorNumber3Image = avatorNumber3Image;
        this.closeImage = closeImage;
        this.dialogDateSelectImage = dialogDateSelectImage;
        this.genderNumber1Image = genderNumber1Image;
        this.genderNumber2Image = genderNumber2Image;
        this.genderNumber3Image = genderNumber3Image;
        this.rankAvatarImage = rankAvatarImage;
        this.rankGenderImage = rankGenderImage;
        this.rankIconImage = rankIconImage;
        this.rankPointInfoImage = rankPointInfoImage;
        this.dateLayout = dateLayout;
        this.pagRank1 = pagRank1;
        this.pagRank2 = pagRank2;
        this.pagRank3 = pagRank3;
        this.recyclerList = recyclerList;
        this.starView = starView;
        this.tvTwo = tvTwo;
        this.dialogRankDate = dialogRankDate;
        this.dialogRankDay = dialogRankDay;
        this.dialogRankMonth = dialogRankMonth;
        this.dialogRankTotal = dialogRankTotal;
        this.dialogRankWeek = dialogRankWeek;
        this.rankNickName = rankNickName;
        this.tvRankNickNameNumber1 = tvRankNickNameNumber1;
        this.tvRankNickNameNumber2 = tvRankNickNameNumber2;
        this.tvRankNickNameNumber3 = tvRankNickNameNumber3;
        this.tvRankNumber1Value = tvRankNumber1Value;
        this.tvRankNumber2Value = tvRankNumber2Value;
        this.tvRankNumber3Value = tvRankNumber3Value;
        this.rankRank = rankRank;
        this.rankStarClass = rankStarClass;
        this.rankTotalCount = rankTotalCount;
        this.rankTotalPoint = rankTotalPoint;
        this.rankTotalWinner = rankTotalWinner;
    }

    /**
     * Returns the stored root unchanged; no lookup or copy happens here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the root gets no parent-derived layout params and
     * stays detached.
     */
    @NonNull
    public static PointRankViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to LayoutInflater only so the root's layout params are built for that
     * container. Attachment is then done by hand below, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static PointRankViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root, which is
        // the view bind expects. With true it would return the parent instead.
        View root = inflater.inflate(R.layout.point_rank_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree has all 38 required ids below a LinearLayout root, whether
     * freshly inflated or already on screen.
     */
    @NonNull
    public static PointRankViewBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it names the view that failed and
        // can be turned into a resource name below.
        int id;
        // Each null check breaks out of this labeled block, skipping the constructor call and
        // falling through to the exception path.
        missingId:
        {
            // Order matters only for reporting. With pag_rank_2 missing, the 17th lookup breaks,
            // pag_rank_3 and every later id are never looked up, and the message names pag_rank_2
            // even if later ids are missing too.
            id = R.id.card_rank;
            // The generic return type is inferred from the variable, so a view found under this id
            // but of another class throws ClassCastException rather than being treated as missing.
            CardView cardRank = ViewBindings.findChildViewById(rootView, id);
            if (cardRank == null) {
                break missingId;
            }

            // The declared type here is FrameLayout, so a CardView at im_card would also be
            // accepted, since CardView extends FrameLayout.
            id = R.id.im_card;
            FrameLayout imCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (imCardContainer == null) {
                break missingId;
            }

            id = R.id.img_avator_number1;
            ImageView avatorNumber1Image = ViewBindings.findChildViewById(rootView, id);
            if (avatorNumber1Image == null) {
                break missingId;
            }

            id = R.id.img_avator_number2;
            ImageView avatorNumber2Image = ViewBindings.findChildViewById(rootView, id);
            if (avatorNumber2Image == null) {
                break missingId;
            }

            id = R.id.img_avator_number3;
            ImageView avatorNumber3Image = ViewBindings.findChildViewById(rootView, id);
            if (avatorNumber3Image == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.img_dialog_dateselect;
            ImageView dialogDateSelectImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogDateSelectImage == null) {
                break missingId;
            }

            id = R.id.img_gender_number1;
            ImageView genderNumber1Image = ViewBindings.findChildViewById(rootView, id);
            if (genderNumber1Image == null) {
                break missingId;
            }

            id = R.id.img_gender_number2;
            ImageView genderNumber2Image = ViewBindings.findChildViewById(rootView, id);
            if (genderNumber2Image == null) {
                break missingId;
            }

            id = R.id.img_gender_number3;
            ImageView genderNumber3Image = ViewBindings.findChildViewById(rootView, id);
            if (genderNumber3Image == null) {
                break missingId;
            }

            id = R.id.img_rank_avatar;
            ImageView rankAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (rankAvatarImage == null) {
                break missingId;
            }

            id = R.id.img_rank_gender;
            ImageView rankGenderImage = ViewBindings.findChildViewById(rootView, id);
            if (rankGenderImage == null) {
                break missingId;
            }

            id = R.id.img_rank_icon;
            ImageView rankIconImage = ViewBindings.findChildViewById(rootView, id);
            if (rankIconImage == null) {
                break missingId;
            }

            id = R.id.img_rank_point_info;
            ImageView rankPointInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (rankPointInfoImage == null) {
                break missingId;
            }

            id = R.id.li_date;
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            // Three consecutive PAGView lookups; if any one is absent, bind fails even when the
            // other two are present.
            id = R.id.pag_rank_1;
            PAGView pagRank1 = ViewBindings.findChildViewById(rootView, id);
            if (pagRank1 == null) {
                break missingId;
            }

            id = R.id.pag_rank_2;
            PAGView pagRank2 = ViewBindings.findChildViewById(rootView, id);
            if (pagRank2 == null) {
                break missingId;
            }

            id = R.id.pag_rank_3;
            PAGView pagRank3 = ViewBindings.findChildViewById(rootView, id);
            if (pagRank3 == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.star_view;
            StarView starView = ViewBindings.findChildViewById(rootView, id);
            if (starView == null) {
                break missingId;
            }

            // The 21st lookup; everything after it is a TextView, so the remaining type checks
            // only reject non-TextView views.
            id = R.id.tv_2;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tv_dialog_rank_date;
            TextView dialogRankDate = ViewBindings.findChildViewById(rootView, id);
            if (dialogRankDate == null) {
                break missingId;
            }

            id = R.id.tv_dialog_rank_day;
            TextView dialogRankDay = ViewBindings.findChildViewById(rootView, id);
            if (dialogRankDay == null) {
                break missingId;
            }

            id = R.id.tv_dialog_rank_month;
            TextView dialogRankMonth = ViewBindings.findChildViewById(rootView, id);
            if (dialogRankMonth == null) {
                break missingId;
            }

            id = R.id.tv_dialog_rank_total;
            TextView dialogRankTotal = ViewBindings.findChildViewById(rootView, id);
            if (dialogRankTotal == null) {
                break missingId;
            }

            id = R.id.tv_dialog_rank_week;
            TextView dialogRankWeek = ViewBindings.findChildViewById(rootView, id);
            if (dialogRankWeek == null) {
                break missingId;
            }

            id = R.id.tv_rank_nick_name;
            TextView rankNickName = ViewBindings.findChildViewById(rootView, id);
            if (rankNickName == null) {
                break missingId;
            }

            id = R.id.tv_rank_nick_name_number1;
            TextView tvRankNickNameNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRankNickNameNumber1 == null) {
                break missingId;
            }

            id = R.id.tv_rank_nick_name_number2;
            TextView tvRankNickNameNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRankNickNameNumber2 == null) {
                break missingId;
            }

            id = R.id.tv_rank_nick_name_number3;
            TextView tvRankNickNameNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (tvRankNickNameNumber3 == null) {
                break missingId;
            }

            id = R.id.tv_rank_number1_value;
            TextView tvRankNumber1Value = ViewBindings.findChildViewById(rootView, id);
            if (tvRankNumber1Value == null) {
                break missingId;
            }

            id = R.id.tv_rank_number2_value;
            TextView tvRankNumber2Value = ViewBindings.findChildViewById(rootView, id);
            if (tvRankNumber2Value == null) {
                break missingId;
            }

            id = R.id.tv_rank_number3_value;
            TextView tvRankNumber3Value = ViewBindings.findChildViewById(rootView, id);
            if (tvRankNumber3Value == null) {
                break missingId;
            }

            id = R.id.tv_rank_rank;
            TextView rankRank = ViewBindings.findChildViewById(rootView, id);
            if (rankRank == null) {
                break missingId;
            }

            id = R.id.tv_rank_star_class;
            TextView rankStarClass = ViewBindings.findChildViewById(rootView, id);
            if (rankStarClass == null) {
                break missingId;
            }

            id = R.id.tv_rank_total_count;
            TextView rankTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (rankTotalCount == null) {
                break missingId;
            }

            id = R.id.tv_rank_total_point;
            TextView rankTotalPoint = ViewBindings.findChildViewById(rootView, id);
            if (rankTotalPoint == null) {
                break missingId;
            }

            id = R.id.tv_rank_total_winner;
            TextView rankTotalWinner = ViewBindings.findChildViewById(rootView, id);
            if (rankTotalWinner == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded. Casting the root requires the layout's
            // top-level view to be a LinearLayout, otherwise a ClassCastException is thrown here.
            return new PointRankViewBinding((LinearLayout) rootView, cardRank, imCardContainer,
                    avatorNumber1Image, avatorNumber2Image, avatorNumber3Image, closeImage,
                    dialogDateSelectImage, genderNumber1Image, genderNumber2Image, genderNumber3Image,
                    rankAvatarImage, rankGenderImage, rankIconImage, rankPointInfoImage, dateLayout,
                    pagRank1, pagRank2, pagRank3, recyclerList, starView, tvTwo, dialogRankDate,
                    dialogRankDay, dialogRankMonth, dialogRankTotal, dialogRankWeek, rankNickName,
                    tvRankNickNameNumber1, tvRankNickNameNumber2, tvRankNickNameNumber3,
                    tvRankNumber1Value, tvRankNumber2Value, tvRankNumber3Value, rankRank, rankStarClass,
                    rankTotalCount, rankTotalPoint, rankTotalWinner);
        }
        // Shows the package-qualified resource name, e.g. "com.belvetra.sfb:id/li_date", for the first
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resolved name of the first missing id, so a broken layout
        // fails immediately in bind instead of through a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
