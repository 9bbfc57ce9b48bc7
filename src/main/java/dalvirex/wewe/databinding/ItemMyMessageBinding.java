/*
 * Binds R.layout.item_my_message, the largest layout in this group, into one object with
 * twenty-two non-null public fields. They include two nested ConstraintLayout containers, a
 * constraint Group, a ProgressBar, eight TextView instances, eight ImageView instances and a plain
 * View. The root itself is exposed twice, as the field root and through getRoot(). inflate
 * produces the tree unattached, optionally adds it to a parent, and delegates to bind. bind
 * performs twenty-one id lookups in a fixed order plus one cast for the root, returning a binding
 * only when every view resolves. A layout missing any of these ids fails fast at bind time instead
 * of later when a field is read.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class ItemMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  /**
   * A ConstraintLayout nested below the root. It is found by id like any other descendant, since
   * the lookup searches each child's subtree.
   */
  @NonNull
  public final ConstraintLayout clReplay;

  /**
   * A ConstraintLayout Group helper. It is resolved by id like a normal child, and bind requires
   * it to be present like every other field.
   */
  @NonNull
  public final Group gHideM;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivHer;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final ProgressBar pbDownload;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvEditStatus;

  @NonNull
  public final TextView tvForwardFrom;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReplayMsg;

  @NonNull
  public final TextView tvReplayTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vHideForward;

  @NonNull
  public final ImageView vHideMM;

  @NonNull
  public final ImageView vHideMT;

  @NonNull
  public final ImageView vHideReplay;

  /**
   * Plain View type, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View vStart;

  private ItemMyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout clReplay,
      @NonNull Group gHideM, @NonNull ImageView ivCallType, @NonNull ImageView ivFile,
      @NonNull ImageView ivHer, @NonNull ImageView ivMessageStatus, @NonNull ProgressBar pbDownload,
      @NonNull ConstraintLayout root, @NonNull TextView tvCallDuration,
      @NonNull TextView tvEditStatus, @NonNull TextView tvForwardFrom, @NonNull TextView tvMessage,
      @NonNull TextView tvProgress, @NonNull TextView tvReplayMsg, @NonNull TextView tvReplayTitle,
      @NonNull TextView tvTime, @NonNull ImageView vHideForward, @NonNull ImageView vHideMM,
      @NonNull ImageView vHideMT, @NonNull ImageView vHideReplay, @NonNull View vStart) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.clReplay = clReplay;
    this.gHideM = gHideM;
    this.ivCallType = ivCallType;
    this.ivFile = ivFile;
    this.ivHer = ivHer;
    this.ivMessageStatus = ivMessageStatus;
    this.pbDownload = pbDownload;
    this.root = root;
    this.tvCallDuration = tvCallDuration;
    this.tvEditStatus = tvEditStatus;
    this.tvForwardFrom = tvForwardFrom;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvReplayMsg = tvReplayMsg;
    this.tvReplayTitle = tvReplayTitle;
    this.tvTime = tvTime;
    this.vHideForward = vHideForward;
    this.vHideMM = vHideMM;
    this.vHideMT = vHideMT;
    this.vHideReplay = vHideReplay;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated root is what bind receives. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-one lookups writes its id first. A break from any of them leaves id
    // naming the failed view, and views later in the sequence are never searched.
    missingId: {
      id = R.id.clMessage;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.clReplay;
      ConstraintLayout clReplay = ViewBindings.findChildViewById(rootView, id);
      if (clReplay == null) {
        break missingId;
      }

      id = R.id.gHideM;
      Group gHideM = ViewBindings.findChildViewById(rootView, id);
      if (gHideM == null) {
        break missingId;
      }

      id = R.id.ivCallType;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ivHer;
      ImageView ivHer = ViewBindings.findChildViewById(rootView, id);
      if (ivHer == null) {
        break missingId;
      }

      id = R.id.ivMessageStatus;
      ImageView ivMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      // The root cast comes after eight lookups. If the layout lacks one of those earlier views,
      // NullPointerException is thrown before a wrong root type could cause ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvCallDuration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvEditStatus;
      TextView tvEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEditStatus == null) {
        break missingId;
      }

      id = R.id.tvForwardFrom;
      TextView tvForwardFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardFrom == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReplayMsg;
      TextView tvReplayMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayMsg == null) {
        break missingId;
      }

      id = R.id.tvReplayTitle;
      TextView tvReplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vHideForward;
      ImageView vHideForward = ViewBindings.findChildViewById(rootView, id);
      if (vHideForward == null) {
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

      id = R.id.vHideReplay;
      ImageView vHideReplay = ViewBindings.findChildViewById(rootView, id);
      if (vHideReplay == null) {
        break missingId;
      }

      id = R.id.vStart;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root is passed
      // twice, as rootView and as root, so both fields refer to one view.
      return new ItemMyMessageBinding((ConstraintLayout) rootView, clMessage, clReplay, gHideM,
          ivCallType, ivFile, ivHer, ivMessageStatus, pbDownload, root, tvCallDuration, tvEditStatus,
          tvForwardFrom, tvMessage, tvProgress, tvReplayMsg, tvReplayTitle, tvTime, vHideForward,
          vHideMM, vHideMT, vHideReplay, vStart);
    }
    // Example: if only vHideMT is absent, nineteen lookups and the cast succeed, the break leaves
    // id as R.id.vHideMT, and the message ends with a name of the form package:id/vHideMT.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
