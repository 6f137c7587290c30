/*
 * Shows one report item as a tile with the animal name, the count and an icon, and decides what a
 * click on it does. bind stores the item, the editable flag and a ReportItemRef, then fills the
 * views; onClick reads those same fields, so bind must run before a click is handled. In edit mode
 * a saved item posts a ReportItemEditEvent, and an unsaved one (null id) opens
 * HuntingReportItemCreateFragment with the item passed as JSON. Outside edit mode a click posts a
 * ReportItemDeleteEvent. The tile is greyed out and not clickable while editing without a login.
 */
package app.hunting.report;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.keys.ReportItemDeleteEvent;
import app.keys.ReportItemEditEvent;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;
import com.application.hunting.ui.PulsationCircleImageView;
import com.google.gson.Gson;
import presenter.BasePresenter;
import androidx.core.content.ContextCompat;
import di.AppComponent;
import app.report.ui.HuntingReportEditFragment;
import app.hunting.dbupdate.AnimalRepository;
import app.login.LoginManager;

public final class AwardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set by bind; while it is null, onClick does nothing.
     */
    public EHHuntingReportItem item;
    /**
     * Gives onClick the adapter, whose fragmentHost and report drive the edit flow, and the item
     * being edited; set by bind.
     */
    public ReportItemRef reportItemRef;
    /**
     * Chooses the click handling: true edits the item, false posts a delete event.
     */
    public Boolean editable;
    public final Context context = AppComponent.getInstance().getContext();
    public final ViewGroup awardLayout;
    public final TextView titleView;
    public final TextView countView;
    public final ImageView imageView;
    public final PulsationCircleImageView backgroundImageView;

    public AwardViewHolder(View view) {
        super(view);
        awardLayout = (ViewGroup) view.findViewById(R.id.hunting_award_item);
        titleView = (TextView) view.findViewById(R.id.award_title_text_view);
        countView = (TextView) view.findViewById(R.id.award_count_text_view);
        imageView = (ImageView) view.findViewById(R.id.award_item_image);
        backgroundImageView = (PulsationCircleImageView) view.findViewById(R.id.background_award_item_image);
        // Only the tile layout listens for clicks; the child views have no listener of their own.
        awardLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (item != null) {
            if (editable) {
                ReportItemRef ref = reportItemRef;
                if (ref != null) {
                    HuntingReportInfoAdapter adapter = ref.adapter;
                    BasePresenter presenter = adapter.fragmentHost;
                    EHHuntingReportItem reportItem = ref.item;
                    // A saved item is edited through an event that carries both the item id and
                    // the id of the adapter's report.
                    if (reportItem.getId() != null) {
                        Long itemId = reportItem.getId();
                        Long reportId = adapter.report.getId();
                        // Without an attached view the click is dropped and nothing is posted.
                        if (presenter.hasView()) {
                            ReportItemEditEvent event = new ReportItemEditEvent();
                            event.itemId = itemId;
                            event.reportId = reportId;
                            EasyhuntApp.eventBus.post(event);
                            return;
                        }
                    } else if (presenter.hasView()) {
                        // An item that is not saved yet is edited locally in the create screen
                        HuntingReportEditFragment fragment = (HuntingReportEditFragment) presenter.view;
                        String tag = HuntingReportItemCreateFragment.EXTRA_ITEM_CREATE_ID;
                        // A create screen already registered under this tag is reused as it is, so
                        // it keeps the arguments it was first given.
                        Fragment createFragment = fragment.getFragmentManager().findFragmentByTag("com.application.hunting.team.reports.HuntingReportItemCreateFragment");
                        if (createFragment == null) {
                            createFragment = new HuntingReportItemCreateFragment();
                            Bundle bundle = new Bundle();
                            bundle.remove("REPORT_ITEM_ID_ARG");
                            bundle.remove("REPORT_ID_ARG");
                            // The unsaved item has no id to look up, so the whole item goes to the
                            // create screen as Gson JSON.
                            bundle.putString("REPORT_ITEM_ARG", new Gson().toJson(reportItem));
                            createFragment.setArguments(bundle);
                        }
                        // Request code 3002 marks results coming back from the create screen to
                        // the edit fragment.
                        createFragment.setTargetFragment(fragment, 3002);
                        fragment.showFragment(createFragment, "com.application.hunting.team.reports.HuntingReportItemCreateFragment");
                        return;
                    }
                }
            } else {
                // In read-only mode a click posts a delete event with the item's id, which is null
                // for an unsaved item.
                Long itemId = item.getId();
                ReportItemDeleteEvent event = new ReportItemDeleteEvent();
                event.itemId = itemId;
                EasyhuntApp.eventBus.post(event);
            }
        }
    }

    public final void bind(EHHuntingReportItem reportItem, Boolean isEditable, ReportItemRef ref) {
        reportItemRef = ref;
        item = reportItem;
        editable = isEditable;
        boolean enabled;
        // Only editing while logged out disables the tile. Example: isEditable true and no login
        // gives enabled false; isEditable false gives true whatever the login state.
        if (isEditable && !LoginManager.getInstance().isLoggedIn()) {
            enabled = false;
        } else {
            enabled = true;
        }
        awardLayout.setClickable(enabled);
        // With no animal for the code, the views keep whatever this recycled holder showed before;
        // only clickability and the stored fields are updated.
        EHAnimal animal = AnimalRepository.getAnimalByCode(item.getAnimalCode());
        if (animal != null) {
            String name = animal.getName();
            TextView titleView = this.titleView;
            titleView.setText(name);
            titleView.setEnabled(enabled);
            // The count is shown as a plain decimal through %d.
            String count = String.format("%d", item.getNum());
            TextView countView = this.countView;
            countView.setText(count);
            countView.setEnabled(enabled);
            HuntingReportHelper.ReportItemType itemType = item.getItemType();
            HuntingReportHelper.ReportItemType observedType = HuntingReportHelper.ReportItemType.HUNT_ITEM_OBSERVED;
            Context context = this.context;
            ImageView imageView = this.imageView;
            // Observed items get an eye tinted orange, not-found game gets a red crosshair, and
            // every other type gets a white crosshair tinted orange.
            if (itemType == observedType) {
                imageView.setImageResource(R.drawable.eye);
                imageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.orange_button_background));
            } else if (item.getItemType() == HuntingReportHelper.ReportItemType.HUNT_ITEM_NOT_FOUND_GAME) {
                imageView.setImageResource(R.drawable.crosshair_red);
                // ColorStateList takes the first state entry that matches, so an enabled icon is
                // button_red and a disabled one button_red_disabled.
                int[] colors = {EasyhuntApp.appContext.getColor(R.color.button_red),
                        EasyhuntApp.appContext.getColor(R.color.button_red_disabled), EasyhuntApp.appContext.getColor(R.color.button_red)};
                int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled},
                        {android.R.attr.state_pressed}};
                imageView.setImageTintList(new ColorStateList(states, colors));
            } else {
                imageView.setImageResource(R.drawable.crosshair_white);
                imageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.orange_button_background));
            }
            imageView.setEnabled(enabled);
            // Only not-found game pulses; every other type switches pulsing off explicitly because
            // the holder is recycled, and invalidate makes the change redraw.
            if (reportItem.getItemType() == HuntingReportHelper.ReportItemType.HUNT_ITEM_NOT_FOUND_GAME) {
                Boolean pulsing = Boolean.TRUE;
                PulsationCircleImageView backgroundImageView = this.backgroundImageView;
                backgroundImageView.pulsing = pulsing;
                backgroundImageView.invalidate();
            } else {
                backgroundImageView.pulsing = Boolean.FALSE;
                backgroundImageView.invalidate();
            }
        }
    }
}
