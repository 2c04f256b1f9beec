/*
 * Binds the layout_home_weather views to typed fields under a LinearLayout root: six text views,
 * the detail area and the root itself. bind walks a fixed id array, throws on the first id not
 * found, and then builds the binding from the found views by index. FragmentHomeBinding calls this
 * bind on its included layout_weather view. Only the three-argument inflate is offered here.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class LayoutHomeWeatherBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView tvAqi;
   @NonNull
   public final TextView tvFontScale;
   @NonNull
   public final TextView tvSkycon;
   @NonNull
   public final TextView tvTemperature;
   @NonNull
   public final TextView tvTemperatureSmall;
   @NonNull
   public final TextView tvWeatherDetail;
   @NonNull
   public final LinearLayout weatherArea;
   @NonNull
   public final LinearLayout weatherDetailArea;

   private LayoutHomeWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAqi, @NonNull TextView tvFontScale, @NonNull TextView tvSkycon, @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureSmall, @NonNull TextView tvWeatherDetail, @NonNull LinearLayout weatherArea, @NonNull LinearLayout weatherDetailArea) {
      this.rootView = rootView;
      this.tvAqi = tvAqi;
      this.tvFontScale = tvFontScale;
      this.tvSkycon = tvSkycon;
      this.tvTemperature = tvTemperature;
      this.tvTemperatureSmall = tvTemperatureSmall;
      this.tvWeatherDetail = tvWeatherDetail;
      this.weatherArea = weatherArea;
      this.weatherDetailArea = weatherDetailArea;
   }

   @NonNull
   public static LayoutHomeWeatherBinding bind(@NonNull View rootView) {
      // Seven ids, each view's slot in views matching its position here. views[0] to views[5] are
      // the text views and views[6] is weather_detail_area.
      int[] ids = {R.id.tv_aqi, R.id.tv_font_scale, R.id.tv_skycon, R.id.tv_temperature, R.id.tv_temperature_small, R.id.tv_weather_detail, R.id.weather_detail_area};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         // The loop stops at the first null, so only that id is reported. For example, if
         // tv_skycon is missing the loop throws at i = 2 and never checks the later ids.
         views[i] = rootView.findViewById(ids[i]);
         if (views[i] == null) {
            String missingId = rootView.getResources().getResourceName(ids[i]);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
      // weatherArea has no lookup of its own: it is the root cast to LinearLayout, so weatherArea
      // and getRoot() are the same view.
      return new LayoutHomeWeatherBinding((LinearLayout)rootView, (TextView)views[0], (TextView)views[1], (TextView)views[2], (TextView)views[3], (TextView)views[4], (TextView)views[5], (LinearLayout)rootView, (LinearLayout)views[6]);
   }

   @NonNull
   public static LayoutHomeWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated unattached and added manually, so attachToParent true needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.layout_home_weather, parent, false);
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
