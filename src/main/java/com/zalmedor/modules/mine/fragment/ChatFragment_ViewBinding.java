/*
 * Looks up the required ConversationLayout with id cl in the inflated view and stores it on
 * ChatFragment; unbind clears it and refuses a second call.
 */
package com.zalmedor.modules.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // The target is detached first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl = null;
  }
}
