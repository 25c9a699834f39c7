/*
 * Input-tips listener that shows each batch of suggestions as the dropdown of the input activity's
 * endInput field. It builds a new ArrayAdapter with the simpleinputitem row layout every time tips
 * arrive.
 */
package com.evvalia.android.activity;

import android.widget.ArrayAdapter;

import com.amap.api.search.core.Inputtips;
import com.evvalia.android.R;

import java.util.ArrayList;
import java.util.List;

final class TipsListenerAdapter implements Inputtips.InputtipsListener {
    final AddressTextWatcher owner;

    TipsListenerAdapter(AddressTextWatcher addressTextWatcher) {
        this.owner = addressTextWatcher;
    }

    public final void onGetInputtips(List<String> list) {
        // The adapter gets its own copy of the tips, not the list passed in.
        List arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(list.get(i));
        }
        ArrayAdapter adapter = new ArrayAdapter(this.owner.input.getApplicationContext(), R.layout.simpleinputitem, arrayList);
        this.owner.input.endInput.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
