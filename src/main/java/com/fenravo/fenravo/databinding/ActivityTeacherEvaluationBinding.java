/*
 * Binds the teacher evaluation screen: inflate builds R.layout.activity_teacher_evaluation,
 * optionally attaches it to a parent, and passes the tree to bind, which looks up thirty required
 * child views by id and hands them to the private constructor. Every view field is public, final
 * and non-null, filled only through that constructor, so callers read views straight off the
 * binding. A missing view aborts bind with a NullPointerException naming the first absent id, and
 * a root that is not a ConstraintLayout fails at the final cast.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The view fields plus rootView form one fixed snapshot of the inflated tree; nothing here
 * reassigns or refreshes them, so a layout change that removes or retypes a view only shows up
 * when bind runs.
 */
public final class ActivityTeacherEvaluationBinding implements ViewBinding {
  /**
   * Unlike the child views, the root is private and reached through getRoot; it is the same object
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bgCard;

  @NonNull
  public final ButtonCalibriBold btnSave;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardEvaluateConnection;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final CircleImageView civTeacherImage;

  @NonNull
  public final TextViewUniqueLight connectionEvaluationTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditTextUniqueLight etComment;

  @NonNull
  public final LinearLayout evaluateTeacherSmilesLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewUniqueLight reasonForEvaluate;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final ImageView sadImage;

  /**
   * The smile1 to smile5 fields come in two sets of five, one with the EvaluateConnection suffix
   * and one with EvaluateTeacher, each bound to its own id.
   */
  @NonNull
  public final ImageView smile1EvaluateConnection;

  @NonNull
  public final ImageView smile1EvaluateTeacher;

  @NonNull
  public final ImageView smile2EvaluateConnection;

  @NonNull
  public final ImageView smile2EvaluateTeacher;

  @NonNull
  public final ImageView smile3EvaluateConnection;

  @NonNull
  public final ImageView smile3EvaluateTeacher;

  @NonNull
  public final ImageView smile4EvaluateConnection;

  @NonNull
  public final ImageView smile4EvaluateTeacher;

  @NonNull
  public final ImageView smile5EvaluateConnection;

  @NonNull
  public final ImageView smile5EvaluateTeacher;

  @NonNull
  public final ImageView smileImage;

  @NonNull
  public final TextViewUniqueLight teacherEvaluate;

  @NonNull
  public final ConstraintLayout teacherLayout;

  @NonNull
  public final TextView teacherrating;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewUniqueLight tvTeacherName;

