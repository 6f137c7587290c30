/*
 * Records the stand type chosen in a radio group. The ground button maps to the ground string and
 * any other checked id maps to the tower string. The result is stored in the StandEditDialog's
 * arguments.
 */
package app.dialogs2;

import android.widget.RadioGroup;

import com.application.hunting.R;

public final class StandTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	public final StandEditDialog fragment;

	public StandTypeChangeListener(final StandEditDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
		final StandEditDialog fragment = this.fragment;
		final String type = checkedId == R.id.groundRadioButton ? fragment.getString(R.string.stand_type_ground) : fragment.getString(R.string.stand_type_tower);
		// Requires non-null fragment arguments; the key comes from the stand_arguments_type
		// resource.
		fragment.getArguments().putString(fragment.context.getString(R.string.stand_arguments_type), type);
		// The photo view is refreshed only when there is no stand image, so an existing image is
		// not replaced.
		if (!fragment.hasStandImage()) {
			fragment.updatePhotoView();
		}
	}
}
