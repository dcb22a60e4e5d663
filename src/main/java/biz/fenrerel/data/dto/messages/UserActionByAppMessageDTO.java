/*
 * Immutable BaseDbo pairing an int id with an int user_action code, both stored exactly as given.
 */
package biz.fenrerel.data.dto.messages;

import biz.fenrerel.data._base.database.BaseDbo;

public final class UserActionByAppMessageDTO extends BaseDbo {
    private final int id;

    private final int user_action;

    public final int getId() {
        return this.id;
    }

    public final int getUser_action() {
        return this.user_action;
    }

    public UserActionByAppMessageDTO(int id, int user_action) {
        this.id = id;
        this.user_action = user_action;
    }
}
