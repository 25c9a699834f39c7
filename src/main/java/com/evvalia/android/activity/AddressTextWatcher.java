/*
 * Turns each edit of the address field into a request for input tips. onTextChanged binds a new
 * Inputtips to the activity, with a TipsListenerAdapter wrapping this watcher, and asks for tips
 * on the whole current text within SearchConfig.cityCode.
 */
package com.evvalia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;
import com.evvalia.android.maputil.SearchConfig;

final class AddressTextWatcher
    implements TextWatcher
{

    AddressTextWatcher(ActivityAmapNavigationInput activity)
    {
        input = activity;
    }

    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // A new Inputtips is built on every change, so each edit fires its own request.
        Inputtips inputtips = new Inputtips(input, new TipsListenerAdapter(this));
        try
        {
            inputtips.requestInputtips(s.toString(), SearchConfig.cityCode);
            return;
        }
        catch(AMapException e)
        {
            // A failed request is printed and swallowed, so no tips arrive for that text.
            e.printStackTrace();
        }
    }

    final ActivityAmapNavigationInput input;
}
