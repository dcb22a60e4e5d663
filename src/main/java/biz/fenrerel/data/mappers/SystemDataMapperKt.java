/*
 * Converts an API SystemData payload into the domain SystemData, copying the slave flag and main
 * host; null input gives null.
 */
package biz.fenrerel.data.mappers;

import biz.fenrerel.data._base.api.ApiResponse;
import biz.fenrerel.domain.entity.system.SystemData;

public final class SystemDataMapperKt {
    public static final SystemData toEntity(ApiResponse.SystemData systemData) {
        return systemData != null ? new SystemData(systemData.is_slave(), systemData.getTo_main_host()) : null;
    }
}
