/*
 * Sends each edit of App_MyLocationBaidu's end field to mkSearch as a suggestion search. It then
 * clears suggestForStart, so the result handler knows which field to fill.
 */
package com.evvalia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * End-field watcher. Every edit, including one that empties the field, triggers a suggestion
 * search with a null second argument.
 */
final class EndTextWatcher
  implements TextWatcher
{
  final App_MyLocationBaidu activity;
  
  EndTextWatcher(App_MyLocationBaidu activity)
  {
    this.activity = activity;
  }
  
  public final void afterTextChanged(Editable s)
  {
    // The search is asked for before the flag changes, so a very fast reply can still see the
    // flag's previous value.
    this.activity.mkSearch.suggestionSearch(s.toString(), null);
    // The flag is set after the request is sent and marks the end field as the source.
    this.activity.suggestForStart = false;
  }
  
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
