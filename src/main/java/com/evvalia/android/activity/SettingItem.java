/*
 * A settings row that holds only a title. toString returns the title so a plain list adapter shows
 * it, and SettingItemClickListener matches rows by this title.
 */
package com.evvalia.android.activity;

public final class SettingItem
{

    public SettingItem()
    {
    }

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * The list shows the title.
     */
    public final String toString()
    {
        return title;
    }

    private String title;
}
