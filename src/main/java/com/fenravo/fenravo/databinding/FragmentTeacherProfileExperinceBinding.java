/*
 * Binds the teacher profile layout, whose root is a NestedScrollView, to typed fields. The fields
 * cover three FlexboxLayouts with their title texts, texts for a brief and a university degree
 * with titles, a comments RecyclerView, a notify CheckBox and ImageView, and a video area made of
 * a Group, an ImageView and a CardView. inflate creates the tree and forwards its root to bind.
 * bind resolves eighteen children by id, one after another, and throws NullPointerException naming
 * the first one that is missing. The root is stored twice, as the private rootView and the public
 * nestedScrollView, so both fields refer to one object.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class FragmentTeacherProfileExperinceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkboxNotify;

  @NonNull
  public final FlexboxLayout flexAchievements;

  @NonNull
  public final TextViewCalibriBold flexAchievementsTitle;

  @NonNull
  public final FlexboxLayout flexCategories;

  @NonNull
  public final TextViewCalibriBold flexCategoriesTitle;

  @NonNull
  public final FlexboxLayout flexLanguage;

  @NonNull
  public final TextViewCalibriBold flexLanguageComment;

  @NonNull
  public final TextViewCalibriBold flexLanguageTitle;

  /**
   * The same instance as the root that getRoot returns, because bind assigns the cast root to both
   * fields.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView notify;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextViewCalibriBold teacherVideoTv;

  @NonNull
  public final TextViewUniqueLight tvBrief;

  @NonNull
  public final TextViewCalibriBold tvBriefTitle;

  @NonNull
  public final TextViewUniqueLight tvUniversityDegree;

  @NonNull
  public final TextViewCalibriBold tvUniversityDegreeTitle;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references and
   * is not a container. It must still be found like the other children for bind to succeed.
   */
  @NonNull
  public final Group videoGroup;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final CardView videoLayerView;

  /**
   * Takes the root twice, once as rootView and once as nestedScrollView. bind passes the same cast
   * root in both slots.
   */
  private FragmentTeacherProfileExperinceBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkboxNotify, @NonNull FlexboxLayout flexAchievements,
      @NonNull TextViewCalibriBold flexAchievementsTitle, @NonNull FlexboxLayout flexCategories,
      @NonNull TextViewCalibriBold flexCategoriesTitle, @NonNull FlexboxLayout flexLanguage,
      @NonNull TextViewCalibriBold flexLanguageComment,
      @NonNull TextViewCalibriBold flexLanguageTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView notify, @NonNull RecyclerView rvComments,
      @NonNull TextViewCalibriBold teacherVideoTv, @NonNull TextViewUniqueLight tvBrief,
      @NonNull TextViewCalibriBold tvBriefTitle, @NonNull TextViewUniqueLight tvUniversityDegree,
      @NonNull TextViewCalibriBold tvUniversityDegreeTitle, @NonNull Group videoGroup,
      @NonNull ImageView videoImage, @NonNull CardView videoLayerView) {
    this.rootView = rootView;
    this.checkboxNotify = checkboxNotify;
    this.flexAchievements = flexAchievements;
    this.flexAchievementsTitle = flexAchievementsTitle;
    this.flexCategories = flexCategories;
    this.flexCategoriesTitle = flexCategoriesTitle;
    this.flexLanguage = flexLanguage;
    this.flexLanguageComment = flexLanguageComment;
    this.flexLanguageTitle = flexLanguageTitle;
    this.nestedScrollView = nestedScrollView;
    this.notify = notify;
    this.rvComments = rvComments;
    this.teacherVideoTv = teacherVideoTv;
    this.tvBrief = tvBrief;
    this.tvBriefTitle = tvBriefTitle;
    this.tvUniversityDegree = tvUniversityDegree;
    this.tvUniversityDegreeTitle = tvUniversityDegreeTitle;
    this.videoGroup = videoGroup;
    this.videoImage = videoImage;
    this.videoLayerView = videoLayerView;
  }

  /**
   * Returns the root typed as NestedScrollView, narrowing the View type that ViewBinding.getRoot
   * declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentTeacherProfileExperinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherProfileExperinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params, and it
    // is never attached here. Attaching happens below only when the flag is true, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_teacher_profile_experince, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherProfileExperinceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each of the eighteen lookups sets id first and leaves the block on null. For example, if
    // flex_language_comment is absent, the block exits right after that lookup. The root cast and
    // the remaining lookups never run, and the message names flex_language_comment.
    missingId: {
      id = R.id.checkbox_notify;
      CheckBox checkboxNotify = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotify == null) {
        break missingId;
      }

      id = R.id.flex_achievements;
      FlexboxLayout flexAchievements = ViewBindings.findChildViewById(rootView, id);
      if (flexAchievements == null) {
        break missingId;
      }

      id = R.id.flex_achievements_title;
      TextViewCalibriBold flexAchievementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexAchievementsTitle == null) {
        break missingId;
      }

      id = R.id.flex_categories;
      FlexboxLayout flexCategories = ViewBindings.findChildViewById(rootView, id);
      if (flexCategories == null) {
        break missingId;
      }

      id = R.id.flex_categories_title;
      TextViewCalibriBold flexCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.flex_language;
      FlexboxLayout flexLanguage = ViewBindings.findChildViewById(rootView, id);
      if (flexLanguage == null) {
        break missingId;
      }

      id = R.id.flex_language_comment;
      TextViewCalibriBold flexLanguageComment = ViewBindings.findChildViewById(rootView, id);
      if (flexLanguageComment == null) {
        break missingId;
      }

      id = R.id.flex_language_title;
      TextViewCalibriBold flexLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexLanguageTitle == null) {
        break missingId;
      }

      // The root is the NestedScrollView itself, so it is cast rather than looked up. Because this
      // comes before notify, a root of another type throws ClassCastException here and the lookups
      // after it are skipped.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.notify;
      ImageView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.teacher_video_tv;
      TextViewCalibriBold teacherVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherVideoTv == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextViewUniqueLight tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_brief_title;
      TextViewCalibriBold tvBriefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefTitle == null) {
        break missingId;
      }

      id = R.id.tv_university_degree;
      TextViewUniqueLight tvUniversityDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityDegree == null) {
        break missingId;
      }

      id = R.id.tv_university_degree_title;
      TextViewCalibriBold tvUniversityDegreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityDegreeTitle == null) {
        break missingId;
      }

      id = R.id.video_group;
      Group videoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoGroup == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_layer_view;
      CardView videoLayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoLayerView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. After the identical cast above succeeded,
      // this one cannot fail.
      return new FragmentTeacherProfileExperinceBinding((NestedScrollView) rootView, checkboxNotify,
          flexAchievements, flexAchievementsTitle, flexCategories, flexCategoriesTitle,
          flexLanguage, flexLanguageComment, flexLanguageTitle, nestedScrollView, notify,
          rvComments, teacherVideoTv, tvBrief, tvBriefTitle, tvUniversityDegree,
          tvUniversityDegreeTitle, videoGroup, videoImage, videoLayerView);
    }
    // Only reached through a break. getResourceName returns the id's full name, such as
    // package:id/video_image, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
