/*
 * Wraps the view_review_score layout, whose root is a LinearLayoutCompat and which exposes no
 * child views. inflate creates the tree, and bind only checks the root and casts it, so any view
 * that is a LinearLayoutCompat binds.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.view_review_score}.
 */
public final class ViewReviewScoreBinding implements ViewBinding {
  /**
   * The only state, returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  private ViewReviewScoreBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewScoreBinding bind(@NonNull View rootView) {
    // The one check this bind can make, since there are no children to find; a null root fails
    // here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another view type.
    return new ViewReviewScoreBinding((LinearLayoutCompat) rootView);
  }
}
