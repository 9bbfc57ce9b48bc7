/*
 * Binds the views of the fragment_group layout to typed final fields for callers to use directly.
 * inflate builds the layout and passes its root to bind. bind looks up each child view by id in
 * declaration order and treats the root itself as clRoot, then passes everything to the private
 * constructor. The first lookup that returns null stops the sequence, and its id becomes the
 * message of a NullPointerException, so a partly bound instance is never returned.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

/**
 * Created only through bind, because the constructor is private. All public fields are final, set
 * once, and non-null once construction finishes.
 */
public final class FragmentGroupBinding implements ViewBinding {
  /**
   * Points at the same object as clRoot, because bind casts the root view for both. getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloadFile;

  @NonNull
  public final ConstraintLayout clEditMsg;

  /**
   * Declared as LinearLayout even though its prefix matches the ConstraintLayout fields. The
   * layout must therefore define it as a LinearLayout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clMenu;

  /**
   * Not a child view but the root itself, so it equals what getRoot returns. Code that changes
   * clRoot changes the root directly.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSendFile;

  @NonNull
  public final EditText etSendMessage;

  /**
   * A ConstraintLayout Group helper. bind finds it by id like an ordinary view, so it must be
   * declared inside this layout for binding to succeed.
   */
  @NonNull
  public final Group gExcluded;

  @NonNull
  public final ImageView ivAddFile;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. The layout has to declare that class
   * here, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseEditMsg;

  @NonNull
  public final ImageView ivEditMsg;

  @NonNull
  public final ImageView ivFastSend;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView ivToDown;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFastSend;

  @NonNull
  public final ProgressBar pbDownloadFile;

  @NonNull
  public final ProgressBar pbLoadMessage;

  /**
   * Has no prefix, but bind looks it up and types it as a ProgressBar, the same as pbDownloadFile
   * and pbLoadMessage.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Only the RecyclerView references are stored. No adapter or layout manager is set here, so
   * callers must configure both lists themselves.
   */
  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvArm;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCountNewMessage;

  @NonNull
  public final TextView tvCountSendFile;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownloadFileTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditMsg;

  @NonNull
  public final TextView tvEditMsgTitle;

  @NonNull
  public final TextView tvExcluded;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvSendFileTitle;

  @NonNull
  public final TextView tvThumbsUp;

  @NonNull
  public final TextView tvTitle;

  /**
   * vMessage and vMessageBack are ImageViews, while vSeparateBottom and vSeparateEdit below are
   * plain Views. Only the first two expose image methods without a cast.
   */
  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  @NonNull
  public final View vSeparateBottom;

  @NonNull
  public final View vSeparateEdit;

