/*
 * Fills a row view from a TextFieldsButtonsItem in a fixed order. The constructor looks each view
 * up once, keeping null for any the layout lacks, and registers this holder as click listener on
 * the row and both buttons. bind then resizes the row, fills four labels and two buttons through
 * bindField and bindButton, and calls applyHighlight last. The size fields are read on every bind,
 * so a change takes effect at the next bind.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;

/**
 * Holder of a TextFieldsButtonsItem row: up to four labels (label_1 to label_4, or text_view_1 for
 * the first) and two buttons. A view the layout lacks is skipped; a field without text hides its
 * label. Subclasses may set the sizes before the first bind; 0 keeps the layout's own.
 */
public class ItemViewHolder extends ItemsAdapter.ViewHolder {

    /**
     * Sizes in pixels; each is applied only when above zero.
     */
    public int itemHeight;
    public int numberFieldMinWidth;
    public int fieldMinWidth;
    public int detailsButtonMinWidth;

    public final View rootLayout;
    /** The view whose background applyHighlight sets; the row's root. */
    public final View backgroundView;
    public final TextView field1View;
    public final TextView field2View;
    public final TextView field3View;
    public final TextView field4View;
    public final Button button1;
    public final Button button2;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // A layout without item_text_fields_buttons_root_layout uses the item view itself, so
        // rootLayout is never null.
        View root = itemView.findViewById(R.id.item_text_fields_buttons_root_layout);
        rootLayout = root != null ? root : itemView;
        backgroundView = rootLayout;
        TextView first = itemView.findViewById(R.id.label_1);
        // Only the first label has a fallback id; field2View to field4View and both buttons stay
        // null when the layout lacks them.
        field1View = first != null ? first : (TextView) itemView.findViewById(R.id.text_view_1);
        field2View = itemView.findViewById(R.id.label_2);
        field3View = itemView.findViewById(R.id.label_3);
        field4View = itemView.findViewById(R.id.label_4);
        button1 = itemView.findViewById(R.id.button_1);
        button2 = itemView.findViewById(R.id.button_2);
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
        // Any other Item type throws ClassCastException here.
        bind((TextFieldsButtonsItem) item);
    }

    public void bind(TextFieldsButtonsItem item) {
        super.bind(item);
        // rootLayout must already have layout params when itemHeight is above zero, since params
        // is used without a null check.
        if (itemHeight > 0) {
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            params.height = itemHeight;
            rootLayout.setLayoutParams(params);
        }
        // The first field prefers numberFieldMinWidth: with 48 and 120, label 1 gets a minimum of
        // 48 and the others 120; with numberFieldMinWidth 0, all four use fieldMinWidth.
        bindField(field1View, item.getField1Text(), numberFieldMinWidth > 0 ? numberFieldMinWidth : fieldMinWidth);
        bindField(field2View, item.getField2Text(), fieldMinWidth);
        bindField(field3View, item.getField3Text(), fieldMinWidth);
        bindField(field4View, item.getField4Text(), fieldMinWidth);
        bindButton(button1, item.getButton1Text(), item.getButton1DrawableId(), item.isButton1Enabled());
        bindButton(button2, item.getButton2Text(), item.getButton2DrawableId(), item.isButton2Enabled());
        applyHighlight();
    }

    /**
     * Called last in bind; a subclass sets the row background here. The layout's own is kept
     * otherwise.
     */
    public void applyHighlight() {
    }

    public static void bindField(TextView view, String text, int minWidth) {
        if (view == null) {
            return;
        }
        // setText runs even for null, so a recycled view drops the previous row's text; a width of
        // 0 or less leaves whatever minimum the recycled view already had.
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
        view.setText(text);
        if (minWidth > 0) {
            view.setMinWidth(minWidth);
        }
    }

    /**
     * A button shows when it has a text or an icon.
     */
    public final void bindButton(Button button, String text, int drawableId, boolean enabled) {
        if (button == null) {
            return;
        }
        // drawableId 0 means no icon, and passing 0 clears the left drawable; the enabled state is
        // set even on a hidden button.
        boolean shown = text != null || drawableId != 0;
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setText(text);
        button.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        button.setEnabled(enabled);
        // Only the first button gets detailsButtonMinWidth, matched by reference against the
        // field.
        if (button == button1 && detailsButtonMinWidth > 0) {
            button.setMinWidth(detailsButtonMinWidth);
        }
    }
}
