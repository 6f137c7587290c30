/*
 * Offers a choice of map-icon scales, each row showing the icon drawn at that scale. Scale values
 * and their labels come from two resource arrays paired by index. Arguments choose the icon
 * drawable, an optional tint colour, the header title and the preselected scale. Each preview
 * wraps the icon in an InsetDrawable, so smaller scales draw a smaller icon inside the same bounds
 * as the last, reference scale. The adapter receives the rows, the preselected index and a b0_2
 * built with the scale list.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.CommonUtils;
import app.hunting.map.BaseMapFragment;
import app.dialogs2.RecyclerViewUtils;
import app.menu.ObjectAdapter;
import app.selection.SelectionItem;

import java.util.ArrayList;

public class MapIconsSizeFragment extends BaseMapFragment {
	@BindView(R.id.map_icons_size_recycler_view)
	RecyclerView mapIconsSizeRecyclerView;
	@BindArray(R.array.markers_scale_values)
	public TypedArray markersScaleValueArray;
	@BindArray(R.array.markers_scale_strings)
	public TypedArray markersScaleStringArray;
	public static final String extraSelectedScale = MapIconsSizeFragment.class.getCanonicalName() + ".EXTRA_SELECTED_SCALE";
	public int iconDrawableResId;
	public int iconColorResId;
	public Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_map_icons_size, container, false);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		// Values and labels are paired by index, so unequal lengths fail here before any row is
		// built.
		if (this.markersScaleValueArray.length() != this.markersScaleStringArray.length()) {
			throw new IllegalArgumentException("Lengths of markersScaleValueArray and markersScaleStringArray must be equal");
		}
		// Without arguments for them, the icon is tower_red and the colour id is 0, which means
		// untinted.
		this.iconDrawableResId = requireArguments().getInt("ARG_ICON_DRAWABLE_RES_ID", R.drawable.tower_red);
		this.iconColorResId = requireArguments().getInt("ARG_ICON_COLOR_RES_ID", 0);
		MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
		if (headerFragment != null) {
			headerFragment.setHeaderTitle(navigationManager.getString(
					requireArguments().getInt("ARG_FORM_TITLE_RES_ID", R.string.battery_map_icons_size)));
		}
		ArrayList float1List = CommonUtils.toFloatList(this.markersScaleValueArray, 1.0F);
		TypedArray typedArray = this.markersScaleStringArray;
		ArrayList typedStringArray = new ArrayList();
		for (int i = 0; i < typedArray.length(); i++) {
			typedStringArray.add(typedArray.getString(i));
		}
		ArrayList selectionItems = new ArrayList();
		int intValue = float1List.size();
		// The last value is the reference scale that every inset is computed against; an empty
		// array would make get(-1) throw here.
		float floatValue = (Float) float1List.get(intValue - 1);
		// mutate() keeps the colour filter from changing drawable state shared with other users of
		// the resource. This first copy only supplies the reference width.
		Drawable mutate = BitmapUtils.getDrawable(EasyhuntApp.appContext, this.iconDrawableResId).mutate();
		if (this.iconColorResId != 0) {
			mutate.setColorFilter(EasyhuntApp.appContext.getColor(this.iconColorResId), PorterDuff.Mode.SRC_IN);
		}
		float intrinsicWidth = (float) mutate.getIntrinsicWidth();
		for (int i2 = 0; i2 < intValue; i2++) {
			float floatValue2 = (Float) float1List.get(i2);
			String str = (String) typedStringArray.get(i2);
			// Each row gets its own mutated drawable, so every InsetDrawable wraps a separate
			// instance.
			Drawable mutate2 = BitmapUtils.getDrawable(EasyhuntApp.appContext, this.iconDrawableResId).mutate();
			if (this.iconColorResId != 0) {
				mutate2.setColorFilter(EasyhuntApp.appContext.getColor(this.iconColorResId), PorterDuff.Mode.SRC_IN);
			}
			// With an intrinsic width of 48 px, a reference scale of 1.5 and a value of 0.75,
			// f=0.5 and the inset is (0.5*48)/(1.0)=24 px per side. The icon then fills half of
			// the 96 px bounds; at f=1 the inset is 0.
			float f = floatValue2 / floatValue;
			// Inset smaller scales so every icon keeps the size of the largest one
			selectionItems.add(
					new SelectionItem(str, new InsetDrawable(mutate2, (int) (((1.0f - f) * intrinsicWidth) / (f * 2.0f)))));
		}
		// Float.equals needs an exact match with an array value. The default is 1.0f, and no match
		// gives -1 as the selected index.
		int indexOf = float1List.indexOf(Float.valueOf(requireArguments().getFloat("ARG_SELECTED_SCALE", 1.0f)));
		ObjectAdapter objectAdapter = new ObjectAdapter(selectionItems, indexOf, new b0_2(this, float1List));
		objectAdapter.showDelimiters = false;
		RecyclerViewUtils.setLinearLayout(1, mapIconsSizeRecyclerView);
		mapIconsSizeRecyclerView.setAdapter(objectAdapter);
	}

	@OnClick({R.id.fragment_map_icons_size_root_layout})
	public void onButtonClick(View view) {
	}

}
