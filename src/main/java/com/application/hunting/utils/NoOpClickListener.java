package com.application.hunting.utils;

import android.view.View;

/**
 * A click listener of type {@code View.OnClickListener} that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener
{
    /**
     * Default constructor.
     */
    public NoOpClickListener() {}

    /**
     *  {@inheritDoc}
     */
    @Override
    public void onClick(View v) {}
}
