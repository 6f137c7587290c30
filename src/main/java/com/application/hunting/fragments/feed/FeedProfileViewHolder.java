/*
 * Binds the profile header of a user feed and turns taps on it into presenter actions. The
 * constructor looks up the header views, attaches a watcher to the description editor and builds a
 * FeedTabMediator over the stream tabs. Clicks, long clicks and menu choices cast the adapter's
 * sources to ProfilePresenter, then post events, start an API request, open dialogs on the hosting
 * FeedFragment or launch a browser. showProfileMenu inflates a menu and hands it to prepareMenu,
 * which adjusts items by subscription, follower state and current user. hunterProfile and
 * isCurrentUser must be set before bindDescription or a menu runs.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;

import apicallback.ApiClient;
import events.AllowFollowerEvent;
import events.BlockUserEvent;
import feedevents.ReportUserEvent;
import feedevents.ShowProfileImageEvent;
import app.feed3.FeedEventSubscriber;
import app.feed3.FeedFragmentHost;
import app.feed3.ProfilePresenter;
import app.feed3.ProfileReloadCallback;
import app.feed2.DeleteAccountConfirmListener;
import app.feed2.LikersRefreshConfirmListener;
import app.feed2.FeedAdapter;
import app.feed2.FeedTabMediator;
import app.feed2.LanguageFragmentBuilder;
import app.feed2.FeedFragmentBuilder;
import localization.StringProvider;
import app.media.MediaCaptureHelper;
import presenter.BasePresenter;
import presenter.ProgressListener;
import profileevents.ShowUserProfileEvent;
import sessionevents.LogoutEvent;
import viewholder.BaseViewHolder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.UpdateHunterDescriptionCallable;
import com.application.hunting.translation.Language;
import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.DrawableUtils;
import com.application.hunting.utils.GeneralUtils;
import com.application.hunting.utils.ViewUtils;
import com.application.hunting.utils.LanguageUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

public final class FeedProfileViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Owning adapter; it supplies the presenters, the context, the string provider and the slot
     * where the last prepared menu is kept.
     */
    public final FeedProfileHeaderAdapter headerAdapter;

    /**
     * User shown in the header; onClick, bindDescription and prepareMenu read it without a null
     * check, so it must be assigned before any of them run.
     */
    public EHFeedUser hunterProfile;

    public final ImageView profileImage;

    public final TextView fullNameText;
    public final TextView cityCountryText;

    public final LinearLayout followersLayout;
    public final TextView followersCountText;
    public final TextView followersLabelText;
    public final TextView newFollowersCountText;

    public final LinearLayout followingLayout;
    public final TextView followingCountText;
    public final TextView followingLabelText;

    public final TextView feedsCountText;
    public final TextView feedsText;

    public final ImageView optionsImageView;
    public final TextView descriptionText;
    public final EditText descriptionEditText;
    public final ViewGroup statusLayout;
    public final TextView statusText;
    public final ImageView statusIcon;

    public final ImageButton cameraButton;
    public final ImageButton editDescriptionButton;
    public final ImageButton acceptDescriptionButton;
    public final ImageButton cancelDescriptionButton;

    public final TextView syledorBadgeText;

    /**
     * Keeps the stream tab bar in step with the feed; one mediator is created per holder in the
     * constructor.
     */
    public final FeedTabMediator feedBinder;

    /**
     * True when the header shows the logged-in user; it picks which options menu opens, whether
     * edit buttons appear and whether those buttons get click listeners.
     */
    public boolean isCurrentUser;

    public FeedProfileViewHolder(FeedProfileHeaderAdapter headerAdapter, View itemView) {
        super(itemView);

        this.headerAdapter = headerAdapter;

        this.profileImage = itemView.findViewById(R.id.feedProfileImage);

        this.fullNameText = itemView.findViewById(R.id.feedProfileFullname);
        this.cityCountryText = itemView.findViewById(R.id.feedProfileCityCountry);
        RelativeLayout denyButton = itemView.findViewById(R.id.feedProfileDenyButton);

        this.followersLayout = itemView.findViewById(R.id.feedProfileFollowers);
        this.followersCountText = itemView.findViewById(R.id.feedProfileFollowersCount);
        this.followersLabelText = itemView.findViewById(R.id.feedProfileFollowersText);
        this.newFollowersCountText = itemView.findViewById(R.id.feedProfileNewFollowersCount);

        this.followingLayout = itemView.findViewById(R.id.feedProfileFollowing);
        this.followingCountText = itemView.findViewById(R.id.feedProfileFollowingCount);
        this.followingLabelText = itemView.findViewById(R.id.feedProfileFollowingText);

        this.feedsCountText = itemView.findViewById(R.id.feedProfileFeedsCount);
        this.feedsText = itemView.findViewById(R.id.feedProfileFeedsText);

        this.optionsImageView = itemView.findViewById(R.id.profileOptionsImageView);
        this.descriptionText = itemView.findViewById(R.id.feedProfileDescription);
        this.descriptionEditText = itemView.findViewById(R.id.feedProfileDescriptionEditText);
        this.statusLayout = itemView.findViewById(R.id.statusForFollowingLayout);
        this.statusText = itemView.findViewById(R.id.statusForFollowingText);
        this.statusIcon = itemView.findViewById(R.id.statusForFollowingIcon);

        this.cameraButton = itemView.findViewById(R.id.cameraImageButton);
        this.editDescriptionButton = itemView.findViewById(R.id.editDescriptionImageButton);
        this.acceptDescriptionButton = itemView.findViewById(R.id.acceptEditedDescriptionImageButton);
        this.cancelDescriptionButton = itemView.findViewById(R.id.cancelEditedDescriptionImageButton);

        TabLayout feedTabLayout = itemView.findViewById(R.id.streams_tab_layout);

        this.syledorBadgeText = itemView.findViewById(R.id.syledor_tab_badge);

        // The watcher is handed this holder so it can reach the header while the description is
        // edited.
        this.descriptionEditText.addTextChangedListener(new CommentTextWatcher(this));

        FeedEventSubscriber dataSource = headerAdapter.dataSource;
        // The adapter's data source must be a FeedBase here; any other type makes the cast throw
        // while the holder is built.
        FeedBase model = (FeedBase) dataSource;

        // Index of the stream the feed shows now, used both to construct the mediator and as its
        // lastPosition.
        int currentFragmentTabPosition = model.stream.getPosition();

        // Tabs start at the stream currently shown by the feed
        FeedTabMediator tabMediator = new FeedTabMediator(feedTabLayout, currentFragmentTabPosition);
        tabMediator.lastPosition = -1;
        tabMediator.feed = dataSource;
        tabMediator.lastPosition = model.stream.getPosition();
        this.feedBinder = tabMediator;
        // Icons are refreshed only after feed and lastPosition have been assigned on the mediator.
        this.feedBinder.updateTabIcons();
        // Tab titles are run through the adapter's string provider so they follow the app
        // language.
        headerAdapter.stringProvider.translateTabs(feedTabLayout);
    }


    /**
     * Dispatches taps by view id; ids not listed fall through and are ignored. The local named
     * eventBus holds the FeedAdapter and is used only to refresh its empty view.
     */
    @Override
    public final void onClick(View v) {
        FeedAdapter eventBus = this.headerAdapter.feedAdapter;
        FeedEventSubscriber dataSource = this.headerAdapter.dataSource;
        FeedEventSubscriber feedStateSource = this.headerAdapter.feedStateSource;

        switch (v.getId()) {
            case R.id.feedProfileImage: {
                // The image request is posted only when the user has a profile image and a
                // presenter is attached; otherwise the tap does nothing.
                if (this.hunterProfile.hasProfileImage() && feedStateSource != null) {
                    EHFeedUser user = this.hunterProfile;
                    de.greenrobot.event.EventBus presenterEventBus = ((ProfilePresenter) feedStateSource).eventBus;
                    ShowProfileImageEvent event = new ShowProfileImageEvent();
                    event.user = user;
                    presenterEventBus.post(event);
                }
                break;
            }
            case R.id.profileOptionsImageView: {
                int menuRes;
                // The current user gets the account menu shown through MenuPopupHelper with forced
                // icons; anyone else gets the user menu shown as a plain PopupMenu.
                if (this.isCurrentUser) {
                    menuRes = R.menu.menu_current_user_profile_options;
                    showProfileMenu(v, menuRes, true);
                } else {
                    menuRes = R.menu.menu_user_profile_options;
                    showProfileMenu(v, menuRes, false);
                }
                break;
            }
            case R.id.cameraImageButton: {
                // The camera button opens the photo-source menu (take photo or choose from
                // gallery) as a plain PopupMenu.
                int menuResId = R.menu.menu_get_photo;
                showProfileMenu(v, menuResId, false);
                break;
            }
            case R.id.editDescriptionImageButton: {
                ((ProfilePresenter) dataSource).loading = true;
                eventBus.updateEmptyView();
                bindDescription(this.hunterProfile.getHunterDescription());
                // Focus goes to the editor before the keyboard is requested, because showSoftInput
                // acts on the view that has focus.
                this.descriptionEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) headerAdapter.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(this.descriptionEditText, InputMethodManager.SHOW_IMPLICIT);

                break;
            }
            case R.id.cancelEditedDescriptionImageButton: {
                ViewUtils.hideKeyboard(headerAdapter.context, this.descriptionEditText);
                ((ProfilePresenter) dataSource).loading = false;
                eventBus.updateEmptyView();
                bindDescription(this.hunterProfile.getHunterDescription());
                break;
            }
            case R.id.acceptEditedDescriptionImageButton: {
                ViewUtils.hideKeyboard(headerAdapter.context, this.descriptionEditText);
                // Without a presenter the keyboard closes but nothing is sent and the loading flag
                // stays true, so the editor remains shown.
                if (feedStateSource != null) {
                    String updateDescription = this.descriptionEditText.getText().toString();
                    ProfilePresenter presenter = (ProfilePresenter) feedStateSource;
                    EHFeedUser.UpdateHunterDescriptionRequest request =
                            new EHFeedUser.UpdateHunterDescriptionRequest(updateDescription);
                    // Edit mode is left as soon as the request is sent; the same
                    // ProfileReloadCallback instance is given to buildCallbackRequest and to
                    // execute.
                    presenter.loading = false;
                    ApiClient apiClient = presenter.apiClient;
                    ProfileReloadCallback callback = new ProfileReloadCallback(presenter);
                    HuntingApiClient apiService = (HuntingApiClient) apiClient;
                    // The callable pairs the API service with a request carrying the editor's
                    // current text.
                    RequestExecutor.execute(new UpdateHunterDescriptionCallable(apiService, request),
                            apiService.buildCallbackRequest(callback, true), callback);
                }
                break;
            }
        }
    }

    /**
     * Only the profile image consumes long clicks. For the current user with an image it asks
     * before deleting the photo; returning true even when no dialog opens stops Android from also
     * delivering the normal click.
     */
    @Override
    public final boolean onLongClick(View v) {
        boolean consumed;
        switch (v.getId()) {
            case R.id.feedProfileImage: {
                if (this.isCurrentUser && this.hunterProfile.hasProfileImage()) {
                    FeedEventSubscriber feedStateSource = this.headerAdapter.feedStateSource;
                    if (feedStateSource != null) {
                        ProgressListener presenterView = ((ProfilePresenter) feedStateSource).view;
                        // The dialog needs the hosting FeedFragment; if the presenter's view is
                        // something else the long click is swallowed without effect.
                        if (presenterView instanceof FeedFragmentHost) {
                            FeedFragment fragment = (FeedFragment) presenterView;
                            String dialogTag = SimpleDialog.TAG;
                            // The dialog class name plus a suffix gives this confirmation its own
                            // tag among SimpleDialogs in the child fragment manager.
                            String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteUserPhoto");
                            SimpleDialog dialog = SimpleDialog.createWithDefaultMargin(fragment.getString(R.string.dialog_delete_photo_title),
                                    fragment.getString(R.string.dialog_delete_photo_message),
                                    new LikersRefreshConfirmListener(fragment));
                            // Not cancelable, so the user must press a button;
                            // LikersRefreshConfirmListener receives the answer.
                            dialog.setCancelable(false);
                            dialog.show(fragment.getChildFragmentManager(), tag);
                        }
                    }
                }
                consumed = true;
                break;
            }
            default: {
                consumed = false;
                break;
            }
        }
        return consumed;
    }

    /**
     * Handles items from every menu this holder inflates. With no presenter nothing runs and false
     * is returned; each listed id returns true even when its guard skips the action, and any other
     * id returns false.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean consumed = false;
        FeedEventSubscriber dataSource = this.headerAdapter.feedStateSource;
        if (dataSource != null) {
            switch (menuItem.getItemId()) {
                case R.id.action_view_profile: {
                    // Needs a subscription and posts on the application-wide bus rather than the
                    // presenter's; the id comes from the fragment's profile user, not from
                    // hunterProfile.
                    if (FeedProfileHeaderAdapter.isSubscribed()) {
                        ProgressListener presenterView = ((ProfilePresenter) dataSource).view;
                        if (presenterView instanceof FeedFragmentHost) {
                            FeedFragment fragment = (FeedFragment) presenterView;
                            de.greenrobot.event.EventBus eventBus = EasyhuntApp.eventBus;
                            Long userId = fragment.getProfileUser().getId();
                            eventBus.post(new ShowUserProfileEvent(userId));
                        }
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_report: {
                    EHFeedUser user = this.hunterProfile;
                    BasePresenter presenter = (ProfilePresenter) dataSource;
                    // Report, allow and deny need hunterProfile; with none set they are consumed
                    // without effect.
                    if (user != null) {
                        de.greenrobot.event.EventBus eventBus = presenter.eventBus;
                        Long userId = user.getId();
                        ReportUserEvent event = new ReportUserEvent();
                        event.userId = userId;
                        eventBus.post(event);
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_allow: {
                    EHFeedUser user = this.hunterProfile;
                    BasePresenter presenter = (ProfilePresenter) dataSource;
                    if (user != null) {
                        de.greenrobot.event.EventBus eventBus = presenter.eventBus;
                        long userId = user.getId();
                        // Allow carries only the user id, while deny below carries the whole user
                        // object.
                        eventBus.post(new AllowFollowerEvent(userId));
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_deny: {
                    EHFeedUser user = this.hunterProfile;
                    BasePresenter presenter = (ProfilePresenter) dataSource;
                    if (user != null) {
                        presenter.eventBus.post(new BlockUserEvent(user));
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_take_photo: {
                    ProgressListener presenterView = ((ProfilePresenter) dataSource).view;
                    if (presenterView instanceof FeedFragmentHost) {
                        FeedFragment fragment = (FeedFragment) presenterView;
                        // Camera capture goes through the fragment's userPhotoSize helper, with
                        // the fragment as the place results return to.
                        fragment.userPhotoSize.launchCamera(fragment);
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_choose_from_gallery: {
                    ProgressListener presenterView = ((ProfilePresenter) dataSource).view;
                    if (presenterView instanceof FeedFragmentHost) {
                        FeedFragment fragment = (FeedFragment) presenterView;
                        MediaCaptureHelper.launchImagePicker(fragment);
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_cancel: {
                    consumed = true;
                    break;
                }
                case R.id.action_support: {
                    ProgressListener presenterView = ((ProfilePresenter) dataSource).view;
                    if (presenterView instanceof FeedFragmentHost) {
                        FeedFragment fragment = (FeedFragment) presenterView;
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        String tag = FeedFragment.SUPPORT_TAG;
                        // A new support dialog opens only if none with this tag is attached, so
                        // repeated taps do not stack dialogs.
                        if (fragmentManager.findFragmentByTag(tag) == null) {
                            SimpleFragmentDialog.newInstance(new FeedFragmentBuilder(),
                                    fragment.getString(R.string.menu_support)).show(fragment.getChildFragmentManager(), tag);
                        }
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_language: {
                    ProgressListener presenterView = ((ProfilePresenter) dataSource).view;
                    if (presenterView instanceof FeedFragmentHost) {
                        FeedFragment fragment = (FeedFragment) presenterView;
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        String tag = FeedFragment.LANGUAGE_TAG;
                        // Same tag check as support, so only one language dialog can be open.
                        if (fragmentManager.findFragmentByTag(tag) == null) {
                            SimpleFragmentDialog.newInstance(new LanguageFragmentBuilder(),
                                    fragment.getString(R.string.menu_language)).show(fragment.getChildFragmentManager(), tag);
                        }
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_terms_of_use: {
                    ProgressListener presenterView = ((ProfilePresenter) dataSource).view;
                    if (presenterView instanceof FeedFragmentHost) {
                        FeedFragment fragment = (FeedFragment) presenterView;
                        String languageCode = LanguageUtils.getDeviceLanguage();
                        // The device language is used only if it is enabled, else the default.
                        // Example: device code xx enabled gives base URL + "/xx/eula"; not enabled
                        // gives base URL + "/" + defaultLanguage + "/eula".
                        String pathLanguage = !Language.isLanguageEnabled(languageCode)
                                ? LanguageUtils.defaultLanguage : languageCode;
                        Uri uri = Uri.parse(fragment.getString(R.string.easyhunt_base_url) + "/" + pathLanguage
                                + "/eula");
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_privacy_policy: {
                    ProgressListener presenterView = ((ProfilePresenter) dataSource).view;
                    if (presenterView instanceof FeedFragmentHost) {
                        FeedFragment fragment = (FeedFragment) presenterView;
                        Uri uri = Uri.parse(androidx.concurrent.futures.a_2.a(fragment.getString(R.string.easyhunt_base_url),
                                "/pp"));
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    consumed = true;
                    break;
                }
                case R.id.action_logout: {
                    ((ProfilePresenter) dataSource).eventBus.post(new LogoutEvent());
                    consumed = true;
                    break;
                }
                case R.id.action_remove_user: {
                    ProgressListener presenterView = ((ProfilePresenter) dataSource).view;
                    if (presenterView instanceof FeedFragmentHost) {
                        FeedFragment fragment = (FeedFragment) presenterView;
                        String dialogTag = SimpleDialog.TAG;
                        // Account deletion asks first; DeleteAccountConfirmListener receives the
                        // answer, and the suffixed tag keeps this dialog apart from the photo one.
                        String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteUser");
                        SimpleDialog.createWithDefaultMargin(fragment.getString(R.string.delete_account_title),
                                fragment.getString(R.string.delete_account_message),
                                new DeleteAccountConfirmListener(fragment)).show(fragment.getChildFragmentManager(), tag);
                    }
                    consumed = true;
                    break;
                }
            }
        }
        return consumed;
    }


    /**
     * Adjusts whichever items the inflated menu contains; each block checks findItem for null
     * because the account, user and photo menus share this method but hold different items.
     */
    public final void prepareMenu(Context context, androidx.appcompat.view.menu.MenuBuilder menu) {
        MenuItem item;
        item = menu.findItem(R.id.action_take_photo);
        if (item != null) {
            // Without a subscription the photo actions stay in the menu but are disabled.
            item.setEnabled(FeedProfileHeaderAdapter.isSubscribed());
        }
        item = menu.findItem(R.id.action_choose_from_gallery);
        if (item != null) {
            item.setEnabled(FeedProfileHeaderAdapter.isSubscribed());
        }
        item = menu.findItem(R.id.action_view_profile);
        if (item != null) {
            boolean isSubscribed = FeedProfileHeaderAdapter.isSubscribed();
            int iconColor;

            // View profile is orange when subscribed and grey otherwise; title and icon share the
            // colour so the disabled state can be seen.
            if (isSubscribed) {
                iconColor = EasyhuntApp.appContext.getColor(R.color.eh_map_orange);
            } else {
                iconColor = EasyhuntApp.appContext.getColor(R.color.medium_light_gray);
            }

            String menuItemTitle = item.getTitle().toString();
            // The current title is passed through translate, then a colour span covers its full
            // length.
            SpannableString spannable = new SpannableString(this.headerAdapter.stringProvider.translate(menuItemTitle));
            Object colored = new ForegroundColorSpan(iconColor);
            spannable.setSpan(colored, 0, spannable.length(), 0);
            item.setTitle(spannable);

            item.setEnabled(isSubscribed);
            Drawable icon = item.getIcon();
            Drawable newIcon;

            if (icon != null) {
                // mutate and a fresh copy from the constant state let the tint apply to this item
                // only, not to other drawables loaded from the same resource.
                newIcon = icon.mutate().getConstantState().newDrawable();
            } else {
                newIcon = null;
            }

            if (newIcon != null) {
                newIcon.setTint(iconColor);
            }
            item.setIcon(newIcon);

        }
        item = menu.findItem(R.id.action_language);
        if (item != null) {
            // If the stored app language code matches no Language, the item keeps its inflated
            // icon and title.
            Language language = Language.getLanguageByCode(AppPreferences.getAppLanguage());
            if (language != null) {
                Locale locale = new Locale(language.getCode(), language.getCountryCode());
                String flag = GeneralUtils.getCountryFlagEmoji(locale);

                // A menu icon must be a drawable, so the flag emoji is set in a wrap-content
                // TextView, drawn to a bitmap and wrapped in a BitmapDrawable; a null flag gives
                // an empty TextView.
                TextView textView = new TextView(context);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText(flag == null ? "" : flag);
                Bitmap b = BitmapUtils.createBitmapFromView(textView, 0, 0);
                item.setIcon(new BitmapDrawable(textView.getResources(), b));

                // The title uses the language's native-name resource, coloured orange over its
                // whole length.
                SpannableString spannable = new SpannableString(a0.a_2.b("  ", EasyhuntApp.appContext.getString(language.getNativeNameResId())));
                Object colored = new ForegroundColorSpan(EasyhuntApp.appContext.getResources().getColor(
                        R.color.eh_map_orange));
                spannable.setSpan(colored, 0, spannable.length(), 0);
                item.setTitle(spannable);
            }
        }
        item = menu.findItem(R.id.action_support);
        if (item != null) {
            // Support, privacy policy, remove user and logout replace their inflated titles with
            // string-provider text before colouring, so these values override what localizeMenu
            // set.
            SpannableString spannable = new SpannableString(this.headerAdapter.stringProvider.getString(R.string.menu_support));
            Object colored = new ForegroundColorSpan(EasyhuntApp.appContext.getResources().getColor(
                    R.color.eh_map_orange));
            spannable.setSpan(colored, 0, spannable.length(), 0);
            item.setTitle(spannable);
        }

        item = menu.findItem(R.id.action_privacy_policy);
        if (item != null) {
            SpannableString spannable = new SpannableString(this.headerAdapter.stringProvider.getString(R.string.menu_privacy_policy));
            Object colored = new ForegroundColorSpan(EasyhuntApp.appContext.getResources().getColor(
                    R.color.eh_map_orange));
            spannable.setSpan(colored, 0, spannable.length(), 0);
            item.setTitle(spannable);
        }

        // Terms of use colouring is handed to DrawableUtils with the menu and item id rather than
        // done inline.
        DrawableUtils.setMenuItemTitleColor(menu,
                R.id.action_terms_of_use,
                EasyhuntApp.appContext.getColor(R.color.eh_map_orange));

        // Remove user is the only item coloured red.
        item = menu.findItem(R.id.action_remove_user);
        if (item != null) {
            SpannableString spannable = new SpannableString(this.headerAdapter.stringProvider.getString(R.string.menu_remove_user));
            Object colored = new ForegroundColorSpan(EasyhuntApp.appContext.getResources().getColor(
                    R.color.button_red));
            spannable.setSpan(colored, 0, spannable.length(), 0);
            item.setTitle(spannable);
        }
        item = menu.findItem(R.id.action_logout);
        if (item != null) {
            SpannableString spannable = new SpannableString(this.headerAdapter.stringProvider.getString(R.string.text_turn_off_app));
            Object colored = new ForegroundColorSpan(EasyhuntApp.appContext.getResources().getColor(
                    R.color.eh_map_orange));
            spannable.setSpan(colored, 0, spannable.length(), 0);
            item.setTitle(spannable);

            Drawable icon = item.getIcon();
            int orange = EasyhuntApp.appContext.getColor(
                    R.color.eh_map_orange);

            // The logout icon is tinted with a SRC_ATOP colour filter on the drawable itself, not
            // on a copy as for view profile.
            icon.setColorFilter(orange, PorterDuff.Mode.SRC_ATOP);
        }
        item = menu.findItem(R.id.action_report);
        if (item != null) {
            item.setEnabled(FeedProfileHeaderAdapter.isSubscribed());
        }
        item = menu.findItem(R.id.action_allow);
        if (item != null) {
            // Allow shows only for another user whose follower state is BLOCKED, deny only for one
            // whose state is FOLLOW; both are disabled without a subscription.
            item.setVisible(
                    !this.isCurrentUser &&
                    this.hunterProfile.getEnumFollowerState().equals(EHFeedUser.FeedFollowerState.BLOCKED));
            item.setEnabled(FeedProfileHeaderAdapter.isSubscribed());
        }
        item = menu.findItem(R.id.action_deny);
        if (item != null) {
            item.setVisible(
                    !this.isCurrentUser &&
                    this.hunterProfile.getEnumFollowerState().equals(EHFeedUser.FeedFollowerState.FOLLOW));
            item.setEnabled(FeedProfileHeaderAdapter.isSubscribed());
        }
    }

    /**
     * Shows the description as read-only text or in the editor, based on the presenter's loading
     * flag, and sets the three edit buttons to match. Example: current user, subscribed, not
     * editing gives text plus edit button; editing gives editor plus accept and cancel; another
     * user with an empty description shows none of them.
     */
    public final void bindDescription(String description) {
        boolean editingDescription = ((ProfilePresenter) this.headerAdapter.dataSource).loading;
        if (editingDescription) {
            this.descriptionText.setVisibility(View.GONE);
            this.descriptionEditText.setVisibility(View.VISIBLE);
            this.descriptionEditText.setText(description);
        } else {
            // An empty description stays visible for the current user but is hidden for other
            // users.
            this.descriptionText.setVisibility(
                    TextUtils.isEmpty(description) && !this.isCurrentUser ?
                            View.GONE : View.VISIBLE
            );
            descriptionText.setText(description);
            this.descriptionEditText.setVisibility(View.GONE);
        }
        {
            int visibility;

            // The edit button also needs a subscription; without one the current user sees the
            // text but cannot start editing.
            if (this.isCurrentUser && !editingDescription && FeedProfileHeaderAdapter.isSubscribed()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            this.editDescriptionButton.setVisibility(visibility);
            // Listeners are attached only for the current user, so these buttons never react on
            // someone else's profile.
            this.editDescriptionButton.setOnClickListener(this.isCurrentUser ? this : null);
        }

        {
            int visibility;

            if (this.isCurrentUser && editingDescription) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            this.acceptDescriptionButton.setVisibility(visibility);
            // Accept can be visible yet disabled when there is no subscription, while cancel stays
            // usable to leave edit mode.
            this.acceptDescriptionButton.setEnabled(FeedProfileHeaderAdapter.isSubscribed());
            this.acceptDescriptionButton.setOnClickListener(this.isCurrentUser ? this : null);
        }

        {
            int visibility;

            if (this.isCurrentUser && editingDescription) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            this.cancelDescriptionButton.setVisibility(visibility);
            this.cancelDescriptionButton.setOnClickListener(this.isCurrentUser ? this : null);
        }

    }

    /**
     * Builds a PopupMenu for menuRes, localizes and prepares it, and stores its MenuBuilder in
     * headerAdapter.headerState. showPopup true displays it through MenuPopupHelper with forced
     * icons; false displays the PopupMenu itself. A view without a context shows nothing.
     */
    public final void showProfileMenu(View view, int menuRes, boolean showPopup) {
        Context context = view.getContext();
        if (context != null) {
            PopupMenu menu = new PopupMenu(context, view);
            menu.inflate(menuRes);

            // Item choices return to onMenuItemClick; the dismiss listener wraps this holder.
            menu.setOnMenuItemClickListener(this);
            menu.setOnDismissListener(new DismissListener(this));

            StringProvider navigator = this.headerAdapter.stringProvider;
            androidx.appcompat.view.menu.MenuBuilder menuBuilder = (androidx.appcompat.view.menu.MenuBuilder) menu.getMenu();
            // localizeMenu runs first, so the titles prepareMenu sets afterwards overwrite the
            // localized ones for the items it touches.
            navigator.localizeMenu(menuBuilder);
            this.prepareMenu(context, menuBuilder);

            // Optional icons are turned on in the builder so icons also appear on the plain
            // PopupMenu path.
            menuBuilder.setOptionalIconsVisible(true);

            // The adapter keeps only the most recently prepared menu; each call overwrites it.
            this.headerAdapter.headerState = menuBuilder;

            if (showPopup) {
                androidx.appcompat.view.menu.MenuPopupHelper popupMenu;

                popupMenu = new androidx.appcompat.view.menu.MenuPopupHelper(context, menuBuilder, view, false, R.attr.popupMenuStyle, 0);
                popupMenu.setForceShowIcon(true);

                // This helper is separate from the PopupMenu, so it needs its own dismiss
                // listener; the PopupMenu's DismissListener fires only when the PopupMenu shows
                // itself.
                popupMenu.setOnDismissListener(new PostFeedDismissListener(this));
                // Without an anchor this throws rather than failing silently.
                popupMenu.show();

            } else {
                menu.show();
            }

        }

    }

}
