package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHLastModifiedForUrl;
import com.application.hunting.dao.EHLastModifiedForUrlDao;

import app.hunting.dbupdate.AnimalRepository;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public final class LastModifiedInterceptor implements okhttp3.l0_2 {

    @Override
    public okhttp3.d1_2 a(tg.g_2 chain) {

        okhttp3.d1_2 response;

        okhttp3.w0_2 request = chain.e;
        okhttp3.k0_2 url = request.a;
        // The cache key is built from two parts of the request URL; rows are looked up and
        // replaced by this exact string.
        String searchUrl = String.format("%s%s", url.d, url.b());
        int status = EasyhuntApp.initState;

        // Reads use a fresh session on the readable database; a query failure is swallowed and
        // treated as no stored value.
        DaoMaster daoMaster = new DaoMaster(AnimalRepository.getOpenHelper().getReadableDatabase());
        DaoSession session = daoMaster.newSession();

        EHLastModifiedForUrlDao dao = session.getEHLastModifiedForUrlDao();
        QueryBuilder<EHLastModifiedForUrl> builder = dao.queryBuilder();
        builder.where(EHLastModifiedForUrlDao.Properties.Url.eq(searchUrl));

        List<EHLastModifiedForUrl> list = null;

        try {
            list = builder.list();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        EHLastModifiedForUrl ehLastModifiedForUrl;

        // If several rows share the key, only the first one is used.
        if (list != null && list.size() > 0) {
            ehLastModifiedForUrl = list.get(0);
        } else {
            ehLastModifiedForUrl = null;
        }

        String lastModified = ehLastModifiedForUrl != null ? ehLastModifiedForUrl.getLastModified() : "";

        // A null or empty stored value leaves the request without If-Modified-Since.
        if (lastModified == null || lastModified.length() == 0) {
            response = chain.b(request);
        } else {
            okhttp3.v0_2 requestBuilder = request.a();
            requestBuilder.a("If-Modified-Since", lastModified);
            okhttp3.w0_2 requestWithHeader = requestBuilder.b();
            response = chain.b(requestWithHeader);
        }

        String lastUpdated = response.p.c("Last-Modified");
        ehLastModifiedForUrl = new EHLastModifiedForUrl(searchUrl, lastUpdated);
        // Every response rewrites the row for this key; a write failure is swallowed and the
        // response is still returned.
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
