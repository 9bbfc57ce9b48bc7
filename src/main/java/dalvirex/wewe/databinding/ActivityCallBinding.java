/*
 * Holds typed references to every view of the call screen layout, so callers can reach them
 * without looking up ids. Both inflate overloads create the layout and hand the root to bind. bind
 * resolves each required child in a fixed order and either returns a fully filled binding or
 * throws, naming the first id it could not find. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and as the main field.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.webrtc.SurfaceViewRenderer;

import dalvirex.wewe.R;

/**
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it points to.
 */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivAudio;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageButton ivCamera;

  @NonNull
  public final ImageButton ivEndCall;

  @NonNull
  public final CircleImageView ivIncomingEndCall;

  @NonNull
  public final CircleImageView ivIncomingStartCall;

  @NonNull
  public final ImageButton ivMicro;

  @NonNull
  public final ImageView ivPlanet;

  @NonNull
  public final LottieAnimationView ivSonar;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llCallAction;

  @NonNull
  public final LinearLayout llIncomingCallAction;

  /**
   * localVideoView and remoteVideoView are WebRTC SurfaceViewRenderer views, which is why the
   * org.webrtc import is needed here.
   */
  @NonNull
  public final SurfaceViewRenderer localVideoView;

  /**
   * main is the root view itself, taken by a cast in bind rather than by id lookup, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SurfaceViewRenderer remoteVideoView;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvIncomingCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWeWeInfo;

  /**
   * vBackVideo is kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBackVideo;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * The constructor is private, so instances come only from bind. bind calls it only after every
   * lookup has returned non-null, which is what backs the NonNull annotations.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivAudio,
      @NonNull CircleImageView ivAvatar, @NonNull ImageButton ivCamera,
      @NonNull ImageButton ivEndCall, @NonNull CircleImageView ivIncomingEndCall,
      @NonNull CircleImageView ivIncomingStartCall, @NonNull ImageButton ivMicro,
      @NonNull ImageView ivPlanet, @NonNull LottieAnimationView ivSonar,
      @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llCallAction,
      @NonNull LinearLayout llIncomingCallAction, @NonNull SurfaceViewRenderer localVideoView,
      @NonNull ConstraintLayout main, @NonNull SurfaceViewRenderer remoteVideoView,
      @NonNull TextView tvCallType, @NonNull TextView tvConnection,
      @NonNull TextView tvIncomingCall, @NonNull TextView tvName, @NonNull TextView tvSearch,
      @NonNull TextView tvTimer, @NonNull TextView tvWeWeInfo, @NonNull View vBackVideo,
      @NonNull ImageView vMessage, @NonNull ImageView vMessageBack,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivEndCall = ivEndCall;
    this.ivIncomingEndCall = ivIncomingEndCall;
    this.ivIncomingStartCall = ivIncomingStartCall;
    this.ivMicro = ivMicro;
    this.ivPlanet = ivPlanet;
    this.ivSonar = ivSonar;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llCallAction = llCallAction;
    this.llIncomingCallAction = llIncomingCallAction;
    this.localVideoView = localVideoView;
    this.main = main;
    this.remoteVideoView = remoteVideoView;
    this.tvCallType = tvCallType;
    this.tvConnection = tvConnection;
    this.tvIncomingCall = tvIncomingCall;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
    this.tvTimer = tvTimer;
    this.tvWeWeInfo = tvWeWeInfo;
    this.vBackVideo = vBackVideo;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the root's own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout parameters, and
    // attaching is done by addView below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // Passing attachToParent true with a null parent fails here with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break, id holds exactly the view that was
      // missing.
      id = R.id.ivAudio;
      // findChildViewById is generic in its return type. A view of a different class under this id
      // therefore fails with ClassCastException at this assignment, not with the missing-view
      // error.
      ImageButton ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageButton ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivEndCall;
      ImageButton ivEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCall == null) {
        break missingId;
      }

      id = R.id.ivIncomingEndCall;
      CircleImageView ivIncomingEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomingEndCall == null) {
        break missingId;
      }

      id = R.id.ivIncomingStartCall;
      CircleImageView ivIncomingStartCall = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomingStartCall == null) {
        break missingId;
      }

      id = R.id.ivMicro;
      ImageButton ivMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivMicro == null) {
        break missingId;
      }

      id = R.id.ivPlanet;
      ImageView ivPlanet = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.ivSonar;
      LottieAnimationView ivSonar = ViewBindings.findChildViewById(rootView, id);
      if (ivSonar == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.llCallAction;
      LinearLayout llCallAction = ViewBindings.findChildViewById(rootView, id);
      if (llCallAction == null) {
        break missingId;
      }

      id = R.id.llIncomingCallAction;
      LinearLayout llIncomingCallAction = ViewBindings.findChildViewById(rootView, id);
      if (llIncomingCallAction == null) {
        break missingId;
      }

      id = R.id.localVideoView;
      SurfaceViewRenderer localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      // main needs no null check: it is the root cast directly, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.remoteVideoView;
      SurfaceViewRenderer remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.tvCallType;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tvConnection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tvIncomingCall;
      TextView tvIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingCall == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWeWeInfo;
      TextView tvWeWeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeWeInfo == null) {
        break missingId;
      }

      id = R.id.vBackVideo;
      View vBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (vBackVideo == null) {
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

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and main end up as the same object.
      return new ActivityCallBinding((ConstraintLayout) rootView, ivAudio, ivAvatar, ivCamera,
          ivEndCall, ivIncomingEndCall, ivIncomingStartCall, ivMicro, ivPlanet, ivSonar,
          ivSwitchCamera, llCallAction, llIncomingCallAction, localVideoView, main,
          remoteVideoView, tvCallType, tvConnection, tvIncomingCall, tvName, tvSearch, tvTimer,
          tvWeWeInfo, vBackVideo, vMessage, vMessageBack, videoContainer);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers catching that type will see
    // missing layout views too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
