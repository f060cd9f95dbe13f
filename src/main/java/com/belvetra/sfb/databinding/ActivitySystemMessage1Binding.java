/*
 * Wraps the activity_system_message_1 layout: a back ImageView, a RelativeLayout toolbar, a
 * ViewPager and a MagicIndicator. inflate builds the tree and passes it to bind, which resolves
 * the four children by id in a fixed order. It constructs the binding only when all four are
 * present and otherwise throws with the name of the first missing id. getRoot exposes the outer
 * LinearLayout.
 */
package com.belvetra.sfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvetra.sfb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySystemMessage1Binding implements ViewBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so callers go through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivitySystemMessage1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root joins parent solely through the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_message_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessage1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnBack is looked up under iv_back, so the layout's back view must carry that id and be an
      // ImageView. findChildViewById's generic result is cast on assignment, so a view of another
      // type under this id surfaces as ClassCastException.
      id = R.id.iv_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; the four children follow in the constructor's
      // parameter order.
      return new ActivitySystemMessage1Binding((LinearLayout) rootView, btnBack, magicIndicator,
          toolbar, viewPager);
    }
    // Reached only after a break, when id holds the missing view's id; e.g. if view_pager alone is
    // missing, the three earlier lookups succeed and the name ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
