/*
 * Loads one user from the repository when attached and turns it into a MenuSection of avatar, full
 * name and two detail rows for the view. Row clicks and the call and SMS methods use the user
 * stored by showUserDetails, so they do nothing until it has run and found a user. Actions are
 * posted as events on the presenter's bus rather than carried out here.
 */
package app.hunting.presenters;

import com.application.hunting.R;
import com.application.hunting.common.core.ui.FieldData;
import com.application.hunting.dao.EHUser;
import com.application.hunting.ui.IconTitleDetailsFragment;

import java.util.ArrayList;

import app.hunting.dbupdate.AnimalRepository;
import app.ui.callbacks.CodeLengthConfig;
import app.ui.callbacks.MenuSection;
import details.DetailItem;
import details.ImageInfo;
import menuevents.CallEvent;
import menuevents.EmailEvent;
import menuevents.SmsEvent;
import presenter.LifecyclePresenter;

/**
 * Shows one user's picture, name, phone and e-mail (UserDetailsFragment, UserInfoFragment). A tap
 * on the phone opens the call / SMS popup of the view; a tap on the e-mail writes to it.
 */
public final class UserDetailsPresenter extends LifecyclePresenter<UserDetailsView> implements CodeLengthConfig {

    /**
     * Row ids handed to DetailItem and received back in onFieldClick; they must stay distinct.
     */
    public static final int PHONE_ROW = 0;
    public static final int EMAIL_ROW = 1;

    public final Long userId;
    public EHUser user;

    /** IconTitleDetailsFragment builds it by reflection from ITEM_ID_ARG. */
    public UserDetailsPresenter(Long userId) {
        this.userId = userId;
    }

    @Override
    public int getCodeLength() {
        // Returns a string resource id, the user info text.
        return R.string.text_user_info;
    }

    /**
     * The phone row opens the phone popup; the e-mail row asks for a mail to the user.
     */
    @Override
    public void onFieldClick(int row) {
        // The phone row needs an attached view for its popup; the e-mail row needs a loaded user.
        if (row == PHONE_ROW && hasView()) {
            this.view.showPhoneMenu();
        } else if (row == EMAIL_ROW && this.user != null) {
            this.eventBus.post(new EmailEvent(this.user.getEmail()));
        }
    }

    /** Handles no bus events, so it is not registered on the bus. */
    @Override
    public void onPresenterAttach() {
        showUserDetails();
    }

    /** The login state changed: the edit item follows it. */
    @Override
    public void onEnabledChanged(boolean enabled) {
        if (hasView()) {
            this.view.refreshMenu();
        }
    }

    public final void showUserDetails() {
        // The user is read again on every call, so the shown data follows the store; an unknown id
        // gives null and an empty section.
        this.user = AnimalRepository.getUser(this.userId);
        MenuSection menuSection;
        if (this.user != null) {
            ImageInfo imageInfo = new ImageInfo(this.user.getImageUrl());
            imageInfo.iconResId = R.drawable.avatar_icon;
            imageInfo.placeholderResId = R.drawable.avatar_icon;
            ArrayList<DetailItem> detailItems = new ArrayList<>();
            String mobile = this.user.getMobile();
            // A missing or empty number is still listed, but with no field type and false as the
            // last flag; the e-mail row below follows the same test.
            boolean hasMobile = mobile != null && !mobile.isEmpty();
            detailItems.add(new DetailItem(PHONE_ROW, R.string.user_phone, mobile, hasMobile ? FieldData.FieldType.LINK : null, hasMobile));
            String email = this.user.getEmail();
            boolean hasEmail = email != null && !email.isEmpty();
            detailItems.add(new DetailItem(EMAIL_ROW, R.string.email, email, hasEmail ? FieldData.FieldType.LINK : null, hasEmail));
            menuSection = new MenuSection(imageInfo, this.user.getFullName(), detailItems, null);
        } else {
            // The empty section is still sent to the view below.
            menuSection = new MenuSection();
        }
        if (hasView()) {
            ((IconTitleDetailsFragment) this.view).showDetails(menuSection);
        }
    }

    /** MapActivity dials the number. */
    public final void callUser() {
        if (this.user != null) {
            // The number may be null or empty; the event is posted anyway whenever a user is
            // loaded.
            this.eventBus.post(new CallEvent(this.user.getMobile()));
        }
    }

    /** MapActivity opens the SMS app for the number. */
    public final void sendSms() {
        if (this.user != null) {
            this.eventBus.post(new SmsEvent(this.user.getMobile()));
        }
    }
}
