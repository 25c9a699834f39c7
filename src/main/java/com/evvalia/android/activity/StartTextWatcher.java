/*
 * Sends each edit of App_MyLocationBaidu's start field to mkSearch as a suggestion search. It then
 * sets suggestForStart, so the result handler fills the start field.
 */
package com.evvalia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Start-field watcher. Every edit, including one that empties the field, triggers a suggestion
 * search with a null second argument.
 */
final class StartTextWatcher
  implements TextWatcher
{
  final App_MyLocationBaidu activity;
  
  StartTextWatcher(App_MyLocationBaidu activity)
  {
    this.activity = activity;
  }
  
  public final void afterTextChanged(Editable s)
  {
    // The search is asked for before the flag changes, so a very fast reply can still see the
    // flag's previous value.
    this.activity.mkSearch.suggestionSearch(s.toString(), null);
    // The flag is set after the request is sent and marks the start field as the source.
    this.activity.suggestForStart = true;
  }
  
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
