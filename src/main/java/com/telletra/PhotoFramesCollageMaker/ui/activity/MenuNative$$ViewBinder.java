/*
 * Connects a MenuNative instance to its inflated layout. bind looks up each required view by id
 * and casts it into the matching field of the target. It then attaches click listeners to six
 * container layouts, and each listener forwards to one handler method on the target. unbind clears
 * the view fields afterwards, so the target stops referring to those views.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telletra.PhotoFramesCollageMaker.R;

/**
 * The binder writes straight into MenuNative's package-private fields, so it must stay in the same
 * package as MenuNative.
 */
public class MenuNative$$ViewBinder<T extends MenuNative> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source rather than returning null, and the
    // quoted string names the field in that failure message. castView then converts the found View
    // to the field's declared type, which is FrameLayout, ImageView or LinearLayout.
    view = finder.findRequiredView(source, R.id.frame_root_ads, "field 'frameRootAds'");
    target.frameRootAds = finder.castView(view, R.id.frame_root_ads, "field 'frameRootAds'");
    view = finder.findRequiredView(source, R.id.image_menu_top, "field 'imageTop'");
    target.imageTop = finder.castView(view, R.id.image_menu_top, "field 'imageTop'");
    view = finder.findRequiredView(source, R.id.layout_menu_ads, "field 'layoutAds'");
    target.layoutAds = finder.castView(view, R.id.layout_menu_ads, "field 'layoutAds'");
    view = finder.findRequiredView(source, R.id.image_menu_frame, "field 'imagePhotoFrame'");
    target.imagePhotoFrame = finder.castView(view, R.id.image_menu_frame, "field 'imagePhotoFrame'");
    view = finder.findRequiredView(source, R.id.image_menu_collage, "field 'imagePhotoCollage'");
    target.imagePhotoCollage = finder.castView(view, R.id.image_menu_collage, "field 'imagePhotoCollage'");
    view = finder.findRequiredView(source, R.id.image_menu_photo_editor, "field 'imagePhotoEditor'");
    target.imagePhotoEditor = finder.castView(view, R.id.image_menu_photo_editor, "field 'imagePhotoEditor'");
    view = finder.findRequiredView(source, R.id.image_menu_my_photo, "field 'imageMyPhoto'");
    target.imageMyPhoto = finder.castView(view, R.id.image_menu_my_photo, "field 'imageMyPhoto'");
    view = finder.findRequiredView(source, R.id.image_menu_rate, "field 'imageRate'");
    target.imageRate = finder.castView(view, R.id.image_menu_rate, "field 'imageRate'");
    view = finder.findRequiredView(source, R.id.image_menu_more, "field 'imageMore'");
    target.imageMore = finder.castView(view, R.id.image_menu_more, "field 'imageMore'");
    // Clicks are taken on the linear_* container layouts, not on the ImageView fields bound above,
    // so each handler receives the clicked container. DebouncingOnClickListener drops clicks that
    // follow too closely on one another, so a double tap does not open two screens.
    view = finder.findRequiredView(source, R.id.linear_photo_editor, "method 'onPhotoEditor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhotoEditor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_frames, "method 'onPhotoFrame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhotoFrame(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_my_photo, "method 'onAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAlbum(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_collage, "method 'onPhotoCollage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhotoCollage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_more_app, "method 'onMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMore(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_rate_app, "method 'onRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRate(p0);
      }
    });
  }

  /**
   * Only the nine view fields are cleared here. The click listeners set in bind stay on their
   * views and still refer to the target.
   */
  @Override public void unbind(T target) {
    target.frameRootAds = null;
    target.imageTop = null;
    target.layoutAds = null;
    target.imagePhotoFrame = null;
    target.imagePhotoCollage = null;
    target.imagePhotoEditor = null;
    target.imageMyPhoto = null;
    target.imageRate = null;
    target.imageMore = null;
  }
}
