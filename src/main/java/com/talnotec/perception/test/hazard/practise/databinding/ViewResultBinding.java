/*
 * Gives typed access to the five children of the view_result layout: close button, description and
 * title text, rating bar and review button. inflate creates the tree and hands its root to bind.
 * bind resolves each id in order and builds the instance only after all five are found. Any
 * missing id ends bind with a NullPointerException naming it, and the root must be a
 * ConstraintLayout.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.view_result}.
 */
public final class ViewResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageFilterView, so bind fails with ClassCastException if close_button holds a
   * different view type.
   */
  @NonNull
  public final ImageFilterView closeButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatButton reviewButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private ViewResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView closeButton, @NonNull TextView descriptionTextView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatButton reviewButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.ratingBar = ratingBar;
    this.reviewButton = reviewButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static ViewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and addView runs below only when asked; a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With several ids missing, the earliest in this order is reported, so description_text_view
    // is named before title_text_view.
    missingId: {
      id = R.id.close_button;
      ImageFilterView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The same id is used in ItemVideoBinding; each bind looks only under its own root, so the
      // two do not clash.
      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review_button;
      AppCompatButton reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewResultBinding((ConstraintLayout) rootView, closeButton, descriptionTextView,
          ratingBar, reviewButton, titleTextView);
    }
    // The full name, such as package:id/review_button, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
