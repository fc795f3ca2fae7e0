/*
 * Looks up the views of the R.layout.activity_createaccount layout and keeps them as typed, final
 * fields, so callers reach each input, checkbox and label without searching by id. A caller can
 * inflate the layout through either inflate method, both of which end in bind, or can pass an
 * already inflated root straight to bind. bind searches the root's children for each id in a fixed
 * order. It stops and throws at the first id that is absent; otherwise it hands all the views to
 * the private constructor. The included toolbar is found as a plain view and wrapped in its own
 * ActionbarCustomViewBinding.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Instances come only from bind, since the constructor is private, so a binding exists only after
 * each of its view lookups has succeeded.
 */
public final class ActivityCreateaccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it receives to RelativeLayout,
   * so the layout's top element must be of that type or bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout PrivacypolicyLayout;

  @NonNull
  public final CheckBox agreecheckbox;

  @NonNull
  public final AsrCustomTextView agreementconsenttv;

  @NonNull
  public final AsrCustomTextView ascotttermstext;

  @NonNull
  public final AsrCustomButton createButton;

  @NonNull
  public final AsrCustomTextView emailIdtv;

  @NonNull
  public final AsrCustomTextView emailInfotv;

  @NonNull
  public final AsrCustomEditText emailet;

  @NonNull
  public final AsrCustomTextView passwordMatchError;

  @NonNull
  public final AsrCustomEditText passwordet;

  @NonNull
  public final AsrCustomTextView passwordsuggestiontv;

  @NonNull
  public final AsrCustomTextView passwordtv;

  @NonNull
  public final AsrCustomTextView passwordvaltxt;

  @NonNull
  public final CheckBox privacypolicycheckbox;

  @NonNull
  public final AsrCustomTextView privacypolicydesc;

  @NonNull
  public final AsrCustomEditText promotionalpasset;

  @NonNull
  public final AsrCustomTextView promotionalpasstv;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final AsrCustomTextView reenterpasstv;

  @NonNull
  public final AsrCustomEditText reenterpasswordet;

  @NonNull
  public final AsrCustomTextView requiredFieldId;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RadioGroup singaporeradiogroup;

  @NonNull
  public final AsrCustomTextView singaporetv;

  @NonNull
  public final CheckBox termscheckbox;

  /**
   * This field holds the binding of the included layout rather than a view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final ActionbarCustomViewBinding toolbar;

  @NonNull
  public final AsrCustomTextView viewprivacypolicy;

  @NonNull
  public final RelativeLayout viewprivacypolicyLayout;

  @NonNull
  public final CheckBox viewprivacypolicybox;

  @NonNull
  public final AsrCustomTextView viewslivertiertnc;

  @NonNull
  public final CheckBox viewslivertiertncBox;

  @NonNull
  public final RelativeLayout viewslivertiertncLayout;

  @NonNull
  public final AsrCustomTextView viewtermstext;

  @NonNull
  public final CheckBox viewtermstextCheckboc;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  /**
   * Only stores references and performs no checks. The argument order must match the call at the
   * end of bind: many parameters share a type, such as the AsrCustomTextView ones, and a swapped
   * pair would still compile while binding the wrong views.
   */
  private ActivityCreateaccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PrivacypolicyLayout, @NonNull CheckBox agreecheckbox,
      @NonNull AsrCustomTextView agreementconsenttv, @NonNull AsrCustomTextView ascotttermstext,
      @NonNull AsrCustomButton createButton, @NonNull AsrCustomTextView emailIdtv,
      @NonNull AsrCustomTextView emailInfotv, @NonNull AsrCustomEditText emailet,
      @NonNull AsrCustomTextView passwordMatchError, @NonNull AsrCustomEditText passwordet,
      @NonNull AsrCustomTextView passwordsuggestiontv, @NonNull AsrCustomTextView passwordtv,
      @NonNull AsrCustomTextView passwordvaltxt, @NonNull CheckBox privacypolicycheckbox,
      @NonNull AsrCustomTextView privacypolicydesc, @NonNull AsrCustomEditText promotionalpasset,
      @NonNull AsrCustomTextView promotionalpasstv, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioYes, @NonNull AsrCustomTextView reenterpasstv,
      @NonNull AsrCustomEditText reenterpasswordet, @NonNull AsrCustomTextView requiredFieldId,
      @NonNull ScrollView scrollview, @NonNull RadioGroup singaporeradiogroup,
      @NonNull AsrCustomTextView singaporetv, @NonNull CheckBox termscheckbox,
      @NonNull ActionbarCustomViewBinding toolbar, @NonNull AsrCustomTextView viewprivacypolicy,
      @NonNull RelativeLayout viewprivacypolicyLayout, @NonNull CheckBox viewprivacypolicybox,
      @NonNull AsrCustomTextView viewslivertiertnc, @NonNull CheckBox viewslivertiertncBox,
      @NonNull RelativeLayout viewslivertiertncLayout, @NonNull AsrCustomTextView viewtermstext,
      @NonNull CheckBox viewtermstextCheckboc, @NonNull AsrCustomTextView wrongfrmtxt) {
    this.rootView = rootView;
    this.PrivacypolicyLayout = PrivacypolicyLayout;
    this.agreecheckbox = agreecheckbox;
    this.agreementconsenttv = agreementconsenttv;
    this.ascotttermstext = ascotttermstext;
    this.createButton = createButton;
    this.emailIdtv = emailIdtv;
    this.emailInfotv = emailInfotv;
    this.emailet = emailet;
    this.passwordMatchError = passwordMatchError;
    this.passwordet = passwordet;
    this.passwordsuggestiontv = passwordsuggestiontv;
    this.passwordtv = passwordtv;
    this.passwordvaltxt = passwordvaltxt;
    this.privacypolicycheckbox = privacypolicycheckbox;
    this.privacypolicydesc = privacypolicydesc;
    this.promotionalpasset = promotionalpasset;
    this.promotionalpasstv = promotionalpasstv;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.reenterpasstv = reenterpasstv;
    this.reenterpasswordet = reenterpasswordet;
    this.requiredFieldId = requiredFieldId;
    this.scrollview = scrollview;
    this.singaporeradiogroup = singaporeradiogroup;
    this.singaporetv = singaporetv;
    this.termscheckbox = termscheckbox;
    this.toolbar = toolbar;
    this.viewprivacypolicy = viewprivacypolicy;
    this.viewprivacypolicyLayout = viewprivacypolicyLayout;
    this.viewprivacypolicybox = viewprivacypolicybox;
    this.viewslivertiertnc = viewslivertiertnc;
    this.viewslivertiertncBox = viewslivertiertncBox;
    this.viewslivertiertncLayout = viewslivertiertncLayout;
    this.viewtermstext = viewtermstext;
    this.viewtermstextCheckboc = viewtermstextCheckboc;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the top of the layout and not a new
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached until the caller attaches it.
   */
  @NonNull
  public static ActivityCreateaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it.
   * With false, parent may be null and only supplies layout parameters.
   */
  @NonNull
  public static ActivityCreateaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the inflated layout itself
    // rather than parent. Passing parent still lets the root's layout attributes become parameters
    // for that parent type.
    View root = inflater.inflate(R.layout.activity_createaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. ViewBindings.findChildViewById searches each id only among
   * rootView's children, so a view whose id sits on rootView itself would not be found.
   */
  @NonNull
  public static ActivityCreateaccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block stands in for a deep chain of ifs. Each failed lookup breaks past the
    // final return to the code after the block, and id still holds the id that failed.
    missingId: {
      // Lookups run in this order, so when two views are missing only the earlier one is reported.
      // For example, if emailet and wrongfrmtxt are both absent, the checks pass up to
      // emailInfotv, id stops at R.id.emailet, and the message names emailet.
      id = R.id.PrivacypolicyLayout;
      RelativeLayout PrivacypolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (PrivacypolicyLayout == null) {
        break missingId;
      }

      id = R.id.agreecheckbox;
      CheckBox agreecheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreecheckbox == null) {
        break missingId;
      }

      id = R.id.agreementconsenttv;
      AsrCustomTextView agreementconsenttv = ViewBindings.findChildViewById(rootView, id);
      if (agreementconsenttv == null) {
        break missingId;
      }

      id = R.id.ascotttermstext;
      AsrCustomTextView ascotttermstext = ViewBindings.findChildViewById(rootView, id);
      if (ascotttermstext == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.emailIdtv;
      AsrCustomTextView emailIdtv = ViewBindings.findChildViewById(rootView, id);
      if (emailIdtv == null) {
        break missingId;
      }

      id = R.id.emailInfotv;
      AsrCustomTextView emailInfotv = ViewBindings.findChildViewById(rootView, id);
      if (emailInfotv == null) {
        break missingId;
      }

      id = R.id.emailet;
      AsrCustomEditText emailet = ViewBindings.findChildViewById(rootView, id);
      if (emailet == null) {
        break missingId;
      }

      // The resource id uses underscores while the local and the field use camel case. A failure
      // here therefore reports the resource name password_match_error, not passwordMatchError.
      id = R.id.password_match_error;
      AsrCustomTextView passwordMatchError = ViewBindings.findChildViewById(rootView, id);
      if (passwordMatchError == null) {
        break missingId;
      }

      id = R.id.passwordet;
      AsrCustomEditText passwordet = ViewBindings.findChildViewById(rootView, id);
      if (passwordet == null) {
        break missingId;
      }

      id = R.id.passwordsuggestiontv;
      AsrCustomTextView passwordsuggestiontv = ViewBindings.findChildViewById(rootView, id);
      if (passwordsuggestiontv == null) {
        break missingId;
      }

      id = R.id.passwordtv;
      AsrCustomTextView passwordtv = ViewBindings.findChildViewById(rootView, id);
      if (passwordtv == null) {
        break missingId;
      }

      id = R.id.passwordvaltxt;
      AsrCustomTextView passwordvaltxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordvaltxt == null) {
        break missingId;
      }

      id = R.id.privacypolicycheckbox;
      CheckBox privacypolicycheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicycheckbox == null) {
        break missingId;
      }

      id = R.id.privacypolicydesc;
      AsrCustomTextView privacypolicydesc = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicydesc == null) {
        break missingId;
      }

      id = R.id.promotionalpasset;
      AsrCustomEditText promotionalpasset = ViewBindings.findChildViewById(rootView, id);
      if (promotionalpasset == null) {
        break missingId;
      }

      id = R.id.promotionalpasstv;
      AsrCustomTextView promotionalpasstv = ViewBindings.findChildViewById(rootView, id);
      if (promotionalpasstv == null) {
        break missingId;
      }

      // The same naming split applies to radio_no and radio_yes. Both buttons are searched among
      // rootView's descendants directly, independent of singaporeradiogroup, which is bound as a
      // separate field.
      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.reenterpasstv;
      AsrCustomTextView reenterpasstv = ViewBindings.findChildViewById(rootView, id);
      if (reenterpasstv == null) {
        break missingId;
      }

      id = R.id.reenterpasswordet;
      AsrCustomEditText reenterpasswordet = ViewBindings.findChildViewById(rootView, id);
      if (reenterpasswordet == null) {
        break missingId;
      }

      id = R.id.requiredFieldId;
      AsrCustomTextView requiredFieldId = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldId == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.singaporeradiogroup;
      RadioGroup singaporeradiogroup = ViewBindings.findChildViewById(rootView, id);
      if (singaporeradiogroup == null) {
        break missingId;
      }

      id = R.id.singaporetv;
      AsrCustomTextView singaporetv = ViewBindings.findChildViewById(rootView, id);
      if (singaporetv == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      // Found as a plain View rather than a typed widget, because the result is handed to the
      // nested binding instead of being stored directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so anything it raises happens before
      // viewprivacypolicy and the later views are checked.
      ActionbarCustomViewBinding binding_toolbar = ActionbarCustomViewBinding.bind(toolbar);

      id = R.id.viewprivacypolicy;
      AsrCustomTextView viewprivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewprivacypolicy == null) {
        break missingId;
      }

      id = R.id.viewprivacypolicyLayout;
      RelativeLayout viewprivacypolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewprivacypolicyLayout == null) {
        break missingId;
      }

      id = R.id.viewprivacypolicybox;
      CheckBox viewprivacypolicybox = ViewBindings.findChildViewById(rootView, id);
      if (viewprivacypolicybox == null) {
        break missingId;
      }

      id = R.id.viewslivertiertnc;
      AsrCustomTextView viewslivertiertnc = ViewBindings.findChildViewById(rootView, id);
      if (viewslivertiertnc == null) {
        break missingId;
      }

      id = R.id.viewslivertiertncBox;
      CheckBox viewslivertiertncBox = ViewBindings.findChildViewById(rootView, id);
      if (viewslivertiertncBox == null) {
        break missingId;
      }

      id = R.id.viewslivertiertncLayout;
      RelativeLayout viewslivertiertncLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewslivertiertncLayout == null) {
        break missingId;
      }

      id = R.id.viewtermstext;
      AsrCustomTextView viewtermstext = ViewBindings.findChildViewById(rootView, id);
      if (viewtermstext == null) {
        break missingId;
      }

      id = R.id.viewtermstextCheckboc;
      CheckBox viewtermstextCheckboc = ViewBindings.findChildViewById(rootView, id);
      if (viewtermstextCheckboc == null) {
        break missingId;
      }

      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast to RelativeLayout here, and
      // binding_toolbar fills the toolbar slot.
      return new ActivityCreateaccountBinding((RelativeLayout) rootView, PrivacypolicyLayout,
          agreecheckbox, agreementconsenttv, ascotttermstext, createButton, emailIdtv, emailInfotv,
          emailet, passwordMatchError, passwordet, passwordsuggestiontv, passwordtv, passwordvaltxt,
          privacypolicycheckbox, privacypolicydesc, promotionalpasset, promotionalpasstv, radioNo,
          radioYes, reenterpasstv, reenterpasswordet, requiredFieldId, scrollview,
          singaporeradiogroup, singaporetv, termscheckbox, binding_toolbar, viewprivacypolicy,
          viewprivacypolicyLayout, viewprivacypolicybox, viewslivertiertnc, viewslivertiertncBox,
          viewslivertiertncLayout, viewtermstext, viewtermstextCheckboc, wrongfrmtxt);
    }
    // getResourceName gives a name in package:type/entry form. If id has no resource name, it
    // throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
