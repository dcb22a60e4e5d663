/*
 * Abstract class without members, so it holds no state and defines no behaviour.
 */
package biz.fenrerel.data._base.database;

public abstract class BaseDbo {
}
