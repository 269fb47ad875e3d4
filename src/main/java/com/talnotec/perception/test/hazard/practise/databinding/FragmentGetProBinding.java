/*
 * Wraps the inflated fragment_get_pro layout, exposing the buy button and the header as a nested
 * binding. inflate builds the view tree without attaching it and passes it to bind. bind finds
 * buy_button, then header_layout, and wraps the header with LayoutHeaderBinding.bind. It throws a
 * NullPointerException naming the first id it could not find.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.fragment_get_pro}.
 */
public final class FragmentGetProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buyButton;

  /**
   * Nested binding for the header; callers reach its children through it, as GetProFragment does
   * for the title and the back button.
   */
  @NonNull
  public final LayoutHeaderBinding headerLayout;

  private FragmentGetProBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buyButton, @NonNull LayoutHeaderBinding headerLayout) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it.
    View root = inflater.inflate(R.layout.fragment_get_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetProBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_button;
      AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Only reached once header_layout was found, so bind here always receives a non-null view.
      LayoutHeaderBinding binding_headerLayout = LayoutHeaderBinding.bind(headerLayout);

      return new FragmentGetProBinding((ConstraintLayout) rootView, buyButton,
          binding_headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
