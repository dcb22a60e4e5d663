/*
 * Turns one ApiRequest into an ApiResponse.
 */
package app.repository;

import biz.fenrerel.data._base.api.ApiRequest;
import biz.fenrerel.data._base.api.ApiResponse;

public interface ApiRequestHandler {

    ApiResponse handle(ApiRequest request);
}
