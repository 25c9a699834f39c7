/*
 * Holds the label of one address row, so AddressAdapter can reuse a row without looking the label
 * up again.
 */
package com.evvalia.android.activity;

import android.widget.TextView;

final class AddressViewHolder
{
	TextView label;
}
