/*
 * Plain data holder for a list row with up to four text fields and two buttons. Each button has a
 * label, a drawable resource id and an enabled flag. Most setters return the item itself so calls
 * can be chained while building it. The two enabled setters are the exception and return nothing.
 * Values are only stored and returned, and toString prints the four field texts and the two button
 * labels.
 */
package com.application.hunting.common.adapters.recycler_view;

public class TextFieldsButtonsItem extends Item {

    /**
     * Both buttons start enabled, and only the enabled setters turn them off.
     */
    private boolean button1Enabled = true;
    private boolean button2Enabled = true;
    /**
     * Drawable ids stay 0 until their setters are called.
     */
    private int button1DrawableId;
    private int button2DrawableId;

    private String field1Text;
    private String field2Text;
    /**
     * Fields 3 and 4 are not set by either constructor and stay null until their setters run.
     */
    private String field3Text;
    private String field4Text;

    private String button1Text;
    private String button2Text;

    /**
     * Sets the first two fields and both button labels, and the other fields keep their defaults.
     */
    public TextFieldsButtonsItem(String field1Text, String field2Text, String button1Text, String button2Text) {
        this.field1Text = field1Text;
        this.field2Text = field2Text;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
    }

    public TextFieldsButtonsItem setButton2Text(String button2Text) {
        this.button2Text = button2Text;
        return this;
    }

    public TextFieldsButtonsItem setButton2DrawableId(int button2DrawableId) {
        this.button2DrawableId = button2DrawableId;
        return this;
    }

    /**
     * Unlike most setters this returns void, so it cannot end a chain of calls.
     */
    public void setButton2Enabled(boolean button2Enabled) {
        this.button2Enabled = button2Enabled;
    }

    public TextFieldsButtonsItem setButton1DrawableId(int button1DrawableId) {
        this.button1DrawableId = button1DrawableId;
        return this;
    }

    public void setButton1Enabled(boolean button1Enabled) {
        this.button1Enabled = button1Enabled;
    }

    /**
     * Empty item: all texts null, drawable ids 0, both buttons enabled.
     */
    public TextFieldsButtonsItem() {
    }

    public String getButton1Text() {
        return button1Text;
    }

    public boolean isButton1Enabled() {
        return button1Enabled;
    }

    public int getButton1DrawableId() {
        return button1DrawableId;
    }

    public String getButton2Text() {
        return button2Text;
    }

    public boolean isButton2Enabled() {
        return button2Enabled;
    }

    public int getButton2DrawableId() {
        return button2DrawableId;
    }

    public String getField1Text() {
        return field1Text;
    }

    public TextFieldsButtonsItem setField1Text(String field1Text) {
        this.field1Text = field1Text;
        return this;
    }

    public String getField2Text() {
        return field2Text;
    }

    public TextFieldsButtonsItem setField2Text(String field2Text) {
        this.field2Text = field2Text;
        return this;
    }

    public String getField3Text() {
        return field3Text;
    }

    public TextFieldsButtonsItem setField3Text(String field3Text) {
        this.field3Text = field3Text;
        return this;
    }

    public String getField4Text() {
        return field4Text;
    }

    public TextFieldsButtonsItem setField4Text(String field4Text) {
        this.field4Text = field4Text;
        return this;
    }

    public TextFieldsButtonsItem setButton1Text(String button1Text) {
        this.button1Text = button1Text;
        return this;
    }

    @Override
    public String toString() {
        // Null texts appear as the word null, because string concatenation renders a null
        // reference that way.
        return "field1Text: "
                + field1Text
                + " | field2Text: "
                + field2Text
                + " | field3Text: "
                + field3Text
                + " | field4Text: "
                + field4Text
                + " | button1Text: "
                + button1Text
                + " | button2Text: "
                + button2Text;
    }
}
