/*
 * Holds a background choice: url, optional gradient Drawable and type.
 */
package com.en.botsdk.models

import android.graphics.drawable.Drawable

data class GetBackgroundOption (var url: String = "", var gradient: Drawable?= null, var bgType:String = ""){}
