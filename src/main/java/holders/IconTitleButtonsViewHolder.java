/*
 * RecyclerView holder for rows that show an icon, a title, a subtitle, an info line and up to two
 * icon buttons. bind first lets the base holder store the item and then calls one overridable step
 * per part, each of which skips views the layout lacks. The icon shows the item's resource at once
 * and is swapped for the loaded URL image through a Picasso target that this holder keeps alive.
 */
package holders;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.IconTitleButtonsItem;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.map.bitmap.BitmapConverterApi;

/**
 * Holder of an IconTitleButtonsItem row. bind fills the parts in turn through the bind methods,
 * which subclasses extend. The icon is the item's drawable until its image has loaded; a
 * bitmapConverter, when set, shapes the loaded image.
 */
public class IconTitleButtonsViewHolder extends ItemsAdapter.ViewHolder {

    /**
     * The layout may lack this root id, in which case the whole item view takes its place.
     */
    public final View rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView infoView;
    public final Button button1;
    public final Button button2;
    /**
     * Set from outside before binding. When it is null, the loaded icon is shown as a plain
     * BitmapDrawable.
     */
    public BitmapConverterApi bitmapConverter;

    /** Held here because Picasso keeps only a weak reference to its target. */
    public final Target iconTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The context comes from the base holder.
            Drawable drawable = bitmapConverter != null ? bitmapConverter.convert(bitmap)
                    : new BitmapDrawable(context.getResources(), bitmap);
            iconView.setImageDrawable(drawable);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Every view except the root may be missing from a given layout, so each binding step checks
     * for null.
     */
    public IconTitleButtonsViewHolder(View itemView) {
        super(itemView);
        View root = itemView.findViewById(R.id.item_icon_title_buttons_root_layout);
        rootLayout = root != null ? root : itemView;
        iconView = itemView.findViewById(R.id.icon_image_view);
        titleView = itemView.findViewById(R.id.title_text_view);
        subtitleView = itemView.findViewById(R.id.subtitle_text_view);
        infoView = itemView.findViewById(R.id.info_text_view);
        button1 = itemView.findViewById(R.id.button_1);
        button2 = itemView.findViewById(R.id.button_2);
        // The root and both buttons report to this holder's own click handling.
        rootLayout.setOnClickListener(this);
        if (button1 != null) {
            button1.setOnClickListener(this);
        }
        if (button2 != null) {
            button2.setOnClickListener(this);
        }
    }

    @Override
    public void bind(Item item) {
        // super.bind must run first because the steps below read the item it stores.
        super.bind(item);
        bindIcon();
        bindTitle();
        bindSubtitle();
        bindInfo();
        bindButton1();
        bindButton2();
        bindClickable();
    }

    /**
     * The item must be an IconTitleButtonsItem, or this cast throws.
     */
    public IconTitleButtonsItem getIconTitleItem() {
        return (IconTitleButtonsItem) item;
    }

    public void bindIcon() {
        if (iconView == null) {
            return;
        }
        IconTitleButtonsItem row = getIconTitleItem();
        // The resource icon is shown first, so a recycled row never keeps the previous row's image
        // while its own loads.
        iconView.setImageResource(row.getIconResId());
        // Cancelling the shared target drops any load still running for the row this holder showed
        // before, so that a late result cannot overwrite this row's icon.
        Picasso.get().cancelRequest(iconTarget);
        // With an empty URL the resource icon is the final one.
        if (!TextUtils.isEmpty(row.getIconUrl())) {
            Picasso.get().load(row.getIconUrl()).into(iconTarget);
        }
    }

    public void bindTitle() {
        if (titleView != null) {
            titleView.setText(getIconTitleItem().getTitle());
        }
    }

    public void bindSubtitle() {
        if (subtitleView != null) {
            String subtitle = getIconTitleItem().getSubtitle();
            subtitleView.setText(subtitle);
            // An empty subtitle removes its view, so the row does not keep a blank line.
            subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        }
    }

    public void bindInfo() {
        if (infoView != null) {
            String info = getIconTitleItem().getInfo();
            infoView.setText(info);
            infoView.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        }
    }

    public void bindButton1() {
        bindButtonIcon(button1, getIconTitleItem().getButton1DrawableId());
    }

    public void bindButton2() {
        bindButtonIcon(button2, getIconTitleItem().getButton2DrawableId());
    }

    /**
     * The whole row is tappable unless a subclass decides otherwise.
     */
    public void bindClickable() {
        rootLayout.setClickable(true);
    }

    /**
     * A button shows only with an icon.
     */
    public static void bindButtonIcon(Button button, int drawableId) {
        if (button == null) {
            return;
        }
        // An id of 0 hides the button and also clears any left drawable it had from an earlier
        // row.
        button.setVisibility(drawableId != 0 ? View.VISIBLE : View.GONE);
        button.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }
}
