/*
 * Wraps the views of the fragment_hide_msg layout so callers reach them as typed final fields
 * instead of repeated lookups. Callers get an instance from inflate, which builds the layout from
 * the resource and hands its root to bind, or from bind directly when the view tree already
 * exists. bind looks up each required child by id in a fixed sequence and calls the private
 * constructor only once every lookup has found a view, so a constructed binding never holds a null
 * field. The first id that is not found ends the sequence and is reported in a
 * NullPointerException naming that resource.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

/**
 * Implements ViewBinding, so a fragment can return getRoot from its view creation and keep the
 * child references held here.
 */
public final class FragmentHideMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clMessageOM;

  /**
   * A ConstraintLayout Group: changing its visibility applies to each view it references, so
   * gHideM and gHideO show or hide several views in one call.
   */
  @NonNull
  public final Group gHideM;

  @NonNull
  public final Group gHideO;

  /**
   * CircleImageView draws its image clipped to a circle; icLogo and ivOnline use it, while the
   * other image fields are plain ImageView.
   */
  @NonNull
  public final CircleImageView icLogo;

  @NonNull
  public final ImageView ivHer;

  @NonNull
  public final ImageView ivHerOM;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final CircleImageView ivOnline;

  /**
   * A SwitchCompat from AppCompat; its checked state and listener are reached through this field.
   */
  @NonNull
  public final SwitchCompat swHideMsg;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageOM;

  @NonNull
  public final TextView tvOtherUser;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeOM;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vHideMM;

  @NonNull
  public final ImageView vHideMT;

  @NonNull
  public final ImageView vHideOM;

  @NonNull
  public final ImageView vHideOT;

  @NonNull
  public final ImageView vImgBack;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessage1;

  @NonNull
  public final ImageView vMessage2;

  @NonNull
  public final ImageView vMessage3;

  @NonNull
  public final ImageView vMessageBack;

  @NonNull
  public final ConstraintLayout vOtherMsg;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSeparate;

  @NonNull
  public final ConstraintLayout vUserMsg;

  /**
   * Private, so instances only come from bind, which passes a view for each parameter only after
   * checking it is non-null. Many parameters share a type, so swapping two same-typed arguments in
   * bind would still compile but wire the wrong views.
   */
  private FragmentHideMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout clMessageOM,
      @NonNull Group gHideM, @NonNull Group gHideO, @NonNull CircleImageView icLogo,
      @NonNull ImageView ivHer, @NonNull ImageView ivHerOM, @NonNull ImageView ivMessageStatus,
      @NonNull CircleImageView ivOnline, @NonNull SwitchCompat swHideMsg, @NonNull TextView tvBack,
      @NonNull TextView tvIcon, @NonNull TextView tvInfo, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageOM, @NonNull TextView tvOtherUser, @NonNull TextView tvTime,
      @NonNull TextView tvTimeOM, @NonNull TextView tvTitle, @NonNull ImageView vBack,
      @NonNull ImageView vHideMM, @NonNull ImageView vHideMT, @NonNull ImageView vHideOM,
      @NonNull ImageView vHideOT, @NonNull ImageView vImgBack, @NonNull ImageView vMessage,
      @NonNull ImageView vMessage1, @NonNull ImageView vMessage2, @NonNull ImageView vMessage3,
      @NonNull ImageView vMessageBack, @NonNull ConstraintLayout vOtherMsg, @NonNull View vSeparate,
      @NonNull ConstraintLayout vUserMsg) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.clMessageOM = clMessageOM;
    this.gHideM = gHideM;
    this.gHideO = gHideO;
    this.icLogo = icLogo;
    this.ivHer = ivHer;
    this.ivHerOM = ivHerOM;
    this.ivMessageStatus = ivMessageStatus;
    this.ivOnline = ivOnline;
    this.swHideMsg = swHideMsg;
    this.tvBack = tvBack;
    this.tvIcon = tvIcon;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvMessageOM = tvMessageOM;
    this.tvOtherUser = tvOtherUser;
    this.tvTime = tvTime;
    this.tvTimeOM = tvTimeOM;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vHideMM = vHideMM;
    this.vHideMT = vHideMT;
    this.vHideOM = vHideOM;
    this.vHideOT = vHideOT;
    this.vImgBack = vImgBack;
    this.vMessage = vMessage;
    this.vMessage1 = vMessage1;
    this.vMessage2 = vMessage2;
    this.vMessage3 = vMessage3;
    this.vMessageBack = vMessageBack;
    this.vOtherMsg = vOtherMsg;
    this.vSeparate = vSeparate;
    this.vUserMsg = vUserMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHideMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHideMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because attaching here would make inflate return the parent
    // instead of the layout root that bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_hide_msg, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHideMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as the failure path: any break skips the constructor call and lands
    // on the error code after the block.
    missingId: {
      // Lookups run in this order and stop at the first null, so only the first missing view is
      // reported even if several are absent.
      id = R.id.clMessage;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. The result type is inferred from the variable, so a view of
      // another class under this id fails with ClassCastException here.
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.clMessageOM;
      ConstraintLayout clMessageOM = ViewBindings.findChildViewById(rootView, id);
      if (clMessageOM == null) {
        break missingId;
      }

      id = R.id.gHideM;
      Group gHideM = ViewBindings.findChildViewById(rootView, id);
      if (gHideM == null) {
        break missingId;
      }

      id = R.id.gHideO;
      Group gHideO = ViewBindings.findChildViewById(rootView, id);
      if (gHideO == null) {
        break missingId;
      }

      id = R.id.icLogo;
      CircleImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ivHer;
      ImageView ivHer = ViewBindings.findChildViewById(rootView, id);
      if (ivHer == null) {
        break missingId;
      }

      id = R.id.ivHerOM;
      ImageView ivHerOM = ViewBindings.findChildViewById(rootView, id);
      if (ivHerOM == null) {
        break missingId;
      }

      id = R.id.ivMessageStatus;
      ImageView ivMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      CircleImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.swHideMsg;
      // For example, if the layout has every id up to ivOnline but no swHideMsg, this lookup
      // returns null, id still equals R.id.swHideMsg, and the message is "Missing required view
      // with ID: " followed by that resource's name.
      SwitchCompat swHideMsg = ViewBindings.findChildViewById(rootView, id);
      if (swHideMsg == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageOM;
      TextView tvMessageOM = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOM == null) {
        break missingId;
      }

      id = R.id.tvOtherUser;
      TextView tvOtherUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUser == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeOM;
      TextView tvTimeOM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOM == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vHideMM;
      ImageView vHideMM = ViewBindings.findChildViewById(rootView, id);
      if (vHideMM == null) {
        break missingId;
      }

      id = R.id.vHideMT;
      ImageView vHideMT = ViewBindings.findChildViewById(rootView, id);
      if (vHideMT == null) {
        break missingId;
      }

      id = R.id.vHideOM;
      ImageView vHideOM = ViewBindings.findChildViewById(rootView, id);
      if (vHideOM == null) {
        break missingId;
      }

      id = R.id.vHideOT;
      ImageView vHideOT = ViewBindings.findChildViewById(rootView, id);
      if (vHideOT == null) {
        break missingId;
      }

      id = R.id.vImgBack;
      ImageView vImgBack = ViewBindings.findChildViewById(rootView, id);
      if (vImgBack == null) {
        break missingId;
      }

      id = R.id.vMessage;
      ImageView vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      id = R.id.vMessage1;
      ImageView vMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (vMessage1 == null) {
        break missingId;
      }

      id = R.id.vMessage2;
      ImageView vMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (vMessage2 == null) {
        break missingId;
      }

      id = R.id.vMessage3;
      ImageView vMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (vMessage3 == null) {
        break missingId;
      }

      id = R.id.vMessageBack;
      ImageView vMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (vMessageBack == null) {
        break missingId;
      }

      id = R.id.vOtherMsg;
      ConstraintLayout vOtherMsg = ViewBindings.findChildViewById(rootView, id);
      if (vOtherMsg == null) {
        break missingId;
      }

      id = R.id.vSeparate;
      // Looked up as plain View, so a view of any class with this id is accepted.
      View vSeparate = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate == null) {
        break missingId;
      }

      id = R.id.vUserMsg;
      ConstraintLayout vUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (vUserMsg == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView comes last, so a root
      // that is not a ConstraintLayout fails only after all children are found.
      return new FragmentHideMsgBinding((ConstraintLayout) rootView, clMessage, clMessageOM, gHideM,
          gHideO, icLogo, ivHer, ivHerOM, ivMessageStatus, ivOnline, swHideMsg, tvBack, tvIcon,
          tvInfo, tvMessage, tvMessageOM, tvOtherUser, tvTime, tvTimeOM, tvTitle, vBack, vHideMM,
          vHideMT, vHideOM, vHideOT, vImgBack, vMessage, vMessage1, vMessage2, vMessage3,
          vMessageBack, vOtherMsg, vSeparate, vUserMsg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch other exception types will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
