package com.evvalia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;
import com.evvalia.android.maputil.SearchConfig;

final class AddressTextWatcher
    implements TextWatcher
{

    AddressTextWatcher(ActivityAmapNavigationInput activityamapnavigationinput)
    {
        input = activityamapnavigationinput;
    }

    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence charsequence, int start, int i, int j)
    {
    }

    /**
     * Each change issues a separate Inputtips request with the whole current text, including empty
     * text after a delete.
     */
    public final void onTextChanged(CharSequence aeditable, int start, int before, int count)
    {
        String s = aeditable.toString();
        Inputtips inputtips = new Inputtips(input, new TipsListenerAdapter(this));
        try
        {
            inputtips.requestInputtips(s, SearchConfig.cityCode);
            return;
        }
        catch(AMapException amapexception)
        {
            // An AMapException is printed and swallowed, so typing carries on.
            amapexception.printStackTrace();
        }
    }

    final ActivityAmapNavigationInput input;
}
