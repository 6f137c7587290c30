/*
 * Intercepts traffic of the Mapbox common HTTP service for URLs containing hereapi.com: outgoing
 * requests get a bearer Authorization header, and a 401 reply posts a HereTokenExpiredEvent on the
 * app event bus. The token is read from secure preferences on every request, so a refreshed token
 * is used from the next call on. Requests and responses for other hosts pass through unchanged,
 * and every one is handed on through its continuation.
 */
package apicallback;

import com.application.hunting.SecurePreferences;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.HttpRequest;
import com.mapbox.common.HttpRequestOrResponse;
import com.mapbox.common.HttpResponse;
import com.mapbox.common.HttpResponseData;
import com.mapbox.common.HttpServiceInterceptorInterface;
import com.mapbox.common.HttpServiceInterceptorRequestContinuation;
import com.mapbox.common.HttpServiceInterceptorResponseContinuation;

import de.greenrobot.event.EventBus;

import di.AppComponent;

import java.util.HashMap;

public final class HereTokenInterceptor implements HttpServiceInterceptorInterface {
    public final EventBus tokenManager = AppComponent.getInstance().getEventBus();

    @Override
    public void onRequest(HttpRequest httpRequest, HttpServiceInterceptorRequestContinuation httpServiceInterceptorRequestContinuation) {
        String url = httpRequest.getUrl();

        if (url.contains("hereapi.com")) {
            String bearer = "Bearer ";
            // With no stored token the default null is concatenated, so the header becomes "Bearer
            // null".
            String accessToken = SecurePreferences.INSTANCE.getString2("HERE_ACCESS_TOKEN", null);
            String authorization = bearer + accessToken;
            // The headers are fetched, changed and set back, so existing headers stay and only
            // Authorization is added or replaced.
            HashMap<String, String> headers = httpRequest.getHeaders();
            headers.put("Authorization", authorization);
            httpRequest.setHeaders(headers);
        }

        HttpRequestOrResponse serverCallRequest = new HttpRequestOrResponse(httpRequest);
        httpServiceInterceptorRequestContinuation.run(serverCallRequest);
    }

    @Override
    public void onResponse(HttpResponse response, HttpServiceInterceptorResponseContinuation httpServiceInterceptorResponseContinuation) {
        HttpRequest request = response.getRequest();
        String url = request.getUrl();
        if (url.contains("hereapi.com")) {
            Expected result = response.getResult();
            HttpResponseData httpResponseData = (HttpResponseData) result.getValue();
            // A null value, meaning no response data, skips the status check.
            if (httpResponseData != null) {
                int code = httpResponseData.getCode();
                if (code == 401) {

                    HereTokenExpiredEvent event = new HereTokenExpiredEvent();

                    tokenManager.post(event);
                }
            }
        }

        // This runs for every response, matched or not, so the response continues on to its
        // original caller.
        httpServiceInterceptorResponseContinuation.run(response);
    }
}
