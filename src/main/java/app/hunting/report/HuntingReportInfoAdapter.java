/*
 * Shows one tab of a hunting report: awards, users and dogs, or weather. setTab builds the row
 * list for the chosen tab from the report and the dogs and users lists, then refreshes.
 * getItemViewType reads each row's stored code, onCreateViewHolder picks a layout from the tab and
 * the code, and onBindViewHolder fills the row from its data or from the report. Row codes are 0
 * for a select-all header, 1 for a shooting observation, 2 for a dog, 3 for a user and 4 for the
 * add-animal button. Edits made through the holders and setWeatherValue write back into report.
 */
package app.hunting.report;

import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import app.layout.ViewUtils;
import app.login.LoginManager;
import app.report.ui.ReportInfoPresenter;
import draderel.ReportLabelHelper;
import imageloader.InfoWindowController;
import localization.StringProvider;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHUser;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper;
import com.application.hunting.team.reports.adapters.HuntingReportEditingAdapter;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class HuntingReportInfoAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Report shown and edited by every tab; the awards and users paths of setTab dereference it.
     */
    public EHHuntingReport report;

    /**
     * Available dogs and users offered as check rows. Both must be non-null on the users tab,
     * where getItemCount and setTab read their sizes.
     */
    public ArrayList dogs;
    public ArrayList users;
    /**
     * Presenter used by SelectAllHeaderHolder, which casts its view to HuntingReportEditFragment.
     */
    public ReportInfoPresenter fragmentHost;
    public StringProvider resources;

    /**
     * Set through setTab. onCreateViewHolder and getItemCount switch on it, which throws
     * NullPointerException while it is null, so setTab must run before the list is shown.
     */
    public ReportInfoTabMenuHelper.ReportInfoTabBarEnum tabType;
    public ReportLabelHelper weatherHelper;

    /**
     * Rows of the awards tab: one code 1 item per shooting observation, followed by one code 4
     * add-animal button.
     */
    public ArrayList awardItems;
    /**
     * Rows of the users tab in order: users header, users, dogs header, dogs.
     */
    public ArrayList userRows;

    /**
     * Each flag is true when the report holds at least as many hunters (or dogs) as the available
     * list and that list is not empty. setTab recomputes both, and the header checkboxes show
     * them.
     */
    public Boolean usersAllSelected;
    public Boolean dogsAllSelected;

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (tabType) {
            case AWARDS:
                // Code 1 is a shooting observation and code 4 is the add-animal button, as built
                // in setTab.
                if (viewType == 1) {
                    itemView = ViewUtils.inflateView(parent, R.layout.hunting_award_item, parent, false);
                    AwardViewHolder holder = new AwardViewHolder(itemView);
                    return holder;
                } else if (viewType == 4) {
                    itemView = ViewUtils.inflateView(parent, R.layout.item_centered_button, parent, false);
                    ItemButtonViewHolder holder = new ItemButtonViewHolder(this, itemView);
                    return holder;
                }
                // other view types fall through to the user rows
            case USERS:
                // Code 0 is a select-all header; every other code, dog 2 or user 3, gets the
                // check-box row.
                if (viewType == 0) {
                    itemView = ViewUtils.inflateView(parent, R.layout.item_add_user_settings, parent, false);
                    SelectAllHeaderHolder holder = new SelectAllHeaderHolder(this, itemView);
                    return holder;
                } else {
                    itemView = ViewUtils.inflateView(parent, R.layout.item_user_check_box, parent, false);
                    UserCheckViewHolder holder = new UserCheckViewHolder(this, itemView);
                    return holder;
                }
            case WEATHER:
                // Weather rows ignore viewType, which getItemViewType reports as -1 for this tab.
                itemView = ViewUtils.inflateView(parent, R.layout.item_edit_weather, parent, false);
                WeatherRowViewHolder holder = new WeatherRowViewHolder(itemView);
                // title_text_view is stored as valueView and value_text_view as editButton.
                // onBindViewHolder fills them with the first and second strings of the pair from
                // getWeatherRow.
                holder.valueView = itemView.findViewById(R.id.title_text_view);
                holder.editButton = itemView.findViewById(R.id.value_text_view);
                holder.editButton.setOnClickListener(holder);
                return holder;
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift whenever setTab rebuilds the rows.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the stored code of the row for awards and users. Weather, and any tab whose row
        // list is not yet built, give -1.
        ReportInfoTabMenuHelper.ReportInfoTabBarEnum reportInfoTabBarEnum = tabType;
        if (reportInfoTabBarEnum == ReportInfoTabMenuHelper.ReportInfoTabBarEnum.AWARDS) {
            if (awardItems != null) {
                CommentItem item = (CommentItem) (awardItems.get(position));
                return item.type;
            }
        } else if (reportInfoTabBarEnum == ReportInfoTabMenuHelper.ReportInfoTabBarEnum.USERS) {
            if (userRows != null) {
                CommentItem item = (CommentItem) (userRows.get(position));
                return item.type;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        switch (this.tabType) {
            case AWARDS:
                if (this.report.getShootingObservations() != null) {
                    // Each observation plus the add-animal button; for example, 3 observations
                    // give 4 rows.
                    return this.report.getShootingObservations().size() + 1;
                } else {
                    return 1;
                }
            case USERS:
                // Users and dogs plus their two headers; for example, 4 users and 2 dogs give 8
                // rows.
                return this.dogs.size() + this.users.size() + 2;
            case WEATHER:
                // One row per weather field. onBindViewHolder uses the position as an index into
                // WeatherRowEnum.
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, final int position) {
        ReportInfoTabMenuHelper.ReportInfoTabBarEnum reportInfoTabBarEnum = tabType;
        if (reportInfoTabBarEnum == ReportInfoTabMenuHelper.ReportInfoTabBarEnum.AWARDS) {
            if (holder.getItemViewType() == 1) {
                AwardViewHolder headerHolder = (AwardViewHolder) holder;
                CommentItem commentItem = (CommentItem) (awardItems.get(position));
                EHHuntingReportItem rowItem = (EHHuntingReportItem) (commentItem.data);
                this.report.getId();
                headerHolder.bind(rowItem, true, new ReportItemRef(this, rowItem));
            } else if (holder.getItemViewType() == 4) {
                ItemButtonViewHolder headerHolder = (ItemButtonViewHolder) holder;
                CommentItem commentItem = (CommentItem) (awardItems.get(position));
                String buttonText = (String) (commentItem.data);
                headerHolder.itemButton.setText(buttonText);
                // Adding an animal needs a login: both the button and its row are disabled
                // otherwise.
                headerHolder.itemButton.setEnabled(LoginManager.getInstance().isLoggedIn());
                headerHolder.itemView.setEnabled(LoginManager.getInstance().isLoggedIn());
            }
        } else if (reportInfoTabBarEnum == ReportInfoTabMenuHelper.ReportInfoTabBarEnum.USERS) {
            if (holder.getItemViewType() == 0) {
                // Header
                SelectAllHeaderHolder headerHolder = (SelectAllHeaderHolder) holder;
                CommentItem commentItem = (CommentItem) (userRows.get(position));
                Pair pair = (Pair) (commentItem.data);
                // Only the users header sits at position 0, so any other header is the dogs
                // header. For example, with 4 users the dogs header is at position 5.
                HuntingReportEditingAdapter.SelectAllHeaderType selectAllType = (position == 0 ? HuntingReportEditingAdapter.SelectAllHeaderType.SELECT_ALL_USERS : HuntingReportEditingAdapter.SelectAllHeaderType.SELECT_ALL_DOGS);
                HuntingReportInfoAdapter holderAdapter = headerHolder.adapter;
                // Stored so that the header's clicks know whether they edit hunters or dogs.
                headerHolder.selectAllType = selectAllType;
                headerHolder.titleTextView.setText((String) (pair.first));
                headerHolder.allTextView.setText((String) (pair.second));
                headerHolder.allCheckBox.setChecked(selectAllType == HuntingReportEditingAdapter.SelectAllHeaderType.SELECT_ALL_USERS ? holderAdapter.usersAllSelected : holderAdapter.dogsAllSelected);
            } else if (holder.getItemViewType() == 2) {
                UserCheckViewHolder headerHolder = (UserCheckViewHolder) holder;
                CommentItem commentItem = (CommentItem) (userRows.get(position));
                EHDog dog = (EHDog) commentItem.data;
                boolean foundDog;
                // A dog without an id is matched against the report by name instead.
                if (dog.getId() != null) {
                    foundDog = this.report.isContainDog(dog.getId());
                } else {
                    foundDog = this.report.isContainDog(dog.getName());
                }
                headerHolder.setUser(dog, foundDog);
            } else if (holder.getItemViewType() == 3) {
                UserCheckViewHolder headerHolder = (UserCheckViewHolder) holder;
                CommentItem commentItem = (CommentItem) (userRows.get(position));
                EHUser user = (EHUser) commentItem.data;
                boolean foundUser;
                // A user without an id is matched by full name instead.
                if (user.getId() != null) {
                    foundUser = this.report.isContainMember(user.getId());
                } else {
                    foundUser = this.report.isContainMember(user.getFullName());
                }
                headerHolder.setUser(user, foundUser);
            }
        } else if (reportInfoTabBarEnum == ReportInfoTabMenuHelper.ReportInfoTabBarEnum.WEATHER) {
            WeatherRowViewHolder headerHolder = (WeatherRowViewHolder) holder;
            Pair rowLabels = weatherHelper.getWeatherRow(position, this.report);
            // The position indexes the enum values, so the five rows follow the enum's declaration
            // order.
            HuntingReportHelper.WeatherRowEnum weatherRow = HuntingReportHelper.WeatherRowEnum.values()[position];

            headerHolder.rowSelection = new InfoWindowController(this, weatherRow);
            headerHolder.rowType = weatherRow;

            headerHolder.valueView.setText((String) (rowLabels.first));
            headerHolder.editButton.setText((String) (rowLabels.second));

            // Weather type and wind direction take no typed input (TYPE_NULL) and get no text
            // watcher.
            if (headerHolder.rowType == HuntingReportHelper.WeatherRowEnum.WEATHER_TYPE ||
                headerHolder.rowType == HuntingReportHelper.WeatherRowEnum.WEATHER_WIND_DIRECTION) {
                headerHolder.editButton.setInputType(InputType.TYPE_NULL);
            } else {
                // Wind speed accepts decimals. The other typed rows, such as temperature and air
                // pressure, accept signed whole numbers, matching the int and long parsing in
                // setWeatherValue.
                if (headerHolder.rowType == HuntingReportHelper.WeatherRowEnum.WEATHER_WIND_SPEED) {
                    headerHolder.editButton.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    headerHolder.editButton.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                }
                headerHolder.editButton.setEms(1);
                headerHolder.editButton.addTextChangedListener(new WeatherRowTextWatcher(headerHolder));
            }
        }
      }

    /**
     * Switches to a tab and rebuilds its row list; a null tab is ignored and leaves everything as
     * it was. Weather needs no list, so for it only tabType changes before the refresh.
     */
    public void setTab(ReportInfoTabMenuHelper.ReportInfoTabBarEnum tabType) {
        if (tabType != null) {
            this.tabType = tabType;
            if (tabType == ReportInfoTabMenuHelper.ReportInfoTabBarEnum.AWARDS) {
                awardItems = new ArrayList();
                for (EHHuntingReportItem item : this.report.getShootingObservations()) {
                    awardItems.add(new CommentItem(item, 1 ));
                }
                String addNewText = resources.getString(R.string.add_animal);
                awardItems.add(new CommentItem(addNewText, 4));
            } else if (tabType == ReportInfoTabMenuHelper.ReportInfoTabBarEnum.USERS) {
                userRows = new ArrayList();

                String selectAllUsersTitle = resources.getString(R.string.map_text_search_by_users);
                String selectAllUsers = resources.getString(R.string.add_all_users);
                Pair usersHeaderInfo = new Pair(selectAllUsersTitle, selectAllUsers);
                // The users header comes first, at position 0, which onBindViewHolder relies on to
                // tell it apart from the dogs header.
                userRows.add(new CommentItem(usersHeaderInfo, 0));

                for (EHUser user : (ArrayList<EHUser>) users) {
                    userRows.add(new CommentItem(user, 3));
                }

                String selectAllDogsTitle = resources.getString(R.string.map_text_search_by_dogs);
                String selectAllDogs = resources.getString(R.string.add_all_dogs);

                Pair dogsHeaderInfo = new Pair(selectAllDogsTitle, selectAllDogs);
                // The dogs header follows the last user, at position users.size() + 1.
                userRows.add(new CommentItem(dogsHeaderInfo, 0));

                for (EHDog dog : (ArrayList<EHDog>) this.dogs) {
                    userRows.add(new CommentItem(dog, 2));
                }

                // Flags compare counts only. For example, 3 report dogs against 3 available dogs
                // gives true, 2 against 3 gives false, and an empty available list always gives
                // false.
                this.dogsAllSelected = this.report.getDogs().size() >= this.dogs.size() && this.dogs.size() != 0;
                this.usersAllSelected = this.report.getHunters().size() >= this.users.size() && this.users.size() != 0;
            }
            // Runs for every non-null tab, including weather, so the list redraws with the new
            // rows.
            notifyDataSetChanged();
        }
    }

    /**
     * Stores one typed weather value in the report by row type. An empty string stores 0 for the
     * numeric rows, while text that fails to parse leaves the previous value in place.
     */
    public void setWeatherValue(String text, HuntingReportHelper.WeatherRowEnum rowType) {
        switch (rowType) {
            case WEATHER_TYPE:
                this.report.setWeather(text);
                break;
            case WEATHER_TEMPERATURE:
                try {
                    // Integer.parseInt rejects decimals, so "12.5" throws and is dropped, while
                    // "-3" stores -3.
                    this.report.setTemperature(text.length() != 0 ? Integer.parseInt(text) : 0);
                } catch (Exception e) {
                    // unparsable input is ignored
                }
                break;
            case WEATHER_AIR_PRESSURE:
                try {
                    this.report.setAirPressure(text.length() != 0 ? Long.parseLong(text) : 0);
                } catch (Exception e) {
                    // unparsable input is ignored
                }
                break;
            case WEATHER_WIND_SPEED:
                try {
                    // Parsing follows the device locale, so "3,5" gives 3.5 where the comma is the
                    // decimal separator. NumberFormat.parse reads only the leading number, so
                    // "4km" stores 4.
                    NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
                    this.report.setWindSpeed(text.length() != 0 ? format.parse(text).floatValue() : 0f);
                } catch (Exception e) {
                    // unparsable input is ignored
                }
                break;
            case WEATHER_WIND_DIRECTION:
                this.report.setWindDirection(text);
                break;
            default:
                break;
        }
    }
}
