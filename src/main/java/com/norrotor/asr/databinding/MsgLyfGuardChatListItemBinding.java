/*
 * Wraps one inflated msg_lyf_guard_chat_list_item row so callers reach its views through typed
 * final fields instead of repeated id lookups. Both inflate overloads end in bind, which finds
 * eight child views by id, reuses the RelativeLayout root as relbackground, and only then calls
 * the private constructor. An instance therefore exists only when every required view was found.
 * Callers read the public fields and give getRoot to whatever container shows the row.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class MsgLyfGuardChatListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView eventtext;

  @NonNull
  public final AppCompatTextView otherchattext;

  @NonNull
  public final LinearLayout othermessagelayout;

  @NonNull
  public final AppCompatTextView othernametext;

  @NonNull
  public final AppCompatTextView othersdatetext;

  @NonNull
  public final AppCompatTextView ownchattext;

  @NonNull
  public final AppCompatTextView owndatetext;

  @NonNull
  public final LinearLayout ownmessagelayout;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot return one
   * instance.
   */
  @NonNull
  public final RelativeLayout relbackground;

  private MsgLyfGuardChatListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView eventtext, @NonNull AppCompatTextView otherchattext,
      @NonNull LinearLayout othermessagelayout, @NonNull AppCompatTextView othernametext,
      @NonNull AppCompatTextView othersdatetext, @NonNull AppCompatTextView ownchattext,
      @NonNull AppCompatTextView owndatetext, @NonNull LinearLayout ownmessagelayout,
      @NonNull RelativeLayout relbackground) {
    this.rootView = rootView;
    this.eventtext = eventtext;
    this.otherchattext = otherchattext;
    this.othermessagelayout = othermessagelayout;
    this.othernametext = othernametext;
    this.othersdatetext = othersdatetext;
    this.ownchattext = ownchattext;
    this.owndatetext = owndatetext;
    this.ownmessagelayout = ownmessagelayout;
    this.relbackground = relbackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLyfGuardChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLyfGuardChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters; attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.msg_lyf_guard_chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a view missing from the layout surfaces as the exception
    // thrown by bind.
    return bind(root);
  }

  @NonNull
  public static MsgLyfGuardChatListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.eventtext;
      // Lookups search under rootView and run in this fixed order, so when several views are
      // missing only the first is reported.
      AppCompatTextView eventtext = ViewBindings.findChildViewById(rootView, id);
      if (eventtext == null) {
        break missingId;
      }

      id = R.id.otherchattext;
      AppCompatTextView otherchattext = ViewBindings.findChildViewById(rootView, id);
      if (otherchattext == null) {
        break missingId;
      }

      id = R.id.othermessagelayout;
      LinearLayout othermessagelayout = ViewBindings.findChildViewById(rootView, id);
      if (othermessagelayout == null) {
        break missingId;
      }

      id = R.id.othernametext;
      AppCompatTextView othernametext = ViewBindings.findChildViewById(rootView, id);
      if (othernametext == null) {
        break missingId;
      }

      id = R.id.othersdatetext;
      AppCompatTextView othersdatetext = ViewBindings.findChildViewById(rootView, id);
      if (othersdatetext == null) {
        break missingId;
      }

      id = R.id.ownchattext;
      AppCompatTextView ownchattext = ViewBindings.findChildViewById(rootView, id);
      if (ownchattext == null) {
        break missingId;
      }

      id = R.id.owndatetext;
      AppCompatTextView owndatetext = ViewBindings.findChildViewById(rootView, id);
      if (owndatetext == null) {
        break missingId;
      }

      id = R.id.ownmessagelayout;
      LinearLayout ownmessagelayout = ViewBindings.findChildViewById(rootView, id);
      if (ownmessagelayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; no id
      // check is needed for the root.
      RelativeLayout relbackground = (RelativeLayout) rootView;

      return new MsgLyfGuardChatListItemBinding((RelativeLayout) rootView, eventtext,
          otherchattext, othermessagelayout, othernametext, othersdatetext, ownchattext,
          owndatetext, ownmessagelayout, relbackground);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
