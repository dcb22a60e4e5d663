package biz.fenrerel.data._base.database;

import java.util.List;

public interface GenericDao<T> {

    long insertOrUpdate(T obj);

    /**
     * Rows come back typed as the DAO's row class.
     */
    List<T> getAll();

    List<T> getById(int superId);
}