  /**
   * Called only from bind, with arguments in the same order as the fields. It assigns each one
   * without checks, relying on bind to have rejected nulls already.
   */
  private FragmentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloadFile, @NonNull ConstraintLayout clEditMsg,
      @NonNull LinearLayout clMenu, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clSendFile, @NonNull EditText etSendMessage, @NonNull Group gExcluded,
      @NonNull ImageView ivAddFile, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseEditMsg, @NonNull ImageView ivEditMsg, @NonNull ImageView ivFastSend,
      @NonNull ImageView ivSendMessage, @NonNull ImageView ivToDown,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llFastSend, @NonNull ProgressBar pbDownloadFile,
      @NonNull ProgressBar pbLoadMessage, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvMessage, @NonNull RecyclerView rvUsers, @NonNull TextView tvArm,
      @NonNull TextView tvCopy, @NonNull TextView tvCountNewMessage,
      @NonNull TextView tvCountSendFile, @NonNull TextView tvDelete,
      @NonNull TextView tvDownloadFileTitle, @NonNull TextView tvEdit, @NonNull TextView tvEditMsg,
      @NonNull TextView tvEditMsgTitle, @NonNull TextView tvExcluded, @NonNull TextView tvForward,
      @NonNull TextView tvIcon, @NonNull TextView tvOk, @NonNull TextView tvParticipant,
      @NonNull TextView tvPlus, @NonNull TextView tvReplay, @NonNull TextView tvSendFileTitle,
      @NonNull TextView tvThumbsUp, @NonNull TextView tvTitle, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack, @NonNull View vSeparateBottom, @NonNull View vSeparateEdit) {
    this.rootView = rootView;
    this.clDownloadFile = clDownloadFile;
    this.clEditMsg = clEditMsg;
    this.clMenu = clMenu;
    this.clRoot = clRoot;
    this.clSendFile = clSendFile;
    this.etSendMessage = etSendMessage;
    this.gExcluded = gExcluded;
    this.ivAddFile = ivAddFile;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCloseEditMsg = ivCloseEditMsg;
    this.ivEditMsg = ivEditMsg;
    this.ivFastSend = ivFastSend;
    this.ivSendMessage = ivSendMessage;
    this.ivToDown = ivToDown;
    this.llAction = llAction;
    this.llContainer = llContainer;
    this.llFastSend = llFastSend;
    this.pbDownloadFile = pbDownloadFile;
    this.pbLoadMessage = pbLoadMessage;
    this.progress = progress;
    this.rvMessage = rvMessage;
    this.rvUsers = rvUsers;
    this.tvArm = tvArm;
    this.tvCopy = tvCopy;
    this.tvCountNewMessage = tvCountNewMessage;
    this.tvCountSendFile = tvCountSendFile;
    this.tvDelete = tvDelete;
    this.tvDownloadFileTitle = tvDownloadFileTitle;
    this.tvEdit = tvEdit;
    this.tvEditMsg = tvEditMsg;
    this.tvEditMsgTitle = tvEditMsgTitle;
    this.tvExcluded = tvExcluded;
    this.tvForward = tvForward;
    this.tvIcon = tvIcon;
    this.tvOk = tvOk;
    this.tvParticipant = tvParticipant;
    this.tvPlus = tvPlus;
    this.tvReplay = tvReplay;
    this.tvSendFileTitle = tvSendFileTitle;
    this.tvThumbsUp = tvThumbsUp;
    this.tvTitle = tvTitle;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
    this.vSeparateBottom = vSeparateBottom;
    this.vSeparateEdit = vSeparateEdit;
  }

  /**
   * Returns the ConstraintLayout root, the same instance held in clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout
    // parameters. Attaching happens only in the branch below, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view passed in must be a ConstraintLayout inflated from this layout. Its children are
   * searched by id, and the first one not found decides the exception.
   */
  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null wins. If several views are absent,
      // reordering these steps changes which id the exception reports.
      id = R.id.clDownloadFile;
      ConstraintLayout clDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadFile == null) {
        break missingId;
      }

      id = R.id.clEditMsg;
      ConstraintLayout clEditMsg = ViewBindings.findChildViewById(rootView, id);
      if (clEditMsg == null) {
        break missingId;
      }

      id = R.id.clMenu;
      LinearLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      // The cast happens between lookups. If the root is not a ConstraintLayout,
      // ClassCastException is thrown here before any later view is checked, so a wrong root type
      // hides any missing views further down. id is not changed, because no lookup takes place.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clSendFile;
      ConstraintLayout clSendFile = ViewBindings.findChildViewById(rootView, id);
      if (clSendFile == null) {
        break missingId;
      }

      id = R.id.etSendMessage;
      EditText etSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.gExcluded;
      // A Group is a helper without drawing of its own, but it still needs an id in the layout, or
      // binding fails here.
      Group gExcluded = ViewBindings.findChildViewById(rootView, id);
      if (gExcluded == null) {
        break missingId;
      }

      id = R.id.ivAddFile;
      ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFile == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseEditMsg;
      ImageView ivCloseEditMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEditMsg == null) {
        break missingId;
      }

      id = R.id.ivEditMsg;
      ImageView ivEditMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMsg == null) {
        break missingId;
      }

      id = R.id.ivFastSend;
      ImageView ivFastSend = ViewBindings.findChildViewById(rootView, id);
      if (ivFastSend == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.ivToDown;
      ImageView ivToDown = ViewBindings.findChildViewById(rootView, id);
      if (ivToDown == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llFastSend;
      LinearLayout llFastSend = ViewBindings.findChildViewById(rootView, id);
      if (llFastSend == null) {
        break missingId;
      }

      id = R.id.pbDownloadFile;
      ProgressBar pbDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadFile == null) {
        break missingId;
      }

      id = R.id.pbLoadMessage;
      ProgressBar pbLoadMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMessage == null) {
        break missingId;
      }

      // The id is named progress rather than using the pb prefix. A layout change must keep this
      // exact id, or binding stops with an error naming it.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvArm;
      TextView tvArm = ViewBindings.findChildViewById(rootView, id);
      if (tvArm == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCountNewMessage;
      TextView tvCountNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNewMessage == null) {
        break missingId;
      }

      id = R.id.tvCountSendFile;
      TextView tvCountSendFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSendFile == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDownloadFileTitle;
      TextView tvDownloadFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFileTitle == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEditMsg;
      TextView tvEditMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMsg == null) {
        break missingId;
      }

      id = R.id.tvEditMsgTitle;
      TextView tvEditMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvExcluded;
      TextView tvExcluded = ViewBindings.findChildViewById(rootView, id);
      if (tvExcluded == null) {
        break missingId;
      }

      id = R.id.tvForward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvParticipant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvSendFileTitle;
      TextView tvSendFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFileTitle == null) {
        break missingId;
      }

      id = R.id.tvThumbsUp;
      TextView tvThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMessage;
      ImageView vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      id = R.id.vMessageBack;
      ImageView vMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (vMessageBack == null) {
        break missingId;
      }

      id = R.id.vSeparateBottom;
      View vSeparateBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateBottom == null) {
        break missingId;
      }

      id = R.id.vSeparateEdit;
      View vSeparateEdit = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateEdit == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView. This cast cannot fail, because the
      // same cast for clRoot already succeeded on the same object.
      return new FragmentGroupBinding((ConstraintLayout) rootView, clDownloadFile, clEditMsg,
          clMenu, clRoot, clSendFile, etSendMessage, gExcluded, ivAddFile, ivAvatar, ivBack,
          ivCloseEditMsg, ivEditMsg, ivFastSend, ivSendMessage, ivToDown, llAction, llContainer,
          llFastSend, pbDownloadFile, pbLoadMessage, progress, rvMessage, rvUsers, tvArm, tvCopy,
          tvCountNewMessage, tvCountSendFile, tvDelete, tvDownloadFileTitle, tvEdit, tvEditMsg,
          tvEditMsgTitle, tvExcluded, tvForward, tvIcon, tvOk, tvParticipant, tvPlus, tvReplay,
          tvSendFileTitle, tvThumbsUp, tvTitle, vMessage, vMessageBack, vSeparateBottom,
          vSeparateEdit);
    }
    // For example, if tvOk is absent but every earlier view exists, id still holds R.id.tvOk. The
    // message then ends with that id's resource name, of the form package:id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
