/*
 * Shows one hunting report item read-only. When the view is created, it reads the item id from the
 * fragment arguments and loads the item and its animal from AnimalRepository. It then fills the
 * bound text views, but only for fields that have a value, and loads the item's image with
 * Picasso. Once the item is loaded, setUserVisibleHint shows progress and the animal's name as a
 * message. The ButterKnife bindings live from onViewCreated until onDestroyView.
 */
package com.application.hunting.team.reports;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReportItem;
import com.squareup.picasso.Picasso;

import di.AppComponent;

import app.hunting.dbupdate.AnimalRepository;

import draderel.ReportLabelHelper;

import app.hunting.map.BaseMapFragment;

public class HuntingReportAwardInfoFragment extends BaseMapFragment {

    /**
     * Stays null until onViewCreated loads it; setUserVisibleHint relies on that to skip work
     * before the view exists.
     */
    public EHHuntingReportItem huntingReportItem;
    public final ReportLabelHelper formatter = ReportLabelHelper.getInstance();
    public Unbinder unbinder;

    //region Butterknife
    @BindView(R.id.game_value)
    public TextView game;
    @BindView(R.id.direction_value)
    public TextView direction;
    @BindView(R.id.number_value)
    public TextView number;
    @BindView(R.id.hunter_value)
    public TextView hunter;
    @BindView(R.id.dog_value)
    public TextView dog;
    @BindView(R.id.standing_value)
    public TextView stand;
    @BindView(R.id.location_value)
    public TextView location;
    @BindView(R.id.number_of_tines_value)
    public TextView numberOfTines;
    @BindView(R.id.weight_value)
    public TextView weight;
    @BindView(R.id.time_value)
    public TextView time;
    @BindView(R.id.game_type_value)
    public TextView gameType;
    @BindView(R.id.comment_value)
    public TextView comment;
    @BindView(R.id.standing_title)
    public TextView standTitle;
    @BindView(R.id.image)
    public ImageView image;
    //endregion

    public HuntingReportAwardInfoFragment() {
        // Makes sure the application component has been created.
        AppComponent.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_hunting_report_award_info, container, false);

        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before any setText call below, because until then every view field
        // is null; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // requireArguments throws IllegalStateException if no arguments bundle was set; getLong
        // gives 0 when the key is absent.
        Bundle bundle = requireArguments();
        long reportItemId = bundle.getLong("REPORT_ITEM_ID_ARG");
        huntingReportItem = AnimalRepository.getReportItem(reportItemId);

        // The game name is not stored on the item: it is found by looking up the item's animal
        // code.
        final EHAnimal animal = AnimalRepository.getAnimalByCode(huntingReportItem.getAnimalCode());
        game.setText(animal.getName());

        gameType.setText(formatter.getItemTypeLabel(huntingReportItem.getItemType()));

        // Each optional field is written only when present; a null value leaves whatever text the
        // layout already shows.
        if (huntingReportItem.getDirection() != null) {
            int directionId = formatter.getDirectionResId(huntingReportItem.getDirection());
            direction.setText(getString(directionId));
        }


        if (huntingReportItem.getNum() != null) {
            number.setText(huntingReportItem.getNum().toString());
        }
        if (huntingReportItem.getPerson() != null) {
            hunter.setText(huntingReportItem.getPerson());
        }
        if (huntingReportItem.getDog() != null) {
            dog.setText(huntingReportItem.getDog());
        }
        if (huntingReportItem.getLon() != null && huntingReportItem.getLat() != null) {
            // Latitude comes first, then longitude, joined by one space: lat 59.3 and lon 18.0
            // display as "59.3 18.0". Nothing is shown unless both are set.
            location.setText(huntingReportItem.getLat() + " " + huntingReportItem.getLon());
        }
        if (huntingReportItem.getStand() != null) {
            stand.setText(huntingReportItem.getStand());
        }

        // A tine count of 0 is handled the same as a missing one, so the row keeps its layout text
        // instead of showing "0".
        if (huntingReportItem.getNumTines() != null && huntingReportItem.getNumTines() != 0) {
            numberOfTines.setText(huntingReportItem.getNumTines().toString());
        }

        if (huntingReportItem.getWeight() != null) {
            weight.setText(huntingReportItem.getWeight());
        }
        if (huntingReportItem.getTime() != null) {
            time.setText(huntingReportItem.getTime());
        }
        if (huntingReportItem.getComment() != null) {
            comment.setText(huntingReportItem.getComment());
        }
        // TextUtils.isEmpty is true for both null and "", so in either case no image load starts
        // and the view stays as laid out.
        if (!TextUtils.isEmpty(huntingReportItem.getImageURL())) {
            String imgUrl = huntingReportItem.getImageURL();
            Picasso.get().load(imgUrl).into(image);
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated the item is null, so a visibility hint that arrives earlier does
        // nothing.
        if (getUserVisibleHint() && huntingReportItem != null) {
            showProgress(true);
            EHAnimal animal = AnimalRepository.getAnimalByCode(huntingReportItem.getAnimalCode());
            showMessage(animal.getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated; the bound fields must not be used after this.
        unbinder.unbind();
    }

}
