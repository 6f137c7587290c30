/*
 * Network interceptor that makes conditional requests per URL. It looks up the Last-Modified value
 * saved under the request's URL key, adds it as If-Modified-Since when present, and after the
 * response stores that response's Last-Modified header under the same key, replacing the older
 * row. Failures of the lookup query and of the write are caught, so the response is still
 * returned.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHLastModifiedForUrl;
import com.application.hunting.dao.EHLastModifiedForUrlDao;

import app.hunting.dbupdate.AnimalRepository;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public final class LastModifiedInterceptor implements okhttp3.Interceptor {

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {

        okhttp3.Response response;

        okhttp3.Request request = chain.request();
        // For host h, encoded path /a/b and query c=1 the key is h/a/b?c=1, without a query just
        // h/a/b; scheme and port are not part of it.
        okhttp3.HttpUrl url = request.url();
        // The cache key is built from the host, path and query of the request URL; rows are looked up and
        // replaced by this exact string.
        String searchUrl = String.format("%s%s%s", url.host(), url.encodedPath(),
                url.encodedQuery() != null ? "?" + url.encodedQuery() : "");

        DaoMaster daoMaster = new DaoMaster(AnimalRepository.getOpenHelper().getReadableDatabase());
        DaoSession session = daoMaster.newSession();

        EHLastModifiedForUrlDao dao = session.getEHLastModifiedForUrlDao();
        QueryBuilder<EHLastModifiedForUrl> builder = dao.queryBuilder();
        builder.where(EHLastModifiedForUrlDao.Properties.Url.eq(searchUrl));

        List<EHLastModifiedForUrl> list = null;

        // A failing query leaves list null, handled like a missing row, so the request goes out
        // without the header.
        try {
            list = builder.list();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        EHLastModifiedForUrl ehLastModifiedForUrl;

        if (list != null && list.size() > 0) {
            ehLastModifiedForUrl = list.get(0);
        } else {
            ehLastModifiedForUrl = null;
        }

        String lastModified = ehLastModifiedForUrl != null ? ehLastModifiedForUrl.getLastModified() : "";

        // A missing row yields the empty string and a stored null yields null; both send the
        // original request unchanged.
        if (lastModified == null || lastModified.length() == 0) {
            response = chain.proceed(request);
        } else {
            okhttp3.Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader("If-Modified-Since", lastModified);
            okhttp3.Request requestWithHeader = requestBuilder.build();
            response = chain.proceed(requestWithHeader);
        }

        // A row is written after every response, even one without Last-Modified; then null is
        // stored and the next request for this key carries no If-Modified-Since.
        String lastUpdated = response.header("Last-Modified");
        ehLastModifiedForUrl = new EHLastModifiedForUrl(searchUrl, lastUpdated);
        SQLiteDatabase writableDatabase = AnimalRepository.getOpenHelper().getWritableDatabase();
        AbstractDao writableDao = new DaoMaster(writableDatabase).newSession().getEHLastModifiedForUrlDao();
        try {
            writableDao.insertOrReplace(ehLastModifiedForUrl);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return response;
    }
}
