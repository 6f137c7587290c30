/*
 * Pairs one list entry with its row view type for GameCameraAdapter.
 */
package app.gamecamera;

public final class TypedItem {
	public final Object item;
	public final int viewType;

	public TypedItem(Object item, int type) {
		this.item = item;
		viewType = type;
	}
}
