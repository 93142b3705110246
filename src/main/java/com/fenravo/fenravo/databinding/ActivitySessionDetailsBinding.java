/*
 * Binds the session-details screen, whose root is a LinearLayout, to twenty-one required children
 * held in public final fields. These include text views, image views, two rating bars of different
 * classes, a RecyclerView, a Toolbar and an included layout kept as its own
 * AudioTrakerCustomBinding. Both inflate overloads end in bind, which searches for each child in a
 * fixed order and builds the object only when every search succeeds. On the first missing child it
 * throws a NullPointerException naming that id, so a partly filled binding is never returned.
 * Every field is marked NonNull, and only bind calls the private constructor, which keeps that
 * promise.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivitySessionDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it is given to LinearLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView SessionData;

  /**
   * Holds the binding of an included layout rather than a view; to use the included layout itself,
   * go through this object's own root.
   */
  @NonNull
  public final AudioTrakerCustomBinding audio;

  @NonNull
  public final ImageView backBtn;

  /**
   * CircleImageView comes from a third-party image library; bind assigns the found view to this
   * type, so the layout must declare a matching class under this id.
   */
  @NonNull
  public final CircleImageView civTeacherImage;

  @NonNull
  public final EditTextUniqueLight commentEt;

  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextViewUniqueLight durrationdefine;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout lnDuration;

  @NonNull
  public final LinearLayout lnName;

  @NonNull
  public final CardView parentEvaluateTeacherCard;

  /**
   * ratingBar and ratingBarForTeacher are different classes, one from a third-party rating-bar
   * library and one from AppCompat; both are required, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final AppCompatRatingBar ratingBarForTeacher;

  @NonNull
  public final TextView ratingBtnForTeacher;

  @NonNull
  public final RecyclerView recordSession;

  @NonNull
  public final ImageView report;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewUniqueLight tvDuration;

  @NonNull
  public final TextViewUniqueLight tvName;

  @NonNull
  public final TextViewUniqueLight tvTime;

  /**
   * The constructor is private and called only from bind, which passes it twenty-two references
   * that were all checked for null beforehand.
   */
  private ActivitySessionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView SessionData, @NonNull AudioTrakerCustomBinding audio,
      @NonNull ImageView backBtn, @NonNull CircleImageView civTeacherImage,
      @NonNull EditTextUniqueLight commentEt, @NonNull ConstraintLayout con,
      @NonNull ImageView delete, @NonNull TextViewUniqueLight durrationdefine,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout lnDuration,
      @NonNull LinearLayout lnName, @NonNull CardView parentEvaluateTeacherCard,
      @NonNull MaterialRatingBar ratingBar, @NonNull AppCompatRatingBar ratingBarForTeacher,
      @NonNull TextView ratingBtnForTeacher, @NonNull RecyclerView recordSession,
      @NonNull ImageView report, @NonNull Toolbar toolbar, @NonNull TextViewUniqueLight tvDuration,
      @NonNull TextViewUniqueLight tvName, @NonNull TextViewUniqueLight tvTime) {
    this.rootView = rootView;
    this.SessionData = SessionData;
    this.audio = audio;
    this.backBtn = backBtn;
    this.civTeacherImage = civTeacherImage;
    this.commentEt = commentEt;
    this.con = con;
    this.delete = delete;
    this.durrationdefine = durrationdefine;
    this.ivShare = ivShare;
    this.lnDuration = lnDuration;
    this.lnName = lnName;
    this.parentEvaluateTeacherCard = parentEvaluateTeacherCard;
    this.ratingBar = ratingBar;
    this.ratingBarForTeacher = ratingBarForTeacher;
    this.ratingBtnForTeacher = ratingBtnForTeacher;
    this.recordSession = recordSession;
    this.report = report;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      int resId = R.layout.activity_session_details;
      // The layout is inflated without attaching so that the layout's own root is returned;
      // attaching is done explicitly below.
      View root = inflater.inflate(resId, parent, false);
      // parent is marked Nullable, yet it must be non-null when attachToParent is true, or addView
      // throws NullPointerException.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ActivitySessionDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in order of field name, so when several views are missing, the error names only
    // the first missing one in this order.
    id = R.id.SessionData;
      CardView SessionData = ViewBindings.findChildViewById(rootView, id);
      if (SessionData != null) {
          id = R.id.audio;
          // The included layout's root is found as a plain View and then wrapped by its own
          // binding, which resolves the views inside it.
          View audio = ViewBindings.findChildViewById(rootView, id);
          if (audio != null) {
              // The nested bind runs before id moves on, so the lookup of back_btn starts only
              // after it returns.
              AudioTrakerCustomBinding binding_audio = AudioTrakerCustomBinding.bind(audio);
              id = R.id.back_btn;
              ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
              if (backBtn != null) {
                  id = R.id.civ_teacher_image;
                  // findChildViewById is generic and takes its type from the variable it is
                  // assigned to; a view of another class under this id fails with
                  // ClassCastException rather than returning null.
                  CircleImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
                  if (civTeacherImage != null) {
                      id = R.id.comment_et;
                      EditTextUniqueLight commentEt = ViewBindings.findChildViewById(rootView, id);
                      if (commentEt != null) {
                          id = R.id.con;
                          ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
                          if (con != null) {
                              id = R.id.delete;
                              ImageView delete = ViewBindings.findChildViewById(rootView, id);
                              if (delete != null) {
                                  id = R.id.durrationdefine;
                                  TextViewUniqueLight durrationdefine = ViewBindings.findChildViewById(rootView, id);
                                  if (durrationdefine != null) {
                                      id = R.id.iv_share;
                                      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
                                      if (ivShare != null) {
                                          id = R.id.ln_duration;
                                          ConstraintLayout lnDuration = ViewBindings.findChildViewById(rootView, id);
                                          if (lnDuration != null) {
                                              id = R.id.ln_name;
                                              LinearLayout lnName = ViewBindings.findChildViewById(rootView, id);
                                              if (lnName != null) {
                                                  id = R.id.parentEvaluateTeacherCard;
                                                  CardView parentEvaluateTeacherCard = ViewBindings.findChildViewById(rootView, id);
                                                  if (parentEvaluateTeacherCard != null) {
                                                      id = R.id.ratingBar;
                                                      // The search for ratingBar happens before the search
                                                      // for ratingBarForTeacher, so if both are missing
                                                      // the error names ratingBar.
                                                      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                                      if (ratingBar != null) {
                                                          id = R.id.ratingBarForTeacher;
                                                          AppCompatRatingBar ratingBarForTeacher = ViewBindings.findChildViewById(rootView, id);
                                                          if (ratingBarForTeacher != null) {
                                                              id = R.id.ratingBtnForTeacher;
                                                              TextView ratingBtnForTeacher = ViewBindings.findChildViewById(rootView, id);
                                                              if (ratingBtnForTeacher != null) {
                                                                  id = R.id.record_session;
                                                                  RecyclerView recordSession = ViewBindings.findChildViewById(rootView, id);
                                                                  if (recordSession != null) {
                                                                      id = R.id.report;
                                                                      ImageView report = ViewBindings.findChildViewById(rootView, id);
                                                                      if (report != null) {
                                                                          id = R.id.toolbar;
                                                                          Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                          if (toolbar != null) {
                                                                              id = R.id.tv_duration;
                                                                              TextViewUniqueLight tvDuration = ViewBindings.findChildViewById(rootView, id);
                                                                              if (tvDuration != null) {
                                                                                  id = R.id.tv_name;
                                                                                  TextViewUniqueLight tvName = ViewBindings.findChildViewById(rootView, id);
                                                                                  if (tvName != null) {
                                                                                      id = R.id.tv_time;
                                                                                      TextViewUniqueLight tvTime = ViewBindings.findChildViewById(rootView, id);
                                                                                      if (tvTime != null) {
                                                                                          // All twenty-one lookups have succeeded by this
                                                                                          // point, and the root is cast to LinearLayout to
                                                                                          // match rootView's type.
                                                                                          return new ActivitySessionDetailsBinding((LinearLayout) rootView, SessionData, binding_audio, backBtn, civTeacherImage, commentEt, con, delete, durrationdefine, ivShare, lnDuration, lnName, parentEvaluateTeacherCard, ratingBar, ratingBarForTeacher, ratingBtnForTeacher, recordSession, report, toolbar, tvDuration, tvName, tvTime);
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
                          }
                      }
                  }
              }
          }
      }
      // Control arrives here from whichever check failed first, and id still holds the id of that
      // lookup; getResourceName renders it as package:type/name.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing here, rather than returning null, means callers either receive a fully filled
      // binding or none at all.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
