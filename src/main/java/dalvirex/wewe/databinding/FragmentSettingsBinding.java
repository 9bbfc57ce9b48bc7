/*
 * Builds typed references to the views of the settings screen layout. Either inflate call turns
 * the fragment_settings layout into a view tree and passes its root to bind. bind looks up each
 * required child by resource id and, only when every lookup succeeds, builds an object whose
 * public final fields hold those views. If any id is absent, bind stops at the first missing one
 * and throws a NullPointerException that names it. Callers then use getRoot as the screen's view
 * and the fields to fill in text, images and listeners; the object keeps view references and
 * nothing else.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

/**
 * Instances exist only through bind or the inflate methods, because the constructor is private.
 * Every field is final and assigned once, so the references stay fixed for the life of the object
 * and always point into the tree under rootView.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The type is ConstraintLayout because bind casts the
   * root to it, so a layout whose root is any other class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group does not draw anything itself; changing its visibility applies that
   * visibility to every view it references in the layout, so it can show or hide several views
   * with one call.
   */
  @NonNull
  public final Group gPromo;

  /**
   * CircleImageView is an ImageView subclass from a third-party library, so the ImageView API
   * applies to it; bind accepts only a view of this class or a subclass under this id.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llTimer;

  /**
   * Held as NestedScrollView, so scroll position and scroll listeners can be reached without a
   * cast.
   */
  @NonNull
  public final NestedScrollView svScroll;

  /**
   * Like every field below it, this is non-null whenever a binding exists: bind refuses to
   * construct the object if its lookup returned null.
   */
  @NonNull
  public final TextView tvAddEmail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvClearMsg;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvEmailDesc;

  @NonNull
  public final TextView tvHourActive;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdValue;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvLangValue;

  @NonNull
  public final TextView tvListTrusteePeople;

  @NonNull
  public final TextView tvLocalDB;

  @NonNull
  public final TextView tvLocalPIN;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLogoutAction;

  @NonNull
  public final TextView tvMedia;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPassAndEmail;

  @NonNull
  public final TextView tvPassChange;

  @NonNull
  public final TextView tvPassSafe;

  @NonNull
  public final TextView tvPassSafeChange;

  @NonNull
  public final TextView tvPassSafeDesc;

  @NonNull
  public final TextView tvPassSafeLastChage;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrivatePolice;

  @NonNull
  public final TextView tvPrivetSettings;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvShareProfile;

  @NonNull
  public final TextView tvShareQR;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSupportDesc;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrusteeTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionValue;

  @NonNull
  public final TextView tvWeweSettings;

  /**
   * Typed as ImageView even though the name starts with v, so image methods are available directly
   * on it and on vMessageBack.
   */
  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * The separator fields are plain View, so only the base View API is available without a cast.
   * Fields and parameters are ordered by name as text, which is why vSeparate10 and vSeparate11
   * come before vSeparate2.
   */
  @NonNull
  public final View vSeparate1;

  @NonNull
  public final View vSeparate10;

  @NonNull
  public final View vSeparate11;

  @NonNull
  public final View vSeparate2;

  @NonNull
  public final View vSeparate3;

  @NonNull
  public final View vSeparate33;

  @NonNull
  public final View vSeparate4;

  @NonNull
  public final View vSeparate5;

  @NonNull
  public final View vSeparate6;

  @NonNull
  public final View vSeparate7;

  @NonNull
  public final View vSeparate8;

  @NonNull
  public final View vSeparate9;

  /**
   * Most parameters share the type TextView, so the compiler cannot catch two of them being
   * swapped. The argument order in bind must match this list exactly, or fields will silently hold
   * the wrong views.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Group gPromo,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivScan, @NonNull LinearLayout llTimer,
      @NonNull NestedScrollView svScroll, @NonNull TextView tvAddEmail, @NonNull TextView tvBalance,
      @NonNull TextView tvChange, @NonNull TextView tvClearMsg, @NonNull TextView tvDelete,
      @NonNull TextView tvDevice, @NonNull TextView tvEmailDesc, @NonNull TextView tvHourActive,
      @NonNull TextView tvIcon, @NonNull TextView tvId, @NonNull TextView tvIdValue,
      @NonNull TextView tvLang, @NonNull TextView tvLangValue,
      @NonNull TextView tvListTrusteePeople, @NonNull TextView tvLocalDB,
      @NonNull TextView tvLocalPIN, @NonNull TextView tvLogout,
      @NonNull TextView tvLogoutAction, @NonNull TextView tvMedia, @NonNull TextView tvName,
      @NonNull TextView tvPass, @NonNull TextView tvPassAndEmail,
      @NonNull TextView tvPassChange, @NonNull TextView tvPassSafe,
      @NonNull TextView tvPassSafeChange, @NonNull TextView tvPassSafeDesc,
      @NonNull TextView tvPassSafeLastChage, @NonNull TextView tvPay,
      @NonNull TextView tvPrivatePolice, @NonNull TextView tvPrivetSettings,
      @NonNull TextView tvPromo, @NonNull TextView tvPush, @NonNull TextView tvShareProfile,
      @NonNull TextView tvShareQR, @NonNull TextView tvSubscription, @NonNull TextView tvSupport,
      @NonNull TextView tvSupportDesc, @NonNull TextView tvTimer, @NonNull TextView tvTitle,
      @NonNull TextView tvTrusteeTitle, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionValue, @NonNull TextView tvWeweSettings,
      @NonNull ImageView vMessage, @NonNull ImageView vMessageBack, @NonNull View vSeparate1,
      @NonNull View vSeparate10, @NonNull View vSeparate11, @NonNull View vSeparate2,
      @NonNull View vSeparate3, @NonNull View vSeparate33, @NonNull View vSeparate4,
      @NonNull View vSeparate5, @NonNull View vSeparate6, @NonNull View vSeparate7,
      @NonNull View vSeparate8, @NonNull View vSeparate9) {
    // Each assignment copies one argument into the field of the same name, with no checks and no
    // other work.
    this.rootView = rootView;
    this.gPromo = gPromo;
    this.ivAvatar = ivAvatar;
    this.ivScan = ivScan;
    this.llTimer = llTimer;
    this.svScroll = svScroll;
    this.tvAddEmail = tvAddEmail;
    this.tvBalance = tvBalance;
    this.tvChange = tvChange;
    this.tvClearMsg = tvClearMsg;
    this.tvDelete = tvDelete;
    this.tvDevice = tvDevice;
    this.tvEmailDesc = tvEmailDesc;
    this.tvHourActive = tvHourActive;
    this.tvIcon = tvIcon;
    this.tvId = tvId;
    this.tvIdValue = tvIdValue;
    this.tvLang = tvLang;
    this.tvLangValue = tvLangValue;
    this.tvListTrusteePeople = tvListTrusteePeople;
    this.tvLocalDB = tvLocalDB;
    this.tvLocalPIN = tvLocalPIN;
    this.tvLogout = tvLogout;
    this.tvLogoutAction = tvLogoutAction;
    this.tvMedia = tvMedia;
    this.tvName = tvName;
    this.tvPass = tvPass;
    this.tvPassAndEmail = tvPassAndEmail;
    this.tvPassChange = tvPassChange;
    this.tvPassSafe = tvPassSafe;
    this.tvPassSafeChange = tvPassSafeChange;
    this.tvPassSafeDesc = tvPassSafeDesc;
    this.tvPassSafeLastChage = tvPassSafeLastChage;
    this.tvPay = tvPay;
    this.tvPrivatePolice = tvPrivatePolice;
    this.tvPrivetSettings = tvPrivetSettings;
    this.tvPromo = tvPromo;
    this.tvPush = tvPush;
    this.tvShareProfile = tvShareProfile;
    this.tvShareQR = tvShareQR;
    this.tvSubscription = tvSubscription;
    this.tvSupport = tvSupport;
    this.tvSupportDesc = tvSupportDesc;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTrusteeTitle = tvTrusteeTitle;
    this.tvVersion = tvVersion;
    this.tvVersionValue = tvVersionValue;
    this.tvWeweSettings = tvWeweSettings;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
    this.vSeparate1 = vSeparate1;
    this.vSeparate10 = vSeparate10;
    this.vSeparate11 = vSeparate11;
    this.vSeparate2 = vSeparate2;
    this.vSeparate3 = vSeparate3;
    this.vSeparate33 = vSeparate33;
    this.vSeparate4 = vSeparate4;
    this.vSeparate5 = vSeparate5;
    this.vSeparate6 = vSeparate6;
    this.vSeparate7 = vSeparate7;
    this.vSeparate8 = vSeparate8;
    this.vSeparate9 = vSeparate9;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers get a
   * ConstraintLayout without casting. It is the view a fragment returns as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, so it is the root of the inflated layout and never
    // the parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. Because no parent is given, LayoutInflater
   * cannot build layout params from the root's layout_ attributes; the caller must add the root
   * with suitable params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the null parent never reaches the
    // addView call.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater create layout params for the root that fit that parent.
   * When attachToParent is true the parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater from attaching on its own; with true it would return
    // the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching by hand after inflation gives the same end state as attaching during inflation,
    // while keeping the inflated root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw, so this method either returns a
    // complete binding or fails.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as its root is a ConstraintLayout
   * and it holds every required id. A root of another class passes all lookups and then fails the
   * cast with ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception lines. The return can only run when every lookup has produced a non-null view.
    missingId: {
      id = R.id.gPromo;
      // findChildViewById looks through the children of rootView and their descendants, returning
      // null when no view carries the id. Its result is generic, so a view of another class under
      // this id fails with ClassCastException, not with the missing-id error.
      Group gPromo = ViewBindings.findChildViewById(rootView, id);
      if (gPromo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of the names. Example: if both svScroll and tvPay
      // were missing, the error would name svScroll, since it is checked first and the search
      // stops there.
      id = R.id.svScroll;
      NestedScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.tvAddEmail;
      TextView tvAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEmail == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvClearMsg;
      TextView tvClearMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMsg == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvEmailDesc;
      TextView tvEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDesc == null) {
        break missingId;
      }

      id = R.id.tvHourActive;
      TextView tvHourActive = ViewBindings.findChildViewById(rootView, id);
      if (tvHourActive == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIdValue;
      TextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvLangValue;
      TextView tvLangValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLangValue == null) {
        break missingId;
      }

      id = R.id.tvListTrusteePeople;
      TextView tvListTrusteePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvListTrusteePeople == null) {
        break missingId;
      }

      id = R.id.tvLocalDB;
      TextView tvLocalDB = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalDB == null) {
        break missingId;
      }

      id = R.id.tvLocalPIN;
      TextView tvLocalPIN = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPIN == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvLogoutAction;
      TextView tvLogoutAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutAction == null) {
        break missingId;
      }

      id = R.id.tvMedia;
      TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvPassAndEmail;
      TextView tvPassAndEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPassAndEmail == null) {
        break missingId;
      }

      id = R.id.tvPassChange;
      TextView tvPassChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPassChange == null) {
        break missingId;
      }

      id = R.id.tvPassSafe;
      TextView tvPassSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvPassSafe == null) {
        break missingId;
      }

      id = R.id.tvPassSafeChange;
      TextView tvPassSafeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPassSafeChange == null) {
        break missingId;
      }

      id = R.id.tvPassSafeDesc;
      TextView tvPassSafeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassSafeDesc == null) {
        break missingId;
      }

      id = R.id.tvPassSafeLastChage;
      TextView tvPassSafeLastChage = ViewBindings.findChildViewById(rootView, id);
      if (tvPassSafeLastChage == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrivatePolice;
      TextView tvPrivatePolice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolice == null) {
        break missingId;
      }

      id = R.id.tvPrivetSettings;
      TextView tvPrivetSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivetSettings == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvPush;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tvShareProfile;
      TextView tvShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProfile == null) {
        break missingId;
      }

      id = R.id.tvShareQR;
      TextView tvShareQR = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQR == null) {
        break missingId;
      }

      id = R.id.tvSubscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvSupportDesc;
      TextView tvSupportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDesc == null) {
        break missingId;
      }

      // Checks go on one by one to the end of the list; a later missing view is only reported once
      // every earlier view has been found.
      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrusteeTitle;
      TextView tvTrusteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrusteeTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionValue;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      id = R.id.tvWeweSettings;
      TextView tvWeweSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvWeweSettings == null) {
        break missingId;
      }

      // The ImageView type here must match the class the layout uses for this id, or the
      // assignment fails with ClassCastException.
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

      // The separators are located only by id, as View, so any view class the layout puts under
      // these ids is accepted.
      id = R.id.vSeparate1;
      View vSeparate1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate1 == null) {
        break missingId;
      }

      id = R.id.vSeparate10;
      View vSeparate10 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate10 == null) {
        break missingId;
      }

      id = R.id.vSeparate11;
      View vSeparate11 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate11 == null) {
        break missingId;
      }

      id = R.id.vSeparate2;
      View vSeparate2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate2 == null) {
        break missingId;
      }

      id = R.id.vSeparate3;
      View vSeparate3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate3 == null) {
        break missingId;
      }

      id = R.id.vSeparate33;
      View vSeparate33 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate33 == null) {
        break missingId;
      }

      id = R.id.vSeparate4;
      View vSeparate4 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate4 == null) {
        break missingId;
      }

      id = R.id.vSeparate5;
      View vSeparate5 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate5 == null) {
        break missingId;
      }

      id = R.id.vSeparate6;
      View vSeparate6 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate6 == null) {
        break missingId;
      }

      id = R.id.vSeparate7;
      View vSeparate7 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate7 == null) {
        break missingId;
      }

      id = R.id.vSeparate8;
      View vSeparate8 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate8 == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required id was found.
      id = R.id.vSeparate9;
      View vSeparate9 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate9 == null) {
        break missingId;
      }

      // The cast is unchecked until it runs, so a root of the wrong class fails here, after all
      // lookups have succeeded. The arguments follow the constructor's parameter order one to one.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, gPromo, ivAvatar, ivScan,
          llTimer, svScroll, tvAddEmail, tvBalance, tvChange, tvClearMsg, tvDelete, tvDevice,
          tvEmailDesc, tvHourActive, tvIcon, tvId, tvIdValue, tvLang, tvLangValue,
          tvListTrusteePeople, tvLocalDB, tvLocalPIN, tvLogout, tvLogoutAction, tvMedia, tvName,
          tvPass, tvPassAndEmail, tvPassChange, tvPassSafe, tvPassSafeChange, tvPassSafeDesc,
          tvPassSafeLastChage, tvPay, tvPrivatePolice, tvPrivetSettings, tvPromo, tvPush,
          tvShareProfile, tvShareQR, tvSubscription, tvSupport, tvSupportDesc, tvTimer, tvTitle,
          tvTrusteeTitle, tvVersion, tvVersionValue, tvWeweSettings, vMessage, vMessageBack,
          vSeparate1, vSeparate10, vSeparate11, vSeparate2, vSeparate3, vSeparate33, vSeparate4,
          vSeparate5, vSeparate6, vSeparate7, vSeparate8, vSeparate9);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName turns the
    // int id into its package:type/entry form; for a missing tvPay the message ends in id/tvPay.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a partly
    // filled binding and do not need to check for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
