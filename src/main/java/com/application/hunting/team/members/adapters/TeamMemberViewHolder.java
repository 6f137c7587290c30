/*
 * Binds a TeamMemberItem into a row with an icon, title, buttons and badges, and turns clicks into
 * events. Button 1 opens a localized phone popup menu for members and guests. Button 2 posts a
 * profile event for the stored user. A row tap posts a member selection, or dog details looked up
 * from the presenter's dog list. bindButton1 and bindButton2 share bindButton, which decides
 * visibility and tint. bindClickable and bindButton read presenter, so it has to be assigned
 * before the holder is bound.
 */
package com.application.hunting.team.members.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.utils.BitmapUtils;

import app.hunting.presenters.TeamMembersPresenter;
import dogevents.ShowDogDetailsEvent;
import mapevents.MemberSelectedEvent;

import androidx.core.content.ContextCompat;

import h6.BitmapConverter;
import h6.MemberMenuListener;

import localization.StringProvider;

import app.hunting.dbupdate.AnimalRepository;

import profile.ShowProfileEvent;

import holders.IconTitleButtonsViewHolder;

import java.util.Iterator;

public class TeamMemberViewHolder extends IconTitleButtonsViewHolder {
    /**
     * These paddings are resolved once per holder and reused by the subtitle, info and button
     * binders.
     */
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int buttonPadding;
    public static final int DEFAULT_VALUE = 0;
    public TeamMembersPresenter presenter;

    public TeamMemberViewHolder(View itemView) {
        super(itemView);
        horizontalPadding = context.getResources().getDimensionPixelOffset(R.dimen.s_padding);
        verticalPadding = context.getResources().getDimensionPixelOffset(R.dimen.xxxs_padding);
        buttonPadding = context.getResources().getDimensionPixelOffset(R.dimen.s_padding);
        bitmapConverter = new BitmapConverter();
    }

    @Override
    public final void onClick(View view) {
        // Without a presenter, every click is ignored.
        if (presenter != null)
            switch (view.getId()) {
                case R.id.button_1:
                    switch (((TeamMemberItem)item).getItemType()) {
                        case MEMBER:
                        case GUEST:
                            final Long memberId = ((TeamMemberItem)item).getItemId();
                            final View v = button1;

                            Context wrapper = v.getContext();
                            // create the popup menu
                            if (wrapper != null) {
                                PopupMenu popup = new PopupMenu(wrapper, v);

                                popup.inflate(R.menu.menu_phone);
                                // The listener gets this holder and the member id, so menu actions
                                // can tell which member the row is for.
                                popup.setOnMenuItemClickListener(new MemberMenuListener(TeamMemberViewHolder.this, memberId));
                                // The menu is localized after inflation and before show, so the
                                // user sees the translated titles.
                                StringProvider.getInstance().localizeMenu(popup.getMenu());
                                popup.show();
                            }

                            break;
                        // Dog rows do not react to button 1.
                        case DOG:

                            break;
                    }


                    break;
                case R.id.button_2:
                    // The item id is taken as a user id and looked up in AnimalRepository, and the
                    // profile event goes on the application-wide event bus.
                    EHUser user = AnimalRepository.getUser(((TeamMemberItem) item).getItemId());
                    EasyhuntApp.eventBus.post(new ShowProfileEvent(user.getId()));

                    break;
                case R.id.item_icon_title_buttons_root_layout:
                    switch (((TeamMemberItem)item).getItemType()) {
                        case MEMBER:
                            // Members and guests both post the same selection event with the row's
                            // id, on the presenter's bus.
                            presenter.eventBus.post(new MemberSelectedEvent(((TeamMemberItem) item).getItemId()));
                            break;
                        case GUEST:
                            presenter.eventBus.post(new MemberSelectedEvent(((TeamMemberItem) item).getItemId()));
                            break;
                        case DOG:
                            Long dogId = ((TeamMemberItem) item).getItemId();
                            // look the dog up only once the presenter's dog list is available
                            EHDog dog = null;
                            // If the dogs are not loaded yet, or no dog id matches, the event is
                            // still posted with a null dog.
                            if (presenter.dogsLoaded) {
                                Iterator iterator = presenter.dogs.iterator();
                                while (iterator.hasNext()) {
                                    // Linear scan with equals, since Long ids must not be compared
                                    // by reference.
                                    EHDog candidate = (EHDog) iterator.next();
                                    if (candidate.getId().equals(dogId)) {
                                        dog = candidate;
                                        break;
                                    }
                                }
                            }
                            ShowDogDetailsEvent event = new ShowDogDetailsEvent();
                            event.dog = dog;
                            presenter.eventBus.post(event);
                            break;
                    }
                break;
            }
    }

