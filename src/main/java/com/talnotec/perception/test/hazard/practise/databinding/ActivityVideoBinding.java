/*
 * Wraps the inflated activity_video layout: the player with its seek bar and play/pause image, the
 * flag and close buttons, the flags layout and the two review views. inflate builds the tree
 * detached and passes it to bind. bind looks up each required child in a fixed order and builds
 * the instance only when all eight are found. Callers reach the views through the public final
 * fields, which do not change after construction.
 */
package com.talnotec.perception.test.hazard.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.talnotec.perception.test.hazard.practise.ui.views.ReviewCheatView;
import com.talnotec.perception.test.hazard.practise.ui.views.ReviewResultView;
import com.talnotec.perception.test.hazard.practise.R;

/**
 * Binding for {@code R.layout.activity_video}.
 */
public final class ActivityVideoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatButton flagButton;

  @NonNull
  public final ConstraintLayout flagsLayout;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ReviewCheatView reviewCheatView;

  @NonNull
  public final ReviewResultView reviewResultView;

  @NonNull
  public final SeekBar seekbar;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatButton flagButton,
      @NonNull ConstraintLayout flagsLayout, @NonNull ImageView playPauseButton,
      @NonNull StyledPlayerView playerView, @NonNull ReviewCheatView reviewCheatView,
      @NonNull ReviewResultView reviewResultView, @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flagButton = flagButton;
    this.flagsLayout = flagsLayout;
    this.playPauseButton = playPauseButton;
    this.playerView = playerView;
    this.reviewCheatView = reviewCheatView;
    this.reviewResultView = reviewResultView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // When attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so after a break the variable holds the id
    // of the first view not found. For example, if close_button is present but flag_button is
    // missing, id ends as R.id.flag_button.
    missingId: {
      id = R.id.close_button;
      // findChildViewById looks for the id below rootView, so the view may sit at any depth of the
      // layout.
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flag_button;
      AppCompatButton flagButton = ViewBindings.findChildViewById(rootView, id);
      if (flagButton == null) {
        break missingId;
      }

      id = R.id.flags_layout;
      ConstraintLayout flagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagsLayout == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.review_cheat_view;
      ReviewCheatView reviewCheatView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCheatView == null) {
        break missingId;
      }

      id = R.id.review_result_view;
      ReviewResultView reviewResultView = ViewBindings.findChildViewById(rootView, id);
      if (reviewResultView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The root is cast without a check; it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ActivityVideoBinding((ConstraintLayout) rootView, closeButton, flagButton,
          flagsLayout, playPauseButton, playerView, reviewCheatView, reviewResultView, seekbar);
    }
    // Turns the missing view's id into its full resource name in package:id/name form, so the
    // exception can name it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
