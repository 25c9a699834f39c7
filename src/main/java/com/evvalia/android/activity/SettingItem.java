package com.evvalia.android.activity;

/**
 * Holds the title that SettingItemClickListener compares to choose a screen.
 */
public final class SettingItem
{

    public SettingItem()
    {
    }

    public final String getTitle()
    {
        return title;
    }

    private String title;
}
