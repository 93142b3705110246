package com.en.botsdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityUtils {
   private static float density = 1.0F;
   public static final DensityUtils INSTANCE = new DensityUtils();

   private DensityUtils() {
   }

   private final void updateDensity(Context context) {
      try {
         Resources resources;
         DisplayMetrics displayMetrics;
         float newDensity;
         if (context != null && (resources = context.getResources()) != null
               && (displayMetrics = resources.getDisplayMetrics()) != null) {
            newDensity = displayMetrics.density;
         } else {
            // With no metrics the density stays as it was.
            newDensity = density;
         }

         density = newDensity;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // Converts dp to pixels, rounding up; the density is read from the context while still at its default
   public final int dpToPx(float dp, Context context) {
      // Density stays 1.0 until a context supplies another value; on a 1.0 screen it is re-read on
      // every call.
      if (density == 1.0F) {
         this.updateDensity(context);
      }

      // Rounds up, e.g. 10.3 dp at density 2.0 gives 20.6, returned as 21 px.
      return dp == 0.0F ? 0 : (int)Math.ceil((double)(density * dp));
   }
}