  /**
   * Parameters follow the field order, and many share a type (ten ImageViews in the smile sets
   * alone, plus image, sadImage and smileImage), so swapping two in the call at the end of bind
   * would still compile and bind the wrong views.
   */
  private ActivityTeacherEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bgCard, @NonNull ButtonCalibriBold btnSave,
      @NonNull MaterialCardView card, @NonNull MaterialCardView cardEvaluateConnection,
      @NonNull ConstraintLayout childLayout, @NonNull CircleImageView civTeacherImage,
      @NonNull TextViewUniqueLight connectionEvaluationTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditTextUniqueLight etComment,
      @NonNull LinearLayout evaluateTeacherSmilesLayout, @NonNull ImageView image,
      @NonNull TextViewUniqueLight reasonForEvaluate, @NonNull RecyclerView rvLikes,
      @NonNull ImageView sadImage, @NonNull ImageView smile1EvaluateConnection,
      @NonNull ImageView smile1EvaluateTeacher, @NonNull ImageView smile2EvaluateConnection,
      @NonNull ImageView smile2EvaluateTeacher, @NonNull ImageView smile3EvaluateConnection,
      @NonNull ImageView smile3EvaluateTeacher, @NonNull ImageView smile4EvaluateConnection,
      @NonNull ImageView smile4EvaluateTeacher, @NonNull ImageView smile5EvaluateConnection,
      @NonNull ImageView smile5EvaluateTeacher, @NonNull ImageView smileImage,
      @NonNull TextViewUniqueLight teacherEvaluate, @NonNull ConstraintLayout teacherLayout,
      @NonNull TextView teacherrating, @NonNull Toolbar toolbar,
      @NonNull TextViewUniqueLight tvTeacherName) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.btnSave = btnSave;
    this.card = card;
    this.cardEvaluateConnection = cardEvaluateConnection;
    this.childLayout = childLayout;
    this.civTeacherImage = civTeacherImage;
    this.connectionEvaluationTv = connectionEvaluationTv;
    this.constraintLayout = constraintLayout;
    this.etComment = etComment;
    this.evaluateTeacherSmilesLayout = evaluateTeacherSmilesLayout;
    this.image = image;
    this.reasonForEvaluate = reasonForEvaluate;
    this.rvLikes = rvLikes;
    this.sadImage = sadImage;
    this.smile1EvaluateConnection = smile1EvaluateConnection;
    this.smile1EvaluateTeacher = smile1EvaluateTeacher;
    this.smile2EvaluateConnection = smile2EvaluateConnection;
    this.smile2EvaluateTeacher = smile2EvaluateTeacher;
    this.smile3EvaluateConnection = smile3EvaluateConnection;
    this.smile3EvaluateTeacher = smile3EvaluateTeacher;
    this.smile4EvaluateConnection = smile4EvaluateConnection;
    this.smile4EvaluateTeacher = smile4EvaluateTeacher;
    this.smile5EvaluateConnection = smile5EvaluateConnection;
    this.smile5EvaluateTeacher = smile5EvaluateTeacher;
    this.smileImage = smileImage;
    this.teacherEvaluate = teacherEvaluate;
    this.teacherLayout = teacherLayout;
    this.teacherrating = teacherrating;
    this.toolbar = toolbar;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityTeacherEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a tree with no parent and no attachment, so the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment fixed to false the inflater returns the layout root rather than the parent,
    // and the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_teacher_evaluation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order, assigning id before each lookup so a break carries the id
   * that failed; each local's declared type casts the found view, so a view of another class
   * throws ClassCastException instead of yielding null.
   */
  @NonNull
  public static ActivityTeacherEvaluationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // If the layout had bg_card and btn_save but no card, id is R.id.card at the third break,
      // and the message reads Missing required view with ID: followed by a name of the form
      // package:id/card.
      id = R.id.bg_card;
      CardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ButtonCalibriBold btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_evaluate_connection;
      MaterialCardView cardEvaluateConnection = ViewBindings.findChildViewById(rootView, id);
      if (cardEvaluateConnection == null) {
        break missingId;
      }

      // Id names mix styles, childLayout and teacherLayout in camel case and most others with
      // underscores, and each lookup must use the id exactly as the layout declares it.
      id = R.id.childLayout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.civ_teacher_image;
      CircleImageView civTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImage == null) {
        break missingId;
      }

      id = R.id.connection_evaluation_tv;
      TextViewUniqueLight connectionEvaluationTv = ViewBindings.findChildViewById(rootView, id);
      if (connectionEvaluationTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditTextUniqueLight etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.evaluate_teacher_smiles_layout;
      LinearLayout evaluateTeacherSmilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTeacherSmilesLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reason_for_evaluate;
      TextViewUniqueLight reasonForEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (reasonForEvaluate == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is attached, so the
      // caller must set them before it can show items.
      id = R.id.rv_likes;
      RecyclerView rvLikes = ViewBindings.findChildViewById(rootView, id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.sad_image;
      ImageView sadImage = ViewBindings.findChildViewById(rootView, id);
      if (sadImage == null) {
        break missingId;
      }

      // The ten smile lookups alternate connection and teacher for each number, so the first
      // missing one in that order is the one reported.
      id = R.id.smile1_evaluate_connection;
      ImageView smile1EvaluateConnection = ViewBindings.findChildViewById(rootView, id);
      if (smile1EvaluateConnection == null) {
        break missingId;
      }

      id = R.id.smile1_evaluate_teacher;
      ImageView smile1EvaluateTeacher = ViewBindings.findChildViewById(rootView, id);
      if (smile1EvaluateTeacher == null) {
        break missingId;
      }

      id = R.id.smile2_evaluate_connection;
      ImageView smile2EvaluateConnection = ViewBindings.findChildViewById(rootView, id);
      if (smile2EvaluateConnection == null) {
        break missingId;
      }

      id = R.id.smile2_evaluate_teacher;
      ImageView smile2EvaluateTeacher = ViewBindings.findChildViewById(rootView, id);
      if (smile2EvaluateTeacher == null) {
        break missingId;
      }

      id = R.id.smile3_evaluate_connection;
      ImageView smile3EvaluateConnection = ViewBindings.findChildViewById(rootView, id);
      if (smile3EvaluateConnection == null) {
        break missingId;
      }

      id = R.id.smile3_evaluate_teacher;
      ImageView smile3EvaluateTeacher = ViewBindings.findChildViewById(rootView, id);
      if (smile3EvaluateTeacher == null) {
        break missingId;
      }

      id = R.id.smile4_evaluate_connection;
      ImageView smile4EvaluateConnection = ViewBindings.findChildViewById(rootView, id);
      if (smile4EvaluateConnection == null) {
        break missingId;
      }

      id = R.id.smile4_evaluate_teacher;
      ImageView smile4EvaluateTeacher = ViewBindings.findChildViewById(rootView, id);
      if (smile4EvaluateTeacher == null) {
        break missingId;
      }

      id = R.id.smile5_evaluate_connection;
      ImageView smile5EvaluateConnection = ViewBindings.findChildViewById(rootView, id);
      if (smile5EvaluateConnection == null) {
        break missingId;
      }

      id = R.id.smile5_evaluate_teacher;
      ImageView smile5EvaluateTeacher = ViewBindings.findChildViewById(rootView, id);
      if (smile5EvaluateTeacher == null) {
        break missingId;
      }

      id = R.id.smile_image;
      ImageView smileImage = ViewBindings.findChildViewById(rootView, id);
      if (smileImage == null) {
        break missingId;
      }

      id = R.id.teacher_evaluate;
      TextViewUniqueLight teacherEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (teacherEvaluate == null) {
        break missingId;
      }

      id = R.id.teacherLayout;
      ConstraintLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.teacherrating;
      TextView teacherrating = ViewBindings.findChildViewById(rootView, id);
      if (teacherrating == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the teacher list layout; the lookup searches only the root's
      // descendants, so a toolbar elsewhere in the window never satisfies it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextViewUniqueLight tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a wrong root type throws
      // ClassCastException only when every child was found; a missing child is reported first.
      return new ActivityTeacherEvaluationBinding((ConstraintLayout) rootView, bgCard, btnSave,
          card, cardEvaluateConnection, childLayout, civTeacherImage, connectionEvaluationTv,
          constraintLayout, etComment, evaluateTeacherSmilesLayout, image, reasonForEvaluate,
          rvLikes, sadImage, smile1EvaluateConnection, smile1EvaluateTeacher,
          smile2EvaluateConnection, smile2EvaluateTeacher, smile3EvaluateConnection,
          smile3EvaluateTeacher, smile4EvaluateConnection, smile4EvaluateTeacher,
          smile5EvaluateConnection, smile5EvaluateTeacher, smileImage, teacherEvaluate,
          teacherLayout, teacherrating, toolbar, tvTeacherName);
    }
    // Only a break reaches here, so id always holds the failing lookup's id; getResourceName turns
    // it into the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract on bind: callers fail at inflate or bind time and never
    // hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
