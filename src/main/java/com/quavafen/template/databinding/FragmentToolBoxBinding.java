/*
 * Binds the fragment_tool_box layout's three text entries and its recycler view to typed fields
 * under a LinearLayout root. Each inflate overload inflates the layout and calls bind. bind finds
 * the four views by id in a fixed order and throws on the first one missing; getRoot returns the
 * root that bind was handed.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class FragmentToolBoxBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView newsEntry;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView settingEntry;
   @NonNull
   public final TextView weatherEntry;

   private FragmentToolBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView newsEntry, @NonNull RecyclerView recyclerView, @NonNull TextView settingEntry, @NonNull TextView weatherEntry) {
      this.rootView = rootView;
      this.newsEntry = newsEntry;
      this.recyclerView = recyclerView;
      this.settingEntry = settingEntry;
      this.weatherEntry = weatherEntry;
   }

   @NonNull
   public static FragmentToolBoxBinding bind(@NonNull View rootView) {
      // The lookups run in the order news_entry, recycler_view, setting_entry, weather_entry, with
      // id updated before each. If setting_entry is absent the chain stops there, and the message
      // names setting_entry even when weather_entry is also gone.
      int id = R.id.news_entry;
      // Each found view is cast to its field's type. A view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      TextView newsEntry = (TextView)rootView.findViewById(R.id.news_entry);
      if (newsEntry != null) {
         id = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
         if (recyclerView != null) {
            id = R.id.setting_entry;
            TextView settingEntry = (TextView)rootView.findViewById(R.id.setting_entry);
            if (settingEntry != null) {
               id = R.id.weather_entry;
               TextView weatherEntry = (TextView)rootView.findViewById(R.id.weather_entry);
               if (weatherEntry != null) {
                  // Only reached when all four views were found. The root must be a LinearLayout
                  // for the cast to hold.
                  return new FragmentToolBoxBinding((LinearLayout)rootView, newsEntry, recyclerView, settingEntry, weatherEntry);
               }
            }
         }
      }

      // The id left in id is turned into its full resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentToolBoxBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentToolBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the parent only lends layout params. The explicit addView
      // below needs a non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_tool_box, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
