/*
 * Holds typed references to the views of the fragment_video_list layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload creates the view tree and
 * hands its root to bind. bind looks up each required child by id, binds the included header
 * through LayoutHeaderBinding, and builds the instance only once every view is found. All
 * references are final and set once in the private constructor, so an instance stays tied to the
 * one tree it was built from. A layout lacking one of the ids fails in bind with a
 * NullPointerException naming that id.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.fragment_video_list}.
 */
public final class FragmentVideoListBinding implements ViewBinding {
  /**
   * Top of the layout, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button downloadVideosButton;

  /**
   * Holds the included header's own binding rather than its bare view, so its children are reached
   * as headerLayout.backButton and headerLayout.headerTextView.
   */
  @NonNull
  public final LayoutHeaderBinding headerLayout;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final RecyclerView proVideosRecyclerView;

  @NonNull
  public final TextView proVideosTextView;

  @NonNull
  public final AppCompatButton refreshButton;

  @NonNull
  public final FrameLayout refreshLayout;

  @NonNull
  public final ConstraintLayout videoHeaderLayout;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Button downloadVideosButton, @NonNull LayoutHeaderBinding headerLayout,
      @NonNull LinearLayoutCompat loadingLayout, @NonNull RecyclerView proVideosRecyclerView,
      @NonNull TextView proVideosTextView, @NonNull AppCompatButton refreshButton,
      @NonNull FrameLayout refreshLayout, @NonNull ConstraintLayout videoHeaderLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.downloadVideosButton = downloadVideosButton;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.proVideosRecyclerView = proVideosRecyclerView;
    this.proVideosTextView = proVideosTextView;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.videoHeaderLayout = videoHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; the caller adds
   * getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false so that attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order, so if both refresh_button and refresh_layout were
   * absent, the error would name refresh_button.
   */
  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being sought, which is what
      // the error after the block reports.
      id = R.id.adView;
      // The result is typed by the variable, so a view with this id but of another type fails here
      // with a ClassCastException rather than yielding null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.download_videos_button;
      Button downloadVideosButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideosButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Binding the header here means a header missing back_button or header_text_view throws from
      // LayoutHeaderBinding.bind with that inner id, before loading_layout is even checked.
      LayoutHeaderBinding binding_headerLayout = LayoutHeaderBinding.bind(headerLayout);

      id = R.id.loading_layout;
      LinearLayoutCompat loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pro_videos_recycler_view;
      RecyclerView proVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (proVideosRecyclerView == null) {
        break missingId;
      }

      id = R.id.pro_videos_text_view;
      TextView proVideosTextView = ViewBindings.findChildViewById(rootView, id);
      if (proVideosTextView == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      AppCompatButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.video_header_layout;
      ConstraintLayout videoHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoHeaderLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentVideoListBinding((ConstraintLayout) rootView, adView, downloadVideosButton,
          binding_headerLayout, loadingLayout, proVideosRecyclerView, proVideosTextView,
          refreshButton, refreshLayout, videoHeaderLayout);
    }
    // Turns the numeric id into its full resource name, so a missing refresh_button is reported in
    // package:id/refresh_button form in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
