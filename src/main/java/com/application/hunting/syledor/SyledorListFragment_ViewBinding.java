/*
 * Looks up the recycler view, new button and warning view by id and stores them in the fragment's
 * fields. It keeps the button view so the click listener, a SymbolChangeEvent holding the
 * fragment, can be removed in unbind. A second unbind throws.
 */
package com.application.hunting.syledor;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import syledor.SymbolChangeEvent;

import butterknife.internal.Utils;

/**
 * Connects the list layout's views and the new-button listener to an SyledorListFragment.
 */
public class SyledorListFragment_ViewBinding implements Unbinder {
    public SyledorListFragment target;

    public View newButtonView;

    public SyledorListFragment_ViewBinding(final SyledorListFragment target, View source) {
        this.target = target;
        target.syledorConversationRecyclerView = (RecyclerView)Utils.findRequiredViewAsType(source, R.id.syledor_list_recycler_view, "field 'syledorConversationRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.new_button, "field 'newButton' and method 'onButtonClick'");
        target.newButton = (Button)Utils.castView(view, R.id.new_button, "field 'newButton'", Button.class);
        this.newButtonView = view;
        view.setOnClickListener((new SymbolChangeEvent(target)));
        // Bound as a plain View with no cast, since the fragment only changes its visibility.
        target.noNetworkConnectionWarning = Utils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
    }

    @Override
    public final void unbind() {
        SyledorListFragment target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind call fail with the
            // IllegalStateException below.
            this.target = null;
            target.syledorConversationRecyclerView = null;
            target.newButton = null;
            target.noNetworkConnectionWarning = null;
            this.newButtonView.setOnClickListener(null);
            this.newButtonView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
