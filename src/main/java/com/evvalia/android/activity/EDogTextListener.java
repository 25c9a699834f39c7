/*
 * Shows a chosen text in the activity's selection field and sets hasSelection. An empty or null
 * text changes neither, so any earlier choice stays.
 */
package com.evvalia.android.activity;

import android.text.TextUtils;

import com.evvalia.andriod.common.StringCallback;

final class EDogTextListener
  implements StringCallback
{
  final EDogMainActivity activity;

  EDogTextListener(EDogMainActivity eDogMainActivity)
  {
    super();
    activity = eDogMainActivity;
  }

  @Override
  public final void onResult(String text)
  {
    if (!TextUtils.isEmpty(text))
    {
      activity.selectedText.setText(text);
      activity.hasSelection = true;
    }
  }
}
