/*
 * Wraps a Context and forwards resource lookups to it; an unknown id throws the resources'
 * NotFoundException.
 */
package net.talvezo.aw.watchface.face01;

import android.content.Context;

/**
 * Reads this app's string and integer resources.
 */
public class ResourceReader
{
    private final Context context;

    public ResourceReader(Context context)
    {
        this.context = context;
    }

    public String getString(int resId)
    {
        return context.getString(resId);
    }

    public int getInteger(int resId)
    {
        return context.getResources().getInteger(resId);
    }
}
