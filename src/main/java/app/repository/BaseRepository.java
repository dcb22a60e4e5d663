/*
 * Base for repositories that load API lists into a cache and save responses; subclasses supply the
 * DatabaseAccessor from which both DAO getters are taken.
 */
package app.repository;

import biz.fenrerel.data._base.api.ApiRequest;
import biz.fenrerel.data._base.api.ApiResponse;
import biz.fenrerel.data._base.database.DatabaseAccessor;
import biz.fenrerel.data._base.database.GenericDao;
import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDao;

public abstract class BaseRepository {

    public abstract void saveResponseList(ApiResponse response);

    public abstract ApiResponse requestListToCache(final ApiRequest request);

    public abstract DatabaseAccessor getDaoProvider();

    /**
     * Asks getDaoProvider() again on each call rather than keeping the DAO.
     */
    public final GenericDao getDao() {
        return getDaoProvider().get();
    }

    public final SummaryDataInfoDao getSummaryInfoDao() {
        return getDaoProvider().getSummaryDataInfoDao();
    }

}
