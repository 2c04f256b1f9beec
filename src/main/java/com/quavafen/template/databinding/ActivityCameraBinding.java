/*
 * Gives typed access to fifteen child views of a ConstraintLayout-rooted layout, including a
 * CameraX PreviewView, a PhotoView, a SeekBar and several ImageView and LinearLayout controls.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up each
 * child by ID in a set order and constructs the instance only after every lookup succeeds. The
 * first missing ID ends the search with a NullPointerException naming it, and getRoot hands back
 * the root view that bind received.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quavafen.template.R;

public final class ActivityCameraBinding implements ViewBinding {
   @NonNull
   public final ImageView bottomBg;
   @NonNull
   public final FrameLayout captureContainer;
   @NonNull
   public final PhotoView captureImage;
   @NonNull
   public final Group cameraGroup;
   @NonNull
   public final ImageView flashIcon;
   @NonNull
   public final LinearLayout changeCameraContainer;
   @NonNull
   public final LinearLayout backContainer;
   /**
    * Private and reachable only through getRoot; bind casts the incoming root to ConstraintLayout,
    * so a root of another type fails with ClassCastException before this field is ever set.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final SeekBar seekbarZoom;
   @NonNull
   public final ImageView takePhotoIcon;
   @NonNull
   public final ImageView textBigIcon;
   @NonNull
   public final LinearLayout textBigIconContainer;
   @NonNull
   public final ImageView textSmallIcon;
   @NonNull
   public final LinearLayout textSmallIconContainer;
   @NonNull
   public final ImageView topBg;
   @NonNull
   public final PreviewView viewFinder;

   /**
    * Parameter order follows the lookup order in bind, not the field order above; ten of the
    * fifteen views are ImageView or LinearLayout, so a reordered argument still compiles but
    * stores the wrong view in a field.
    */
   private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout captureContainer, @NonNull Group cameraGroup, @NonNull ImageView bottomBg, @NonNull PhotoView captureImage, @NonNull ImageView flashIcon, @NonNull ImageView takePhotoIcon, @NonNull ImageView textBigIcon, @NonNull ImageView textSmallIcon, @NonNull ImageView topBg, @NonNull LinearLayout backContainer, @NonNull LinearLayout textBigIconContainer, @NonNull LinearLayout changeCameraContainer, @NonNull LinearLayout textSmallIconContainer, @NonNull SeekBar seekbarZoom, @NonNull PreviewView viewFinder) {
      this.rootView = rootView;
      this.captureContainer = captureContainer;
      this.cameraGroup = cameraGroup;
      this.bottomBg = bottomBg;
      this.captureImage = captureImage;
      this.flashIcon = flashIcon;
      this.takePhotoIcon = takePhotoIcon;
      this.textBigIcon = textBigIcon;
      this.textSmallIcon = textSmallIcon;
      this.topBg = topBg;
      this.backContainer = backContainer;
      this.textBigIconContainer = textBigIconContainer;
      this.changeCameraContainer = changeCameraContainer;
      this.textSmallIconContainer = textSmallIconContainer;
      this.seekbarZoom = seekbarZoom;
      this.viewFinder = viewFinder;
   }

   /**
    * Each step writes the next view's ID into id before calling findViewById, so the error path
    * can name whichever lookup returned null; for example, if sb_zoom is absent, the fourteen
    * earlier lookups succeed, id was just set to sb_zoom's ID, and the message ends with that ID's
    * resource name.
    */
   @NonNull
   public static ActivityCameraBinding bind(@NonNull View rootView) {
      int id = R.id.fl_capture;
      // Each findViewById result is cast to the field type, so a view that exists under this ID
      // but has an incompatible class throws ClassCastException here instead of the missing-view
      // error.
      FrameLayout captureContainer = (FrameLayout)rootView.findViewById(R.id.fl_capture);
      if (captureContainer != null) {
         id = R.id.group_camera;
         Group cameraGroup = (Group)rootView.findViewById(R.id.group_camera);
         if (cameraGroup != null) {
            id = R.id.iv_bottom_bg;
            ImageView bottomBg = (ImageView)rootView.findViewById(R.id.iv_bottom_bg);
            if (bottomBg != null) {
               id = R.id.iv_capture;
               PhotoView captureImage = (PhotoView)rootView.findViewById(R.id.iv_capture);
               if (captureImage != null) {
                  id = R.id.iv_flash;
                  ImageView flashIcon = (ImageView)rootView.findViewById(R.id.iv_flash);
                  if (flashIcon != null) {
                     id = R.id.iv_take_photo;
                     ImageView takePhotoIcon = (ImageView)rootView.findViewById(R.id.iv_take_photo);
                     if (takePhotoIcon != null) {
                        id = R.id.iv_text_big;
                        ImageView textBigIcon = (ImageView)rootView.findViewById(R.id.iv_text_big);
                        if (textBigIcon != null) {
                           id = R.id.iv_text_small;
                           ImageView textSmallIcon = (ImageView)rootView.findViewById(R.id.iv_text_small);
                           if (textSmallIcon != null) {
                              id = R.id.iv_top_bg;
                              ImageView topBg = (ImageView)rootView.findViewById(R.id.iv_top_bg);
                              if (topBg != null) {
                                 id = R.id.ll_back;
                                 LinearLayout backContainer = (LinearLayout)rootView.findViewById(R.id.ll_back);
                                 if (backContainer != null) {
                                    id = R.id.ll_big;
                                    LinearLayout textBigIconContainer = (LinearLayout)rootView.findViewById(R.id.ll_big);
                                    if (textBigIconContainer != null) {
                                       id = R.id.ll_change_camera;
                                       LinearLayout changeCameraContainer = (LinearLayout)rootView.findViewById(R.id.ll_change_camera);
                                       if (changeCameraContainer != null) {
                                          id = R.id.ll_small;
                                          LinearLayout textSmallIconContainer = (LinearLayout)rootView.findViewById(R.id.ll_small);
                                          if (textSmallIconContainer != null) {
                                             id = R.id.sb_zoom;
                                             SeekBar seekbarZoom = (SeekBar)rootView.findViewById(R.id.sb_zoom);
                                             if (seekbarZoom != null) {
                                                id = R.id.viewFinder;
                                                PreviewView viewFinder = (PreviewView)rootView.findViewById(R.id.viewFinder);
                                                if (viewFinder != null) {
                                                   // Only reached when all fifteen lookups return
                                                   // non-null views, so no field of the binding is ever
                                                   // null.
                                                   return new ActivityCameraBinding((ConstraintLayout)rootView, captureContainer, cameraGroup, bottomBg, captureImage, flashIcon, takePhotoIcon, textBigIcon, textSmallIcon, topBg, backContainer, textBigIconContainer, changeCameraContainer, textSmallIconContainer, seekbarZoom, viewFinder);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the ID of the failed lookup; getResourceName expands it into
      // package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so nothing is attached and the root's XML layout parameters are
      // not applied against a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false for attachToRoot so that inflate returns the new root itself, which
      // bind requires; attaching, when asked for, is done by the explicit addView below.
      View root = inflater.inflate(R.layout.activity_camera, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true; with null this throws
         // NullPointerException.
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
