/*
 * Wraps the inflated fragment_help layout, exposing a button and the review_view FrameLayout. bind
 * checks button first, then review_view. It builds the instance only when both exist, otherwise
 * throwing with the missing id's resource name.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.fragment_help}.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Being a FrameLayout, its children are positioned by their left and top margins, which HomeTest
   * reads for the first of its seven children.
   */
  @NonNull
  public final FrameLayout reviewView;

  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull FrameLayout reviewView) {
    this.rootView = rootView;
    this.button = button;
    this.reviewView = reviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, when asked, added with addView, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.review_view;
      FrameLayout reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns.
      return new FragmentHelpBinding((LinearLayout) rootView, button, reviewView);
    }
    // id holds the id of the lookup that failed, for example R.id.review_view when only button was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
