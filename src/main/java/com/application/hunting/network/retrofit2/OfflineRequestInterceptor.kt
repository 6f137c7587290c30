/*
 * Answers API requests locally while the app is offline. LoginManager's network state counts as
 * offline unless the network is connected and the server available. In that state, any request
 * whose path, read from just after the mobile path prefix, does not start with one of the exempt
 * segments gets a made-up response with code 600 and never reaches the server. Exempt requests,
 * and all requests while online, go on down the chain unchanged.
 */
package com.application.hunting.network.retrofit2

import com.application.hunting.R
import di.AppComponent
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.login.LoginManager

class OfflineRequestInterceptor : Interceptor {

    companion object {

        /**
         * A trailing "/" is added when missing, so the exempt segments are matched right after it.
         */
        @JvmField
        val apiPathPrefix: String = AppComponent.getInstance().getContext()
            .getString(R.string.easyhunt_mobile_path_prefix).let {
                if (!it.endsWith("/")) {
                    "$it/"
                } else {
                    it
                }
            }

        // Paths that are still sent to the server while offline
        @JvmField
        val exemptPaths = arrayOf("mlogin", "msignup/temp-guest/", "mswitch-team/", "msignup")
            .map { it.lowercase(Locale.ROOT) }
            .toTypedArray()

        @JvmStatic
        fun isExemptPath(request: Request): Boolean {
            val urlPath = request.url.encodedPath.lowercase(Locale.ROOT)
            val apiStartIndex = apiPathPrefix.length
            // The comparison starts at the prefix length; with a 5-character prefix, the path is
            // compared from index 5, so a path continuing with "mlogin" there matches.
            return exemptPaths.any { urlPath.startsWith(it, apiStartIndex) }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url

        url.encodedPath

        isExemptPath(original)

        val isOffline = LoginManager.getInstance().getNetworkState().let {
            !(it.networkConnected && it.serverAvailable)
        }

        val response = if (isOffline && !isExemptPath(original)) {
            url.encodedPath

            getOfflineResponse(original)
        } else {
            chain.proceed(original)
        }

        url.encodedPath

        return response
    }

    // Answers locally with the non-standard code 600 and an empty body
    private fun getOfflineResponse(request: Request): Response {
        // OkHttp counts only 200 to 299 as success, so callers see this as a failed response and
        // can tell it apart by the code 600.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .message(OfflineMessage.TEXT)
            .code(600)
            .body("".toResponseBody(null))
            .build()
    }
}
