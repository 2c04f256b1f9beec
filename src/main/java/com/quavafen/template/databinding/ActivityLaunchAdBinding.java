/*
 * Wraps a FrameLayout-rooted layout whose one required child is a StartupView; inflate feeds the
 * new root to bind, which returns the binding or throws NullPointerException naming the missing
 * ID.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.module.launch.widgets.StartupView;

public final class ActivityLaunchAdBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final StartupView startupView;

   private ActivityLaunchAdBinding(@NonNull FrameLayout rootView, @NonNull StartupView startupView) {
      this.rootView = rootView;
      this.startupView = startupView;
   }

   @NonNull
   public static ActivityLaunchAdBinding bind(@NonNull View rootView) {
      // With a single child there is no running id variable; the failure branch names the
      // startupview ID directly.
      StartupView startupView = (StartupView)rootView.findViewById(R.id.startupview);
      if (startupView == null) {
         String missingId = rootView.getResources().getResourceName(R.id.startupview);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast requires the root itself to be a FrameLayout; any other root type throws
         // ClassCastException.
         return new ActivityLaunchAdBinding((FrameLayout)rootView, startupView);
      }
   }

   @NonNull
   public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so that bind gets the root itself; addView attaches it afterwards and
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_launch_ad, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
