package com.evvalia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * End-field watcher. Every edit, including one that empties the field, triggers a suggestion
 * search with a null second argument.
 */
final class SearchTextDisabledWatcher
  implements TextWatcher
{
  final App_MyLocationBaidu activity;
  
  SearchTextDisabledWatcher(App_MyLocationBaidu paramApp_MyLocationBaidu)
  {
    this.activity = paramApp_MyLocationBaidu;
  }
  
  public final void afterTextChanged(Editable paramEditable)
  {
    String str = paramEditable.toString();
    this.activity.mkSearch.suggestionSearch(str, null);
    // The flag is set after the request is sent and marks the end field as the source.
    this.activity.suggestForStart = false;
  }
  
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
