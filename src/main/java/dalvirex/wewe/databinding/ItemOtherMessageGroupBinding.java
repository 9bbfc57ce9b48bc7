/*
 * Gives typed access to the views of the item_other_message_group layout. It has the same shape as
 * ItemOtherMessageBinding, but it also binds tvNickInGroupChat and vHideNick and has no
 * ivCallType. inflate builds the layout from R.layout.item_other_message_group and passes its root
 * to bind. bind can also be called on a tree inflated elsewhere. bind checks every required child
 * in turn and gives up at the first ID it cannot find, throwing a NullPointerException that names
 * it. No field can be reassigned after construction.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class ItemOtherMessageGroupBinding implements ViewBinding {
  /**
   * Private backing view for getRoot. bind stores the same cast root here and in the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clReplay;

  @NonNull
  public final Group gHideO;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivHer;

  /**
   * Points to the root view itself, not to a child found by ID, so it cannot trigger the
   * missing-ID error.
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
  public final TextView tvNew;

  /**
   * Unlike the one-to-one message binding, this view must be present in the group layout, or bind
   * fails on R.id.tvNickInGroupChat.
   */
  @NonNull
  public final TextView tvNickInGroupChat;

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
  public final ImageView vHideNick;

  @NonNull
  public final ImageView vHideOM;

  @NonNull
  public final ImageView vHideOT;

  @NonNull
  public final ImageView vHideReplay;

  @NonNull
  public final View vStart;

  /**
   * Reachable only through bind, which has confirmed every view before passing it in. The order of
   * the arguments must match the call in bind exactly, because many neighbouring parameters share
   * a type.
   */
  private ItemOtherMessageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout clReplay,
      @NonNull Group gHideO, @NonNull ImageView ivFile, @NonNull ImageView ivHer,
      @NonNull ConstraintLayout root, @NonNull TextView tvCallDuration,
      @NonNull TextView tvEditStatus, @NonNull TextView tvForwardFrom,
      @NonNull TextView tvMessage, @NonNull TextView tvNew,
      @NonNull TextView tvNickInGroupChat, @NonNull TextView tvProgress,
      @NonNull TextView tvReplayMsg, @NonNull TextView tvReplayTitle, @NonNull TextView tvTime,
      @NonNull ImageView vHideForward, @NonNull ImageView vHideNick, @NonNull ImageView vHideOM,
      @NonNull ImageView vHideOT, @NonNull ImageView vHideReplay, @NonNull View vStart) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.clReplay = clReplay;
    this.gHideO = gHideO;
    this.ivFile = ivFile;
    this.ivHer = ivHer;
    this.root = root;
    this.tvCallDuration = tvCallDuration;
    this.tvEditStatus = tvEditStatus;
    this.tvForwardFrom = tvForwardFrom;
    this.tvMessage = tvMessage;
    this.tvNew = tvNew;
    this.tvNickInGroupChat = tvNickInGroupChat;
    this.tvProgress = tvProgress;
    this.tvReplayMsg = tvReplayMsg;
    this.tvReplayTitle = tvReplayTitle;
    this.tvTime = tvTime;
    this.vHideForward = vHideForward;
    this.vHideNick = vHideNick;
    this.vHideOM = vHideOM;
    this.vHideOT = vHideOT;
    this.vHideReplay = vHideReplay;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same layout root that bind received.
    return rootView;
  }

  @NonNull
  public static ItemOtherMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not filled in from a parent
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the inflater can build layout params, and never attaches during
    // inflation. Attaching at that point would make the inflater return the parent rather than the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_other_message_group, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherMessageGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below stores its ID in id before searching. A failed search leaves the labeled
    // block with id still naming the view that was not found. For example, if the first eleven
    // lookups succeed and tvNickInGroupChat is absent, the message names R.id.tvNickInGroupChat.
    missingId: {
      id = R.id.clMessage;
      // Searches the descendants of rootView. A view with this ID but the wrong class fails at the
      // assignment with a ClassCastException, not with the missing-ID error.
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.clReplay;
      ConstraintLayout clReplay = ViewBindings.findChildViewById(rootView, id);
      if (clReplay == null) {
        break missingId;
      }

      id = R.id.gHideO;
      Group gHideO = ViewBindings.findChildViewById(rootView, id);
      if (gHideO == null) {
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

      // Cast, not looked up. A root that is not a ConstraintLayout throws a ClassCastException at
      // this point.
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

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvNickInGroupChat;
      TextView tvNickInGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNickInGroupChat == null) {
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

      // The vHideNick lookup happens after vHideForward and before vHideOM. If more than one view
      // is missing, this order decides which ID the error reports.
      id = R.id.vHideNick;
      ImageView vHideNick = ViewBindings.findChildViewById(rootView, id);
      if (vHideNick == null) {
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

      // Reached only when every lookup succeeded, including the two views that only this group
      // layout has.
      return new ItemOtherMessageGroupBinding((ConstraintLayout) rootView, clMessage, clReplay,
          gHideO, ivFile, ivHer, root, tvCallDuration, tvEditStatus, tvForwardFrom, tvMessage,
          tvNew, tvNickInGroupChat, tvProgress, tvReplayMsg, tvReplayTitle, tvTime, vHideForward,
          vHideNick, vHideOM, vHideOT, vHideReplay, vStart);
    }
    // Converts the stored id to its resource name. It throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
