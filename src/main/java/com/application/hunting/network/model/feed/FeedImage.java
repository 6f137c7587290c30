/*
 * Holds one feed image's id, file name, full path and thumbnail path, and picks which path to
 * display, preferring the thumbnail when it is non-empty.
 */
package com.application.hunting.network.model.feed;

import android.text.TextUtils;

public class FeedImage {

	private Long id;
	private String imageFilename;
	private String imageFilepath;
	private String thumbImageFilepath;

	public FeedImage(Long id, String imageFilename, String imageFilepath, String thumbImageFilepath) {
		this.id = id;
		this.imageFilename = imageFilename;
		this.imageFilepath = imageFilepath;
		this.thumbImageFilepath = thumbImageFilepath;
	}

	/**
	 * Returns imageFilepath when the thumbnail path is null or empty, so the result is still null
	 * if both paths are unset.
	 */
	public final String getDisplayPath(){
		return !TextUtils.isEmpty(thumbImageFilepath) ? thumbImageFilepath : imageFilepath;
	}

	public final Long getId() {
		return id;
	}

	// ------------------------------------------
	// toString()
	// ------------------------------------------

	@Override
	public final String toString() {
		return "id: " + id
				+ " | imageFilename: " + imageFilename
				+ " | imageFilepath: " + imageFilepath
				+ " | thumbImageFilepath: " + thumbImageFilepath;
	}
}
