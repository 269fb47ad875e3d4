/*
 * Wraps the inflated fragment_download layout: its download and select-all buttons, the videos
 * list and a nested header binding. inflate builds the tree detached and hands it to bind. bind
 * finds each required child in order and throws, naming the first one missing. It builds the
 * instance once all four are found.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.fragment_download}.
 */
public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton downloadButton;

  /**
   * The header is held as its own binding, built in bind from the header view, not as a plain
   * View.
   */
  @NonNull
  public final LayoutHeaderBinding headerLayout;

  @NonNull
  public final AppCompatButton selectAllButton;

  @NonNull
  public final RecyclerView videosRecyclerView;

  private FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton downloadButton, @NonNull LayoutHeaderBinding headerLayout,
      @NonNull AppCompatButton selectAllButton, @NonNull RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.headerLayout = headerLayout;
    this.selectAllButton = selectAllButton;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.download_button;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Taken as a plain View because it is handed whole to LayoutHeaderBinding.bind below.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so a failure inside
      // LayoutHeaderBinding.bind surfaces before select_all_button or videos_recycler_view are
      // checked.
      LayoutHeaderBinding binding_headerLayout = LayoutHeaderBinding.bind(headerLayout);

      id = R.id.select_all_button;
      AppCompatButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.videos_recycler_view;
      RecyclerView videosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root element throws here.
      return new FragmentDownloadBinding((ConstraintLayout) rootView, downloadButton,
          binding_headerLayout, selectAllButton, videosRecyclerView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
