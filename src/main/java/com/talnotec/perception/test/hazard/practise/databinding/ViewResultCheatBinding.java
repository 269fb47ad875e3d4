/*
 * Binds the view_result_cheat layout and exposes its six child views as final fields. inflate
 * creates the tree and passes it to bind. bind walks the six ids in a fixed order and calls the
 * private constructor only once every one is found. It shares the close_button and title_text_view
 * ids with ViewResultBinding but holds its own views. A missing id throws a NullPointerException
 * naming it, and a root other than a ConstraintLayout throws ClassCastException.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.view_result_cheat}.
 */
public final class ViewResultCheatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alertImageView;

  @NonNull
  public final ImageFilterView closeButton;

  /**
   * messageTextView and scoreMessageTextView are AppCompatTextView, while titleTextView is a plain
   * TextView; bind enforces each declared type at assignment.
   */
  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView scoreMessageTextView;

  @NonNull
  public final AppCompatButton sureButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind passes only views it has confirmed are non-null.
   */
  private ViewResultCheatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alertImageView, @NonNull ImageFilterView closeButton,
      @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView scoreMessageTextView,
      @NonNull AppCompatButton sureButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.alertImageView = alertImageView;
    this.closeButton = closeButton;
    this.messageTextView = messageTextView;
    this.scoreMessageTextView = scoreMessageTextView;
    this.sureButton = sureButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the caller places getRoot() itself.
   */
  @NonNull
  public static ViewResultCheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_result_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultCheatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Check order decides the reported id: with message_text_view and sure_button both absent,
    // message_text_view is named.
    missingId: {
      // Setting id before each lookup keeps it matched to the view being sought.
      id = R.id.alert_image_view;
      AppCompatImageView alertImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageFilterView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.score_message_text_view;
      AppCompatTextView scoreMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreMessageTextView == null) {
        break missingId;
      }

      id = R.id.sure_button;
      AppCompatButton sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ViewResultCheatBinding((ConstraintLayout) rootView, alertImageView, closeButton,
          messageTextView, scoreMessageTextView, sureButton, titleTextView);
    }
    // Resource name in package:id/entry form, for example package:id/sure_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
