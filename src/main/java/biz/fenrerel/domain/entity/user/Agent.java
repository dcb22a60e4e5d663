/*
 * Holds one user's id, fixed login, display name, contact text, enabled flag and numeric type;
 * only the name, contacts and enabled flag can change after construction.
 */
package biz.fenrerel.domain.entity.user;

public class Agent {
    private int id;
    private final String login;
    private String name;
    private String contacts;
    /**
     * Kept as 1 or 0: the constructor and setEnabled map true to 1 and false to 0, and isEnabled
     * reports true only for 1.
     */
    private int enabled;
    private int type;

    public Agent(int id, String login, String name, String contacts, boolean enabled, int type) {
        this.id = id;
        this.login = login;
        this.name = name;
        this.contacts = contacts;
        this.enabled = enabled ? 1 : 0;
        this.type = type;
    }

    public String getContacts() {
        return contacts;
    }

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled == 1;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled ? 1 : 0;
    }

    public void setName(String name) {
        this.name = name;
    }
}
