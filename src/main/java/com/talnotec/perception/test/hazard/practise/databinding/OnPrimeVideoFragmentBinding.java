/*
 * Binds the on_prime_video_fragment layout, a FrameLayout root holding an included header and a
 * VideoView. bind finds header_layout and delegates its children to LayoutHeaderBinding.bind. It
 * then finds video_view and builds the instance only if both exist. A missing id throws a
 * NullPointerException naming it, while a header lacking its own children throws from the nested
 * bind instead.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.on_prime_video_fragment}.
 */
public final class OnPrimeVideoFragmentBinding implements ViewBinding {
  /**
   * This root is a FrameLayout, and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nested binding, so header views are reached as headerLayout.backButton and
   * headerLayout.headerTextView.
   */
  @NonNull
  public final LayoutHeaderBinding headerLayout;

  @NonNull
  public final VideoView videoView;

  private OnPrimeVideoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutHeaderBinding headerLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnPrimeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnPrimeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attaching only happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.on_prime_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnPrimeVideoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_layout;
      // Looked up as a plain View because only LayoutHeaderBinding needs its children.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before video_view is checked, so a broken header throws first even if video_view is
      // also missing.
      LayoutHeaderBinding binding_headerLayout = LayoutHeaderBinding.bind(headerLayout);

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new OnPrimeVideoFragmentBinding((FrameLayout) rootView, binding_headerLayout,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
