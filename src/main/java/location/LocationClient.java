package location;

import common.BaseServiceClient;

/**
 * The client of the Play location service; its service is a {@link LocationServiceProxy}.
 */
public abstract class LocationClient extends BaseServiceClient {
}
