/*
 * Orders HuntingGroundItem objects by their first field text, ignoring case, so "alpha" sorts
 * before "Beta"; any other object type throws ClassCastException.
 */
package app.selteria;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;

import java.util.Comparator;

public final class HuntingGroundNameComparator implements Comparator
{
	@Override
	public final int compare(Object huntingGround1, Object huntingGround2)
	{
		return ((HuntingGroundItem) huntingGround1).getField1Text().
				   compareToIgnoreCase(((HuntingGroundItem) huntingGround2).getField1Text());
	}
}
