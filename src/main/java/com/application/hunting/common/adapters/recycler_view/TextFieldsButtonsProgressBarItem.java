/*
 * Adds one int progress value to the text fields and buttons row it extends; the setter keeps any
 * int unchecked and the getter returns it.
 */
package com.application.hunting.common.adapters.recycler_view;

/**
 * A text fields and buttons row that also shows a progress in percent.
 */
public class TextFieldsButtonsProgressBarItem extends TextFieldsButtonsItem {

    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
