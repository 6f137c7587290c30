/*
 * Immutable value pairing the search text with the field it is matched against; both are set once
 * in the constructor.
 */
package search;

import com.application.hunting.feed.search.enums.SearchFields;

/**
 * One people search: the typed text and the field it searches. Kept as JSON in the
 * searchRequestPref preference so the search screen reopens with it.
 */
public final class SearchRequest {
    public final String query;
    public final SearchFields fields;

    public SearchRequest(String query, SearchFields fields) {
        this.query = query;
        this.fields = fields;
    }
}
