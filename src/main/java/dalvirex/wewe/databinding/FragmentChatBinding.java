/*
 * Binds the views of the fragment_chat layout to typed fields, so callers reach each child without
 * their own lookups. A caller either inflates the layout through one of the inflate methods, both
 * of which end in bind, or passes an already inflated root straight to bind. bind looks up every
 * required child by resource ID in a fixed order and builds an instance only when all are found.
 * The first absent view stops the lookups with an exception naming its ID. The resulting object
 * holds final references that never change, and getRoot hands back the top ConstraintLayout for
 * display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

/**
 * Instances come only from bind, because the constructor is private, so every object of this class
 * has passed the full set of lookups and none of its view fields is null.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * The top view of the layout. It is the same object as clRoot, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloadFile;

  @NonNull
  public final ConstraintLayout clEditMsg;

  /**
   * The declared type here is LinearLayout even though the name starts with cl. Callers must treat
   * it as a LinearLayout, and the layout must declare it as one or the lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clMenu;

  /**
   * Not looked up by ID. bind fills it by casting the root itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSendFile;

  @NonNull
  public final ConstraintLayout cvCallType;

  @NonNull
  public final EditText etSendMessage;

  @NonNull
  public final ImageView ivAddFile;

  /**
   * A CircleImageView from the de.hdodenhof library rather than a plain ImageView. The layout
   * element with this ID must be that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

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

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvArm;

  @NonNull
  public final TextView tvAudioCall;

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
  public final TextView tvForward;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOnline;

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

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final TextView tvWeWeNumber;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Typed only as View, so any widget type in the layout satisfies the lookup for this ID and for
   * the other two separators below.
   */
  @NonNull
  public final View vSeparateBottom;

  @NonNull
  public final View vSeparateBottomCall;

  @NonNull
  public final View vSeparateEdit;

  /**
   * Only bind calls this, after all lookups have returned non-null views, which is what makes the
   * NonNull annotations hold. Many neighbouring parameters share a type, for example the long run
   * of TextViews. If the argument order at the call in bind drifts from this list, the code still
   * compiles but wires views to the wrong fields.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloadFile, @NonNull ConstraintLayout clEditMsg,
      @NonNull LinearLayout clMenu, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clSendFile, @NonNull ConstraintLayout cvCallType,
      @NonNull EditText etSendMessage, @NonNull ImageView ivAddFile,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCall,
      @NonNull ImageView ivCloseEditMsg, @NonNull ImageView ivEditMsg,
      @NonNull ImageView ivFastSend, @NonNull ImageView ivSendMessage, @NonNull ImageView ivToDown,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llFastSend, @NonNull ProgressBar pbDownloadFile,
      @NonNull ProgressBar pbLoadMessage, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvMessage, @NonNull TextView tvArm, @NonNull TextView tvAudioCall,
      @NonNull TextView tvCopy, @NonNull TextView tvCountNewMessage,
      @NonNull TextView tvCountSendFile, @NonNull TextView tvDelete,
      @NonNull TextView tvDownloadFileTitle, @NonNull TextView tvEdit, @NonNull TextView tvEditMsg,
      @NonNull TextView tvEditMsgTitle, @NonNull TextView tvForward, @NonNull TextView tvIcon,
      @NonNull TextView tvOk, @NonNull TextView tvOnline, @NonNull TextView tvPlus,
      @NonNull TextView tvReplay, @NonNull TextView tvSendFileTitle, @NonNull TextView tvThumbsUp,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoCall, @NonNull TextView tvWeWeNumber,
      @NonNull ImageView vMessage, @NonNull ImageView vMessageBack,
      @NonNull View vSeparateBottom, @NonNull View vSeparateBottomCall,
      @NonNull View vSeparateEdit) {
    // rootView and clRoot receive the same reference from bind, so changes made through either
    // field affect the one top layout.
    this.rootView = rootView;
    this.clDownloadFile = clDownloadFile;
    this.clEditMsg = clEditMsg;
    this.clMenu = clMenu;
    this.clRoot = clRoot;
    this.clSendFile = clSendFile;
    this.cvCallType = cvCallType;
    this.etSendMessage = etSendMessage;
    this.ivAddFile = ivAddFile;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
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
    this.tvArm = tvArm;
    this.tvAudioCall = tvAudioCall;
    this.tvCopy = tvCopy;
    this.tvCountNewMessage = tvCountNewMessage;
    this.tvCountSendFile = tvCountSendFile;
    this.tvDelete = tvDelete;
    this.tvDownloadFileTitle = tvDownloadFileTitle;
    this.tvEdit = tvEdit;
    this.tvEditMsg = tvEditMsg;
    this.tvEditMsgTitle = tvEditMsgTitle;
    this.tvForward = tvForward;
    this.tvIcon = tvIcon;
    this.tvOk = tvOk;
    this.tvOnline = tvOnline;
    this.tvPlus = tvPlus;
    this.tvReplay = tvReplay;
    this.tvSendFileTitle = tvSendFileTitle;
    this.tvThumbsUp = tvThumbsUp;
    this.tvTitle = tvTitle;
    this.tvVideoCall = tvVideoCall;
    this.tvWeWeNumber = tvWeWeNumber;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
    this.vSeparateBottom = vSeparateBottom;
    this.vSeparateBottomCall = vSeparateBottomCall;
    this.vSeparateEdit = vSeparateEdit;
  }

  /**
   * Satisfies the ViewBinding contract by returning the ConstraintLayout that bind received. Its
   * type is narrowed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater has no container to
   * build LayoutParams for the root element's layout_ attributes, so the returned root carries
   * none until it is added somewhere.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching LayoutParams for the root.
    // Attaching is always false here, because inflating with attach set to true would return the
    // parent instead of the layout's own root, and bind needs the latter.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root joins the parent's children with the LayoutParams produced by the inflate
    // call above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, so the root cast and the ID lookups all
    // start from the layout's own top view.
    return bind(root);
  }

  /**
   * The rootView must be a ConstraintLayout, or the cast when building clRoot throws
   * ClassCastException. Each child ID is searched among its descendants.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is always assigned before each search, so after a
    // break it names exactly the view that was not found.
    int id;
    // A labeled block instead of a method per view. Any failed lookup breaks out to the error path
    // after the block, and only the successful path reaches the return inside it.
    missingId: {
      id = R.id.clDownloadFile;
      // ViewBindings.findChildViewById returns null when no descendant has the ID. Its generic
      // result is cast to the local variable's type, so a view of an incompatible class raises
      // ClassCastException here rather than a missing-view error.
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

      // Obtained by a cast, with no search, because this entry refers to the root view itself and
      // a descendant search would not return it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clSendFile;
      ConstraintLayout clSendFile = ViewBindings.findChildViewById(rootView, id);
      if (clSendFile == null) {
        break missingId;
      }

      id = R.id.cvCallType;
      ConstraintLayout cvCallType = ViewBindings.findChildViewById(rootView, id);
      if (cvCallType == null) {
        break missingId;
      }

      id = R.id.etSendMessage;
      EditText etSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.ivAddFile;
      ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFile == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The same null check applies here, but the view found must also be a CircleImageView for
      // the assignment to work.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      // Like every other lookup, a missing message list stops binding entirely. No partial binding
      // with some fields left null is ever produced.
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tvArm;
      TextView tvArm = ViewBindings.findChildViewById(rootView, id);
      if (tvArm == null) {
        break missingId;
      }

      id = R.id.tvAudioCall;
      TextView tvAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCall == null) {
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

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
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

      id = R.id.tvVideoCall;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      id = R.id.tvWeWeNumber;
      TextView tvWeWeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeWeNumber == null) {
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

      // A plain View lookup, so only the ID's presence matters here, not the widget class.
      id = R.id.vSeparateBottom;
      View vSeparateBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateBottom == null) {
        break missingId;
      }

      id = R.id.vSeparateBottomCall;
      View vSeparateBottomCall = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateBottomCall == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means every earlier check found its view.
      id = R.id.vSeparateEdit;
      View vSeparateEdit = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateEdit == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, while clRoot already holds the same cast
      // reference. The argument order must match the constructor's parameter list exactly.
      return new FragmentChatBinding((ConstraintLayout) rootView, clDownloadFile, clEditMsg, clMenu,
          clRoot, clSendFile, cvCallType, etSendMessage, ivAddFile, ivAvatar, ivBack, ivCall,
          ivCloseEditMsg, ivEditMsg, ivFastSend, ivSendMessage, ivToDown, llAction, llContainer,
          llFastSend, pbDownloadFile, pbLoadMessage, progress, rvMessage, tvArm, tvAudioCall,
          tvCopy, tvCountNewMessage, tvCountSendFile, tvDelete, tvDownloadFileTitle, tvEdit,
          tvEditMsg, tvEditMsgTitle, tvForward, tvIcon, tvOk, tvOnline, tvPlus, tvReplay,
          tvSendFileTitle, tvThumbsUp, tvTitle, tvVideoCall, tvWeWeNumber, vMessage, vMessageBack,
          vSeparateBottom, vSeparateBottomCall, vSeparateEdit);
    }
    // Reached only through a break. The resource name has the form package:type/entry, so a
    // missing tvOk reports as dalvirex.wewe:id/tvOk. Because lookups run in declaration order,
    // only the first missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // either get a fully populated binding or an exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
