/*
 * Immutable BaseDbo holding one token string, stored as passed, null included, with no checks.
 */
package biz.fenrerel.data.dto.auth;

import biz.fenrerel.data._base.database.BaseDbo;

public final class AuthByTokenDTO extends BaseDbo {

    private final String firebase_token;

    public final String getFirebase_token() {
        return this.firebase_token;
    }

    public AuthByTokenDTO(String firebase_token) {
        this.firebase_token = firebase_token;
    }
}
