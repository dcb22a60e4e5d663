/*
 * Lists the registration screen's pages, from WELCOME through COMPANY_NAME.
 */
package biz.fenrerel.app.ui.screen.registration;

public enum RegPage {
    WELCOME,
    USER_EMAIL,
    USER_NAME,
    SELECT_COMPANY,
    CHECK_OBJECTS,
    AMOUNT_OBJECTS,
    COMPANY_NAME
}
