/*
 * Orders Language values by their native names, ignoring case; each name is looked up as a string
 * resource through the fragment.
 */
package app.menu;

import com.application.hunting.translation.Language;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;

import java.util.Comparator;

public final class LanguageNameComparator
	implements Comparator
{
	public final LanguageFragment fragment;

	public LanguageNameComparator(LanguageFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final int compare(Object first, Object second)
	{
		Language firstLanguage = (Language)first;
		Language secondLanguage = (Language)second;
		LanguageFragment fragment = this.fragment;
		// The result is discarded; the call throws NullPointerException right away if the fragment
		// is null.
		fragment.getClass();
		String firstName = fragment.getString(firstLanguage.getNativeNameResId());
		String secondName = fragment.getString(secondLanguage.getNativeNameResId());
		// Case is ignored, so "english" and "English" compare as 0.
		return firstName.compareToIgnoreCase(secondName);
	}
}
