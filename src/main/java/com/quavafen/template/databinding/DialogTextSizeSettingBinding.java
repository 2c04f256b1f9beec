/*
 * Gives typed access to six views of a ConstraintLayout-rooted dialog layout: four ImageViews, a
 * LottieAnimationView and a TextView. inflate hands the new root to bind, which finds each child
 * by ID in a fixed order. bind throws NullPointerException naming the first missing ID, so a
 * returned binding has every field set.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;

public final class DialogTextSizeSettingBinding implements ViewBinding {
   @NonNull
   public final ImageView bigIcon;
   @NonNull
   public final ImageView closeIcon;
   @NonNull
   public final LottieAnimationView guideAnimation;
   @NonNull
   public final ImageView middleIcon;
   /**
    * Private; callers reach it only through getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView smallIcon;
   @NonNull
   public final TextView titleText;

   /**
    * Four parameters in a row are ImageView, so their order must match the call in bind, where
    * bigIcon, closeIcon, middleIcon and smallIcon are passed in that sequence.
    */
   private DialogTextSizeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigIcon, @NonNull ImageView closeIcon, @NonNull ImageView middleIcon, @NonNull ImageView smallIcon, @NonNull LottieAnimationView guideAnimation, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.bigIcon = bigIcon;
      this.closeIcon = closeIcon;
      this.middleIcon = middleIcon;
      this.smallIcon = smallIcon;
      this.guideAnimation = guideAnimation;
      this.titleText = titleText;
   }

   @NonNull
   public static DialogTextSizeSettingBinding bind(@NonNull View rootView) {
      // id is advanced before every lookup; if lottie_guide is absent, the four ImageView lookups
      // succeed, id holds lottie_guide's ID, and control drops to the throw below with that name.
      int id = R.id.iv_big;
      ImageView bigIcon = (ImageView)rootView.findViewById(R.id.iv_big);
      if (bigIcon != null) {
         id = R.id.iv_close;
         ImageView closeIcon = (ImageView)rootView.findViewById(R.id.iv_close);
         if (closeIcon != null) {
            id = R.id.iv_middle;
            ImageView middleIcon = (ImageView)rootView.findViewById(R.id.iv_middle);
            if (middleIcon != null) {
               id = R.id.iv_small;
               ImageView smallIcon = (ImageView)rootView.findViewById(R.id.iv_small);
               if (smallIcon != null) {
                  id = R.id.lottie_guide;
                  LottieAnimationView guideAnimation = (LottieAnimationView)rootView.findViewById(R.id.lottie_guide);
                  if (guideAnimation != null) {
                     id = R.id.tv_title;
                     TextView titleText = (TextView)rootView.findViewById(R.id.tv_title);
                     if (titleText != null) {
                        // The root cast requires a ConstraintLayout; any other root type throws
                        // ClassCastException even though every child was found.
                        return new DialogTextSizeSettingBinding((ConstraintLayout)rootView, bigIcon, closeIcon, middleIcon, smallIcon, guideAnimation, titleText);
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogTextSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogTextSizeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that bind gets the inflated root; the addView below attaches it
      // only when asked and throws NullPointerException on a null parent.
      View root = inflater.inflate(R.layout.dialog_text_size_setting, parent, false);
      if (attachToParent) {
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
