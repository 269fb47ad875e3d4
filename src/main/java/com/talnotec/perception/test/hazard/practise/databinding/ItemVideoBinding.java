/*
 * Binds the item_video row layout and exposes its seven child views as final fields, one per id.
 * inflate produces the view tree, and bind resolves each id in turn. The private constructor is
 * called only after all seven views are found. The first id that cannot be found ends bind with a
 * NullPointerException carrying that id's resource name, and a root that is not a ConstraintLayout
 * ends it with a ClassCastException.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.item_video}.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompatImageView found under image_view; ItemMenuBinding looks up the same id, but as a
   * plain ImageView.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView indexTextView;

  @NonNull
  public final TextView locationTextView;

  /**
   * The FrameLayout found under locked_layout; like every field here, it is non-null in any built
   * instance.
   */
  @NonNull
  public final FrameLayout lockedLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ImageView stateImageView;

  /**
   * Takes views bind has already found; because the constructor is private, it cannot be handed
   * nulls from outside.
   */
  private ItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView indexTextView,
      @NonNull TextView locationTextView, @NonNull FrameLayout lockedLayout,
      @NonNull TextView nameTextView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull ImageView stateImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.indexTextView = indexTextView;
    this.locationTextView = locationTextView;
    this.lockedLayout = lockedLayout;
    this.nameTextView = nameTextView;
    this.ratingBar = ratingBar;
    this.stateImageView = stateImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and no attaching.
   */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // defers adding it; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of checks sets which id is reported: if both rating_bar and state_image_view are
    // missing, rating_bar is named.
    missingId: {
      // id is set before each lookup so the code after the block can report it.
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.index_text_view;
      TextView indexTextView = ViewBindings.findChildViewById(rootView, id);
      if (indexTextView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.locked_layout;
      FrameLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The AppCompatRatingBar type is enforced at this assignment, so a plain RatingBar under
      // rating_bar would throw a ClassCastException.
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.state_image_view;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, imageView, indexTextView,
          locationTextView, lockedLayout, nameTextView, ratingBar, stateImageView);
    }
    // Converts the id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
