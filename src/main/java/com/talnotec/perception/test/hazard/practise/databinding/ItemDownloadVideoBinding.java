/*
 * Gives typed access to the three child views of the item_download_video row layout. inflate
 * creates the tree and passes the new root to bind. bind finds checkbox_image, name_text_view and
 * status_image_view by id and only then calls the private constructor; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.item_download_video}.
 */
public final class ItemDownloadVideoBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkboxImage;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ImageView statusImageView;

  private ItemDownloadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkboxImage, @NonNull AppCompatTextView nameTextView,
      @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.nameTextView = nameTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row root gets no layout params from a container.
   */
  @NonNull
  public static ItemDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so with every child absent the error names checkbox_image.
    missingId: {
      id = R.id.checkbox_image;
      AppCompatImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemDownloadVideoBinding((ConstraintLayout) rootView, checkboxImage, nameTextView,
          statusImageView);
    }
    // getResourceName yields the full name, such as package:id/status_image_view, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
