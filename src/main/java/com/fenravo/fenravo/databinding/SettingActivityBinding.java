/*
 * Binds the setting_activity layout, whose root is a RelativeLayout: two switches, a toolbar, a
 * save button and four text views. inflate creates the tree and passes it to bind. bind looks up
 * the eight views in order and builds the binding only when all of them exist. Otherwise it
 * throws, naming the first missing ID.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This switch and the next one are plain SwitchCompat views; bind fails if either ID is absent.
   */
  @NonNull
  public final SwitchCompat enableVideoRecording;

  @NonNull
  public final SwitchCompat enableVoiceRecording;

  /**
   * Typed as the platform TextView rather than the custom text class used by the title fields.
   */
  @NonNull
  public final TextView langNameTv;

  @NonNull
  public final TextViewCalibriBold langTitle;

  @NonNull
  public final ButtonCalibriBold saveChangesBut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewCalibriBold videoTitle;

  @NonNull
  public final TextViewCalibriBold voiceTitle;

  /**
   * Reached only from bind, after all eight views were found.
   */
  private SettingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat enableVideoRecording, @NonNull SwitchCompat enableVoiceRecording,
      @NonNull TextView langNameTv, @NonNull TextViewCalibriBold langTitle,
      @NonNull ButtonCalibriBold saveChangesBut, @NonNull Toolbar toolbar,
      @NonNull TextViewCalibriBold videoTitle, @NonNull TextViewCalibriBold voiceTitle) {
    this.rootView = rootView;
    this.enableVideoRecording = enableVideoRecording;
    this.enableVoiceRecording = enableVoiceRecording;
    this.langNameTv = langNameTv;
    this.langTitle = langTitle;
    this.saveChangesBut = saveChangesBut;
    this.toolbar = toolbar;
    this.videoTitle = videoTitle;
    this.voiceTitle = voiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    // A null parent with this flag set causes a failure at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup leaves this labeled block early and lands on the throw below.
    missingId: {
      // Setting id before each lookup keeps the last tried ID for the error message.
      id = R.id.enableVideoRecording;
      SwitchCompat enableVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (enableVideoRecording == null) {
        break missingId;
      }

      id = R.id.enableVoiceRecording;
      SwitchCompat enableVoiceRecording = ViewBindings.findChildViewById(rootView, id);
      if (enableVoiceRecording == null) {
        break missingId;
      }

      id = R.id.langNameTv;
      TextView langNameTv = ViewBindings.findChildViewById(rootView, id);
      if (langNameTv == null) {
        break missingId;
      }

      id = R.id.lang_title;
      TextViewCalibriBold langTitle = ViewBindings.findChildViewById(rootView, id);
      if (langTitle == null) {
        break missingId;
      }

      id = R.id.save_changes_but;
      ButtonCalibriBold saveChangesBut = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesBut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextViewCalibriBold videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.voice_title;
      TextViewCalibriBold voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a RelativeLayout.
      return new SettingActivityBinding((RelativeLayout) rootView, enableVideoRecording,
          enableVoiceRecording, langNameTv, langTitle, saveChangesBut, toolbar, videoTitle,
          voiceTitle);
    }
    // For example, if lang_title is missing, the earlier lookups pass, id holds R.id.lang_title,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