    @Override
    public final void bindButton1() {
        super.bindButton1();
        boolean button1Enabled = ((TeamMemberItem) item).isButton1Enabled();
        bindButton(button1, button1Enabled);
        // The tint shows whether the button is enabled, and setEnabled also blocks clicks when it
        // is not.
        button1.setEnabled(((TeamMemberItem) item).isButton1Enabled());
    }

    @Override
    public final void bindButton2() {
        super.bindButton2();
        boolean button2Enabled = ((TeamMemberItem) item).isButton2Enabled();
        bindButton(button2, button2Enabled);
        button2.setEnabled(((TeamMemberItem) item).isButton2Enabled());
        // When button 2 is visible, button 1 gets a right margin so the two buttons do not touch.
        if (button2.getVisibility() == View.VISIBLE && (button1 != null && button1.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ((ViewGroup.MarginLayoutParams) button1.getLayoutParams()).rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.sm_padding);
        }
    }

    @Override
    public final void bindInfo() {
        super.bindInfo();
    // The info bubble appears only for MEMBER rows with non-empty info, so guest and dog rows hide
    // it even if info was set.
    boolean isInfoSet = ((TeamMemberItem)item).getItemType() == TeamMemberItem.ItemType.MEMBER  && ((TeamMemberItem)item).getInfo()!=null &&  ((TeamMemberItem)item).getInfo().length()!=0 ;
         if( isInfoSet){
            int infoBackgroundCornerRadius = context.getResources().getDimensionPixelSize(R.dimen.s_radius);
            int infoBackgroundColor = EasyhuntApp.appContext.getColor(R.color.gray);
            infoView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            infoView.setBackground(BitmapUtils.createRoundedDrawable(infoBackgroundColor, infoBackgroundColor, infoBackgroundCornerRadius));
            infoView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an empty info view takes no layout space.
            infoView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void bindClickable() {
        // The row responds to taps only for premium users, as the presenter reports; otherwise
        // onClick never gets the root layout id.
        final boolean isItemClickable = presenter.isPremiumUser();
        rootLayout.setClickable(isItemClickable);
    }

    @Override
    public final void bindSubtitle() {
        super.bindSubtitle();
        // The badge text is white on a rounded background in the item's role or owner colour.
        int subtitleTextColor = EasyhuntApp.appContext.getColor(R.color.white);
        int subtitleBackgroundColor = ((TeamMemberItem) item).getSubtitleBackgroundColor();
        int subtitleBackgroundCornerRadius = context.getResources().getDimensionPixelSize(R.dimen.s_radius);
        subtitleView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        subtitleView.setTextColor(subtitleTextColor);
        subtitleView.setBackground(BitmapUtils.createRoundedDrawable(subtitleBackgroundColor, subtitleBackgroundColor, subtitleBackgroundCornerRadius));
    }

    public final void bindButton(Button button, boolean enabled) {
        // Buttons show only on user rows whose id differs from presenter.teamModel's id. When
        // teamModel is null, null is passed, so every user row keeps its buttons, while dog rows
        // never get them.
        boolean isDefaultTintEnabled = ((TeamMemberItem) item).isUserItem() && !((TeamMemberItem) item).isCurrentUserItem(presenter.teamModel != null ? presenter.teamModel.getId() : null);
        button.setVisibility(isDefaultTintEnabled ? View.VISIBLE : View.GONE);
        if (isDefaultTintEnabled) {
            // Enabled buttons are tinted orange and disabled ones medium gray.
            int tintColor = (enabled ? R.color.eh_map_orange : R.color.medium_gray);
            // tint every compound drawable of the button
            Context buttonContext = button.getContext();
            Drawable[] compoundDrawables = button.getCompoundDrawables();
            for (int index = 0; index < compoundDrawables.length; index++) {
                Drawable drawable = compoundDrawables[index];
                if (drawable != null) {
                    // SRC_IN replaces the drawable's own colours with the tint and keeps its alpha
                    // shape.
                    drawable.setTintMode(PorterDuff.Mode.SRC_IN);
                    drawable.setTintList(ContextCompat.getColorStateList(buttonContext, tintColor));
                    compoundDrawables[index] = drawable;
                }
            }
            // Sets the four drawables (left, top, right, bottom) again, so the button picks up the
            // tinted drawables.
            button.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            // Only horizontal padding is applied; the top and bottom are set to zero.
            button.setPadding(buttonPadding, DEFAULT_VALUE, buttonPadding, DEFAULT_VALUE);
        }
    }


}
