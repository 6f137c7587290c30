/*
 * Immutable key made of an API, its options and a tag, fit for hash maps such as the result and
 * error maps in ApiKeyConnectionTracker.
 */
package app.api.client;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ClientApiKey {
    public final Api apiKey;
    public final Api.ApiOptions apiOptions;
    public final String tag;
    public final int hash;

    public ClientApiKey(Api api, Api.ApiOptions options, String tag) {
		this.apiKey = api;
        this.apiOptions = options;
		this.tag = tag;
		// The hash is computed once from the same three parts that equals compares, so equal keys
		// always get equal hashes.
		Object[] parts = new Object[]{this.apiKey, this.apiOptions, this.tag};
		int partsHash = Arrays.hashCode(parts);
		this.hash = partsHash;
	}

    @Override
    public final boolean equals(Object obj) {
		if(obj == null) {
			return false;
		} else if(obj == this) {
			return true;
		} else if(!(obj instanceof ClientApiKey)) {
			return false;
		} else {
			ClientApiKey client = (ClientApiKey)obj;
			// Null-safe comparisons, so two keys with null options or null tags still match.
			return Objects.equal(this.apiKey, ((ClientApiKey)obj).apiKey)
					&& Objects.equal(this.apiOptions, client.apiOptions)
					&& Objects.equal(this.tag, client.tag);
		}
	}

    @Override
    public final int hashCode() {
		return this.hash;
	}
}
