package app.api.client;

import java.util.Arrays;

import common.ObjectUtils;

public final class ClientApiKey {
    public final com.google.android.gms.common.api.e_2 apiKey;
    public final com.google.android.gms.common.api.b_2 apiOptions;
    public final String tag;
    public final int hash;

    /**
     * The hash is computed once. All fields are final, so it stays valid. Arrays.hashCode accepts
     * null entries.
     */
    public ClientApiKey(com.google.android.gms.common.api.e_2 api, com.google.android.gms.common.api.b_2 options, String tag) {
		this.apiKey = api;
        this.apiOptions = options;
		this.tag = tag;
		Object[] parts = new Object[]{this.apiKey, this.apiOptions, this.tag};
		int partsHash = Arrays.hashCode(parts);
		this.hash = partsHash;
	}

    /**
     * Compares the same three fields that feed the hash, so equal keys always have equal hash
     * codes.
     */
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
			return ObjectUtils.equal(this.apiKey, ((ClientApiKey)obj).apiKey)
					&& ObjectUtils.equal(this.apiOptions, client.apiOptions)
					&& ObjectUtils.equal(this.tag, client.tag);
		}
	}

    @Override
    public final int hashCode() {
		return this.hash;
	}
}
