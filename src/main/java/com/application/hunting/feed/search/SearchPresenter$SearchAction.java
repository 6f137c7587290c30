/*
 * Four outcomes with no data attached; nothing here maps them to other values.
 */
package com.application.hunting.feed.search;

/**
 * What SearchPresenter.applySearchRequest does with a request: nothing, a search, the suggested
 * people, or an empty list.
 */
public enum SearchPresenter$SearchAction {
    DO_NOTHING,
    SEARCH,
    SHOW_ALL,
    EMPTY_LIST
}
