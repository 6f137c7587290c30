/*
 * Holds the data of one row for an ItemsAdapter list. Extending Item gives it the row id and lets
 * it be serialized along with the list. The values are only stored and returned: nothing here
 * checks them or prefers iconUrl over iconResId. setItemId is inherited and returns Item, so it
 * has to end a chain of these setters or be cast back.
 */
package com.application.hunting.common.adapters.recycler_view;

/**
 * Row model with an icon (an image URL, or a drawable while there is none), a title, a subtitle,
 * an info text and two icon buttons. The setters return this, so calls can be chained.
 */
public class IconTitleButtonsItem extends Item {

    private String iconUrl;
    /**
     * Stays 0 until it is set, like the two button ids. In Android, 0 is never a valid resource
     * id.
     */
    private int iconResId;
    private String title;
    private String subtitle;
    private String info;
    /**
     * Drawable ids for the two icon buttons; each stays 0 if it is never set.
     */
    private int button1DrawableId;
    private int button2DrawableId;

    public String getIconUrl() {
        return iconUrl;
    }

    public IconTitleButtonsItem setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public int getIconResId() {
        return iconResId;
    }

    public IconTitleButtonsItem setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public IconTitleButtonsItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public IconTitleButtonsItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public IconTitleButtonsItem setInfo(String info) {
        this.info = info;
        return this;
    }

    public int getButton1DrawableId() {
        return button1DrawableId;
    }

    public IconTitleButtonsItem setButton1DrawableId(int button1DrawableId) {
        this.button1DrawableId = button1DrawableId;
        return this;
    }

    public int getButton2DrawableId() {
        return button2DrawableId;
    }

    public IconTitleButtonsItem setButton2DrawableId(int button2DrawableId) {
        this.button2DrawableId = button2DrawableId;
        return this;
    }
}
