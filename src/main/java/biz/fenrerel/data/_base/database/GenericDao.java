package biz.fenrerel.data._base.database;

import java.util.List;

public interface GenericDao {

    long insertOrUpdate(Object obj);

    /**
     * Raw List types leave element types unchecked; callers cast elements themselves.
     */
    List getAll();

    List getById(int superId);
}
