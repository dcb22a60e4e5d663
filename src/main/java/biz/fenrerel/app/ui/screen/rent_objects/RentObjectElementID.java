/*
 * Seven constants, one per rent object attribute, from name through photo.
 */
package biz.fenrerel.app.ui.screen.rent_objects;

public enum RentObjectElementID {
    NAME,
    DESCRIPTION,
    TYPE,
    COST,
    NUM_OF_ROOM,
    NUM_OF_FLOOR,
    PHOTO
}
